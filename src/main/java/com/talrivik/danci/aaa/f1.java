/*
 * Shows eight book panels. Tapping one stores that book's position (0 to 7) and its title from
 * englishDanciResource.danciTitleArray in static fields of dConstant, then opens bActivity with a
 * bare Intent. The Intent carries no extras, so the chosen book reaches the next screen only
 * through that shared static state, which is why both assignments come before startActivity.
 */
package com.talrivik.danci.aaa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrivik.danci.R;

public class f1 extends Fragment {
    /**
     * These are set in onCreateView and point at the views of the most recently inflated layout;
     * they stay null until the first onCreateView.
     */
    public LinearLayout butView1,butView2,butView3,butView4;
    public LinearLayout butView5,butView6,butView7,butView8;
    public f1() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, so attaching it here as well would fail.
        View view = inflater.inflate(R.layout.f1, container, false);

        // Each id must exist in R.layout.f1. A missing one leaves its field null, and the matching
        // setOnClickListener call below then throws.
        butView1 = view.findViewById(R.id.butView1);
        butView2 = view.findViewById(R.id.butView2);
        butView3 = view.findViewById(R.id.butView3);
        butView4 = view.findViewById(R.id.butView4);
        butView5 = view.findViewById(R.id.butView5);
        butView6 = view.findViewById(R.id.butView6);
        butView7 = view.findViewById(R.id.butView7);
        butView8 = view.findViewById(R.id.butView8);

        // 设置监听事件：题库点击进入答题页面
        butView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index and the title are written together so the two always describe the same
                // book.
                dConstant.index=0;
                dConstant.title= englishDanciResource.danciTitleArray[0];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        // Panels two to eight repeat the first listener, each with its own fixed index, so a
        // change to how a book opens has to be made in all eight copies.
        butView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index=1;
                dConstant.title= englishDanciResource.danciTitleArray[1];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        butView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index=2;
                dConstant.title= englishDanciResource.danciTitleArray[2];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        butView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index=3;
                dConstant.title= englishDanciResource.danciTitleArray[3];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        butView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index=4;
                dConstant.title= englishDanciResource.danciTitleArray[4];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        butView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index=5;
                dConstant.title= englishDanciResource.danciTitleArray[5];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        butView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index=6;
                dConstant.title= englishDanciResource.danciTitleArray[6];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        butView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the highest index, 7, so danciTitleArray must hold at least eight titles
                // for this panel to work.
                dConstant.index=7;
                dConstant.title= englishDanciResource.danciTitleArray[7];
                startActivity(new Intent(getContext(), bActivity.class));
            }
        });
        return view;
    }
    /**
     * This only delegates to the superclass, because the panels are fixed and nothing needs
     * refreshing on return from bActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
