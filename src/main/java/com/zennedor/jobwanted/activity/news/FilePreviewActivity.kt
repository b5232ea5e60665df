/*
 * Shows the file named by the "name" and "url" intent extras. Image types load straight into the
 * image view. Other types with an extension are downloaded by FileIoUtils, and the success
 * callback passes the saved path to displayFile, which opens it in a TbsReaderView. That reader
 * view is created in initView and is later used by displayFile and onDestroy.
 */
package com.zennedor.jobwanted.activity.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.zennedor.jobwanted.databinding.ActivityFilePreviewBinding
import com.zennedor.jobwanted.utils.FileIoUtils
import com.zennedor.library.BaseActivity
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.FileUtils
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class FilePreviewActivity : BaseActivity<ActivityFilePreviewBinding>() {
    private lateinit var tbsReaderView : TbsReaderView
    private var fileName : String ?= null;
    private var fileUrl : String ?= null;

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        tbsReaderView = TbsReaderView(this, readerCallback);
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        viewBinding.layoutFile.addView(tbsReaderView, layoutParams);

    }

    override fun initData() {
        fileName = intent?.extras?.getString("name", "");
        fileUrl = intent?.extras?.getString("url", "");
        // With no usable name, the name comes from the url through FileUtils.getNameWithSuffix.
        if (TextUtils.isEmpty(fileName)) fileName = FileUtils.getNameWithSuffix(fileUrl)
        viewBinding.titleBar.setTitle(fileName)
        val extension = FileUtils.getExtension(fileName)
        val urlExtension = FileUtils.getExtension(fileUrl)
        val isImage: Boolean
        // The name's extension wins over the url's. If neither has one, nothing is shown.
        if (!TextUtils.isEmpty(extension)) {//存在后缀
            isImage = perviewImage(extension, fileUrl?:"")
            if (isImage) return
            downFile(fileUrl, fileName)
        } else if (!TextUtils.isEmpty(urlExtension)) {// 文件名没有后缀，用url的后缀补到文件名后
            isImage = perviewImage(urlExtension, fileUrl?:"")
            if (isImage) return
            // The extension is appended as returned, so "report" and ".pdf" give "report.pdf",
            // which is the dot-prefixed form that perviewImage compares against.
            fileName = fileName + urlExtension
            downFile(fileUrl, fileName)
        }
    }

    fun perviewImage(fileType: String, url: String): Boolean {
        // The match is exact and case-sensitive, so ".JPG" takes the download path.
        return if (fileType == (".jpg") || fileType == (".jpeg") || fileType == (".png") || fileType == (".gif")) {
            ImageLoadUtils.showImageViewNomer(this, url, viewBinding.imgView)
            viewBinding.imgView.visibility = (View.VISIBLE)
            true
        } else {
            false
        }
    }


    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish();
        }
    }

    private fun downFile(url: String?, fileName: String?) {
        FileIoUtils.fileDownload(this, url?:"", fileName?:"", object : FileIoUtils.OnSuccessListener {
            override fun onSuccess(path: String) {
                displayFile(File(path))
            }

        })
    }

    private fun displayFile(mFile: File) {
        val bsReaderTemp = Bundle()
        bsReaderTemp.putString("filePath", mFile.absolutePath)
        // The reader's working directory sits under the external cache and is created if it is
        // missing.
        bsReaderTemp.putString("tempPath", File(
            externalCacheDir?.absolutePath, "tempPath/"
        ).apply {
            if (!exists()) {
                mkdirs()
            }
        }.absolutePath)
        // The dot is dropped for the reader, so "/x/report.pdf" gives "pdf".
        val extType = FileUtils.getExtension(mFile.absolutePath).replace(".", "")
        // The file is opened only when preOpen accepts the type. Otherwise the view stays empty.
        if (tbsReaderView.preOpen(extType, false)) {
            tbsReaderView.openFile(bsReaderTemp)
        }
    }

    /**
     * Every reader action is ignored.
     */
    var readerCallback = TbsReaderView.ReaderCallback { action, arg1, arg2 ->
    }

    override fun onDestroy() {
        super.onDestroy()
        tbsReaderView.onStop()
    }
}
