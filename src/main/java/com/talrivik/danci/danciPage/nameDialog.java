/*
 * A dialog with one text field and cancel and confirm buttons. It reports each button press to its
 * OnCloseListener, passing itself, a code (0 for cancel, 1 for confirm) and the EditText. It never
 * checks the text or closes itself; the callers in addDialog and bianjiAdapter validate the name
 * and decide when to dismiss.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivik.danci.R;

public class nameDialog extends Dialog implements View.OnClickListener {

    public Activity context;
    public EditText et;
    public TextView cancelView;
    public TextView enterView;
    public OnCloseListener listener;
    /**
     * The starting text for the field: addDialog passes an empty string, and bianjiAdapter passes
     * the current title.
     */
    public String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_name);
        et = findViewById(R.id.et);
        cancelView = findViewById(R.id. cancelView);
        enterView = findViewById(R.id. enterView);


        cancelView.setOnClickListener( this);
        enterView.setOnClickListener( this);

        // Set here rather than in the constructor, because the EditText exists only after
        // setContentView.
        et.setText(str);
    }

    public nameDialog(Activity context,String str,  int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.context = context;
        this.str = str;
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId ()) {
            case R.id. cancelView:
                // With a null listener neither button does anything, not even cancel, because the
                // dialog never dismisses itself.
                if (listener != null) {
                    listener.onClick(this, 0,et);
                }
                break;
            case R.id. enterView:
                if (listener != null) {
                    listener.onClick(this, 1,et);
                }
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * 当dialog的按钮被单击时，回调此方法
         *
         * @param confirm 0:dialog的取消按钮被单击  1：dialog的确定按钮被单击
         */
        void onClick(Dialog dialog, int confirm, EditText et);
    }
}
