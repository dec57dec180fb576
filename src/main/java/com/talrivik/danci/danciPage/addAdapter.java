/*
 * Lists user word books, each with its word count and a mark showing whether
 * Constant.selectAddDanci is already in it. Tapping a row toggles membership. If the word is
 * absent it inserts a danciBenData row linking the book title to the word; if present it deletes
 * every such row. It then redraws the mark and recounts.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenData;
import com.talrivik.danci.app.danciBenTitleData;

import java.util.List;

import org.litepal.LitePal;

/**
 * Describe : 添加单词适配器
 */
public class addAdapter extends RecyclerView.Adapter<addAdapter.MyViewHolder> {

    public Activity context;
    public List<danciBenTitleData> list;
    /**
     * list1 and number are shared scratch fields, overwritten on every bind and click, so they
     * hold only the latest row's values.
     */
    public List<danciBenData> list1;
    public int number;

    public addAdapter(Activity context, List<danciBenTitleData> list) {
        this.context = context;
        this.list = list;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout rootView;
        TextView textView, textView1;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
            textView = view.findViewById(R.id.textView);
            textView1 = view.findViewById(R.id.textView1);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    @Override
    public addAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new addAdapter.MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_add, parent,
                        false));
    }


    @Override
    public void onBindViewHolder(final addAdapter.MyViewHolder holder, final int position) {
        // The count covers every danciBenData row with this book's title, so 12 rows show "12词".
        number = LitePal.where("title=?", list.get(position).getTitle()).find(danciBenData.class).size();

        list1 = LitePal.where("title=? and name=?", list.get(position).getTitle(), Constant.selectAddDanci).find(danciBenData.class);

        String title = list.get(position).getTitle();

        holder.textView.setText(title);
        holder.textView1.setText(number + "词");

        // An empty result means the word is not in this book and shows the yuanxing icon. Any
        // match shows dui.
        if (list1.size() == 0) {
            holder.imageView.setImageResource(R.mipmap.yuanxing);
        } else {
            holder.imageView.setImageResource(R.mipmap.dui);
        }

        //单词本收藏与取消收藏
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-queried on click because list1 may have been overwritten by another row's
                // bind since this one.
                list1 = LitePal.where("title=? and name=?", list.get(position).getTitle(), Constant.selectAddDanci).find(danciBenData.class);

                if (list1.size() == 0) {
                    danciBenData danciBenData = new danciBenData();

                    danciBenData.setTitle(list.get(position).getTitle());
                    danciBenData.setName(Constant.selectAddDanci);
                    danciBenData.save();

                    holder.imageView.setImageResource(R.mipmap.dui);
                } else {
                    // Deletes every row for this title and word, so duplicate rows are cleared in
                    // one tap.
                    LitePal.deleteAll(danciBenData.class, "title=? and name=?",
                            list.get(position).getTitle(), Constant.selectAddDanci);
                    holder.imageView.setImageResource(R.mipmap.yuanxing);
                }

                // Recounted after the change so the label reflects the insert or delete; for
                // example, 12 becomes 13 after adding.
                number = LitePal.where("title=?", list.get(position).getTitle()).find(danciBenData.class).size();

                holder.textView1.setText(number + "词");
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position is its own view type, as in the other adapters here.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
