/*
 * Shows a plain Dialog built from a layout in one call and returns it already showing, so callers
 * find its views and dismiss it themselves. A centred dialog takes four fifths of the window
 * width. Any other gravity fills the width, and the height always wraps the content.
 */
package com.zennedor.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.zennedor.library.utils.ScreenUtil;

public class BaseDialog {

    /**
     * Builds a dialog from a layout, places it by gravity and shows it. Its views are found with
     * dialog.findViewById.
     */
    public static Dialog creatDialog(Context context, @LayoutRes int layoutId, int gravity) {
        Dialog dialog = new Dialog(context);
        // Must run before setContentView, or the platform rejects the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        // The layout draws its own background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        // For example, a 1080 px wide window gives 1080 * 4 / 5 = 864 px. Multiplying before
        // dividing keeps the integer result from losing more than the last fraction.
        int width = gravity == Gravity.CENTER
                ? ScreenUtil.getWindowSize(context)[0] * 4 / 5
                : WindowManager.LayoutParams.MATCH_PARENT;
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
