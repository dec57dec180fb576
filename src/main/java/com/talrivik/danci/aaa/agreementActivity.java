/*
 * Shows one bundled HTML policy page in a WebView, picked by the shared dConstant.agreementNumber,
 * which the caller sets before starting this activity.
 */
package com.talrivik.danci.aaa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrivik.danci.R;

public class agreementActivity extends AppCompatActivity {
    public WebView mWebView;
    public String url;
    public TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        name = findViewById(R.id.name);
        // The values 0, 1, 3 and 4 each select an asset page and its title; JavaScript is enabled
        // only when the number is 2.
        if (dConstant.agreementNumber == 0) {
            url = "file:///android_asset/yinsi.html";
            name.setText("隐私政策");
        } else if (dConstant.agreementNumber == 1) {
            url = "file:///android_asset/user.html";
            name.setText("用户协议");
        }else if (dConstant.agreementNumber ==3){
            url = "file:///android_asset/q1.html";
            name.setText("已收集个人信息清单");
        }else if(dConstant.agreementNumber ==4){
            url ="file:///android_asset/q2.html";
            name.setText("与第三方共享个人信息清单");
        }
        mWebView =  findViewById(R.id.webview);
        if(dConstant.agreementNumber==2){
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Click handler that closes the page, the same as the back key.
     */
    public void goBack(View view) {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView so its resources are released together with the activity.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
