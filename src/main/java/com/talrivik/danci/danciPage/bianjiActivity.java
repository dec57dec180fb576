/*
 * A screen that lists every danciBenTitleData row of type "1" in a vertical list through
 * bianjiAdapter, with an ItemTouchHelper attached so that rows can be dragged. The touch callback
 * is built from the adapter, so a drag reaches the adapter's onItemMove. That method reorders the
 * list and rewrites the stored type "1" rows in the new order. The list object is shared with the
 * adapter, so its rename and delete actions show up without a reload.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;

import com.talrivik.danci.R;
import com.talrivik.danci.app.danciBenTitleData;

import java.util.List;

import org.litepal.LitePal;

public class bianjiActivity extends AppCompatActivity{

    public Activity context;
    public RecyclerView recyView;
    public bianjiAdapter adapter;
    public List<danciBenTitleData> list;
    public ItemTouchHelper.Callback callback;
    public ItemTouchHelper touchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianji);

        recyView = findViewById(R.id.re);
        context = this;
        //初始化界面
        list= LitePal.where("type =?","1").find(danciBenTitleData.class);

        // Only type "1" rows are editable here; the type "0" rows that addDialog also lists are
        // left out.
        adapter = new bianjiAdapter(context,list);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        // The callback is given the adapter, which implements ItemTouchHelperAdapter and so
        // provides onItemMove.
        callback = new SimpleItemTouchHelperCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyView);
    }

    public void setView(){
        // Loads title rows of every type, not only type "1", and replaces the layout manager and
        // adapter with new ones.
        list= LitePal.findAll(danciBenTitleData.class);

        adapter = new bianjiAdapter(context,list);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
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
        if (keyCode== KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0)
        {
            // Finishes on the first back press only. Repeated key events, where getRepeatCount is
            // above 0, fall through to the default handling.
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
