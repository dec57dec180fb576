/*
 * Word lookup screen. Every edit to the search box runs a prefix query on the stored danciData
 * rows and shows the matches in a one-column list. The keyboard is raised when the screen opens,
 * and the query text goes to the adapter so it can highlight the matched start of each word.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.talrivik.danci.R;
import com.talrivik.danci.app.danciData;

import java.util.List;

import org.litepal.LitePal;

public class chaxunActivity extends AppCompatActivity {
    public Activity context;
    public List<danciData> list;

    public EditText editText;
    public RecyclerView mRecyclerView;
    public chaxunAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun);
        editText=findViewById(R.id.editText);
        context=this;

        // Requests focus and forces the soft keyboard visible, so typing can start at once.
        showSoftInputFromWindow(this, editText);
        mRecyclerView=findViewById(R.id.re);
        editText.addTextChangedListener(mTextWatcher);
    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String name=s.toString();
            // An empty box would become the pattern "%" and match every row. "***%" matches only
            // names that start with three asterisks, so clearing the box normally empties the
            // list.
            if(name.equals("")){
                name="***";
            }
            // Prefix match through SQL LIKE: typing "ab" gives "ab%", which matches "able" and
            // "about". A % or _ typed by the user also acts as a wildcard.
            list= LitePal.where("name like ?",name+"%").find(danciData.class);
            // A new adapter and layout manager are built on every keystroke, replacing the old
            // list instead of updating it.
            mAdapter=new chaxunAdapter(context,list,name);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context,1));
            mRecyclerView.setAdapter(mAdapter);

        }
    };


    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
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
