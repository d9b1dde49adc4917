/*
 * Base fragment that swaps a child fragment into a container view whose id the subclass stores
 * with setLayout. goToFragment replaces the container's content through this fragment's
 * FragmentManager. While no id is set, it only logs an error (a Chinese message asking to call
 * setLayout first).
 */
package com.sylezo.complextoolkit.util.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseFragment extends Fragment {

    private final String TAG = "BaseFragment";
    private FragmentManager fragmentManager;
    private FragmentTransaction beginTransaction;
    /**
     * Container view id used for replacements; 0 means setLayout has not been called.
     */
    private int resource = 0;

    protected void setLayout(int layout) {
        resource = layout;
    }

    /**
     * Replaces whatever fragment occupies the container with the given one and commits. A commit
     * schedules the change rather than applying it at once.
     */
    protected void goToFragment(Fragment fragment) {
        if (resource != 0) {
            fragmentManager = getFragmentManager();
            beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.replace(resource, fragment, null);
            beginTransaction.commit();
        } else {
            Log.e(TAG, "您尚未先設定 setLayout(int resource)");
        }

    }

    protected void goToFragment(Fragment fragment, FragmentBundle fragmentBundle) {
        if (resource != 0) {
            // Runs the caller's hook on the new fragment before the transaction, for example to
            // attach arguments before it is added.
            fragmentBundle.action(fragment);
            fragmentManager = getFragmentManager();
            beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.replace(resource, fragment, null);
            beginTransaction.commit();
        } else {
            Log.e(TAG, "您尚未先設定 setLayout(int resource)");
        }

    }

}
