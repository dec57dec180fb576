/*
 * A screen whose header is the title that dancibenArrayAdapter stores in the shared
 * Constant.selectDanciben just before starting it. Its body is an RvAdapter, built with this
 * activity and shown in a one-column grid. Back, whether pressed as a key or through goBack,
 * simply finishes the screen.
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
import com.talrivik.danci.app.danciBenData;

import java.util.List;

public class dancibenArrayContentActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    public RvAdapter mAdapter;
    public Activity context;
    public TextView titleView;
    public List<danciBenData> list;
    /**
     * The 26 capital letters in alphabetical order, so index 0 is "A" and index 25 is "Z".
     */
    public String[] titleArray = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danciben_array_content);
        mRecyclerView = findViewById(R.id.re);
        titleView=findViewById(R.id.titleView);
        context= this ;
        mAdapter = new RvAdapter( this );

        mRecyclerView. setLayoutManager( new GridLayoutManager(context,1));

        mRecyclerView.setAdapter(mAdapter);

        // The header is read only in onCreate, so it keeps the title that was chosen when the
        // screen opened.
        titleView.setText(Constant.selectDanciben);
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
            // Finishes on the first back press only; repeated key events fall through to the
            // default handling.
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
