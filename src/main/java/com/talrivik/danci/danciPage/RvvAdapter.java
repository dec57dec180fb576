/*
 * Shows the words of one group as rows. Each word is looked up by name in danciData to get its
 * spelling, phonetic text and a shortened meaning. Row buttons play British or American
 * pronunciation by streaming an online audio URL through a new MediaPlayer, open the word's detail
 * screen, or open addDialog to add the word to a user book. The detail and add actions pass the
 * chosen word through Constant fields rather than the Intent.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.app.Dialog;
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
import com.talrivik.danci.homePage.danciContentActivity;

import java.util.List;

import org.litepal.LitePal;

/**
 * Describe : 单词列表适配器
 */
public class RvvAdapter extends RecyclerView.Adapter<RvvAdapter.ViewHolder> {

    public Activity context;

    /**
     * Comes from the owning RvAdapter row. The item count and every click read it by position.
     */
    public List<danciBenData> list;

    public RvvAdapter(Activity context, List<danciBenData> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView, zhuyinView, shiyiView;
        LinearLayout yingyinView, meiyinView, rootView, addView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            nameView = view.findViewById(R.id.nameView);
            zhuyinView = view.findViewById(R.id.zhuyinView);
            shiyiView = view.findViewById(R.id.shiyiView);
            yingyinView = view.findViewById(R.id.yingyinView);
            meiyinView = view.findViewById(R.id.meiyinView);
            rootView = view.findViewById(R.id.rootView);
            addView = view.findViewById(R.id.addView);
        }
    }


    @Override
    public RvvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
        RvvAdapter.ViewHolder holder = new RvvAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RvvAdapter.ViewHolder holder, final int position) {
        //单词
        List<danciData> danciDataList = LitePal.where("name = ?", list.get(position).getName()).find(danciData.class);

        holder.nameView.setText(danciDataList.get(0).getName());

        String shiyi = danciDataList.get(0).getShiyi();
        // Meanings longer than 10 characters are cut to the first 10 plus "...", so a 14-character
        // meaning shows 13 characters.
        if (shiyi.length() > 10) {
            shiyi = shiyi.substring(0, 10) + "...";
        }
        holder.shiyiView.setText(shiyi);

        holder.zhuyinView.setText(danciDataList.get(0).getZhuyin());

        //播放英音
        holder.yingyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOnlineSound(yingUrl + list.get(position).getName());
            }
        });

        //播放美音
        holder.meiyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOnlineSound(meiUrl + list.get(position).getName());
            }
        });

        //点击进入单词详细
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.selectDanci = list.get(position).getName();
                Intent intent = new Intent(context, danciContentActivity.class);
                context.startActivity(intent);
            }
        });

        //添加单词
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addAdapter reads this field to decide which word each book row adds or removes,
                // so it must be set before the dialog is shown.
                Constant.selectAddDanci = list.get(position).getName();
                addDialog addDialog = new addDialog(context, R.style.dialog, new addDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean dialogbooleen) {


                    }
                });
                addDialog.show();
            }
        });
    }

    /**
     * Each prefix ends with the audio parameter, so the word name is appended directly to form the
     * request.
     */
    public String meiUrl = "http://dict.youdao.com/dictvoice?type=0&audio="; //美音在线朗读
    public String yingUrl = "http://dict.youdao.com/dictvoice?type=1&audio="; //英音在线朗读

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 播放网络音频
     *
     * @param url 音频地址
     */
    public void playOnlineSound(String url) {
        // Any exception during setup, such as one from setDataSource, is caught and dropped, so a
        // failure simply plays nothing.
        try {
            // A new player is created on each tap, and each one releases itself when playback
            // completes.
            final MediaPlayer player = new MediaPlayer();
            player.setDataSource(url);
            // Preparation runs in the background, and start is called from the prepared callback
            // because starting before preparation finishes is not allowed.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (player != null) {
                        player.release();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false tells MediaPlayer the error was not handled, which makes it
                    // call the completion listener, so the player is released after errors too.
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep holders from being shared between rows.
        return position;
    }
}
