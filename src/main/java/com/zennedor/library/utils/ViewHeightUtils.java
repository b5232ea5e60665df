package com.zennedor.library.utils;

import android.content.Context;
import android.view.View;

public class ViewHeightUtils {


    /**
     * 根据view的宽度，设置view的高度（屏幕宽度适配）
     *
     * @param context
     * @param view
     * @param marginDp       需从屏幕宽度中扣除的总宽度dp（如左右边距）
     * @param windowCount    屏幕显示个数
     * @param renderingWidth 参考图宽度
     * @param renderingHeight 参考图高度
     */
    public static void setViewHeight(Context context, View view, int marginDp, int windowCount, int renderingWidth, int renderingHeight) {
        int pxMargin = DisplayUtil.dip2px(context, marginDp);
        int pxRenderingWidth = DisplayUtil.dip2px(context, renderingWidth);
        int pxRenderingHeight = DisplayUtil.dip2px(context, renderingHeight);

        // Height over width, so the view keeps the reference proportion: 750x300 gives 0.4.
        float rate = pxRenderingHeight * 1.0f / pxRenderingWidth;
        // Integer division truncates before scaling, and windowCount 0 throws. A 1080px screen,
        // 90px margin and 3 per row give 330px width and 132px height.
        int viewHeight = (int) (rate * ((ScreenUtil.getWindowSize(context)[0] - pxMargin) / windowCount));
        // Needs the view to already have layout params, otherwise this throws.
        view.getLayoutParams().height = viewHeight;
    }

    /**
     * 根据view的宽度，设置view的大小（屏幕宽度适配）
     *
     * @param context
     * @param view
     * @param marginDp       需从屏幕宽度中扣除的总宽度dp（如左右边距）
     * @param windowCount    屏幕显示个数
     * @param renderingWidth 参考图宽度
     * @param renderingHeight 参考图高度
     */
    public static void setViewSize(Context context, View view, int marginDp, int windowCount, int renderingWidth, int renderingHeight) {
        int pxMargin = DisplayUtil.dip2px(context, marginDp);
        int pxRenderingWidth = DisplayUtil.dip2px(context, renderingWidth);
        int pxRenderingHeight = DisplayUtil.dip2px(context, renderingHeight);

        float rate = pxRenderingHeight * 1.0f / pxRenderingWidth;

        // Same width calculation as in setViewHeight.
        int viewWidth = (ScreenUtil.getWindowSize(context)[0] - pxMargin) / windowCount;
        view.getLayoutParams().width = viewWidth;
        view.getLayoutParams().height = (int) (rate * viewWidth);
    }
}
