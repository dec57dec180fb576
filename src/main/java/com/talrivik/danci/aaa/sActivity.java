/*
 * Launch screen that waits two seconds, then opens aActivity and closes itself. When the agreement
 * flag is 0 it first shows agreementDialog; the dialog's listener fetches the update record with
 * setData, stores flag 1, and only then starts the timer. When the flag is 1, myApp has already
 * made the same fetch at process start, so this screen only starts the timer.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.utils;

import java.util.Timer;
import java.util.TimerTask;

public class sActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s);

        // This is stored before the dialog is built because the dialog uses it as its context.
        context=this;
        //未同意时先显示协议对话框
        int agreeVlaue = utils.getAgree(getSharedPreferences("agree", Context.MODE_PRIVATE));
        if(agreeVlaue==0){
            agreementDialog builder = new agreementDialog(context, R.style.dialog, new agreementDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The confirm flag is not checked, so any call of this listener runs the
                    // fetch, records agreement and starts the timer.
                    setData();
                    dialog.dismiss();
                    utils.setAgree(1, getSharedPreferences("agree", Context.MODE_PRIVATE));
                    // TimerTask runs on a background thread. It only posts a message and ends its
                    // timer, so navigation happens in mHandler on the main thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);   //延迟2s后就发送Message
                            timer.cancel();
                        }
                    }, 2000);

                }
            });
            builder.show();
        }else{
            // This is the same two-second delay as the dialog path, without showing the dialog.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);   //延迟2s后就发送Message
                    timer.cancel();
                }
            }, 2000);
        }
    }
    /**
     * Repeats myApp's startup query for the case where agreement is given only now, filling the
     * same dConstant update fields when the reply arrives.
     */
    public void setData(){
        Bmob.resetDomain("https://api.example/8/");//设置Bmob新域名
        Bmob.initialize(this,Constant.BAI);//设置key
        // 获取应用更新信息
        BmobQuery<AppOnlineData> bmobQuery = new BmobQuery<>();
        bmobQuery.getObject("d905fcda31", new QueryListener<AppOnlineData>() {
            @Override
            public void done(AppOnlineData object, BmobException e) {
                if (e == null) {
                    dConstant.isUp = object.getUp();
                    dConstant.isUpForce = object.getUpForce();
                    dConstant.upVersion = object.getUpVersion();
                    dConstant.upName = object.getUpName();
                    dConstant.upText = object.getUpText();
                    dConstant.upVaule = object.getUpVaule();
                    dConstant.upUrl = object.getUpUrl();
                    Log.i("dddd",object.upName+"--");
                }else{
                    Log.i("dddd",e.getMessage());
                }
            }

        });
    }
    public Activity context;
    /**
     * The field is created on the main thread while the activity is constructed, so the
     * no-argument Handler binds to the main Looper and handleMessage runs there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //判断Message的类别
            switch (msg.what) {
                case 0:
                    goToMainActivity();
                    break;
                // Code -1, and any code other than 0, is ignored; only 0 moves on to aActivity.
                case -1:
                    break;
            }
        }
    };

    // 跳转到aActivity
    private void goToMainActivity() {
        Intent intent = new Intent(sActivity.this, aActivity.class);
        startActivity(intent);
        // finish removes the launch screen, so pressing Back in aActivity does not return to it.
        finish();
    }
}
