/*
 * First tab, whose view offers three tappable areas that open chaxunActivity, SpeechActivity and
 * bofangSetActivity. No data travels in the intents, and resuming does no extra work.
 */
package com.talrivik.danci.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrivik.danci.R;
import com.talrivik.danci.homePage.SpeechActivity;
import com.talrivik.danci.homePage.bofangSetActivity;
import com.talrivik.danci.homePage.chaxunActivity;

public class fragment1 extends Fragment {
    public LinearLayout chaxunView,but1,but2;
    public fragment1(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view=inflater.inflate(R.layout.fragment1,container,false);

        chaxunView=view.findViewById(R.id.chaxunView);
        chaxunView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is the host activity while the fragment is attached, and the new
                // activity opens on top of it.
                startActivity(new Intent(getContext(), chaxunActivity.class));
            }
        });

        but1=view.findViewById(R.id.but1);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SpeechActivity.class));
            }
        });
        but2=view.findViewById(R.id.but2);
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), bofangSetActivity.class));
            }
        });


        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
