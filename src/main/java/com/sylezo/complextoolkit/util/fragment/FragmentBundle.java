/*
 * Hook that receives the target fragment before BaseFragment shows it.
 */
package com.sylezo.complextoolkit.util.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentBundle {
    void action(Fragment fragment);
}
