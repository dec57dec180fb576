/*
 * Fourth tab. It inflates the fragment4 layout without attaching it to container, adds no
 * listeners, and its onResume only calls through to Fragment.
 */
package com.talrivik.danci.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrivik.danci.R;

public class fragment4 extends Fragment {
    public fragment4(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment4,container,false);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
