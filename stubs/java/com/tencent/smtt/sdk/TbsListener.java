/*
 * Stand-in for the Tencent X5/TBS SDK's TbsListener (only the members this app calls).
 */
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
