/*
 * Factory methods that each return a new view configured with fixed defaults, built on the stored
 * Context. The callers keep the returned views and call these methods only when a view is first
 * needed. Title and message are centred text views with minimum sizes, and the two buttons share
 * identical defaults.
 */
package com.sylezo.complextoolkit.util.customdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the dialog's views with fixed defaults. Padding, minimum sizes and getParams values are
 * pixels, and setTextSize(20) is in sp.
 */
public class CustomDialogUtil {

    private Context context;

    public CustomDialogUtil(Context context) {
        this.context = context;
    }

    LinearLayout setLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The root fills its parent in both directions, and its children stack top to bottom.
        layout.setLayoutParams(getParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    TextView setTitleView() {
        TextView view = new TextView(context);
        view.setLayoutParams(getParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(15, 5, 15, 5);
        // A minimum of 100 px tall and 500 px wide gives even a short or empty title a fixed area.
        // The message view below uses 150 px height with the same width.
        view.setMinHeight(100);
        view.setMinWidth(500);
        view.setTextSize(20);
        return view;
    }

    TextView setMessageView() {
        TextView view = new TextView(context);
        view.setLayoutParams(getParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(15, 5, 15, 5);
        view.setMinHeight(150);
        view.setMinWidth(500);
        view.setTextSize(20);
        return view;
    }

    Button setPositiveView() {
        Button button = new Button(context);
        // Every button gets MATCH_PARENT width and weight 1. Two buttons therefore split the width
        // left after the divider equally, and a lone button fills the row.
        LinearLayout.LayoutParams params = getParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        button.setLayoutParams(params);
        button.setMinWidth(150);
        button.setTextSize(20);
        return button;
    }

    Button setNegativeView() {
        Button button = new Button(context);
        LinearLayout.LayoutParams params = getParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        button.setLayoutParams(params);
        button.setMinWidth(150);
        button.setTextSize(20);
        return button;
    }

    /**
     * Returns LinearLayout params because every view built here is placed inside a LinearLayout.
     */
    LinearLayout.LayoutParams getParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }
}
