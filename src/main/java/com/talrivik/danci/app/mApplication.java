/*
 * Lets LitePal initialize through its base application class, then fills Constant.selectArray with
 * 26 entries of -1 once per process.
 */
package com.talrivik.danci.app;

import org.litepal.LitePalApplication;

public class mApplication extends LitePalApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        for (int i=0;i<26;i++){
            Constant.selectArray.add(-1);
        }
    }



}
