/*
 * Static helpers for an int flag stored under "agree" in preferences the caller supplies, a
 * centered short toast, and one TTS text string kept in its own private preferences file.
 */
package com.talrivik.danci.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

public class utils {
    public static void setAgree(int status,SharedPreferences preferences){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("agree",status);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getAgree already sees the new value.
        editor.apply();
    }
    public static int getAgree(SharedPreferences preferences){
        // Returns 0 when the flag was never set.
        return preferences.getInt("agree",0);
    }
    public static void setToast(String str,Activity activity){
        // Any exception from building or showing the toast is printed and swallowed, so callers
        // never see it.
        try {
            Toast toast =  Toast.makeText(activity, str,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void setTtscontent(String str,Activity activity){
        SharedPreferences.Editor ed = activity.getSharedPreferences("ttscontent", Activity.MODE_PRIVATE).edit();
        ed.putString("ttscontent", str);
        ed.apply();
    }
    public static String getTtscontent(Activity activity){
        SharedPreferences preferences = activity.getSharedPreferences("ttscontent", Activity.MODE_PRIVATE);
        // Yields an empty string when nothing has been stored yet.
        String ttscontent = preferences.getString("ttscontent", "");
        return ttscontent;
    }
}
