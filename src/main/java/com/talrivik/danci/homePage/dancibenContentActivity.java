/*
 * Shows the entries of one word book, chosen through the static Constant.selectDanciben, in a
 * one-column list titled with that name. The rows are loaded only once, in onCreate, so entries
 * changed elsewhere appear only after the activity is opened again.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenData;

import java.util.List;

import org.litepal.LitePal;

public class dancibenContentActivity extends AppCompatActivity {
    public Activity context;
    public List<danciBenData> list;

    public RecyclerView mRecyclerView;
    public dancibenContentAdapter mAdapter;

    public TextView titleView;
    public LinearLayout kongView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danciben_content);
        titleView=findViewById(R.id.title);
        kongView=findViewById(R.id.kongView);
        context=this;
        // Loads every danciBenData row whose title equals the selected book name.
        list= LitePal.where("title =?",Constant.selectDanciben).find(danciBenData.class);

        mRecyclerView=findViewById(R.id.re);
        mAdapter=new dancibenContentAdapter(context,list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,1));
        mRecyclerView.setAdapter(mAdapter);

        titleView.setText(Constant.selectDanciben);

        // An empty book shows kongView and hides the list, and a non-empty one does the reverse,
        // so exactly one of the two is visible.
        if(list.size()==0){
            kongView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            kongView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    public void goBack(View v){
        //实现返回键功能
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first press. Held-key repeats go to the default handling.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&event.getRepeatCount()==0){

            this.finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

}
