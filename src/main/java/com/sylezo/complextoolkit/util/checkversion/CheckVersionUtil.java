package com.sylezo.complextoolkit.util.checkversion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class CheckVersionUtil {

    private Context context;
    private PackageInfo pkgInfo;


    public CheckVersionUtil(Context context) {
        this.context = context;
        init();
    }

    /**
     * If the package lookup fails, pkgInfo stays null and both getters throw NullPointerException.
     */
    private void init() {
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected boolean checkVersionName(String versionName) {
        // Plain string comparison: "1.10" ranks below "1.9", and "2.0" ranks above "10.0".
        if (versionName.compareTo(getVersionName()) > 0) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean checkVersionCode(int versionCode) {
        if (versionCode > getVersionCode()) {
            return true;
        } else {
            return false;
        }
    }

    public String getVersionName() {
        return pkgInfo.versionName;
    }

    public int getVersionCode() {
        return pkgInfo.versionCode;
    }
}
