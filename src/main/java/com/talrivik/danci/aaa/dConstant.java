/*
 * Holds static state shared by the screens and wraps SharedPreferences for persisted values. The
 * shared state includes the book index, the word-to-meaning map, the error-word data and screen
 * selectors. The persisted values are the login flag, the user name, the word data and the
 * error-word data. Static fields live only as long as the process, while each preference survives
 * restarts in its own private file named after its key. Each getter supplies a default when
 * nothing is stored.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class dConstant {
	public static Activity context;
	
	/**
	 * Selects the title in englishDanciResource.danciTitleArray that cuotiMuluActivity shows.
	 */
	public static int index=0;
	/**
	 * Word to meaning. The adapter and dActivity read it, and a missing key yields null.
	 */
	public static Map<String,String> danciMap=new HashMap<>();
	public static String title="";
	
	/**
	 * Comma-separated words. cuotiMuluActivity treats "" and "0" as having no error words.
	 */
	public static String cuotiDanciString="";
	/**
	 * Written by cuotiMuluActivity.onClick and read once by dActivity.onCreate.
	 */
	public static String[] danciCuotiArray = null;

	public static int agreementNumber=0;
	/**
	 * cActivity shows its about layout for 0 and its contact layout for 1.
	 */
	public static int vaule=0;

	public static String appPkg="com.talrivik.danci";//应用程序包名
	public static String marketPkg="";//下载商城包名
	public static boolean isHideUser=false;

	//版本更新
	public static String upApkName="";
	public static String upIndexName="快背单词";//应用程序名称
	public static Integer upVersion=0;
	public static String upName="0";
	public static String upUrl="0";
	public static String upText="0";
	public static String upVaule="1";
	public static Boolean isUp=false;
	public static Boolean isUpForce=false;

	//------------------------------登录信息------------------------
	public static void setDenglu(Boolean Denglu,Activity context) {
		SharedPreferences sp = context.getSharedPreferences("Denglu", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("Denglu", Denglu);
		// apply() writes to disk in the background, but a later get in the same process already
		// sees the new value.
		edit.apply();
	}
	public static Boolean getDenglu(Context context) {
		SharedPreferences sp = context.getSharedPreferences("Denglu", Context.MODE_PRIVATE);
		// 第二个参数为默认值
		return sp.getBoolean("Denglu", false);
	}
	public static void setUserName(String text,Context context) {
		SharedPreferences sp = context.getSharedPreferences("userName", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("userName", text);
		edit.apply();
	}
	public static String getUserName(Context context) {
		SharedPreferences sp = context.getSharedPreferences("userName", Context.MODE_PRIVATE);
		// 第二个参数为默认值
		String userName = sp.getString("userName", "用户未登录");
		return userName;
	}
	//------------------------------单词信息------------------------
	public static void setDanciData(String data,Activity context) {
		SharedPreferences sp = context.getSharedPreferences("danciData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("danciData", data);
		edit.apply();
	}
	public static String getDanciData(Activity context) {
		SharedPreferences sp = context.getSharedPreferences("danciData", Context.MODE_PRIVATE);
		// 第二个参数为默认值
		String data = sp.getString("danciData", "0,1,0,5#0,1,0,6#0,1,0,7#0,1,0,8#0,1,0,9#0,1,0,10#0,1,0,11#0,1,0,13");
		return data;
	}
	//------------------------------记录信息------------------------
	public static void setCuotiDanciData(String data,Activity context) {
		SharedPreferences sp = context.getSharedPreferences("cuotiDanciData", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("cuotiDanciData", data);
		edit.apply();
	}
	public static String getCuotiDanciData(Activity context) {
		SharedPreferences sp = context.getSharedPreferences("cuotiDanciData", Context.MODE_PRIVATE);
		// 第二个参数为默认值
		String data = sp.getString("cuotiDanciData", "0#0#0#0#0#0#0#0");
		return data;
	}
}
