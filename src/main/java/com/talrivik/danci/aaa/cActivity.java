/*
 * Shows an "about" or "contact" screen, chosen by the shared dConstant.vaule, and labels it with
 * the installed app's version name. Its click handlers do one of four things: set
 * dConstant.agreementNumber and open agreementActivity, open a public website in a browser, offer
 * an account-cancel dialog, or close the screen. The cancel dialog only rewrites the stored user
 * name through dConstant.setUserName. The back key and goBack both finish the activity.
 */
package com.talrivik.danci.aaa;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.utils;

public class cActivity extends AppCompatActivity{
	public TextView titleView,textView,kefuView;
	public RelativeLayout rLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c);

		// The views are looked up before the branch below. When vaule is neither 0 nor 1, neither
		// branch runs, so the title and both panels keep their layout defaults.
		titleView=findViewById(R.id.titleView);
		textView=findViewById(R.id.textView);
		kefuView=findViewById(R.id.kefuView);
		rLayout=findViewById(R.id.rLayout);
		//判断类型
		if(dConstant.vaule==0){
			titleView.setText("关于软件");
			kefuView.setVisibility(View.GONE);
			rLayout.setVisibility(View.VISIBLE);
		}else if(dConstant.vaule==1){
			titleView.setText("联系我们");
			kefuView.setVisibility(View.VISIBLE);
			rLayout.setVisibility(View.GONE);
		}
		// getVersionName returns an empty string when the lookup fails, so the label then reads
		// just "v".
		textView.setText("v"+getVersionName());
	}

	public void zhuxiao(View view){
		// The only shared state the positive button changes is the stored user name, reset to the
		// same text dConstant.getUserName returns by default. The login flag is left as it is. The
		// negative button has no listener, so it only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否注销账号？");
		builder.setMessage("注销账号将会删除您的所有信息，请您谨慎选择！");
		builder.setNegativeButton("不注销", null);
		builder.setPositiveButton("注销", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dConstant.setUserName("用户未登录",cActivity.this);
				utils.setToast("注销成功！", cActivity.this);
			}
		});
		builder.show();
	}

	/**
	 * Reads versionName for this app's own package. A NameNotFoundException is printed, and the
	 * initial empty string is returned.
	 */
	public String getVersionName() {
		// 获取packagemanager的实例
		String version = "";
		try {
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * a, b, c and d differ only in the number they store (0, 1, 3 and 4). Each one stores its
	 * number in the shared field before starting agreementActivity.
	 */
	public void a(View view) {
		dConstant.agreementNumber=0;
		startActivity(new Intent(this, agreementActivity.class));
	}

	public void b(View view) {
		dConstant.agreementNumber=1;
		startActivity(new Intent(this, agreementActivity.class));
	}

	public void c(View view) {
		dConstant.agreementNumber=3;
		startActivity(new Intent(this, agreementActivity.class));
	}

	public void d(View view) {
		dConstant.agreementNumber=4;
		startActivity(new Intent(this, agreementActivity.class));
	}

	public void beianClick(View view){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// ACTION_VIEW with an http(s) Uri lets the system pick an installed browser to open the
		// site.
		intent.setData(Uri.parse("https://beian.miit.gov.cn"));
		startActivity(intent);
	}
	
	public void goBack(View view){
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Only the first press of a held back key finishes the screen and reports it unhandled.
		// Repeat events and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
