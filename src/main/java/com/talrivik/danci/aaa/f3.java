/*
 * Shows the account screen. On every resume it puts the stored user name in nameView and shows the
 * login button only when no user is logged in; that button opens dengluActivity. The first two
 * panels store 0 or 1 in dConstant.vaule before opening cActivity, and the third asks aActivity to
 * show its update dialog.
 */
package com.talrivik.danci.aaa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;

public class f3 extends Fragment {
    public LinearLayout butView1,butView2,butView3;

    public TextView butView,nameView;
    public LinearLayout userLayout;

    public f3() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f3, container, false);
        butView = view.findViewById(R.id.butView);

        butView1 = view.findViewById(R.id.butView1);
        butView2 = view.findViewById(R.id.butView2);
        butView3 = view.findViewById(R.id.butView3);
        nameView = view.findViewById(R.id.nameView);
        userLayout= view.findViewById(R.id.userLayout);

        butView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), dengluActivity.class));
            }
        });
        butView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so this 0, and the 1 below, is the only difference
                // between the two panels' launches.
                dConstant.vaule = 0;
                startActivity(new Intent(getContext(), cActivity.class));
            }
        });
        butView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dConstant.vaule = 1;
                startActivity(new Intent(getContext(), cActivity.class));
            }
        });
        butView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dConstant.context must hold an aActivity at this point, or the cast throws. The
                // update fields passed along are whatever the startup query stored, or their
                // initial values if that query has not returned or has failed.
                dConstant.vaule = -2;
                ((aActivity)dConstant.context).setUpdateDialog(dConstant.isUp,dConstant.isUpForce,dConstant.upVaule,dConstant.upVersion,dConstant.upName,dConstant.upText,dConstant.upUrl);
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        nameView.setText(dConstant.getUserName(getContext()));
        // The login button shows only when getUserName returns the not-logged-in text, and any
        // other name hides it. Because this runs on every resume, coming back from another screen
        // shows the current stored name.
        if(dConstant.getUserName(getContext()).equals("用户未登录")){
            butView.setVisibility(View.VISIBLE);
        }else{
            butView.setVisibility(View.GONE);
        }
        userLayout.setVisibility(View.VISIBLE);
    }
}
