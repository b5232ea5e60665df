/*
 * Stand-in for the Tencent X5/TBS SDK's TbsReaderView (only the members this app calls). The real reader renders
 * documents with the X5 core, which is downloaded at run time and can't be had here: this plain view accepts the
 * document types the reader opens and shows the name of the file it was asked to open.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt");

    private final TextView text;
    private String filePath;

    /**
     * The callback is kept nowhere, so it is never called; the SDK's reader sends its actions to
     * it.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader opens this file type (given without the dot, e.g. "pdf"). */
    public boolean preOpen(String type, boolean download) {
        return type != null && TYPES.contains(type.toLowerCase());
    }

    /** Opens the file named by the "filePath" extra. */
    public void openFile(Bundle bundle) {
        filePath = bundle.getString("filePath");
        text.setText(new File(filePath).getName());
    }

    /** The file last opened, or null. */
    public String getFilePath() {
        return filePath;
    }

    public void onStop() {
    }
}
