/*
 * Lets the user type text and have a text-to-speech engine read it aloud, keeping the typed text
 * between visits through the utils store. The engine is created in onResume while vaule is -1.
 * onInit sets vaule to 0 once the language is accepted, and onClick speaks only in that state. A
 * second button opens the launcher activity of the engine's package, where a voice can be picked.
 */
package com.talrivik.danci.homePage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talrivik.danci.R;
import com.talrivik.danci.app.utils;

import java.util.List;
import java.util.Locale;

public class SpeechActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private TextToSpeech mTextToSpeech;
    public EditText et;
    /**
     * -1 means there is no ready engine and 0 means ready. onClick stores speak()'s return here,
     * so TextToSpeech.ERROR (-1) makes the next onResume build a new engine.
     */
    public int vaule=-1;
    public Activity context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech);

        et=findViewById(R.id.et);
        context=this;
        // Restores the text that onKeyDown saved on the last back press.
        et.setText(utils.getTtscontent(context));
    }



    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            // A missing-data or unsupported result leaves vaule at -1, so onClick keeps refusing
            // and the next onResume rebuilds the engine.
            int result = mTextToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                utils.setToast("语言数据丢失或不支持该语言",this);
            } else {
                vaule=0;
                utils.setToast("初始化成功",this);
            }
        } else {
            utils.setToast("初始化失败",this);
        }
    }

    public void onClick(View view){
        if(vaule==0){
            // speak returns SUCCESS (0) and so keeps the ready state. QUEUE_FLUSH drops any speech
            // still queued.
            vaule = mTextToSpeech.speak(et.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "test");
        }else{
            utils.setToast("请选择发音人",this);
        }
    }

    public void onClick1(View view){
        launchAPK3(this,"org.nobody.sgtts");
    }

    /**
     * 通过应用程序的包名启动应用程序   并跳转到该app首页
     * @param ctx
     * @param packagename
     */
    public static void launchAPK3(Context ctx,String packagename){
        // Does nothing when the package has no launcher activity, because the helper then returns
        // null.
        Intent it= getAppOpenIntentByPackageName(ctx, packagename);
        if(it!=null){
            ctx.startActivity(it);
        }
    }

    /**
     * 通过应用程序包名 获得该app对应的首页 activity
     * @param context
     * @param pkgName
     * @return
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String pkgName){
        //Activity full name.
        String mainAct = null;
        PackageManager pkgMag = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from any Context, not only an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> list = pkgMag.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        for (int i = 0; i< list.size(); i++){
            ResolveInfo info = list.get(i);
            // The first launcher activity whose package matches wins, and later matches are
            // ignored.
            if (info.activityInfo.packageName.equals(pkgName)){
                mainAct = info.activityInfo.name;
                break;
            }
        }

        // Null when no launcher activity of that package was found.
        if(TextUtils.isEmpty(mainAct)){
            return null;
        }

        intent.setComponent(new ComponentName(pkgName, mainAct));
        return intent;
    }

    public void goBack(View v){
        //实现返回键功能
        this.finish();
        // Unlike the back key, this path does not save the typed text.
        mTextToSpeech.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(vaule==-1){
            // Shuts down any earlier engine before replacing it, so a retry does not leave two
            // engines bound.
            if(mTextToSpeech!=null) mTextToSpeech.shutdown();
            // Binds to the engine in that package, and onInit is then called on this activity.
            mTextToSpeech = new TextToSpeech(this, this, "org.nobody.sgtts");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first press. Held-key repeats fall through to the default handling.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&event.getRepeatCount()==0){

            this.finish();
            mTextToSpeech.stop();
            // Saves the text so that onCreate can fill it in again next time.
            utils.setTtscontent(et.getText().toString(),context);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine that onResume bound.
        mTextToSpeech.shutdown();
    }
}
