/*
 * File helpers for picked documents and local copies: they derive names and extensions from paths,
 * pick a free name in a directory, copy assets or Uri content into files through one shared stream
 * copy, and map file, document and media Uris back to a file path through the provider's _data
 * column. getFileName, getDocumentCacheDir, generateFileName and saveFileFromUri can be chained to
 * copy a picked document into the cache under a name that does not clash.
 */
package com.zennedor.library.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The last segment of a path or URL, e.g. "a.pdf" for "https://host/dir/a.pdf"; "" for null.
     */
    public static String getNameWithSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // With no slash lastIndexOf gives -1, so the whole string is returned; a trailing slash
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension of the name's last segment with its dot and case kept, e.g. ".pdf"; "" when it
     * has none.
     */
    public static String getExtension(String path) {
        String name = getNameWithSuffix(path);
        int dot = name.lastIndexOf('.');
        // Unlike setFileReleaseNames, a dot at index 0 counts, so ".nomedia" yields ".nomedia";
        // "a.tar.gz" yields ".gz".
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * Copies an asset into the cache directory and returns the copy's path, or null if it cannot.
     */
    public static String copyAssetsCacheFile(Context context, String assetName) {
        // An existing cache file with this name is overwritten, since the stream copy truncates
        // it.
        File file = new File(context.getCacheDir(), assetName);
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A name for a new file in dir: name itself, or "name(1).ext", "name(2).ext"… when taken.
     */
    public static String setFileReleaseNames(String dir, String name) {
        // A null dir skips the check and keeps the name as given.
        if (dir == null || !new File(dir, name).exists()) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole, so ".nomedia" becomes ".nomedia(1)"; "a.pdf"
        // with "a.pdf" and "a(1).pdf" taken becomes "a(2).pdf".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        int i = 1;
        while (new File(dir, base + "(" + i + ")" + extension).exists()) {
            i++;
        }
        return base + "(" + i + ")" + extension;
    }

    /**
     * Lets the user pick any file; the result comes to the activity's onActivityResult.
     */
    public static void openFileManager(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Creates an empty file for name in directory (renamed as in setFileReleaseNames when taken);
     * null when name is null or the file cannot be created.
     */
    public static File generateFileName(String name, File directory) {
        if (name == null) {
            return null;
        }
        // directory must not be null; createNewFile returns false if the chosen name was taken
        // between the check and the create, which also yields null.
        File file = new File(directory, setFileReleaseNames(directory.getAbsolutePath(), name));
        try {
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The display name of a picked document, or the Uri's last path segment.
     */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            // Any query failure or missing name falls through to the Uri's last path segment,
            // which can itself be null.
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (RuntimeException e) {
            // Not a content Uri that knows its name.
        }
        return uri.getLastPathSegment();
    }

    public static File getDocumentCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "documents");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies the Uri's content to destinationPath.
     */
    public static void saveFileFromUri(Context context, Uri uri, String destinationPath) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A provider may return no stream, in which case nothing is written; a failed copy
            // deletes the destination so no partial file remains.
            if (in != null) {
                copy(in, new File(destinationPath));
            }
        } catch (IOException e) {
            new File(destinationPath).delete();
        }
    }

    /**
     * The file path behind a file, media or document Uri (before Android Q), or null.
     */
    public static String getPath(Context context, Uri uri) {
        // Checks run in order: file Uris give their path, document Uris are resolved by provider
        // authority, other content Uris are asked for _data directly, and any other scheme gives
        // null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            String[] split = id.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // An id such as "primary:Download/a.pdf" becomes the external storage root
                    // plus "/Download/a.pdf"; other volumes give null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // "raw:" ids carry the path itself; any other id is taken as a numeric row id
                    // under the public downloads Uri.
                    if (id.startsWith("raw:")) {
                        return id.substring(4);
                    }
                    return dataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
                case "com.android.providers.media.documents":
                    // The id prefix picks the MediaStore table, e.g. "image:42" queries Images for
                    // _id 42; unknown prefixes use the general Files table.
                    Uri content = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Files.getContentUri("external");
                    return dataColumn(context, content, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return dataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        // Reads the _data column of the first row; no row or a failing query gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No file path for this Uri.
        }
        return null;
    }

    /**
     * Closes only the output; the input stays with the caller, which closes it in its own
     * try-with-resources.
     */
    private static void copy(InputStream in, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
