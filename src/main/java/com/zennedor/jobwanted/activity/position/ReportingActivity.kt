/*
 * Builds a complaint report from three inputs: a reason picked from a list fetched from the
 * server, a typed description, and optional local images. On commit, any attached images are
 * uploaded first through OssUtils. Each success callback adds one URL, and only when the count of
 * URLs reaches the number of selected images are they joined into imgs and reportComp sent. With
 * no images, reportComp runs directly. The values from, comId and jobId come from the launching
 * intent's extras.
 */
package com.zennedor.jobwanted.activity.position

import android.text.TextUtils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.ConstantListBean
import com.zennedor.jobwanted.databinding.ActivityPositionReportingBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils

/**
 * @desc 投诉举报
 */
class ReportingActivity : BasicActivity<ActivityPositionReportingBinding>() {

    private lateinit var selectedImgAdapter:SelectedImgAdapter


    /**
     * Compared with "job" in reportComp, and only that value adds source and targetId to the
     * request.
     */
    private var from: String = ""
    /**
     * reasonId and reason stay empty until a picker choice is made, and an empty reasonId makes
     * reportComp stop with a toast.
     */
    private var reasonId: String = ""
    private var content: String = ""
    private var reason: String = ""
    private var comId: String = ""
    private lateinit var ossUtils: OssUtils
    /**
     * Holds the comma-joined uploaded image URLs, and stays empty (but is still sent) when no
     * image was attached.
     */
    private var imgs: String = ""
    private var targetId: String = ""
    /**
     * Gets one URL per successful upload callback, and its size reaching the selection count is
     * the only completion signal.
     */
    var uploadImages = arrayListOf<String>()


    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        // Set up here because uploadImage calls it.
        ossUtils = OssUtils.getInstance().initAliOss()
        selectedImgAdapter = SelectedImgAdapter(this,viewBinding.rcList)
        viewBinding.rcList.adapter = selectedImgAdapter
        intent?.extras?.let {
            from = it.getString("from", "")
            comId = it.getString("comId", "")
            // The job id is kept as targetId, read under the key "jobId".
            targetId = it.getString("jobId", "")
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnRegion.setOnClickListener {
            constantList()
        }
        viewBinding.btnCommit.setOnClickListener {
            // Images go first so their URLs can be part of the report, and uploadImage calls
            // reportComp itself afterwards. reportComp's reason and description checks therefore
            // run only after every image has uploaded.
            if(selectedImgAdapter.localImageData.size>0){
                uploadImage(selectedImgAdapter.localImageData)
            }else{
                reportComp()
            }

        }

    }

    fun selectReason(list: List<ConstantListBean>) {
        // options1 is the index in the first picker column, and only that column is used.
        SelectPickeUtils.getInstance(this).showPickerView("请选择", list, null) { options1, options2, options3, v ->
            reasonId = list[options1].id ?: ""
            reason = list[options1].name ?: ""
            viewBinding.tvRegion.setText(list[options1].name)

        }
    }

    /**
     * Requests the reason list with type "1". A null result opens no picker, and a failure only
     * shows the server message.
     */
    fun constantList() {
        val map = HashMap<String, String>()
        map.put("type", "1")
        HttpRequest.send(this, RetrofitUtils.getApiServer().constantList(map), object : MyObserver<List<ConstantListBean>>(this) {
            override fun onSuccess(data: List<ConstantListBean>?) {
                data?.let {
                    selectReason(it)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 举报
     */
    fun reportComp() {
        content = viewBinding.etContent.getText().toString()
        // Both checks return before any request is built, so nothing is sent without a reason and
        // a description.
        if (TextUtils.isEmpty(reasonId)) {
            IToastUtils.showToast("请选择举报原因")
            return
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请输入详情描述")
            return
        }
        val map = HashMap<String, String>()
        map.put("reasonId", reasonId)
        map.put("type", "1")
        map.put("content", content)
        map.put("reason", reason)
        // The user id sent is the comId extra.
        map.put("userId", comId)
        map.put("imgs", imgs)
        // For a job report, source "0" and the job id as targetId are added, and any other value
        // of from sends neither.
        if ("job".equals(from)) {
            map.put("source", "0")
            map.put("targetId", targetId)
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().reportComp(map), object : MyObserver<String>(this) {
            override fun onSuccess(data: String?) {
                IToastUtils.showToast("举报成功")
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    fun uploadImage(path: List<String>) {
        startLoading()
        // results of an earlier attempt must not count towards this one
        uploadImages.clear()
        ossUtils.uploadMultiFile(path, object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val netImg = com.zennedor.jobwanted.http.HttpUrls.OSS_HOST + request?.objectKey
                uploadImages.add(netImg)
                // The selection size is read at each callback. With three images, the third
                // success makes 3 == 3 and imgs becomes "u1,u2,u3" in callback order, not
                // selection order.
                if (uploadImages.size == selectedImgAdapter.localImageData.size) {
                    // Loading, imgs and the report are handled on the main thread because they
                    // touch views.
                    runOnUiThread {
                        stopLoading()
                        imgs = uploadImages.joinToString(",")
                        reportComp()
                    }
                }
            }

            override fun onProgress(progress: Int) {

            }

            // A failed upload stops loading and sends no report, and URLs already collected stay
            // until the next attempt clears them.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                runOnUiThread { stopLoading() }
                IToastUtils.showToast("上传失败")
            }
        })
    }


}
