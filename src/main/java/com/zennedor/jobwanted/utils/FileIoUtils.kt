/*
 * Runs a file download or an OSS upload behind a modal progress dialog, and reports the result
 * path or URL to an OnSuccessListener. A download first requests write-storage permission and only
 * then validates the URL, shows the dialog and starts DownLoadUtils. An upload shows the dialog at
 * once and hands the file to OssUtils. Results are posted to the main thread through the shared
 * handler, and failures show a toast and close the dialog without calling the listener.
 */
package com.zennedor.jobwanted.utils

import android.Manifest
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.jobwanted.R
import com.zennedor.library.BaseDialog
import com.zennedor.library.http.okhttp.DownLoadUtils
import com.zennedor.library.update.update_app.view.NumberProgressBar
import com.zennedor.library.utils.FileUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import java.io.File
import kotlin.math.roundToInt

object FileIoUtils {

    /**
     * Bound to the main looper, so success callbacks posted here run on the UI thread whatever
     * thread the transfer callback arrives on.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Nothing happens until permission is granted. When it is denied, only a toast is shown and
     * the listener is never called.
     */
    fun fileDownload(context: Context, url: String, fileName: String, listener: OnSuccessListener) {
        IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: MutableList<String>) {
                if (TextUtils.isEmpty(url)) {
                    IToastUtils.showToast("下载链接不能为空")
                    return
                }
                // This can be null when external storage is unavailable, and it is passed on
                // unchecked to the file-name helper and the downloader.
                val downloadDir =
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                val releaseFileName = FileUtils.setFileReleaseNames(downloadDir, fileName)
                val dialog = BaseDialog.creatDialog(
                    context,
                    R.layout.dialog_layout_download,
                    Gravity.CENTER
                )
                val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
                val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                val progressView = dialog.findViewById<NumberProgressBar>(R.id.progressView)

                // Touching outside the dialog does not close it, so the close button and the
                // download callbacks are the intended ways to end it.
                dialog.setCanceledOnTouchOutside(false)

                DownLoadUtils.getInstance().download(url, downloadDir, releaseFileName,
                        object : DownLoadUtils.OnDownloadListener {
                            override fun onResponse(file: File?) {
                                if (listener != null) {
                                    // The listener runs first and the dialog is dismissed second,
                                    // both on the main thread. A null file yields an empty path.
                                    handler.post {
                                        listener.onSuccess(file?.absolutePath ?: "")
                                        dialog.dismiss()
                                    }
                                }
                            }

                            // Progress is treated as a fraction: 0.456 × 100 rounds to 46 on the
                            // 0–100 bar.
                            override fun onProgress(progress: Float, total: Long) {
                                progressView.max = 100
                                progressView.progress = (progress * 100).roundToInt()
                            }

                            // Dismissing here also fires the dismiss listener below, which calls
                            // cancelDownLoad.
                            override fun onError(e: Exception?) {
                                IToastUtils.showToast("下载失败")
                                dialog.dismiss()
                            }

                            override fun onBefore() {
                            }

                        })
                btnClose.setOnClickListener {
                    dialog.dismiss()
                }
                // Every way the dialog closes, whether success, error or the close button, runs
                // this cancel call. Closing the dialog mid-download therefore stops the transfer.
                dialog.setOnDismissListener {
                    //取消下载
                    DownLoadUtils.getInstance().cancelDownLoad()
                }
            }

            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                IToastUtils.showToast("暂无内存操作权限请请前往设置中打开")
            }

        },"文件上传需要授予内存读写权限",
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Unlike fileDownload, this requests no permission and does not check filePath before
     * starting.
     */
    fun fileUpload(context: Context, filePath: String, ossUtils: OssUtils, listener: OnSuccessListener) {
        val dialog = BaseDialog.creatDialog(context, R.layout.dialog_layout_download, Gravity.CENTER)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val progressView = dialog.findViewById<NumberProgressBar>(R.id.progressView)

        dialog.setCanceledOnTouchOutside(false)
        tvTitle.text = "文件上传中..."

        // The close button is hidden rather than removed, so the user cannot close the dialog and
        // the upload callbacks decide when it goes away.
        btnClose.visibility = View.INVISIBLE

        ossUtils.uploadFile(filePath, object : OssUtils.OssCallbackListener<PutObjectRequest?, PutObjectResult?> {


            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                if (listener != null) {
                    handler.post {
                        // The public URL is built by appending the request's objectKey directly to
                        // HttpUrls.OSS_HOST, with no separator added here.
                        val fileUrl = com.zennedor.jobwanted.http.HttpUrls.OSS_HOST + request?.objectKey
                        listener.onSuccess(fileUrl)
                    }
                }
                // The dismiss runs right away on the callback's thread, while the listener runs
                // later through the posted block. The dialog is usually gone before the caller
                // receives the URL.
                dialog.dismiss()
            }

            // On failure the dialog is closed with a message, and the listener is not called.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                IToastUtils.showToast("上传失败")
                dialog.dismiss()
            }

            // Here progress is already an integer percentage and is set directly, unlike the
            // fractional value in fileDownload.
            override fun onProgress(progress: Int) {
                progressView.max = 100
                progressView.progress = progress
            }

        })
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        // This dismiss listener is empty, so closing the dialog does not stop an upload in
        // progress.
        dialog.setOnDismissListener {
        }
    }


    /**
     * Receives a local file path after a download, or the OSS URL after an upload.
     */
    interface OnSuccessListener {
        fun onSuccess(path: String)
    }
}
