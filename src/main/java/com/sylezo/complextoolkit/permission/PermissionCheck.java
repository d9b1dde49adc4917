/*
 * Asks Android for runtime permissions that are not yet granted, through either a Fragment or an
 * Activity given to the constructor; below API level 23 the request methods do nothing. Methods
 * without ForActivity use the fragment field and the ForActivity ones use the activity field. Each
 * constructor sets only one of these, so callers must use the methods that match it.
 */
package com.sylezo.complextoolkit.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Description: 权限处理类
 */

public class PermissionCheck {
    private Fragment fragment;
    private Activity activity;

    public PermissionCheck(Fragment fragment){
        this.fragment = fragment;
    }

    public PermissionCheck(Activity activity){
        this.activity = activity;
    }

    /**
     * 请求权限
     * @param permission 权限列表
     */
    public void requestPermission(String[] permission){
        ArrayList<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i=0;i<permission.length;i++){
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission[i]);
                }
            }
            // An empty list means every permission is held, so no dialog appears and no result
            // callback follows.
            if (list.size() > 0){
                // All missing permissions go in one request with code 0, so the fragment's result
                // callback sees them together.
                fragment.requestPermissions(list.toArray(new String[0]), 0);
            }
        }
    }
    /**
     * 请求权限
     * @param permission 权限列表
     */
    public void requestPermissionForActivity(String[] permission){
        ArrayList<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i=0;i<permission.length;i++){
                if (ContextCompat.checkSelfPermission(activity, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission[i]);
                }
            }
            if (list.size() > 0){
                ActivityCompat.requestPermissions(activity,list.toArray(new String[0]), 0);
            }
        }
    }
    /**
     * 请求权限,分别对应处理
     * @param permission 权限列表
     * @param actionCode 分别对应权限列表处理
     */
    public void requestPermission(String[] permission, int[] actionCode){
        // Each missing permission gets its own request using the code at the same index, so
        // actionCode must be at least as long as permission. For {CAMERA, RECORD_AUDIO} with codes
        // {1, 2} and only CAMERA missing, a single request with code 1 is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i=0;i<permission.length;i++){
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{permission[i]},actionCode[i]);
                }
            }
        }
    }
    /**
     * 判断权限
     * @param permission 权限
     * @return boolean
     */
    public boolean isPermission(String permission){
        // Unlike the request methods, this check runs on every API level.
        return ContextCompat.checkSelfPermission(fragment.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * 判断权限
     * @param permission 权限
     * @return boolean
     */
    public boolean isPermissionForActivity(String permission){
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
