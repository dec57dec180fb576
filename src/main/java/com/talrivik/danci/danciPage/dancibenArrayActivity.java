/*
 * A screen that shows, in a three-column grid, the danciBenTitleData rows whose zidai equals the
 * shared Constant.selectZidai, and uses that same value as its header. The value is read once in
 * onCreate, so it must be set before this activity starts. A tap on a cell is handled in
 * dancibenArrayAdapter, which opens dancibenArrayContentActivity.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenTitleData;

import java.util.List;

import org.litepal.LitePal;

public class dancibenArrayActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    public Activity context;
    public dancibenArrayAdapter mAdapter;
    public List<danciBenTitleData> list;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danciben_array);
        titleView=findViewById(R.id.title);
        context = this;

        // Rows are matched on zidai alone, whatever their type, in the order the query returns
        // them.
        list= LitePal.where("zidai =?", Constant.selectZidai).find(danciBenTitleData.class);

        mRecyclerView = findViewById(R.id.re);
        mAdapter = new dancibenArrayAdapter(context,list);
        // A span count of 3 places three titles per row; for example, seven titles fill two full
        // rows and one cell of a third.
        mRecyclerView. setLayoutManager( new GridLayoutManager(context,3));
        mRecyclerView.setAdapter(mAdapter);
        titleView.setText(Constant.selectZidai);
    }

    public void goBack(View view){
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按了返回键
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0)
        {
            // Finishes on the first back press only; held-key repeats fall through to the default
            // handling.
            finish();
            return false;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
