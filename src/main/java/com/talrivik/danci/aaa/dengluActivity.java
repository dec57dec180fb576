/*
 * Runs a local login screen: login only proceeds once the agreement toggle is on and the phone
 * field is non-empty. A one-second progress dialog then stands in for verification. After it, the
 * login flag and the typed text are stored through dConstant and the screen closes. Other handlers
 * flip the agreement toggle, open agreementActivity with agreementNumber 0 or 1, or finish the
 * screen.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.utils;

public class dengluActivity extends AppCompatActivity {
    public TextView startView;
    public ImageView image;
    public EditText et,et1;

    public Activity context;
    /**
     * A new instance always starts false, so onCreate always shows the butongyi image first.
     */
    public boolean isTongyi=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denglu);

        image=findViewById(R.id.image);
        startView=findViewById(R.id.startView);
        et=findViewById(R.id.et);
        et1=findViewById(R.id.et1);

        context=this;
        if(isTongyi){
            image.setImageResource(R.mipmap.tongyi);
        }else{
            image.setImageResource(R.mipmap.butongyi);
        }
    }

    public void denglu(View view){
        // The checks run in order: agreement first, then only whether the field is empty. Any
        // non-empty text is accepted as the phone number.
        if(!isTongyi){
            utils.setToast("请点击下面同意用户协议！",this);
            return;
        }
        if(et.getText().toString().equals("")){
            utils.setToast("请输入手机号码！", this);
        }else{
            final ProgressDialog progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("验证中...");
            // Not cancellable, so the dialog stays up until the delayed code below dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs one second after the tap and reads et at that moment, so text edited
                    // during the wait is what gets stored.
                    dConstant.setDenglu(true,context);
                    dConstant.setUserName(et.getText().toString(),context);
                    utils.setToast("登录成功！",context);
                    progressDialog.dismiss();
                    context.finish();
                }
            },1000);
        }
    }

    public void b(View view) {
        // Flips the flag and keeps the image in step with it, since denglu checks only the flag.
        if(isTongyi){
            isTongyi=false;
            image.setImageResource(R.mipmap.butongyi);
        }else{
            isTongyi=true;
            image.setImageResource(R.mipmap.tongyi);
        }
    }

    public void c(View view) {
        // c and d differ only in the number left in dConstant.agreementNumber before
        // agreementActivity starts.
        dConstant.agreementNumber=0;
        startActivity(new Intent(this, agreementActivity.class));
    }

    public void d(View view) {
        dConstant.agreementNumber=1;
        startActivity(new Intent(this, agreementActivity.class));
    }

    public void goBack(View view){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on the other screens, a first back press finishes the activity; repeat events go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
