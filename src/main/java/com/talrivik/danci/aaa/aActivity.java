/*
 * Hosts the main screen: a three-tab navigation bar over the fragments f1, f2 and f3, and an
 * update check run from onCreate with the update settings held in dConstant. When a newer
 * published version exists, setUpdateDialog offers one of three routes chosen by upVaule: an
 * in-app download, the browser, or an app-store page. The in-app route enqueues a DownloadManager
 * request, keeps its id in downloadId and registers mReceiver; the completion broadcast leads to
 * checkStatus, which opens the installer through installAPK. installAPK rebuilds the file path
 * from dConstant.upApkName, so it depends on Download having run first.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.next.easynavigation.view.EasyNavigationBar;
import com.talrivik.danci.R;
import com.talrivik.danci.app.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class aActivity extends AppCompatActivity {
    public Activity mContext;
    public EasyNavigationBar navigationBar;
    /**
     * The labels, the two icon arrays and the fragments added in initData are matched by position,
     * so they must keep the same length and order.
     */
    public String[] tabText = {"首页", "错题本", "用户"};
    //未选中icon
    public int[] normalIcon = {R.mipmap.fa2, R.mipmap.fc2, R.mipmap.fd2};
    //选中时icon
    public int[] selectIcon = {R.mipmap.fa1, R.mipmap.fc1, R.mipmap.fd1};
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Both are set only by Download; onDestroy takes a non-null mDownloadManager to mean mReceiver
     * was registered, and checkStatus filters on downloadId.
     */
    public DownloadManager mDownloadManager;
    public long downloadId;
    public Boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);
        mContext = this;
        dConstant.context = this;
        initData();
    }

    public void initData() {
        navigationBar = findViewById(R.id.navigationBar);
        fragments.add(new f1());
        fragments.add(new f2());
        fragments.add(new f3());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .selectTextColor(Color.parseColor("#4c4c4c"))
                .normalTextColor(Color.parseColor("#bfbfbf"))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .addLayoutRule(1)
                .addLayoutBottom(100)
                .navigationHeight(50)
                .hasPadding(true)
                .build();
        // With vaule at -1 the no-new-version toast in setUpdateDialog stays silent on this
        // startup check; it appears only when vaule is -2 at call time.
        dConstant.vaule = -1;

        setUpdateDialog(dConstant.isUp, dConstant.isUpForce, dConstant.upVaule, dConstant.upVersion, dConstant.upName, dConstant.upText, dConstant.upUrl);
    }


        /**
         * Runs checkStatus on each download-complete broadcast it receives; the status is looked
         * up by the stored downloadId rather than read from the intent.
         */
        public BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkStatus();
            }
        };



    public void setUpdateDialog(boolean isUp, boolean isUpForce, String upVaule, int upVersion, String upName, String upText, String upUrl) {
        if (isUpdate(isUp, upVersion)) {
            String text1 = "去应用商店下载新版";
            String text2 = "取消";
            String text3 = "下载新版";
            String text4 = "去浏览器下载新版";
            String buText = "";
            // upVaule must be non-null: "1" selects an in-app download, "2" the browser, anything
            // else the app-store page; the click handler below repeats the same test so the action
            // matches the label.
            if (upVaule.equals("1")) {
                buText = text3;
            } else if (upVaule.equals("2")) {
                buText = text4;
            } else {
                buText = text1;
            }
            String cancelText = "";
            // For a forced update the negative label stays empty, which leaves the dialog without
            // a cancel button; with setCancelable(false) it can then only be closed through the
            // update action.
            if (!isUpForce) {
                cancelText = text2;
            }
            new AlertDialog.Builder(aActivity.this)
                    .setTitle("发现新版本")
                    .setMessage(upText + "")
                    .setCancelable(false)
                    .setNegativeButton(cancelText, null)
                    .setPositiveButton(buText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (upVaule.equals("1")) {
                                Download(upUrl, upVersion);
                            } else if (upVaule.equals("2")) {
                                liulanqi(upUrl);
                            } else {
                                // An empty market package leaves the intent unbound, so the system
                                // picks any app that handles market links.
                                launchAppDetail(dConstant.appPkg, "");
                            }
                        }
                    }).show();
        } else {
            if(dConstant.vaule==-2){
                utils.setToast("没有新版本",mContext);
            }
        }
        dConstant.isHideUser = isHideUser();
    }

    public void liulanqi(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        startActivity(intent);
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            // No-op for an empty package name; any failure to start the activity, such as no app
            // handling market links, is caught and only logged.
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Example: isUp true, Version 12 and installed code 10 give true; if the installed code cannot
     * be read it is 0, so any positive Version counts as newer.
     */
    public boolean isUpdate(boolean isUp, int Version) {//有最新版本发布 并且 最新版本大于当前版本 则返回true
        return isUp && Version > getAppVersionCode(aActivity.this);
    }

    public void Download(String url, int upVersion) {
        // The file name is dConstant.upIndexName plus three random characters; it is kept in
        // dConstant.upApkName because installAPK rebuilds the path from it.
        dConstant.upApkName = dConstant.upIndexName + RandomGenerator.generateRandomAlphaNumeric(3);
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //漫游时不下载
        request.setAllowedOverRoaming(false);
        // Saves to the public Downloads folder as upApkName plus ".apk", the same location
        // installAPK opens.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dConstant.upApkName + ".apk");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setMimeType("application/vnd.android.package-archive");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setTitle(getAppName(this));
        request.setDescription("正在下载中...");

        request.setVisibleInDownloadsUi(true);
        // enqueue returns the id that checkStatus later filters on; a second call replaces it.
        downloadId = mDownloadManager.enqueue(request);


        // Registered here rather than in onCreate, so the receiver exists only after a download
        // has been requested.
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }





    public void installAPK() {
        File files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dConstant.upApkName + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7.0 a file Uri cannot be handed to another app, so a FileProvider content
        // Uri with a read grant is used; the authority must match a provider declared for this
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //Android 7.0
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".bmobUpdateFileProvider", files);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(files), "application/vnd.android.package-archive");
        }
        this.startActivity(intent);
    }

    /**
     * Reads the row for downloadId: success starts installAPK, failure shows a toast, and paused,
     * pending or running states do nothing; no matching row also does nothing.
     */
    public void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    installAPK();
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        cursor.close();
    }

    /**
     * Returns the current time as yyyyMMddhhmmss, formed by removing the space and colons from the
     * formatted string.
     */
    public String getDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd hh:mm:ss");//设置日期格式
        String date = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        date = date.replace(" ", "").replace(":", "");
        return date;
    }

    /**
     * Uses the long version code on Android 9 and later and the int versionCode before that;
     * returns 0 if the package lookup fails.
     */
    public long getAppVersionCode(final Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Resolves the app label through its string resource; if that lookup throws, for example when
     * the label is not a resource and labelRes is 0, returns "未知".
     */
    public String getAppName(Context context) {

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * Formats today as yyyy-MM-dd, drops the dashes and compares the eight-digit number with a
     * fixed yyyyMMdd cutoff; true only after that day, false if parsing fails.
     */
    public Boolean isHideUser() {
        long data = 0;
        try {
            data = Long.parseLong(getNewDate().replace("-", ""));
        } catch (NumberFormatException e) {
            data = 0;
        }
        return data > 20240906;
    }

    public String getNewDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
           this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when Download ran, since that is the only place mReceiver is
        // registered.
        if (mDownloadManager != null) unregisterReceiver(mReceiver);
    }
}
