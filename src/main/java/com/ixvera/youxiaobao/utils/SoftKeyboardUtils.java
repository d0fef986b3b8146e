/*
 * Opens and closes the input method for an EditText.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {

    /**
     * Focuses the field and opens the keyboard for it once the field is attached to its window.
     */
    public static void showSoftInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The request runs later on the UI thread, because one made at once can be ignored while
        // the window has not yet given the field input focus.
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void closeSoftInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works on the field's window token, so the keyboard of that window closes whichever view
        // holds focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
