/*
 * Fills the word grid of voiceActivity with one cell per word and highlights the cell whose
 * position equals the activity's selectVaule. A tap writes the new index straight into the
 * activity, refreshes its top panel, plays the word if auto-play is off, and rebinds every cell to
 * move the highlight. The context must be a voiceActivity, because the adapter casts it to reach
 * these members.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.danciData;

import java.util.List;

public class voiceAdapter extends RecyclerView.Adapter<voiceAdapter.MyViewHolder>{

    public Activity context;
    public List<danciData> list;

    public voiceAdapter(Activity context, List<danciData> mDatas) {

        this.context = context;
        this.list = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice,parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {

        holder.textView.setText(list.get(position).getName());

        // bg_but marks the selected cell and bg_but2 marks the rest. Because every bind reads
        // selectVaule afresh, notifyDataSetChanged is enough to move the highlight.
        if(position==((voiceActivity)context).selectVaule){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_but));
        }else{
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_but2));
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((voiceActivity)context).selectVaule = position;
                ((voiceActivity)context).setTopView();
                ((voiceActivity)context).setClickVoice();
                // The order matters: selectVaule is set first because setTopView and setClickVoice
                // both read it. Rebinding comes last so the highlight follows the new selection.
                voiceAdapter.this.notifyDataSetChanged();
            }
        });

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    //每个位置单独一种视图类型，避免item被复用
    public int getItemViewType(int position) {
        // Since each position has its own view type, onCreateViewHolder ignores viewType.
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }

}
