/*
 * Shows a modal, untitled dialog whose transparent window holds a centered animated spinner. The
 * dialog is made once in the constructor. show() rebuilds the layout and spinner from the current
 * color and style fields, and dismiss() clears the layout. Subclasses reuse the layout, params and
 * spinner builders.
 */
package com.sylezo.complextoolkit.util.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.FadingCircle;

public class LoadingDialogUtil {

    public Dialog dialog;
    protected LinearLayout layout;
    protected int color = Color.WHITE;
    protected SpinKitView spinKitView;
    protected Sprite sprite;
    protected Drawable drawable;
    private Context context;

    public LoadingDialogUtil(Context context) {
        this.context = context;
        init();
    }

    //for init
    private void init() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside touches leave it open until dismiss() is
        // called.
        dialog.setCancelable(false);
    }

    protected LinearLayout setLayout() {
        LinearLayout layoutTmp = new LinearLayout(context);
        layoutTmp.setLayoutParams(getParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutTmp.setGravity(Gravity.CENTER);

        return layoutTmp;
    }

    protected LinearLayout.LayoutParams getParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    protected SpinKitView setSpinKitView() {
        SpinKitView SKV = new SpinKitView(context);
        SKV.setLayoutParams(getParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        SKV.setColor(color);
        // Style precedence follows call order: the default fading circle is replaced by a sprite
        // if one is set, and a drawable, if set, wins over both.
        SKV.setIndeterminateDrawable(new FadingCircle());
        if (sprite != null) {
            SKV.setIndeterminateDrawable(sprite);
        }
        if (drawable != null) {
            SKV.setIndeterminateDrawable(drawable);
        }
        return SKV;
    }

    public void show() {
        if (layout != null) {
            layout.removeAllViews();
            layout = null;
        }
        layout = setLayout();
        // Rebuilt on each show so the latest color, sprite or drawable setting applies.
        spinKitView = setSpinKitView();

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(spinKitView);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if the dialog is not showing; the layout is dropped so the next show starts
        // with a new one.
        if (dialog != null && dialog.isShowing()) {
            layout.removeAllViews();
            layout = null;
            dialog.dismiss();
        }
    }
}
