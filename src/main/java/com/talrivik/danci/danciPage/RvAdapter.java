/*
 * Lists the words of the selected book under the 26 headings from the hosting
 * dancibenArrayContentActivity's titleArray. Each row can expand to show a nested RvvAdapter list.
 * Each bind queries the danciBenData rows whose name starts with the lower-cased heading and whose
 * title equals Constant.selectDanciben, then shows the count. Expanded state lives in
 * Constant.selectArray, indexed by position, so it survives rebinds.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.List;

import org.litepal.LitePal;

/**
 * Describe : 单词本适配器
 */
public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

    public Activity context;

    /**
     * Overwritten on every bind with that row's query result, so it holds only the most recently
     * bound row.
     */
    public List<danciBenData> list;

    public RvAdapter(Activity context) {
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvItemItem;
        FrameLayout rootView;
        TextView titleView, numberView;
        ImageView imageView;

        RvvAdapter mRvvAdapter;

        public ViewHolder(View view) {
            super(view);
            rvItemItem = view.findViewById(R.id.rv_item);
            rootView = view.findViewById(R.id.rootView);
            titleView = view.findViewById(R.id.titleView);
            numberView = view.findViewById(R.id.numberView);
            imageView = view.findViewById(R.id.imageView);
        }
    }


    @Override
    public RvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detaillist, parent, false);
        RvAdapter.ViewHolder holder = new RvAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RvAdapter.ViewHolder holder, final int position) {
        // Requires context to be a dancibenArrayContentActivity whose titleArray has at least 26
        // entries, because getItemCount is fixed at 26.
        final String title = ((dancibenArrayContentActivity) context).titleArray[position];

        holder.titleView.setText(title);

        // Prefix match: a heading "Ab" becomes the pattern "ab%", combined with an exact match on
        // the book title.
        list = LitePal.where("name like ? and title=?", title.toLowerCase() + "%", Constant.selectDanciben).find(danciBenData.class);

        // The nested adapter is built once per holder, using the list from that first bind. Later
        // binds refresh the count below but not the nested list. Per-position view types keep each
        // holder on one row.
        if (holder.mRvvAdapter == null) {
            holder.mRvvAdapter = new RvvAdapter(context, list);
            holder.rvItemItem.setLayoutManager(new GridLayoutManager(context, 1));
            holder.rvItemItem.setAdapter(holder.mRvvAdapter);
        }

        //单词个数
        int size = list.size();
        holder.numberView.setText(size + "");

        // contains searches the whole list for the value. It matches this row's slot because the
        // click handler writes to each slot only its own index or -1.
        if (Constant.selectArray.contains(position)) {
            holder.imageView.setImageResource(R.mipmap.down);
            holder.rvItemItem.setVisibility(View.VISIBLE);
        } else {
            holder.rvItemItem.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.right);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.selectArray.contains(position)) {
                    holder.rvItemItem.setVisibility(View.GONE);
                    holder.imageView.setImageResource(R.mipmap.right);
                    // These writes go by index, so Constant.selectArray needs at least 26 slots. A
                    // value of -1 marks a collapsed row.
                    Constant.selectArray.set(position, -1);
                } else {
                    holder.imageView.setImageResource(R.mipmap.down);
                    holder.rvItemItem.setVisibility(View.VISIBLE);
                    Constant.selectArray.set(position, position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return 26;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
