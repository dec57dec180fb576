/*
 * Turns the comma-separated error-word string in dConstant.cuotiDanciString into an array and
 * lists it for the book selected by dConstant.index. An empty string or "0" shows kongView instead
 * of the list. onClick publishes the parsed array in dConstant.danciCuotiArray before starting
 * dActivity, which takes its word list from there.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;

public class cuotiMuluActivity extends AppCompatActivity{
	public TextView titleView,numberView;
	public RecyclerView mRecyclerView;
	public LinearLayout kongView;
	
	public Activity context;
	public cuotiMuluAdapter mAdapter;
	/**
	 * Stays null when there are no error words; both the list branch and onClick depend on that.
	 */
	public String[]danciCuotiArray=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cuoti_mulu);
		
		context=this;
		titleView=findViewById(R.id.titleView);
		numberView=findViewById(R.id.numberView);
		kongView=findViewById(R.id.kongView);
		mRecyclerView=findViewById(R.id.re);
		
		if(!dConstant.cuotiDanciString.equals("")&&!dConstant.cuotiDanciString.equals("0")){
			if(dConstant.cuotiDanciString.contains(",")){//存在多个数据
				// For example, "apple,book" gives two elements and the count reads "数量：2个". A
				// string without a comma becomes a one-element array.
				danciCuotiArray=dConstant.cuotiDanciString.split(",");
			}else{//单个数据
				danciCuotiArray=new String[]{dConstant.cuotiDanciString};
			}

			numberView.setText("数量："+danciCuotiArray.length+"个");
		}
		
		// dConstant.index must be a valid position in englishDanciResource.danciTitleArray, or
		// this lookup throws.
		titleView.setText(englishDanciResource.danciTitleArray[dConstant.index]+"错题本");
		// The array is only non-null when the string was neither "" nor "0", so the second test
		// here repeats the first check.
		if(danciCuotiArray!=null&&!dConstant.cuotiDanciString.equals("0")){
			mRecyclerView.setVisibility(View.VISIBLE);
			mAdapter=new cuotiMuluAdapter(context,danciCuotiArray);
			// A one-column grid shows the words as a plain vertical list.
			mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
			mRecyclerView.setAdapter(mAdapter);
		}else{
			kongView.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}
	}
	
	public void onClick(View view){
		// This is the hand-off: dActivity reads dConstant.danciCuotiArray in its onCreate.
		dConstant.danciCuotiArray=danciCuotiArray;
		Intent intent =new Intent(context,dActivity.class);
		startActivity(intent);
	}
	
	public void goBack(View view){
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
