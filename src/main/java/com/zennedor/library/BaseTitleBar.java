/*
 * Inflates its own layout into itself and keeps the child views in fields. The XML attributes are
 * applied once at construction, and the setters change them later. The icon button stays as the
 * layout defines it unless tb_right_icon names a drawable, which is then set and shown. No click
 * listener is set here; screens attach them through the three setters.
 */
package com.zennedor.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar: back button (btnTitleLeft), title, an icon button (btnTitleRight) and a text button
 * (btnTitleRight2). Listeners get the clicked button, so v.getId() tells them apart.
 * XML attributes: tb_title, tb_right_icon, tb_right_text2.
 */
public class BaseTitleBar extends FrameLayout {

    /**
     * The bar's content row holder; screens pad it below the status bar.
     */
    public final View layoutRoot;

    /**
     * The right-hand text button (btnTitleRight2); screens may give it a compound icon.
     */
    public final TextView textView;

    private final View btnLeft;
    private final ImageView btnRight;
    private final TextView tvTitle;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views straight into this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.library_title_bar, this, true);
        layoutRoot = findViewById(R.id.library_title_root);
        btnLeft = findViewById(R.id.btnTitleLeft);
        btnRight = findViewById(R.id.btnTitleRight);
        textView = findViewById(R.id.btnTitleRight2);
        tvTitle = findViewById(R.id.library_title_text);
        // A background from XML is kept; only a bar without one turns white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        // A missing tb_title gives null, which shows no title text.
        tvTitle.setText(a.getString(R.styleable.BaseTitleBar_tb_title));
        // 0 means the attribute is absent, and the icon button is left untouched.
        int rightIcon = a.getResourceId(R.styleable.BaseTitleBar_tb_right_icon, 0);
        if (rightIcon != 0) {
            btnRight.setImageResource(rightIcon);
            btnRight.setVisibility(VISIBLE);
        }
        // A missing tb_right_text2 likewise leaves the text button empty.
        textView.setText(a.getString(R.styleable.BaseTitleBar_tb_right_text2));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public CharSequence getTitle() {
        return tvTitle.getText();
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener2(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setRightLayoutVisibility2(int visibility) {
        textView.setVisibility(visibility);
    }
}
