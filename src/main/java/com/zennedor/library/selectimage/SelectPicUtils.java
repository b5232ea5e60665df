/*
 * Each selector call builds a PictureSelector request from the stored context, sets mime type,
 * single or multiple mode, camera entry and compression, and starts it with forResult, which hands
 * picks to the listener. The multiple variants share openMultiple and differ only in mime type.
 * Thumbnails and previews go through the shared GlideEngine, and deleteAllCacheDirFile clears the
 * files the selector leaves in its cache.
 */
package com.zennedor.library.selectimage;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's gallery (with its camera entry) from an Activity context. Picked images
 * are compressed; results come to the given listener.
 */
public class SelectPicUtils {

    private final Context context;

    private SelectPicUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance every call; nothing is cached between callers.
     */
    public static SelectPicUtils getInstance(Context context) {
        return new SelectPicUtils(context);
    }

    /**
     * One image.
     */
    public void openSinglePictureSelector(OnResultCallbackListener<LocalMedia> listener) {
        // The context must be an Activity, since it is cast; any other Context throws
        // ClassCastException here.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(listener);
    }

    /**
     * Up to max images; selected (may be null) are shown as already picked.
     */
    public void openMultiplePictureSelector(int max, List<LocalMedia> selected, OnResultCallbackListener<LocalMedia> listener) {
        // ofImage limits the gallery to images; ofAll in the next method also lists videos.
        openMultiple(PictureMimeType.ofImage(), max, selected, listener);
    }

    /**
     * Up to max images or videos; selected (may be null) are shown as already picked.
     */
    public void openMultipleAllSelector(int max, List<LocalMedia> selected, OnResultCallbackListener<LocalMedia> listener) {
        openMultiple(PictureMimeType.ofAll(), max, selected, listener);
    }

    private void openMultiple(int mimeType, int max, List<LocalMedia> selected, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create((Activity) context)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .selectionData(selected)
                .isCamera(true)
                .isCompress(true)
                .forResult(listener);
    }

    /**
     * Deletes the selector's cached copies (compressed and camera files).
     */
    public void deleteAllCacheDirFile() {
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * The engine holds no state, so one instance serves every selector.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Previews load at their own aspect without cropping.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // centerCrop fills the whole view, cutting off whatever overflows, so folder covers
            // and grid cells line up.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
