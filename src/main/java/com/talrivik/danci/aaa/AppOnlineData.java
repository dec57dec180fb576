/*
 * A Bmob data object describing a published app update: target version code, name, download URL,
 * release notes and delivery mode, plus flags for whether the update is live and whether it is
 * forced.
 */
package com.talrivik.danci.aaa;

import cn.bmob.v3.BmobObject;

public class AppOnlineData extends BmobObject {
    public Integer upVersion;
    public String upName;
    public String upUrl;
    public String upText;
    public String upVaule;//1直接下载  2浏览器更新  其他应用市场更新
    public Boolean isUp;
    public Boolean isUpForce;

    public Integer getUpVersion() {
        return upVersion;
    }

    public String getUpName() {
        return upName;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public String getUpText() {
        return upText;
    }

    public String getUpVaule() {
        return upVaule;
    }

    public Boolean getUp() {
        return isUp;
    }

    public Boolean getUpForce() {
        return isUpForce;
    }
}
