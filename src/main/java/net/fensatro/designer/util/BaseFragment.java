/*
 * Base for the app's fragments, sharing the host activity, a view binding and navigation helpers.
 * onAttach stores the host as an AppCompatActivity when it is one of six listed activity classes.
 * onCreateView calls the subclass's init, which must supply a binding through setViewBinding, and
 * returns that binding's root. replaceFragment swaps fragments in the default container or a given
 * one, optionally onto the back stack, and runs the transaction at once. onDestroy releases the
 * binding.
 */
package net.fensatro.designer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.fensatro.designer.R;
import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.game.detail.GameDetailActivity;
import net.fensatro.designer.controller.member.modify.info.ModifyInfoContainerActivity;
import net.fensatro.designer.controller.member.register.RegisterContainerActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;

/**
 * 1、放所有Fragment的共通property
 * 2、放所有Fragment的共通method
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Host activity, set only in onAttach; it stays null for any host not matched there, and the
     * goToActivity helpers and the analytics lookup use it.
     */
    protected AppCompatActivity activity;

    /**
     * Must be set by init through setViewBinding before onCreateView reads its root, or getRoot is
     * called on null.
     */
    protected ViewBinding viewBinding;

    /**
     * 依 Context 的類型取得所屬的 Activity。
     *
     * @param context 上下文
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each branch casts to a specific class but stores the result as AppCompatActivity, so the
        // order of checks only matters for a host that extends more than one of them.
        if (context instanceof StartPageActivity) {
            activity = (StartPageActivity) context;
        }
        else if (context instanceof IndexActivity) {
            activity = (IndexActivity) context;
        }
        else if (context instanceof GameDetailActivity) {
            activity = (GameDetailActivity) context;
        }
        else if (context instanceof DesignerDetailActivity) {
            activity = (DesignerDetailActivity) context;
        }
        else if (context instanceof ModifyInfoContainerActivity) {
            activity = (ModifyInfoContainerActivity) context;
        }
        else if (context instanceof RegisterContainerActivity) {
            activity = (RegisterContainerActivity) context;
        }
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * 當 View 建立時，由自己或是父類實作
     *
     * @param inflater           材料
     * @param container          材料用的容器
     * @param savedInstanceState 建立時讀入的 Bundle
     * @return 物件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs first because it creates the binding whose root is returned below.
        init(inflater, container);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        return viewBinding.getRoot();
    }

    protected abstract void init(LayoutInflater inflater, ViewGroup container);

    /**
     * 必要的時候去執行Fragment切換時也能夠帶入值的方法
     * Desc: 提供Fragment做替換。
     *
     * @param fragment         目標Fragment
     * @param replace_backStack 切換時是否也將此Fragment放入堆疊管理
     * @param bundle：帶入值，在切換時能夠使用getArguments()取得帶入值
     */
    public void replaceFragment (Fragment fragment, boolean replace_backStack, Bundle bundle) {
        // The bundle is passed through as given, including null.
        fragment.setArguments(bundle);

        baseReplace(fragment, replace_backStack);
    }

    // In transfering case parent ID
    public void replaceFragment(int containerViewId, Fragment fragment, boolean replace_backStack, Bundle bundle) {
        // Same as above, but the new fragment goes into containerViewId instead of the default
        // container.
        fragment.setArguments(bundle);

        baseReplace(containerViewId, fragment, replace_backStack);
    }

    /**
     * Desc: 提供Fragment的Override做替換。
     * @param fragment 目標Fragment
     * @param replace_backStack: 切換時是否也將此Fragment放入堆疊管理
     */
    public void replaceFragment (Fragment fragment, boolean replace_backStack) {
        baseReplace(fragment, replace_backStack);
    }

    // In transfering case parent ID
    public void replaceFragment(int containerViewId, Fragment fragment, boolean replace_backStack) {
        baseReplace(containerViewId, fragment, replace_backStack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both calls only ask the runtime to collect garbage; neither forces a collection.
        Runtime.getRuntime().gc();
        System.gc();

        // Cleared here rather than when the view is destroyed, so the view tree stays referenced
        // until the fragment itself goes away.
        viewBinding = null;
    }

    /**
     * Desc: 沒帶入值切換Fragment的private 實作。
     * （被 public method 呼叫）
     *
     * @param fragment         目標Fragment
     * @param replace_backStack 切換時是否也將此Fragment放入堆疊管理
     */
    private void baseReplace(Fragment fragment, boolean replace_backStack) {
        // Uses the fragment manager this fragment belongs to, so the replacement happens at the
        // same level as this fragment, not among its children.
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        // With the back stack, Back pops this transaction and restores the replaced fragment;
        // without it the old fragment is removed for good.
        if (replace_backStack)
            ft.addToBackStack(null);

        // The host layout must contain R.id.container_framelayout, or the transaction fails when
        // it runs.
        ft.replace(R.id.container_framelayout, fragment);
        ft.commit();

        if (getFragmentManager() != null) {
            // Runs the commit right away, so the new fragment is attached before this method
            // returns.
            getFragmentManager().executePendingTransactions();
        }
    }

    private void baseReplace(int containerViewId, Fragment fragment, boolean replace_backStack) {
        // Same steps as above, with the caller's container id in place of the default one.
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (replace_backStack)
            ft.addToBackStack(null);

        ft.replace(containerViewId, fragment);
        ft.commit();

        if (getFragmentManager() != null) {
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Called from init; onCreateView returns this binding's root.
     */
    protected void setViewBinding(ViewBinding viewBinding) {
        this.viewBinding = viewBinding;
    }

    /**
     * Started from the fragment, so the result comes to this fragment's onActivityResult with
     * requestCode.
     */
    protected void goToActivity(int requestCode, Class<?> clss) {
        Intent intent = new Intent();
        intent.setClass(activity, clss);

        startActivityForResult(intent, requestCode);
    }

    protected void goToActivity(Intent intent, int requestCode, Class<?> clss) {
        intent.setClass(activity, clss);

        startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps extras already on the intent and only sets the target class, resolved against the
     * stored host activity.
     */
    protected void goToActivity(Intent intent, Class<?> clss) {
        intent.setClass(activity, clss);

        startActivity(intent);
    }

    protected void goToActivity(Class<?> clss) {
        Intent intent = new Intent();
        intent.setClass(activity, clss);

        startActivity(intent);
    }

    /**
     * Intent Filter Permission
     */
    protected void setIntentActionPermission(Intent intent) {
        // Adds the default category and the app's custom action; the caller's goToActivity then
        // sets the class.
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setAction("net.fensatro.designer.TransferAction");
    }

    protected void sendLine(String phone) {
        // Needs a full URI with a scheme; the system chooses the app that handles it.
        Uri uri = Uri.parse(phone);

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
