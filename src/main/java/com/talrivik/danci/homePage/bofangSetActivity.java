/*
 * Settings screen with two pairs of options where only one option in each pair can be chosen. The
 * chosen view gets the bg_bian1 background and color b, and the other goes back to bg_bian and
 * black. The first pair stores its choice in vaule and the second in vaule1, both starting at 0,
 * and these values live only in the fields of this activity. Another button opens voiceActivity.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.R;

public class bofangSetActivity extends AppCompatActivity {
    public Activity context;
    public TextView textView1,textView2,textView3,textView4,nameView,numberView;
    /**
     * vaule records the textView1/textView2 choice and vaule1 the textView3/textView4 choice, with
     * 0 for the first view of each pair and 1 for the second.
     */
    public int vaule=0,vaule1=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bofang_set);
        textView1=findViewById(R.id.textView1);
        textView2=findViewById(R.id.textView2);
        textView3=findViewById(R.id.textView3);
        textView4=findViewById(R.id.textView4);

        nameView=findViewById(R.id.nameView);
        numberView=findViewById(R.id.numberView);

        context=this;
    }

    public void onClick1(View view){

    }
    public void onClick2(View view){

    }

    public void onClick3(View view){
        // Any view other than textView1 counts as choosing textView2, so this handler must only be
        // wired to those two views.
        if(view.getId()==R.id.textView1){
            vaule=0;
            textView1.setBackgroundResource(R.drawable.bg_bian1);
            textView1.setTextColor(getResources().getColor(R.color.b));
            textView2.setBackgroundResource(R.drawable.bg_bian);
            textView2.setTextColor(getResources().getColor(R.color.black));

        }else{
            vaule=1;
            textView2.setBackgroundResource(R.drawable.bg_bian1);
            textView2.setTextColor(getResources().getColor(R.color.b));
            textView1.setBackgroundResource(R.drawable.bg_bian);
            textView1.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public void onClick4(View view){
        // Same scheme as onClick3: textView3 gives 0, and any other caller gives 1 and highlights
        // textView4.
        if(view.getId()==R.id.textView3){
            vaule1=0;
            textView3.setBackgroundResource(R.drawable.bg_bian1);
            textView3.setTextColor(getResources().getColor(R.color.b));
            textView4.setBackgroundResource(R.drawable.bg_bian);
            textView4.setTextColor(getResources().getColor(R.color.black));

        }else{
            vaule1=1;
            textView4.setBackgroundResource(R.drawable.bg_bian1);
            textView4.setTextColor(getResources().getColor(R.color.b));
            textView3.setBackgroundResource(R.drawable.bg_bian);
            textView3.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public void onClick5(View view){
        this.startActivity(new Intent(context,voiceActivity.class));
    }

    public void goBack(View v){
        //实现返回键功能
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first press. Held-key repeats fall through to the default handling.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&event.getRepeatCount()==0){

            this.finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

}
