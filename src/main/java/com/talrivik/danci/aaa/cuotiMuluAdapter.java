/*
 * Binds each word of the array passed in by cuotiMuluActivity to one item_cuoti row. The row shows
 * the word followed by the meaning found for it in dConstant.danciMap.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivik.danci.R;

public class cuotiMuluAdapter extends RecyclerView.Adapter<cuotiMuluAdapter.MyViewHolder> {
	public String[] danciArray;
	public Activity context;

	public cuotiMuluAdapter(Activity context, String[] danciArray) {
		this.context = context;
		this.danciArray = danciArray;
	}

	@Override
	public cuotiMuluAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cuoti, parent, false));
	}

	@Override
	public void onBindViewHolder(cuotiMuluAdapter.MyViewHolder holder, int position) {
		// A word with no entry in danciMap makes get return null, and string concatenation then
		// shows the text "null" after the word.
		holder.nameView.setText(danciArray[position]+" "+dConstant.danciMap.get(danciArray[position]));
	}

	@Override
	public int getItemCount() {
		return danciArray.length;
	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position makes every row its own view type, so a holder is never recycled
		// into a different position.
		return position;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public MyViewHolder(View itemView) {
			super(itemView);
			nameView=itemView.findViewById(R.id.nameView);
		}
	}
}
