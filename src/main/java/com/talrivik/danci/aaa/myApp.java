/*
 * Runs at process start. It initializes LitePal, splits the bundled word and translation texts
 * into parallel arrays, and fills dConstant.danciMap from them on a background thread so onCreate
 * does not wait. Only when the stored agreement flag is 1 does it set up Bmob and request the
 * update record, copying that record's fields into dConstant when the reply arrives.
 */
package com.talrivik.danci.aaa;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.mApplication;
import com.talrivik.danci.app.utils;

import org.litepal.LitePal;

/**
 * Application class. Extending mApplication (a LitePalApplication) gives LitePal the application
 * context and fills Constant.selectArray.
 */
public class myApp extends mApplication {
    public String[] danciArray;
    public String[] danciFanyiArray;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this); //初始化数据库

        danciArray = englishDanciResource.allDanci.split(" ");
        danciFanyiArray = englishDanciFanyiResource.danciFanyiString.split(" ");

        // 创建一个线程，定义总单词Map
        Thread danciMapThread = new Thread(){
            @Override
            public void run() {
                // Word i is paired with translation i, so both space-separated texts must split
                // into the same number of entries for every word to get its translation.
                for(int i =0;i<danciArray.length;i++){
                    dConstant.danciMap.put(danciArray[i],danciFanyiArray[i]);
                }
            }
        };
        danciMapThread.start();

        int agreeVlaue = utils.getAgree(getSharedPreferences("agree", Context.MODE_PRIVATE));
        // 如果用户已同意，就获取更新信息
        if(agreeVlaue==1){

            // The domain is reset before initialize so the client starts out using that endpoint.
            Bmob.resetDomain("https://api.example/8/");//设置Bmob新域名
            Bmob.initialize(this,Constant.BAI);//设置key

            // 获取应用更新信息
            BmobQuery<AppOnlineData> bmobQuery = new BmobQuery<>();
            bmobQuery.getObject("d905fcda31", new QueryListener<AppOnlineData>() {
                @Override
                public void done(AppOnlineData object, BmobException e) {
                    // This callback runs after onCreate has returned. Until it runs, or when it
                    // reports an error, the dConstant update fields keep their earlier values.
                    if (e == null) {
                        dConstant.isUp = object.getUp();
                        dConstant.isUpForce = object.getUpForce();
                        dConstant.upVersion = object.getUpVersion();
                        dConstant.upName = object.getUpName();
                        dConstant.upText = object.getUpText();
                        dConstant.upVaule = object.getUpVaule();
                        dConstant.upUrl = object.getUpUrl();
                        Log.i("dddd", dConstant.upUrl + "--");
                    } else {
                        Log.i("dddd", e.getMessage());
                    }
                }

            });
        }
    }
}
