/*
 * Third tab. It inflates the fragment3 layout without attaching it to container, adds no
 * listeners, and its onResume only calls through to Fragment.
 */
package com.talrivik.danci.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrivik.danci.R;

public class fragment3 extends Fragment {
    public fragment3(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment3,container,false);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
