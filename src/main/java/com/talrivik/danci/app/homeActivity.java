/*
 * Main screen, where a bottom navigation bar switches among four tab fragments and the LitePal
 * database is seeded from danciRes and Constant on first launch. Seeding runs in onCreate on the
 * main thread and is skipped whenever a title row named 收藏夹 already exists, so it normally happens
 * once per database. Pressing back ends the whole process instead of returning to an earlier
 * screen.
 */
package com.talrivik.danci.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.next.easynavigation.view.EasyNavigationBar;
import com.talrivik.danci.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class homeActivity extends AppCompatActivity {
    public Activity mContext;
    public EasyNavigationBar navigationBar;
    /**
     * tabText, normalIcon, selectIcon and fragments are matched by index, so all four need the
     * same order and length.
     */
    public String[] tabText = {"首页", "发现", "练习", "用户"};
    //未选中icon
    public int[] normalIcon = {R.mipmap.fa2, R.mipmap.fb2, R.mipmap.fc2, R.mipmap.fd2};
    //选中时icon
    public int[] selectIcon = {R.mipmap.fa1, R.mipmap.fb1, R.mipmap.fc1, R.mipmap.fd1};
    public List<Fragment> fragments = new ArrayList<>();
    public List<danciBenTitleData> list;
    public Boolean isClick=false;
    /**
     * These category names pair by index with the rows of Constant.zidaiAraay, and both arrays
     * hold six entries.
     */
    public String[] moreArray={"小学","初中","高中","大学","留学","商务"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext=this;

        navigationBar=findViewById(R.id.navigationBar);
        fragments.add(new fragment1());
        fragments.add(new fragment2());
        fragments.add(new fragment3());
        fragments.add(new fragment4());

        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .selectTextColor(Color.parseColor("#4c4c4c"))
                .normalTextColor(Color.parseColor("#bfbfbf"))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .addLayoutRule(1)
                .addLayoutBottom(100)
                .navigationHeight(50)
                .hasPadding(true)
                .build();

        // The favorites row serves as the marker that seeding has already run; it is saved only
        // after all the words have been inserted.
        list= LitePal.where("title = ?","收藏夹").find(danciBenTitleData.class);
        if (list.size()==0){
            for (int i=0;i<danciRes.danci.length;i++){
                // For the "about" entry this gives four parts: "about", its phonetics, its
                // meanings and its example. An entry with fewer than four parts throws
                // ArrayIndexOutOfBoundsException.
                String[] arrDanci=danciRes.danci[i].split("#");
                //全部词典表
                danciData danciData=new danciData();
                danciData.setName(arrDanci[0]);
                danciData.setZhuyin(arrDanci[1]);
                danciData.setShiyi(arrDanci[2]);
                danciData.setLizi(arrDanci[3]);
                danciData.save();
            }
            //分类标签
            danciBenTitleData danciBenTitleData=new danciBenTitleData();
            danciBenTitleData.setType("0"); //收藏夹
            danciBenTitleData.setZidai("");
            danciBenTitleData.setTitle("收藏夹");
            danciBenTitleData.save();
            // Inserts one type "2" row per dictionary title, each tagged with its category name; 6
            // categories times 3 titles gives 18 rows.
            for (int i=0;i<moreArray.length;i++){
               for (int j=0;j<Constant.zidaiAraay[i].length;j++){
                   //词典名标签
                   danciBenTitleData danciBenTitleData1=new danciBenTitleData();
                   danciBenTitleData1.setType("2");
                   danciBenTitleData1.setZidai(moreArray[i]);
                   danciBenTitleData1.setTitle(Constant.zidaiAraay[i][j]);
                   danciBenTitleData1.save();
               }
            }

            //词典子词表
            List<danciData> list = LitePal.findAll(danciData.class);
            // Links every stored word to every dictionary title: 18 titles times the 6 seeded
            // words gives 108 danciBenData rows, each saved separately.
            for (int k1=0;k1<Constant.zidaiAraay.length;k1++){
                for (int j=0;j<Constant.zidaiAraay[k1].length;j++){
                    for (int i=0;i<list.size();i++){
                        danciBenData danciBenData=new danciBenData();
                        danciBenData.setTitle(Constant.zidaiAraay[k1][j]);  //标题
                        danciBenData.setName(list.get(i).getName()); //单词
                        danciBenData.save();
                    }
                }
            }

        }

    }
    @Override
    public  void onResume(){
        super.onResume();
        // isClick is set back to false each time the activity returns to the foreground.
        isClick=false;
    }
    // 按返回键直接退出软件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, not the auto-repeats sent while the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            // System.exit(0) ends the whole process right after finish, so no other activity in
            // the back stack is shown.
            System.exit(0);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
