/*
 * Reads the installed package's PackageInfo once at construction and compares remote versions with
 * it, by dotted name in checkVersionName or by integer code in checkVersionCode.
 */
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

    private void init() {
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean checkVersionName(String versionName) {
        // Compared part by part as numbers: "1.10" ranks above "1.9", and "10.0" above "2.0". A
        // part that is not a number counts as 0.
        String[] store = versionName.split("\\."), own = getVersionName().split("\\.");
        // Runs to the longer length with missing parts counting as 0, so "1.2" against "1.2.0" is
        // equal and gives false.
        for (int i = 0; i < Math.max(store.length, own.length); i++) {
            int diff = versionPart(store, i) - versionPart(own, i);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    private static int versionPart(String[] parts, int i) {
        // Limiting a part to nine digits keeps parseInt within int range; "1a" or a ten-digit part
        // counts as 0.
        return i < parts.length && parts[i].matches("\\d{1,9}") ? Integer.parseInt(parts[i]) : 0;
    }

    /**
     * Only a strictly larger code counts as newer; an equal code means up to date.
     */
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
