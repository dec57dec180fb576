/*
 * Shows the words saved in a word list as RecyclerView rows. For each row it looks up the
 * definition and phonetics in the danciData table by word name. A row can play two pronunciations
 * fetched over the network, delete the entry from both the database and the list, or open the
 * word's detail screen. The adapter keeps a reference to the caller's list, so removals here
 * change that list too. The detail screen learns which word to show through the static
 * Constant.selectDanci.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenData;
import com.talrivik.danci.app.danciData;
import com.talrivik.danci.app.utils;

import java.util.List;

import org.litepal.LitePal;

public class dancibenContentAdapter extends RecyclerView.Adapter<dancibenContentAdapter.MyViewHolder>{

    public Activity context;
    public List<danciBenData> list;
    /**
     * Each request is formed by appending the word name to one of these base strings. The two
     * strings differ only in the type parameter.
     */
    public String meiUrl ="http://dict.youdao.com/dictvoice?type=0&audio=";//美国的
    public String yingUrl ="http://dict.youdao.com/dictvoice?type=1&audio=";//英国的

    public dancibenContentAdapter(Activity context, List<danciBenData> mDatas) {

        this.context = context;
        this.list = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_danciben_content,parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {

        // The lookup below expects at least one danciData row with this name, because an empty
        // result makes get(0) throw. When several rows match, only the first is used.
        holder.nameView.setText(list.get(position).getName());

        List<danciData> temp = LitePal.where("name = ?",list.get(position).getName()).find(danciData.class);
        String shiyi = temp.get(0).getShiyi();

        // Definitions longer than ten characters are cut to their first ten plus an ellipsis. For
        // example, a 14-character definition shows 10 characters and "...", while one of exactly
        // 10 characters is shown whole.
        if(shiyi.length()>10){
            shiyi = shiyi.substring(0,10)+"...";
        }
        holder.shiyiView.setText(shiyi);
        holder.zhuyinView.setText(temp.get(0).getZhuyin());

        holder.yingyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playOnlineSound(yingUrl+list.get(position).getName());
            }
        });
        holder.meiyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playOnlineSound(meiUrl+list.get(position).getName());
            }
        });

        holder.shanchuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every saved row with this title and name, then drops the entry from the
                // in-memory list and rebinds all rows so the remaining items shift up.
                LitePal.deleteAll(danciBenData.class,"title=? and name=?",list.get(position).getTitle(),list.get(position).getName());
                list.remove(position);
                dancibenContentAdapter.this.notifyDataSetChanged();
                utils.setToast("删除成功！",context);
            }
        });
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen word is passed through a static field rather than the Intent, so it
                // must be set before the activity starts.
                Constant.selectDanci = list.get(position).getName();
                context.startActivity(new Intent(context,danciContentActivity.class));
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    //每个位置单独一种视图类型，避免item被复用
    public int getItemViewType(int position) {
        // Since each position has its own view type, onCreateViewHolder never reads its viewType
        // argument.
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView,zhuyinView,shiyiView;
        ImageView imageView;
        LinearLayout shanchuView,yingyinView,meiyinView,root;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            nameView = view.findViewById(R.id.nameView);
            zhuyinView = view.findViewById(R.id.zhuyinView);
            shiyiView = view.findViewById(R.id.shiyiView);
            yingyinView = view.findViewById(R.id.yingyinView);
            meiyinView = view.findViewById(R.id.meiyinView);
            shanchuView = view.findViewById(R.id.shanchuView);
            root = view.findViewById(R.id.root);
        }
    }

    /**
     * 播放网络音频
     */
    public void playOnlineSound(final String url){
        try {
            //开始网络连接，播放音频
            final MediaPlayer mediaPlayer=new MediaPlayer();
            // Each call creates a new player, so quick repeated taps play overlapping sounds.
            // prepareAsync fetches the stream without blocking the UI thread, and playback starts
            // only in onPrepared.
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
                        // Each player is used once, so it is released as soon as playback ends.
                        mediaPlayer.release();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes MediaPlayer call the completion listener after an
                    // error, so a failed stream is released the same way as a finished one.
                    return false;
                }
            });
        }catch (Exception e){

        }
    }
}
