/*
 * Adds and removes fragments in single transactions committed with commitAllowingStateLoss, so a
 * call made after the host has saved its state does not throw, but the change can be lost when
 * that state is restored.
 */
package com.ixvera.youxiaobao.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {

    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction()
                .add(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Removes the fragment through the manager that holds it.
     */
    public static void remove(Fragment fragment) {
        fragment.getParentFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }
}
