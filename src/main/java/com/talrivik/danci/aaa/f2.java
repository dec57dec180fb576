/*
 * Shows eight book panels. A tap stores the book's position and title in dConstant, then takes
 * that book's part of the '#'-separated text returned by dConstant.getCuotiDanciData. It keeps
 * that part in dConstant.cuotiDanciString and opens cuotiMuluActivity. The stored text is read and
 * split again on every tap, so the part always reflects what was saved most recently. The Intent
 * carries no extras, so the selection reaches the next screen only through these static fields.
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

public class f2 extends Fragment {
    public LinearLayout butView1,butView2,butView3,butView4;
    public LinearLayout butView5,butView6,butView7,butView8;

    public f2() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // R.layout.f2 must contain all eight butView ids used below, or the listener setup throws
        // on a null field.
        View view = inflater.inflate(R.layout.f2, container, false);

        butView1 = view.findViewById(R.id.butView1);
        butView2 = view.findViewById(R.id.butView2);
        butView3 = view.findViewById(R.id.butView3);
        butView4 = view.findViewById(R.id.butView4);
        butView5 = view.findViewById(R.id.butView5);
        butView6 = view.findViewById(R.id.butView6);
        butView7 = view.findViewById(R.id.butView7);
        butView8 = view.findViewById(R.id.butView8);

        butView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is written first because the next two lines read dConstant.index.
                // Moving it after them would pick up the title and text part of the previously
                // chosen book.
                dConstant.index = 0;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                // Part N of the split belongs to book N: for the stored text "a b#c d#e",
                // split("#") gives three parts, and index 1 yields "c d". split drops trailing
                // empty parts, so "a##" gives a single part, and indices 1 and 2 would then be out
                // of range.
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        // The remaining panels copy the first listener, each with a fixed index from 1 to 7.
        butView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index = 1;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        butView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index = 2;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        butView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index = 3;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        butView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index = 4;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        butView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index = 5;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        butView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.index = 6;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        butView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the highest index, 7, so both danciTitleArray and the split text need at
                // least eight entries for this panel.
                dConstant.index = 7;
                dConstant.title= englishDanciResource.danciTitleArray[dConstant.index];
                dConstant.cuotiDanciString = dConstant.getCuotiDanciData(getActivity()).split("#")[dConstant.index];
                startActivity(new Intent(getContext(), cuotiMuluActivity.class));
            }
        });
        return view;
    }
    /**
     * Nothing is refreshed on resume, because each tap reads the stored text again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
