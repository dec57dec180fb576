/*
 * Second tab, which shows a vertical list through BvAdapter.
 */
package com.talrivik.danci.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrivik.danci.R;
import com.talrivik.danci.danciPage.BvAdapter;

import java.util.List;

public class fragment2 extends Fragment {
    public  Activity context;
    public RecyclerView mRecyclerView;
    public List<danciBenData> list;
    public BvAdapter mAdapter;

    public fragment2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2, container, false);
        context=getActivity();
        mRecyclerView = view.findViewById(R.id.re);

        // The adapter is built with the host activity each time the view is created, but it is
        // only attached in onResume.
        mAdapter=new BvAdapter(context);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,1));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the adapter again on every resume makes the RecyclerView drop its current rows
        // and bind them afresh from BvAdapter.
        mRecyclerView.setAdapter(mAdapter);
    }
}
