/*
 * Collects feedback text and optional images, uploads the images to Alibaba Cloud OSS through
 * OssUtils, then posts the text plus the image URLs to the feedback API. With images selected,
 * submit calls uploadImages, which calls saveFeedback once every upload has succeeded. Without
 * images, submit calls saveFeedback directly. imgsList is the state shared between the upload
 * callbacks and saveFeedback.
 */
package com.zennedor.jobwanted.activity.personal

import android.text.TextUtils
import android.view.View
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.databinding.ActivityPersonalFeedbackBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils

class FeedBackActivity : BasicActivity<ActivityPersonalFeedbackBinding>() {
    /**
     * Null until initData runs; uploads use a safe call, so nothing is uploaded while it is null.
     */
    private var ossUtils: OssUtils? = null
    private lateinit var adapter: SelectedImgAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        ossUtils = OssUtils.getInstance().initAliOss()
        adapter = SelectedImgAdapter(this, viewBinding.rcList, 9)
        adapter.setUploadImg(R.drawable.icon_upload_img)
        viewBinding.rcList.adapter = adapter
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnSubmit.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // Only the text is required; images are optional.
                if (TextUtils.isEmpty(viewBinding.etInput.text.toString())) {
                    IToastUtils.showToast("请输入反馈内容")
                    return
                }
                if (adapter.localImageData.size > 0) {
                    uploadImages(adapter.localImageData)
                } else {
                    saveFeedback()
                }
            }
        })
    }

    /**
     * Holds one full URL per successful upload callback; saveFeedback reads it to build the imgs
     * parameter.
     */
    private val imgsList : ArrayList<String> = ArrayList()
    /**多图上传*/
    fun uploadImages(list: List<String?>){
        // Cleared first so URLs from an earlier submit attempt are not counted toward this batch.
        imgsList.clear()
        ossUtils?.uploadMultiFile(list,object : OssUtils.OssCallbackListener<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                imgsList.add("${com.zennedor.jobwanted.http.HttpUrls.OSS_HOST}${request?.objectKey}")
                // Waits until the number of collected URLs equals the number of selected files, so
                // three images call saveFeedback on the third success; it runs on the UI thread
                // because saveFeedback reads views and shows toasts.
                if (imgsList.size == list.size) runOnUiThread { saveFeedback() }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // A failed upload shows a toast, and saveFeedback is not reached from this path.
                IToastUtils.showToast("上传失败")
            }

            override fun onProgress(progress: Int) {
            }
        })
    }

    private fun saveFeedback() {
        val content = viewBinding.etInput.text.toString()
        val params = HashMap<String, String>()
        params["content"] = content
        // imgs is sent only when imgsList has entries, with URLs joined by commas, so ["a", "b"]
        // becomes "a,b".
        if (imgsList.isNotEmpty()){
            var imgs = ""
            for (img in imgsList) {
                imgs = if (TextUtils.isEmpty(imgs)) {
                    imgs + img
                } else {
                    "$imgs,$img"
                }
            }
            params["imgs"] = imgs
        }
        val call = RetrofitUtils.getApiServer().saveFeedback(params)
        HttpRequest.send(this, call, object : MyObserver<String?>(this) {
            override fun onSuccess(data: String?) {
                IToastUtils.showToast("提交成功")
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
