/*
 * Holds app-wide mutable static state shared between screens, plus the fixed dictionary titles
 * grouped into six categories.
 */
package com.talrivik.danci.app;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static String BAI="YOUR_BAI_KEY";
    public static String selectDanci="";
    public static String selectDanciben="";  //选择的词典
    public static String selectZidai="";  //分类
    public static String selectAddDanci="";
    /**
     * Filled with 26 entries of -1 by mApplication when the process starts.
     */
    public static List<Integer> selectArray=new ArrayList<>();
    public static String[] zidai1={"小学1","小学2","小学3"};
    public static String[] zidai2={"初中1","初中2","初中3"};
    public static String[] zidai3={"高中1","高中2","高中3"};
    public static String[] zidai4={"大学1","大学2","大学3"};
    public static String[] zidai5={"留学1","留学2","留学3"};
    public static String[] zidai6={"商务1","商务2","商务3"};
    /**
     * Row i holds the three dictionary titles of category i; homeActivity pairs each row with its
     * moreArray[i] by index, so the order matters.
     */
    public static String[][] zidaiAraay={zidai1,zidai2,zidai3,zidai4,zidai5,zidai6};
}
