/*
 * Detail screen for one word. It looks up the word named in Constant.selectDanci, which
 * chaxunAdapter sets before opening this activity, and fills the name, two phonetic forms, the
 * meaning and the example views. Two click handlers stream pronunciation audio for the same word
 * from an online dictionary. Each tap uses its own MediaPlayer, which is released when playback
 * completes.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciData;

import java.util.List;

import org.litepal.LitePal;

public class danciContentActivity extends AppCompatActivity {
    public TextView nameView,yingyinView,meiyinView,shiyiView,liziView;
    public Activity context;

    //网络朗读音频
    public String meiUrl="http://dict.youdao.com/dictvoice?type=0&audio=";
    public String yingUrl="http://dict.youdao.com/dictvoice?type=1&audio=";

    public List<danciData> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danci_content);
        context=this;
        nameView=findViewById(R.id.nameView);
        yingyinView=findViewById(R.id.yingyinView);
        meiyinView=findViewById(R.id.meiyinView);
        shiyiView=findViewById(R.id.shiyiView);
        liziView=findViewById(R.id.liziView);


        // Exact name match. Only the first row is shown if several share the name, and an empty
        // result leaves the views as the layout set them.
        list=LitePal.where("name = ?",Constant.selectDanci).find(danciData.class);
        if(list.size()!=0){
            // Expects the phonetic field to hold at least two parts separated by a space: "a b"
            // puts "a" in yingyinView and "b" in meiyinView.
            String[] zhuyin=list.get(0).getZhuyin().split(" ");

            nameView.setText(list.get(0).getName());
            yingyinView.setText(zhuyin[0]);
            meiyinView.setText(zhuyin[1]);
            shiyiView.setText(list.get(0).getShiyi());

            // Puts a line break after each period, so "Hi. Go." becomes "Hi.\n Go.\n" and each
            // sentence starts on its own line.
            String lizi=list.get(0).getLizi().replace(".",".\n");
            liziView.setText(lizi);
        }

    }

    //英音
    public void yingyinClick(View view){
        // Uses the stored word, not the displayed text, so the sound plays even when no row was
        // found.
        playOnlineSound(yingUrl+Constant.selectDanci);
    }

    //美音
    public void meiyinClick(View view){
        playOnlineSound(meiUrl+Constant.selectDanci);
    }

    /**
     * Works like chaxunAdapter's player: a new MediaPlayer for each call, started in onPrepared
     * and released on completion. Because onError returns false, errors also reach the completion
     * listener, and exceptions during setup are ignored.
     */
    public void playOnlineSound(String strurl){
        try {
            MediaPlayer ring = new MediaPlayer();
            ring.setDataSource(strurl);
            ring.prepareAsync();
            ring.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    ring.start();
                }
            });

            ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    if(ring!=null){
                        ring.release();
                    }
                }
            });

            ring.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    return  false;
                }
            });

        }catch (Exception e){
        }

    }


    public void goBack(View v){
        //实现返回键功能
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK)&&event.getRepeatCount()==0){

            this.finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
