/*
 * Extends the base loading dialog with a text line under the spinner and a horizontal progress bar
 * with a percentage label. Each show method discards the previous layout and builds a fresh one.
 * It then re-adds the text view and bar that are kept between calls, and sets the new layout as
 * the dialog content. The setters return this for chaining. setProgress only updates a bar created
 * by an earlier showProgressbar or setProgressMax.
 */
package com.sylezo.complextoolkit.util.loadingdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class LoadingDialogManager extends LoadingDialogUtil {

    private Context context;
    protected TextView textView;
    protected ProgressBar progressBar;

    public LoadingDialogManager(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a new white, 20sp, wrap-content label; each caller decides whether it replaces the
     * kept textView.
     */
    protected TextView setTextView() {
        TextView TV = new TextView(context);
        TV.setLayoutParams(getParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TV.setTextColor(Color.WHITE);
        TV.setTextSize(20);
        return TV;
    }

    protected ProgressBar setProgressBar() {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setLayoutParams(getParams(200, 50));
        bar.setMax(100);
        bar.setPadding(5, 5, 5, 5);
        return bar;
    }

    //------------for setting start------------
    public LoadingDialogManager setTextColor(int textColor) {
        // A new label replaces any existing one, so text set on the old view is not carried over.
        textView = setTextView();
        textView.setTextColor(textColor);
        return this;
    }

    public LoadingDialogManager setSpriteStyle(Sprite sprite) {
        this.sprite = sprite;
        return this;
    }

    public LoadingDialogManager setSpriteStyle(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public LoadingDialogManager setSpriteColor(int color) {
        this.color = color;
        return this;
    }

    public LoadingDialogManager setProgressMax(int max) {
        // Like setTextColor, this swaps in a fresh bar, so progress already shown on the old bar
        // is lost; the max set here also drives the percentage in setProgress.
        progressBar = setProgressBar();
        progressBar.setMax(max);
        return this;
    }
    //------------for setting end------------

    //-------------------function start-----------------
    public void show(String text) {
        // The kept text view and spinner are still children of the old layout, and Android refuses
        // to add a view that has a parent. Removing them first lets them be added to the new
        // layout.
        if (layout != null) {
            layout.removeAllViews();
            layout = null;
        }
        layout = setLayout();

        haveTextView();
        textView.setText(text);
        // The spinner is reused once built, so sprite or color changes made after that do not show
        // here. The base show() rebuilds it instead.
        if (spinKitView == null) {
            spinKitView = setSpinKitView();
        }

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(spinKitView);
        layout.addView(textView);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void showProgressbar() {
        if (layout != null) {
            layout.removeAllViews();
            layout = null;
        }
        layout = setLayout();

        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        if (progressBar == null) {
            progressBar = setProgressBar();
        }
        haveTextView();

        layout.addView(progressBar);
        layout.addView(textView);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void showProgressbar(final ProgressBar progressBar) {
        // The given bar is the one setProgress moves.
        this.progressBar = progressBar;
        if (layout != null) {
            layout.removeAllViews();
            layout = null;
        }
        layout = setLayout();

        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        haveTextView();

        layout.addView(progressBar);
        layout.addView(textView);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);

            float max = progressBar.getMax();
            if (textView != null) {
                // Percent is the share of the bar's max: progress 30 with max 200 gives 15%. With
                // max 0 and progress 0 the division yields NaN, which the next check turns into 0.
                float percent = (progress / max) * 100;
                // The negated comparison catches both negative values and NaN, since NaN > 0 is
                // false.
                if (!(percent > 0f)) {
                    percent = 0f;
                }
                int showPercent = (int) percent;
                textView.setText(showPercent + "%");
            }
        }
    }

    /**
     * Creates the label lazily so every show path has one to add, without replacing a label
     * customised through setTextColor.
     */
    private void haveTextView() {
        if (textView == null) {
            textView = setTextView();
        }
    }
    //-------------------function end-----------------
}
