/*
 * Runs a profile editing screen with two modes, chosen by the "from" launch extra. When "from" is
 * "1", the work-expectation row is shown and no profile is pre-filled. Otherwise initData fills
 * the form from a serialized UserInfoBean. Pickers, an OSS avatar upload and three child
 * activities (request codes 100, 101 and 102) change the fields, and commitData validates them,
 * maps labels back to codes and posts a PerfectInfoBean. The visibility of btnWorkExpect acts as
 * the mode flag: commitData, its success callback and onDestroy all test it to decide about the
 * token, the sticky login event and clearing SharedPreferences.
 */
package com.zennedor.jobwanted.activity.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.position.SearchActivity
import com.zennedor.jobwanted.activity.position.SelectCityActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.bean.RegionListBean
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.databinding.ActivityPersonalUserinfoBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.utils.TimeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.Calendar

/**
 * Clicks reach onClickView through IClickListener; addListener registers this activity on every
 * clickable view, and onClick only forwards to the base class.
 */
class UserInfoActivity : BasicActivity<ActivityPersonalUserinfoBinding>() , IClickListener {
    /**
     * The preselected option is found by matching the current label with indexOf, which gives -1
     * for an empty or unknown label. The chosen label, not an index, is stored in tvSex, and
     * commitData turns "男" into "1" and anything else into "0".
     */
    fun selectSex() {
        val sex = arrayListOf("男", "女")
        SelectPickeUtils.getInstance(this).showPickerView(
            "请选择",
            sex,
            null,
            OnOptionsSelectListener { options1, option2, options3, v ->
                viewBinding.tvSex.text = sex.get(options1)
            }).setSelectOptions(sex.indexOf(viewBinding.tvSex.text.toString()))
    }

    /**
     * Same label-in-TextView pattern as selectSex; at submit the stored label is converted back by
     * ContentFormatUtils.eduStringToNum.
     */
    fun selectEdu() {
        val datas = arrayListOf("初中及以下", "中专/中技", "高中", "专科", "本科", "本科以上")
        SelectPickeUtils.getInstance(this).showPickerView(
            "请选择",
            datas,
            null,
            OnOptionsSelectListener { options1, option2, options3, v ->
                viewBinding.tvEdu.text = datas.get(options1)
            }).setSelectOptions(datas.indexOf(viewBinding.tvEdu.text.toString()))
    }

    /**
     * commitData maps exactly the first label to jobState "0" and any other text to "1", so the
     * label text here must stay identical to the one compared there.
     */
    fun selectStatus() {
        val datas = arrayListOf("离职-随时到岗", "在职-考虑机会")
        SelectPickeUtils.getInstance(this).showPickerView(
            "请选择",
            datas,
            null,
            OnOptionsSelectListener { options1, option2, options3, v ->
                viewBinding.tvStatus.text = datas.get(options1)
            }).setSelectOptions(datas.indexOf(viewBinding.tvStatus.text.toString()))
    }

    /**
     * Opens a date picker bounded from 1 January 1950 to the current moment, starting on the date
     * already shown in tvTime when it has one.
     */
    private fun showData(tvTime: TextView) {
        //获取当前时间
        val nowDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, date), so this sets 1950,
        // January, day 1 and leaves the time of day unchanged.
        startDate[1950, Calendar.JANUARY] = 1//设置开始年和月
        val endDate = Calendar.getInstance()
        //获取默认时间
        val dateStr = tvTime.text.toString().trim()
        // Expects three numeric dash-separated parts, the form the picker callback below writes.
        // For example, "1990-05-20" gives year 1990, month index 4 and day 20.
        if (!TextUtils.isEmpty(dateStr) && dateStr.indexOf("-") >= 0) {
            val timeStr = dateStr.split("-")
            val year = timeStr.get(0).toInt()
            val month = timeStr.get(1).toInt()
            val day = timeStr.get(2).toInt()
            nowDate[Calendar.YEAR] = year
            // Calendar months are zero-based, so May (5) is stored as 4.
            nowDate[Calendar.MONTH] = month - 1
            nowDate[Calendar.DAY_OF_MONTH] = day
        }
        // The result is written back as "yyyy-MM-dd", the same form parsed above; commitData
        // appends " 00:00:00" before sending it.
        SelectPickeUtils.getInstance(this).showDatePickerView({ date, v ->
            tvTime.text = TimeUtils.getFormatTime(date, "yyyy-MM-dd")
        }, startDate, endDate, nowDate, null)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Shows the loader and hands the local file to OssUtils. Both callbacks switch to the UI
     * thread before touching views or stopping the loader. Progress is ignored, and a failure
     * leaves headImg unchanged.
     */
    fun uploadImage(path: String) {
        startLoading()
        ossUtils.uploadFile(path, object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The stored avatar URL is built from the uploaded object key. Until an upload
                // succeeds, the profile's headImg (else the default) is the value that gets submitted.
                headImg = "${com.zennedor.jobwanted.http.HttpUrls.OSS_HOST}${request?.objectKey}"
                runOnUiThread {
                    ImageLoadUtils.showImageViewCircle(this@UserInfoActivity, headImg, viewBinding.rivHead)
                    stopLoading()
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                IToastUtils.showToast("上传失败")
                runOnUiThread {
                    stopLoading()
                }
            }

            override fun onProgress(p: Int) {

            }

        })
    }

    /**
     * Becomes true only in the submit success callback; onDestroy reads it to decide whether to
     * clear stored preferences.
     */
    var isPerfect = false
    private var userInfoBean: UserInfoBean? = null

    private var userJobWanted: UserJobWanted? = null

    /**
     * Region id sent as jobAreaId at submit. It comes from the loaded profile or the city picker
     * result and stays empty if neither supplies one.
     */
    private var jobAreaId = ""

    /**
     * Assigned in initData; uploadImage depends on it, so no upload can run before initData.
     */
    private lateinit var ossUtils: OssUtils

    /**
     * Starting avatar value, replaced by the profile's headImg in initData and by the uploaded
     * object URL in uploadImage.
     */
    private var headImg = "https://img0.baidu.com/it/u=4275080711,350664737&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"
    override fun initView() {

        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)

        // The adapter is built over tagDatas; later list changes are shown by calling
        // notifyDataChanged on it, including the call through viewBinding.flowlayout.adapter in
        // initData.
        resumeListTagAdapter = ResumeListTagAdapter()
        viewBinding.flowlayout.adapter = resumeListTagAdapter
    }

    override fun initData() {
        // Prepares the OSS client that uploadImage uses.
        ossUtils = OssUtils.getInstance().initAliOss()
        val bundle: Bundle? = intent?.extras
        if (null != bundle) {
            val from = bundle.getString("from", "")
            // Mode "1" shows the work-expectation row and skips pre-filling. Any other value, or a
            // missing one, hides the row and loads the profile from "data".
            if ("1" == from) {
                viewBinding.btnWorkExpect.visibility = View.VISIBLE
            } else {
                viewBinding.btnWorkExpect.visibility = View.GONE
                var userMsg: Serializable? = bundle.getSerializable("data")
                if (null != userMsg) {
                    // The "data" extra must be a UserInfoBean; any other Serializable makes this
                    // cast throw.
                    userMsg = userMsg as UserInfoBean
                    this.userInfoBean = userMsg
                    ImageLoadUtils.showImageViewCircle(this, userMsg.headImg, viewBinding.rivHead)
                    headImg = userMsg.headImg ?: headImg
                    viewBinding.etInputName.setText(userMsg.name ?: "")
                    // Code "1" shows "男"; every other value, including null, shows "女".
                    viewBinding.tvSex.text = if ("1" == userMsg.sex) "男" else "女"
                    // Keeps only the date before the first space, e.g. "1990-05-20 00:00:00"
                    // becomes "1990-05-20", the form showData parses; a null birthday gives an
                    // empty label.
                    viewBinding.tvBirthday.text = (userMsg.birthday ?: "").split(" ")[0]
                    viewBinding.tvEdu.text = ContentFormatUtils.eduNumToString(userMsg.edu ?: "")
                    viewBinding.tvStatus.text = if ("0" == userMsg.jobState) "离职-随时到岗" else "在职-考虑机会"
                    viewBinding.tvCity.text = userMsg.areaName
                    jobAreaId = userMsg.jobAreaId ?: ""
                    var exp = ""
                    // Code "0" maps to "不限", which is not in experienceList, so at submit indexOf
                    // gives -1 and the code sent back is again "0". Codes 1–7 map to list
                    // positions 0–6. An unknown or null code leaves the label empty, and
                    // commitData then stops at the experience check.
                    when (userMsg.exp) {
                        "0" -> {
                            exp = "不限"
                        }
                        "1" -> {
                            exp = "在校生"
                        }
                        "2" -> {
                            exp = "应届生"
                        }
                        "3" -> {
                            exp = "1年以内"
                        }
                        "4" -> {
                            exp = "1-3年"
                        }
                        "5" -> {
                            exp = "3-5年"
                        }
                        "6" -> {
                            exp = "5-10年"
                        }
                        "7" -> {
                            exp = "10年以上"
                        }
                    }
                    viewBinding.btnJobExperience.text = exp
                    // Comma-separated names become one tag each, e.g. "a,b" adds "a" and "b"; an
                    // empty string adds nothing.
                    userMsg.resumeTagNames?.let {
                        if (!it.isEmpty()) {
                            if (it.contains(",")) {
                                val split = it.split(",")
                                tagDatas.addAll(split)
                            } else {
                                tagDatas.add(it)
                            }
                        }
                    }

                    viewBinding.flowlayout.adapter?.notifyDataChanged()

                }
            }
        }
    }

    /**
     * The title bar's left button only finishes the activity, without saving.
     */
    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.rivHead.setOnClickListener(this)
        viewBinding.btnSex.setOnClickListener(this)
        viewBinding.btnBirthday.setOnClickListener(this)
        viewBinding.btnEdu.setOnClickListener(this)
        viewBinding.btnStatus.setOnClickListener(this)
        viewBinding.btnCity.setOnClickListener(this)
        viewBinding.btnWorkExpect.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.btnJobExperience.setOnClickListener(this)
        viewBinding.btnAddResume.setOnClickListener(this)
    }



    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.rivHead -> {
                // Opens the selector at once if camera and storage read access are granted.
                // Otherwise it shows an explanation dialog and requests both, opening the selector
                // on grant and doing nothing on denial.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showImage()
                } else {
                    CommonDialogUtils.showPermissionDialog(this, "相机、文件读写权限说明", "修改头像需要您同意使用相机、文件读写权限，否则无法获取本地图片或相机图片，导致照片无法获取上传")
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: MutableList<String>?) {
                                showImage()
                            }

                            override fun onDenied(
                                permissionsDeniedForever: MutableList<String>?,
                                permissionsDenied: MutableList<String>?
                            ) {
                            }
                        }).request()
                }
            }
            R.id.btnSex -> {
                selectSex()
            }
            R.id.btnBirthday -> {
                showData(viewBinding.tvBirthday)
            }
            R.id.btnEdu -> {
                selectEdu()
            }
            R.id.btnStatus -> {
                selectStatus()
            }
            R.id.btnCity -> {
                // Answered in onActivityResult only when the result code is also 101.
                mystartActivityForResult(SelectCityActivity::class.java, 101)
            }
            R.id.btnWorkExpect -> {
                // Passes the current work expectation, which stays null until
                // JobIntentionAddActivity has returned one; the result comes back under request
                // code 102.
                val bundle = Bundle()
                bundle.putString("from", "info")
                bundle.putSerializable("data", userJobWanted)
                mystartActivityForResult(JobIntentionAddActivity::class.java, bundle, 102)
            }
            R.id.btnJobExperience -> {
                // Unlike the other pickers, no preselection is set here; the chosen label is later
                // converted to a code through its position in experienceList.
                SelectPickeUtils.getInstance(this).showPickerView(
                    "工作经验",
                    experienceList,
                    false,
                    null,object :OnOptionsSelectListener{
                        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            viewBinding.btnJobExperience.text = experienceList[options1]
                        }
                    }
                )
            }
            R.id.btnAddResume->{
                // Passes the current tag ids, which are null when no profile was loaded; the
                // result is accepted only with RESULT_OK under request code 100.
                val bundle = Bundle()
                bundle.putString("tagIds",userInfoBean?.resumeTagIds)
                mystartActivityForResult(ResumeAddActivity::class.java,bundle,100)
            }
            R.id.btnSubmit -> {
                commitData()
            }
        }

    }

    /**
     * 选择头像图片
     */
    private fun showImage() {
        // Only the first selected item is used. A compressed file is uploaded from compressPath;
        // otherwise androidQToPath is used on Android Q and later and realPath before that.
        SelectPicUtils.getInstance(this)
            .openSinglePictureSelector(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (null == result || result.isEmpty()) {
                        return
                    }
                    val media: LocalMedia = result[0]
                    if (media.isCompressed) {
                        val path = media.compressPath
                        uploadImage(path)
                    } else {
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            media.androidQToPath
                        } else {
                            media.realPath
                        }
                        uploadImage(path)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one with a toast, so only one
     * message shows per attempt. The work expectation is required only in the mode where its row
     * is visible.
     */
    fun commitData() {
        val name = viewBinding.etInputName.text.toString()
        val sex = viewBinding.tvSex.text.toString()
        val birthday = viewBinding.tvBirthday.text.toString()
        val edu = viewBinding.tvEdu.text.toString()
        val status = viewBinding.tvStatus.text.toString()
        val city = viewBinding.tvCity.text.toString()
        val jobExp = viewBinding.btnJobExperience.text.toString()
        val workExpect = viewBinding.tvWorkExpect.text.toString()
        if (TextUtils.isEmpty(name)) {
            IToastUtils.showToast("请输入用户名称")
            return
        }
        if (TextUtils.isEmpty(sex)) {
            IToastUtils.showToast("请选择性别")
            return
        }
        if (TextUtils.isEmpty(birthday)) {
            IToastUtils.showToast("请选择生日")
            return
        }
        if (TextUtils.isEmpty(edu)) {
            IToastUtils.showToast("请选择学历")
            return
        }
        if (TextUtils.isEmpty(status)) {
            IToastUtils.showToast("请选择当前状态")
            return
        }
        if (TextUtils.isEmpty(city)) {
            IToastUtils.showToast("请选择工作城市")
            return
        }
        if (TextUtils.isEmpty(jobExp)) {
            IToastUtils.showToast("请选择工作经验")
            return
        }
        if (viewBinding.btnWorkExpect.visibility == View.VISIBLE && TextUtils.isEmpty(workExpect)) {
            IToastUtils.showToast("请添加工作期望")
            return
        }
        val sexNum = if ("男" == sex) "1" else "0"
        val eduNum = ContentFormatUtils.eduStringToNum(edu)
        val jobState = if ("离职-随时到岗" == status) "0" else "1"
        val perfect = PerfectInfoBean()
        perfect.headImg = headImg
        perfect.name = name
        perfect.sex = sexNum
        // The server form carries a time part, so midnight is appended to the picked date.
        perfect.birthday = birthday + " 00:00:00"
        perfect.edu = eduNum
        perfect.jobState = jobState
        perfect.jobAreaId = jobAreaId
        // The code is the list position plus one, e.g. "1-3年" at index 3 becomes "4"; a label not
        // in the list, such as "不限", gives "0".
        perfect.exp = (experienceList.indexOf(jobExp) + 1).toString()
        // Attached only after JobIntentionAddActivity has returned a value under request code 102.
        userJobWanted?.let {
            perfect.userJobWanted = it
        }
        // In the work-expectation mode, the token from the launch extras is stored before the
        // request is sent. If the screen closes without a successful submit, onDestroy clears
        // preferences again.
        if (viewBinding.btnWorkExpect.visibility == View.VISIBLE) {
            val bundles = intent.extras
            SharedPreferencesUtils.setParam("token", bundles?.getString("token",""))
        }
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().perfectInfo(perfect),
            object : MyObserver<String>(this@UserInfoActivity) {
                // In the work-expectation mode a sticky "action_login" event is posted for later
                // subscribers. isPerfect is set so that onDestroy keeps the stored preferences,
                // and result code 101 reports success to the caller.
                override fun onSuccess(data: String?) {
                    if (viewBinding.btnWorkExpect.visibility==View.VISIBLE){
                        EventBus.getDefault().postSticky(EventBean("action_login"))
                    }
                    isPerfect = true
                    IToastUtils.showToast("保存成功")
                    setResult(101)
                    finish()
                }

                // The screen stays open on failure, so the user can retry with the same field
                // values.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    /**
     * The list order defines the experience codes: position plus one is sent as exp, so reordering
     * it changes what is submitted.
     */
    private val experienceList = arrayListOf("在校生", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上")

    /**
     * Handles three results: city under 101, work expectation under 102 (both only with result
     * code 101), and resume tags under 100 with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (101 == requestCode && 101 == resultCode) {
            if (null != data) {
                val extras = data.extras
                if (null != extras) {
                    val region = extras.getSerializable("data") as RegionListBean
                    viewBinding.tvCity.text = region.name ?: ""
                    // A null region name or id becomes an empty string, which makes the city check
                    // in commitData fail when the name is missing.
                    jobAreaId = region.id ?: ""
                }
            }
        } else if (102 == requestCode && 101 == resultCode) {
            if (null != data) {
                val extras = data.extras
                if (null != extras) {
                    this.userJobWanted = extras.getSerializable("data") as UserJobWanted
                    // Shown as "industry/job"; a null part is printed as the text "null".
                    viewBinding.tvWorkExpect.text = "${userJobWanted?.industryName}/${userJobWanted?.jobName}"
                }
            }
        }else if (requestCode==100 && resultCode==Activity.RESULT_OK){
            val tagNames=data?.extras?.getString("tagNames")
            val tagIds=data?.extras?.getString("tagIds")
            // Ids are replaced only when non-empty, but the displayed tags are always cleared, so
            // an empty tagNames result empties the list. Without a loaded profile, nothing is
            // stored on userInfoBean.
            if (!tagIds.isNullOrEmpty()){
                userInfoBean?.resumeTagIds=tagIds
            }
            tagDatas.clear()
            if (!tagNames.isNullOrEmpty()){
                userInfoBean?.resumeTagNames=tagNames
                if (tagNames.contains(",")){
                    tagDatas.addAll(tagNames.split(",") )
                }else{
                    tagDatas.add(tagNames)
                }
            }
            resumeListTagAdapter?.notifyDataChanged()
        }
    }

    /**
     * In the work-expectation mode, leaving before a successful submit clears all
     * SharedPreferences, including the token stored in commitData.
     */
    override fun onDestroy() {
        if (viewBinding.btnWorkExpect.visibility == View.VISIBLE) {
            if (!isPerfect) {
                SharedPreferencesUtils.clearData()
            }
        }
        super.onDestroy()
    }

    private var resumeListTagAdapter: ResumeListTagAdapter?=null
    /**
     * The list handed to the adapter; code changes it and then calls notifyDataChanged so the flow
     * layout redraws.
     */
    private val tagDatas= ArrayList<String>()
    /**
     * Declared inner so each tag view can reach tagDatas, layoutInflater and mystartActivity of
     * this activity.
     */
    inner class ResumeListTagAdapter : TagAdapter<String>(tagDatas) {

        override fun getView(parent: FlowLayout?, position: Int, bean: String?): View {
            val inflate = layoutInflater.inflate(R.layout.item_layout_resume_list, null,
            )
            val tvTags = inflate.findViewById<TextView>(R.id.tvTags)
            val btnDel = inflate.findViewById<ImageView>(R.id.btnDel)
            tvTags?.text=bean
            btnDel?.setOnClickListener {
                // Removes the tag at this position from the shared tag list, then redraws the tags.
                tagDatas.removeAt(position)
                notifyDataChanged()
            }
            // Tapping a tag's text opens SearchActivity with the tag passed as "key".
            tvTags.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    val bundle=Bundle()
                    bundle.putString("key",bean)
                    mystartActivity(SearchActivity::class.java,bundle)
                }
            })
            return inflate
        }

    }
}
