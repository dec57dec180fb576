/*
 * Feeds the outer list of the word-book screen: one row per biaotiArray title, each holding a
 * three-column grid driven by its own BvvAdapter. On a holder's first bind it loads every
 * danciBenTitleData row with type "1" from LitePal and passes that list, plus the row's title, to
 * the child adapter, which uses the title to choose between user books and built-in books. The
 * edit icon that opens bianjiActivity is visible only on the "我的生词本" row.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.danciBenTitleData;

import java.util.List;

import org.litepal.LitePal;

/**
 * Describe : 生词本适配器
 */
public class BvAdapter extends RecyclerView.Adapter<BvAdapter.ViewHolder> {
    /**
     * Section titles, one per row. The first entry is also the key BvvAdapter checks to pick its
     * mode.
     */
    public String[] biaotiArray = new String[]{"我的生词本", "自带单词本"};

    /**
     * Filled on a holder's first bind and then handed to a BvvAdapter, which keeps this same list
     * object, so books it appends also appear here.
     */
    public List<danciBenTitleData> list;

    public Activity context;

    public BvAdapter(Activity context) {
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        RecyclerView bvItemItem;
        TextView titleView;
        ImageView imageView;

        BvvAdapter bvvAdapter;

        public ViewHolder(View view) {
            super(view);
            bvItemItem = view.findViewById(R.id.bv_item);
            titleView = view.findViewById(R.id.titleView);
            imageView = view.findViewById(R.id.imageView);
        }
    }


    @Override
    public BvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bv, parent, false);
        BvAdapter.ViewHolder holder = new BvAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BvAdapter.ViewHolder holder, final int position) {
        holder.titleView.setText(biaotiArray[position]);

        if (biaotiArray[position].equals("我的生词本")) {
            holder.imageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.imageView.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, bianjiActivity.class);
                context.startActivity(intent);
            }
        });

        // A holder builds its child adapter once and keeps it. Because getItemViewType returns the
        // position, RecyclerView never gives a holder to a different row, so the grid set up here
        // stays matched to its title.
        if (holder.bvvAdapter==null){
            list = LitePal.where("type = ?","1").find(danciBenTitleData.class);

            holder.bvvAdapter = new BvvAdapter(context,list, biaotiArray[position]);
            holder.bvItemItem.setLayoutManager(new GridLayoutManager(context, 3));
            holder.bvItemItem.setAdapter(holder.bvvAdapter);
        }
    }


    @Override
    public int getItemCount() {
        // Two rows, one per title. BvvAdapter's mode check depends on these exact strings.
        return biaotiArray.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
