/*
 * Callback that a dialog button runs when clicked, just before the dialog closes.
 */
package com.sylezo.complextoolkit.util.customdialog;

public interface CustomDialogListener {
    void onClickListener();
}
