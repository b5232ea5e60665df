/*
 * Shows one form for adding or editing either a veteran record or a disability record, picked by
 * the "showType" extra. initData reshapes the shared situation and contact fields for that mode
 * and, in edit mode, fills them from a passed UserCustomInfoBean. On submit, onClickView checks
 * the fields and fills paramMap. It then either saves at once with an existing remote certificate
 * URL, or uploads a local image to OSS first and saves from the upload callback. A successful save
 * posts a sticky event and closes the screen.
 */
package com.zennedor.jobwanted.activity.personal.info

import android.os.Build
import android.text.InputType
import android.view.View
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.UserCustomInfoBean
import com.zennedor.jobwanted.databinding.ActivityAddSoldierBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

/**
 * 描述：添加退役军人/残疾人信息
 */
class AddSoldierActivity : BasicActivity<ActivityAddSoldierBinding>(),IClickListener {
    /**
     * Set up in initView, so uploadImage must not run before initView.
     */
    private lateinit var ossUtils: OssUtils

    /**
     * Any value other than the veteran label, including the empty default when the extra is
     * missing, selects the disability mode.
     */
    private var showType = ""
    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar,true)

        ossUtils = OssUtils.getInstance().initAliOss()
    }

    override fun initData() {
        showType = intent.extras?.getString("showType") ?: ""
        if(showType == "退役军人信息"){
            viewBinding?.titleBar?.setTitle("新增退役军人信息")

            viewBinding?.tvSituation?.text = "退役时间"
            viewBinding?.editSituation?.hint = "请选择"
            // Non-focusable with TYPE_NULL and clickable, the field opens no keyboard. It works
            // only as a tap target for the date picker in onClickView.
            viewBinding?.editSituation?.isFocusable = false
            viewBinding?.editSituation?.inputType = InputType.TYPE_NULL
            viewBinding?.editSituation?.isClickable = true

            viewBinding?.tvContact?.visibility = View.GONE
            viewBinding?.editContact?.visibility = View.GONE
            viewBinding?.vSplit?.visibility = View.GONE
            viewBinding?.tvCerName?.text = "退役证(0/1)"
        }else{
            viewBinding?.titleBar?.setTitle("新增残疾人信息")
        }

        val data = intent.extras?.getSerializable("data") as UserCustomInfoBean?
        if(data != null){
            if(showType == "退役军人信息"){
                viewBinding?.titleBar?.setTitle("编辑退役军人信息")

                viewBinding?.editSituation?.setText(data?.retireTime ?: "")

                // These edit-mode lines set the same picker-only state that the add-mode branch
                // above already set.
                viewBinding?.editSituation?.hint = "请选择"
                viewBinding?.editSituation?.isFocusable = false
                viewBinding?.editSituation?.inputType = InputType.TYPE_NULL
                viewBinding?.editSituation?.isClickable = true
            }else{
                viewBinding?.titleBar?.setTitle("编辑残疾人信息")

                viewBinding?.editSituation?.setText(data?.circumstance ?: "")
                viewBinding?.editContact?.setText(data?.relativesContact ?: "")
            }

            val certificate = data?.certificate ?: ""
            ImageLoadUtils.showImageViewNomer(this@AddSoldierActivity,R.drawable.icon_tianjia,certificate,viewBinding?.imgCer)
            // Only edit mode puts an id into paramMap, so a new entry is saved without one.
            paramMap["id"] = data?.id ?: ""
            // Holds the existing certificate URL, so submitting without picking a new image reuses
            // it rather than uploading again.
            localImg = data?.certificate ?: ""
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.editSituation?.setOnClickListener(this)
        viewBinding?.imgCer?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    /**
     * Built up across initData and submit clicks, and sent whole by saveDeformedManInfo. Keys from
     * an earlier failed submit stay in the map.
     */
    private val paramMap = HashMap<String,String>()
    /**
     * Either an http URL already on the server or a local file path that still needs uploading.
     * The empty string means no image is chosen yet.
     */
    private var localImg = ""
    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                // All spaces are removed, not just the outer ones, so " 2020 01 " becomes "202001"
                // and a field of only spaces counts as empty.
                var situation = viewBinding?.editSituation?.text?.toString()?.replace(" ","")
                var contact = viewBinding?.editContact?.text?.toString()?.replace(" ","")
                if(showType == "退役军人信息") {
                    if (situation.isNullOrEmpty()) {
                        IToastUtils.showToast("请选择退役时间")
                        return
                    }
                    paramMap["type"] = "1" //0伤残 1退役
                    paramMap["retireTime"] = situation
                }else{
                    if(situation.isNullOrEmpty()){
                        IToastUtils.showToast("请输入伤残情况")
                        return
                    }
                    if(contact.isNullOrEmpty()){
                        IToastUtils.showToast("请输入联系方式")
                        return
                    }
                    paramMap["type"] = "0" //0伤残 1退役
                    paramMap["circumstance"] = situation
                    paramMap["relativesContact"] = contact
                }
                if(localImg.isEmpty()){
                    IToastUtils.showToast("请选择证件图片")
                    return
                }
                // A value starting with "http" is treated as already uploaded. Anything else is
                // taken as a local path and goes through uploadImage, which saves once the upload
                // succeeds.
                if(localImg.startsWith("http")){
                    paramMap["certificate"] = localImg
                    saveDeformedManInfo()
                }else {
                    uploadImage(localImg)
                }
            }
            R.id.editSituation -> {
                // Only the veteran's retirement time is picked; the disability field is typed.
                if (showType != "退役军人信息") return
                SelectPickeUtils.getInstance(this).showDatePickerView(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // A null date falls back to 0 ms before it is formatted as yyyy-MM-dd.
                        viewBinding?.editSituation?.setText(TimeUtils.getFormatTime(date?.time ?: 0L,"yyyy-MM-dd"))
                    }
                },null, Calendar.getInstance(), Calendar.getInstance(),viewBinding?.linRoot,"3")
            }
            R.id.imgCer -> {
                // Limits selection to one image. An empty or null result leaves localImg and the
                // preview unchanged.
                SelectPicUtils.getInstance(this).openMultipleAllSelector(1,null,object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        result?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                            // Prefers the compressed file. Otherwise it uses androidQToPath on
                            // Android Q and above, and realPath below that.
                            localImg = if(it.isCompressed) it.compressPath else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                it.androidQToPath else it.realPath
                            ImageLoadUtils.showImageViewNomer(this@AddSoldierActivity,R.drawable.icon_tianjia,localImg,viewBinding?.imgCer)
                        }
                    }

                    override fun onCancel() {
                    }
                })
            }
        }
    }

    fun uploadImage(path: String) {
        startLoading()
        ossUtils.uploadFile(path, object :
            OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // Replaces the local path with the uploaded object's URL, so a later submit takes
                // the "http" branch and does not upload again.
                localImg = com.zennedor.jobwanted.http.HttpUrls.OSS_HOST +request?.objectKey

                // Loading state, paramMap and the save request are all handled on the main thread
                // through runOnUiThread.
                runOnUiThread {
                    stopLoading()
                    paramMap["certificate"] = localImg
                    saveDeformedManInfo()
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                runOnUiThread { stopLoading() }
                IToastUtils.showToast("上传失败")
            }

            override fun onProgress(progress: Int) {

            }
        })
    }

    fun saveDeformedManInfo(){
        HttpRequest.send(this, RetrofitUtils.getApiServer().saveDeformedManInfo(paramMap),object : MyObserver<Any>(this@AddSoldierActivity) {
            override fun onSuccess(data: Any?) {
                // Sent as sticky, so a subscriber that registers after this screen finishes still
                // receives the last posted value.
                EventBus.getDefault().postSticky("action_user_online_jl")
                IToastUtils.showToast("保存成功")
                finish()
            }

            // On failure the screen stays open with paramMap intact, so the user can submit again.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }

        })
    }
}
