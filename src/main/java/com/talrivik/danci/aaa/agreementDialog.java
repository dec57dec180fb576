/*
 * Modal consent dialog: its two buttons report decline or accept to an OnCloseListener, and two
 * text links open the privacy policy or the user agreement in agreementActivity. It never
 * dismisses itself; closing it is left to the listener.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.R;

public class agreementDialog extends Dialog implements View.OnClickListener {
    public TextView pay1, pay2, textA, textB;
    public OnCloseListener listener;
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog);
        // Neither outside touches nor the back key close it, so a choice must be made through the
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        textA = findViewById(R.id.a);
        textB = findViewById(R.id.b);
        pay1 = findViewById(R.id.pay1);
        pay2 = findViewById(R.id.pay2);
        pay1.setOnClickListener(this);
        pay2.setOnClickListener(this);
        textA.setOnClickListener(this);
        textB.setOnClickListener(this);

    }

    public agreementDialog(Activity context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // pay1 reports false and pay2 reports true; with a null listener both do nothing.
        if (v.getId() == R.id.pay1) {
            if (listener != null) {
                listener.onClick(this, false);
            }
        } else if (v.getId() == R.id.pay2) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.a) {
            // agreementNumber must be set before starting the activity, because agreementActivity
            // reads it in onCreate to pick the page: 0 is the privacy policy, 1 the user
            // agreement.
            dConstant.agreementNumber = 0;
            Intent intent = new Intent(getContext(), agreementActivity.class);
            context.startActivity(intent);
        } else if (v.getId() == R.id.b) {
            dConstant.agreementNumber = 1;
            Intent intent = new Intent(getContext(), agreementActivity.class);
            context.startActivity(intent);
        }
    }

    public interface OnCloseListener {
        /**
         * 点击事件
         *
         * @param dialog    弹出框
         * @param confirm true-确认， false-取消。
         */
        void onClick(Dialog dialog, boolean confirm);
    }


}
