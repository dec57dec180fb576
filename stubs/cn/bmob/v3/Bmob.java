/*
 * Stand-in for the Bmob SDK's Bmob class (the SDK is not served by Maven Central): it keeps the
 * backend's domain and the app key for BmobQuery. The system property bmob.domain, when set,
 * takes the place of the domain the app names, so the record can be served from this machine.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    static String domain = "";
    static String key = "";

    public static void resetDomain(String url) {
        domain = url;
    }

    public static void initialize(Context context, String appKey) {
        key = appKey;
    }

    static String domain() {
        return System.getProperty("bmob.domain", domain);
    }
}
