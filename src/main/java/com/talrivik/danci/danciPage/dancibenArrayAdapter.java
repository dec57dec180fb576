/*
 * Binds each danciBenTitleData to a grid cell that shows its title and the number of danciBenData
 * rows with the same title. A tap stores that title in the shared static Constant.selectDanciben
 * and then starts dancibenArrayContentActivity, which reads the field for its header. The field
 * must therefore be written before the start call, as it is here.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenData;
import com.talrivik.danci.app.danciBenTitleData;

import java.util.List;

import org.litepal.LitePal;

public class dancibenArrayAdapter extends RecyclerView.Adapter<dancibenArrayAdapter.MyViewHolder> {

    public Activity context;
    public List<danciBenTitleData> list;

    public dancibenArrayAdapter(Activity context, List<danciBenTitleData> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_danciben_array ,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each bind runs one query that counts the danciBenData rows whose title matches exactly.
        List<danciBenData> da = LitePal.where("title=?",list.get(position).getTitle()).find(danciBenData.class);
        holder.textView.setText(da.size()+"词");
        holder.nameView.setText(list.get(position).getTitle());

        holder.rootView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final bind-time position is used here. Neither this adapter nor its activity
                // changes the list, so the position still points at the same title when the cell
                // is tapped.
                Constant.selectDanciben=list.get(position).getTitle();
                context.startActivity( new Intent( context , dancibenArrayContentActivity. class ));
            }
        } );
    }

    // 返回要显示的项数
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position as the view type gives every position its own type, so
        // RecyclerView never reuses one cell's view for a different position.
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView,nameView;
        LinearLayout rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id. textView);
            nameView = itemView.findViewById(R.id. nameView);
            rootView= itemView.findViewById(R.id. rootView);
        }
    }
}
