/*
 * Binds each matched word to a row that shows its name with the typed prefix highlighted, its
 * phonetic text and a shortened meaning. Two buttons stream pronunciation audio from an online
 * dictionary, one button opens an add dialog, and tapping the row opens the detail screen. The
 * word reaches the dialog and the detail screen through static fields on Constant, not through the
 * intent. Each audio tap creates its own MediaPlayer and releases it when playback ends.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciData;
import com.talrivik.danci.danciPage.addDialog;

import java.util.List;

public class chaxunAdapter extends RecyclerView.Adapter<chaxunAdapter.MyViewHolder> {
    public List<danciData> list;
    public Activity context;
    /**
     * The query text from chaxunActivity. Its length sets how many leading characters of each name
     * are highlighted.
     */
    public String changeString="";

    //网络朗读音频
    public String meiUrl="http://dict.youdao.com/dictvoice?type=0&audio=";
    /**
     * The word is appended to either URL without encoding, and the two URLs differ only in the
     * type parameter.
     */
    public String yingUrl="http://dict.youdao.com/dictvoice?type=1&audio=";


    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView nameView,zhuyinView,shiyiView;
        LinearLayout yingyinView,meiyinView,shoucangView,root;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.imageView);
            nameView=itemView.findViewById(R.id.nameView);
            zhuyinView=itemView.findViewById(R.id.zhuyinView);
            shiyiView=itemView.findViewById(R.id.shiyiView);

            yingyinView=itemView.findViewById(R.id.yingyinView);
            meiyinView=itemView.findViewById(R.id.meiyinView);
            shoucangView=itemView.findViewById(R.id.shoucangView);

            root=itemView.findViewById(R.id.root);

        }
    }

    public chaxunAdapter(Activity context, List<danciData> list,String name) {
        this.context = context;
        this.list = list;
        this.changeString=name;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chaxun,parent,false));
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String shiyi=list.get(position).getShiyi();
        // Keeps 10 characters and adds an ellipsis, so a 12-character meaning shows as 13
        // characters.
        if(shiyi.length()>10){
            shiyi=shiyi.substring(0,10)+"...";
        }

        // Each name starts with the query, unless a typed % made the match shorter than the query,
        // so the highlight ends at the name's end. For the query "ab" and the name "able", "ab" is
        // shown bold in color b.
        setSelectTextColor(holder.nameView, list.get(position).getName(), 0, Math.min(changeString.length(), list.get(position).getName().length()));

        holder.zhuyinView.setText(list.get(position).getZhuyin());
        holder.shiyiView.setText(shiyi);

        //朗读英音
        holder.yingyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a separate player, so quick repeated taps play over each other
                // instead of restarting.
                playOnlineSound(yingUrl+list.get(position).getName());
            }
        });

        //朗读美音
        holder.meiyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playOnlineSound(meiUrl+list.get(position).getName());
            }
        });

        //收藏
        holder.shoucangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The word is handed over through this static field, not through the dialog's
                // constructor.
                Constant.selectAddDanci=list.get(position).getName();
                Dialog dialog=new addDialog(context, R.style.dialog, new addDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                    }
                });
                dialog.show();
            }
        });

        //查看详情
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // danciContentActivity reads this field in onCreate to look the word up again.
                Constant.selectDanci=list.get(position).getName();
                context.startActivity(new Intent(context,danciContentActivity.class));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type stops RecyclerView from reusing a row built for
        // another position, so each row is inflated fresh.
        return position;
    }


    public void playOnlineSound(String strurl){
        // Exceptions from setDataSource or the other setup calls are caught below and ignored, so
        // a failed tap plays nothing.
        try {
            MediaPlayer  ring = new MediaPlayer();
            ring.setDataSource(strurl);
            // Preparation runs in the background, and onPrepared starts playback once the stream
            // is ready.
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
                        // Frees the player after playback ends. Each player is used for one sound
                        // only.
                        ring.release();
                    }
                }
            });

            ring.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // Returning false makes MediaPlayer call the completion listener, so a failed
                    // stream is released there too.
                    return  false;
                }
            });

        }catch (Exception e){
        }

    }

    /**设置不同部分字体显示颜色
     *    textView:要设置的文本控件
     *    content:你要设置格式的文字内容
     *    start:要重新设置文字格式起始位置
     *    end:重新设置文字格式结束位置
     * */
    private void setSelectTextColor(TextView textView, String content, int start, int end){
        //创建一个 SpannableStringBuilder对象
        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        // 设置字体样式正常，粗体，斜体，粗斜体
        sp.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, ColorStateList.valueOf(context.getResources().getColor(R.color.b)), null), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The span covers start up to but not including end: start 0 and end 3 on "about" styles
        // "abo".
        textView.setText(sp);
    }

}
