/*
 * Builds and shows a modal dialog through chained setters. Each setter creates its title, message
 * or button view on first use through the inherited factory methods, styles it and returns the
 * same object. showDialog then assembles a vertical layout of title, horizontal divider, message
 * and button row, and shows it. A button click runs its listener, dismisses the dialog and
 * detaches every child, so the same views can be added again by a later showDialog. Divider colour
 * and width are read only at assembly time.
 */
package com.sylezo.complextoolkit.util.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends CustomDialogUtil {

    private Context context;
    private LinearLayout layout;
    private LinearLayout buttonLayout;
    private Dialog dialog;
    private TextView title, message;
    private Button positive, negative;
    /**
     * Only setPositive and setNegative set these flags, and the flags alone decide which buttons
     * the row shows. A styling call such as setPositiveTextColor creates the button but leaves it
     * out of the row.
     */
    private boolean isPositive = false, isNegative = false;

    /**
     * Default divider is gray and 2 px thick. The same values draw the line under the title and
     * the line between the buttons.
     */
    private int dividerColor = Color.GRAY, dividerWidth = 2;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The window has no title bar and a transparent background. It is not cancelable, so the back
     * key and outside taps do not close it; within this class only the button click handlers
     * dismiss it.
     */
    private void init() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        layout = setLayout();
    }

    /**
     * Builds a new row on each call and fills it from the two flags. Both set gives positive, a
     * vertical divider dividerWidth px wide, then negative. One set gives that button alone.
     * Neither set gives an empty row.
     */
    private LinearLayout setButtonView() {
        buttonLayout = new LinearLayout(context);
        // The row spans the dialog's width and is as tall as its buttons.
        buttonLayout.setLayoutParams(getParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (isPositive && isNegative) {
            buttonLayout.addView(positive);
            View verticalDivider = new View(context);
            verticalDivider.setLayoutParams(getParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            verticalDivider.setBackgroundColor(dividerColor);
            buttonLayout.addView(verticalDivider);
            buttonLayout.addView(negative);
        } else if (!isPositive && isNegative) {
            buttonLayout.addView(negative);
        } else if (isPositive && !isNegative) {
            buttonLayout.addView(positive);
        }
        return buttonLayout;
    }


    /**
     * The title view is created by the first title call and reused after that, so text, colour and
     * size from earlier calls are kept.
     */
    public CustomDialog setTitle(String title) {
        haveTitleView();
        this.title.setText(title);
        return this;
    }

    public CustomDialog setTitleTextColor(int color) {
        haveTitleView();
        this.title.setTextColor(color);
        return this;
    }

    public CustomDialog setTitleBackgroundColor(int color) {
        haveTitleView();
        this.title.setBackgroundColor(color);
        return this;
    }

    public CustomDialog setTitleTextSize(float size) {
        haveTitleView();
        this.title.setTextSize(size);
        return this;
    }


    public CustomDialog setMessage(String message) {
        haveMessageView();
        this.message.setText(message);
        return this;
    }

    public CustomDialog setMessageTextColor(int color) {
        haveMessageView();
        this.message.setTextColor(color);
        return this;
    }

    public CustomDialog setMessageBackgroundColor(int color) {
        haveMessageView();
        this.message.setBackgroundColor(color);
        return this;
    }

    public CustomDialog setMessageTextSize(float size) {
        haveMessageView();
        this.message.setTextSize(size);
        return this;
    }


    /**
     * The listener runs before dismiss and must not be null. Calling this again replaces the text
     * and click handler but keeps the button's colour and size.
     */
    public CustomDialog setPositive(String buttonText, final CustomDialogListener listener) {
        havePositiveView();
        isPositive = true;
        this.positive.setText(buttonText);
        this.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
                dialog.dismiss();
                removeView();
            }
        });
        return this;
    }

    public CustomDialog setPositiveTextColor(int color) {
        havePositiveView();
        this.positive.setTextColor(color);
        return this;
    }

    public CustomDialog setPositiveBackgroundColor(int color) {
        havePositiveView();
        this.positive.setBackgroundColor(color);
        return this;
    }

    public CustomDialog setPositiveTextSize(float size) {
        havePositiveView();
        this.positive.setTextSize(size);
        return this;
    }

    public CustomDialog setNegative(String buttonText, final CustomDialogListener listener) {
        haveNegativeView();
        isNegative = true;
        this.negative.setText(buttonText);
        this.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
                dialog.dismiss();
                removeView();
            }
        });
        return this;
    }

    public CustomDialog setNegativeTextColor(int color) {
        haveNegativeView();
        this.negative.setTextColor(color);
        return this;
    }

    public CustomDialog setNegativeBackgroundColor(int color) {
        haveNegativeView();
        this.negative.setBackgroundColor(color);
        return this;
    }

    public CustomDialog setNegativeTextSize(float size) {
        haveNegativeView();
        this.negative.setTextSize(size);
        return this;
    }

    /**
     * Takes effect only on the next showDialog, because dividers are created there.
     */
    public CustomDialog setDivider(int color) {
        dividerColor = color;
        return this;
    }

    public CustomDialog setDividerWidth(int width) {
        dividerWidth = width;
        return this;
    }


    /**
     * Title and message must already exist through one of their setters, because setView adds both
     * unconditionally and addView needs non-null views.
     */
    public void showDialog() {
        setView();
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * A view can have only one parent. The children are therefore detached here so that a later
     * showDialog can add the same title, message and buttons again.
     */
    private void removeView(){
        buttonLayout.removeAllViews();
        layout.removeAllViews();
    }

    /**
     * The order of the addView calls fixes the vertical order: title, then a full-width divider
     * dividerWidth px tall, then message, then the button row.
     */
    private void setView() {
        layout.addView(this.title);
        View horizontalDivider = new View(context);
        horizontalDivider.setLayoutParams(getParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerWidth));
        horizontalDivider.setBackgroundColor(dividerColor);
        layout.addView(horizontalDivider);
        layout.addView(this.message);
        layout.addView(setButtonView());
    }

    /**
     * Each of these lazy creators builds its view only while the field is null, so every setter
     * for one part works on the same instance.
     */
    private void haveTitleView() {
        if (title == null) {
            title = setTitleView();
        }
    }

    private void haveMessageView() {
        if (message == null) {
            message = setMessageView();
        }
    }

    private void havePositiveView() {
        if (positive == null) {
            positive = setPositiveView();
        }
    }

    private void haveNegativeView() {
        if (negative == null) {
            negative = setNegativeView();
        }
    }
}
