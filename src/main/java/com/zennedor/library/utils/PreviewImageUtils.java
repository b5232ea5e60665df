/*
 * Opens the ImagePreview viewer over a list of image strings, starting at a given position, with
 * drag-to-close enabled both ways.
 */
package com.zennedor.library.utils;

import android.content.Context;

import java.util.List;

import cc.shinichi.library.ImagePreview;

public class PreviewImageUtils {

    /**
     * Full-screen preview of the images, opened at index; drag down or up to close.
     */
    public static void previewImg(Context context, int index, List<String> images) {
        // The calls configure the viewer and start() opens it, so start stays last in the chain.
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
                .setImageList(images)
                .setEnableUpDragClose(true)
                .setEnableDragClose(true)
                .start();
    }
}
