/*
 * Edge-to-edge status bar setup and screen-size helpers: setImmerse lets a window draw under a
 * transparent status bar, and padStatusBar then pushes a view's content below that bar by the
 * height getStatusBarHeight reads from the system resources.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zennedor.library.R;

public class ScreenUtil {

    /**
     * @return {width, height} of the screen in pixels
     */
    public static int[] getWindowSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lays the window out under a transparent status bar.
     *
     * @param darkText true for dark status-bar icons (light backgrounds), false for light ones
     */
    public static void setImmerse(Window window, boolean darkText) {
        // The translucent flag would put the system's own tint behind the bar, and
        // setStatusBarColor only takes effect while the window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all system UI flags on the decor view, so any set earlier are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Adds the status-bar height to the view's top padding, once per view: screens call this again
     * each time they are shown.
     */
    public static void padStatusBar(View view) {
        if (view == null || view.getTag(R.id.library_status_bar_padded) != null) {
            return;
        }
        view.setTag(R.id.library_status_bar_padded, Boolean.TRUE);
        int statusBarHeight = getStatusBarHeight(view.getContext());
        // A fixed height grows by the same amount, so the content keeps its room.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // height > 0 leaves MATCH_PARENT, WRAP_CONTENT and 0 alone; e.g. a 144 px bar under a 72
        // px status bar becomes 216 px with 72 px more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
