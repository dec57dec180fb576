/*
 * Shows all saved words in a three-column grid and plays their pronunciation from the network. The
 * top panel shows the selected word's name, two phonetic strings and definition. The selection
 * index selectVaule and the auto-play flag playVaule are shared by the UI thread, the grid's
 * adapter and a background playback thread. That thread only posts message codes to the handler,
 * which then plays audio, refreshes the top panel and grid, or resets the play icon. Leaving the
 * screen clears playVaule, so the thread ends at its next check.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.danciData;

import java.util.List;

import org.litepal.LitePal;

public class voiceActivity extends AppCompatActivity {

    public Activity context;
    public ImageView imageView;
    public TextView nameView,yingyinView,meiyinView;
    public EditText shiyiView;
    /**
     * These are volatile because the playback thread reads and writes them while the UI thread and
     * adapter also change them. playVaule is 1 while auto-play runs and 0 otherwise.
     */
    public volatile int selectVaule = 0,playVaule = 0;
    public List<danciData> list;
    public RecyclerView mRecyclerView;
    public voiceAdapter mAdapter;
    public Thread playThread;
    public String meiUrl ="http://dict.youdao.com/dictvoice?type=0&audio=";//美国的
    public String yingUrl ="http://dict.youdao.com/dictvoice?type=1&audio=";//英国的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);

        context = this;
        imageView = findViewById(R.id.imageView);
        nameView = findViewById(R.id.nameView);
        yingyinView = findViewById(R.id.yingyinView);
        meiyinView = findViewById(R.id.meiyinView);
        shiyiView = findViewById(R.id.shiyiView);


        // The list is loaded once here, and setTopView and the handler index into it by
        // selectVaule.
        list = LitePal.findAll(danciData.class);

        mRecyclerView = findViewById(R.id.re);
        mAdapter = new voiceAdapter(context,list);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
    }

    //播放
    public void playClick(View view){

        // Each click toggles auto-play, interrupts the earlier thread so that it stops, and starts
        // a thread; when toggled off, that thread returns at once.
        if(playVaule == 0){
            playVaule = 1;
            imageView.setImageResource(R.mipmap.zanting);
        }else{
            playVaule = 0;
            imageView.setImageResource(R.mipmap.bofang);
        }
        if(playThread!=null) playThread.interrupt();
        playThread = new Thread(){
            public void run(){
                // Playback resumes from the current selection. i only bounds the number of steps;
                // selectVaule picks which word is played.
                for (int i = selectVaule;i<list.size();i++){
                    if(playVaule==0) return;
                    // Code 0 makes the handler play the selected word, then the thread waits 1.5
                    // seconds before advancing.
                    handler.sendEmptyMessage(0);
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        return;
                    }
                    selectVaule = selectVaule + 1;
                    // Example with three words and selectVaule at 2: word 2 plays and selectVaule
                    // becomes 3, which wraps to 0. Auto-play then stops and code 2 resets the
                    // icon, code 1 shows word 0, and the loop exits because i reaches 3.
                    if(selectVaule>=list.size()){
                        selectVaule = 0;
                        playVaule = 0;
                        handler.sendEmptyMessage(2);
                    }
                    handler.sendEmptyMessage(1);
                }
            }
        };
        playThread.start();
    };
    /**
     * The handler is created while the activity is built on the main thread, so it is bound to the
     * main looper and handleMessage runs on the UI thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                // selectVaule is read when the message is handled, not when it was sent.
                playOnlineSound(meiUrl+list.get(selectVaule).getName());

            }else if(msg.what==1){
                setTopView();
                mRecyclerView.scrollToPosition(selectVaule);
                // Rebinding every cell moves the highlight, because voiceAdapter draws it for the
                // position equal to selectVaule.
                mAdapter.notifyDataSetChanged();
            }else if(msg.what==2){
                imageView.setImageResource(R.mipmap.bofang);
            }
        }
    };
    public void setTopView(){
        // The phonetic string is split on spaces and needs at least two parts. The first part goes
        // to yingyinView and the second to meiyinView.
        String[] zhuyin = list.get(selectVaule).getZhuyin().split(" ");
        nameView.setText(list.get(selectVaule).getName());
        yingyinView.setText(zhuyin[0]);
        meiyinView.setText(zhuyin[1]);
        shiyiView.setText(list.get(selectVaule).getShiyi());
    }

    public void setClickVoice(){
        // During auto-play the audio comes from the thread's code 0 messages, so a tap only
        // changes the selection.
        if(playVaule==0)
            playOnlineSound(meiUrl+list.get(selectVaule).getName());
    }

    public void yingyinClick(View v){
        playOnlineSound(yingUrl+list.get(selectVaule).getName());
    }

    public void meiyinClick(View v){
        playOnlineSound(meiUrl+list.get(selectVaule).getName());
    }

    /**
     * 播放网络音频
     */
    public void playOnlineSound(final String url){
        try {
            //开始网络连接，播放音频
            final MediaPlayer mediaPlayer=new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mediaPlayer!=null){
                        mediaPlayer.release();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        }catch (Exception e){

        }
    }
    //返回键
    public void goBack(View view){
        // Clearing the flag makes a running playback thread return at its next check.
        playVaule = 0;
        finish();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getRepeatCount() == 0) { // 按下的如果是回退按钮，并且不是重复
            playVaule = 0;
            finish();
            // An initial Back press is handled here and the default handler is skipped, while held
            // repeats fall through to it.
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // This also stops auto-play when the activity is destroyed by any other route.
        playVaule = 0;
    }

}
