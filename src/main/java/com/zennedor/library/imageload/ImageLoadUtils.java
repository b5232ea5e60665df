/*
 * Each show method starts a Glide request bound to the given context's lifecycle, differing only
 * in placeholder, error and crop options. savePicture downloads the url as a Bitmap, writes it as
 * a JPEG through MediaStore into the shared pictures collection, and reports success or failure
 * with a toast.
 */
package com.zennedor.library.imageload;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennedor.library.utils.IToastUtils;

import java.io.OutputStream;

/**
 * Image loading with Glide. A null ImageView is ignored.
 */
public class ImageLoadUtils {

    /**
     * Light grey shown while loading and when the image fails.
     */
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    /**
     * Loads url with a grey placeholder.
     */
    public static void showImageView(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // One drawable serves as both placeholder and error image, so a failed load looks the same
        // as one still loading.
        Drawable placeholder = new ColorDrawable(PLACEHOLDER_COLOR);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Loads url as it is, with no placeholder.
     */
    public static void showImageViewNomer(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads url; the given drawable shows while loading and when url is empty or fails.
     */
    public static void showImageViewNomer(Context context, @DrawableRes int placeholder, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // fallback is what Glide shows when the url itself is null, distinct from error for a load
        // that fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
    }

    /**
     * Loads url cropped to a circle (avatars, logos).
     */
    public static void showImageViewCircle(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // circleCrop scales and crops to the largest centred circle and leaves the corners
        // transparent.
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * Downloads url and saves it to the pictures collection under fileName, then toasts the result.
     */
    public static void savePicture(Context context, String fileName, String url) {
        // saveBitmap gets the application context, so writing the file does not hold on to an
        // Activity passed as context.
        Context appContext = context.getApplicationContext();
        // Glide clears this target if the context's lifecycle ends first; then onLoadCleared runs
        // and no toast appears.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Glide delivers the bitmap on the main thread, so the JPEG compression in
                // saveBitmap runs there too.
                IToastUtils.showToast(saveBitmap(appContext, fileName, bitmap) ? "已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                IToastUtils.showToast("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static boolean saveBitmap(Context context, String fileName, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10 (Q); on older versions MediaStore chooses the
        // folder itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // insert gives null when the row cannot be created, reported as a failed save.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 is the highest JPEG quality; compress returns false if it cannot write.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
