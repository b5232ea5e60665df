/*
 * Shows one job posting whose id comes from the launching intent: it queries the position list
 * filtered by that id, takes the first entry and fills the text views, tags, map marker and
 * navigation popup from it. The loaded position and its unmasked WeChat and phone values are kept
 * in fields that later clicks read, so the report, company, copy and call actions depend on that
 * query having finished. Login state, checked both on resume and when data arrives, decides
 * whether the copy and call buttons are visible and whether the shown contact details are masked.
 * Applying online goes through a user-info request before the intention popup opens. Applying with
 * a file comes back through onActivityResult with request and result code 101, which then sends
 * the application record.
 */
package com.zennedor.jobwanted.activity.position

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.news.FilePostActivity
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.databinding.ActivityPositionDetailsBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.activity.news.JianliOnlineActivity
import com.zennedor.jobwanted.pop.PopupJobIntention
import com.zennedor.jobwanted.pop.PopupNavigation
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils

/**
 * 职位详情
 */
class PositionDetailsActivity :
    BasicActivity<ActivityPositionDetailsBinding>(),
    IClickListener {
    /**
     * Set in setData to the full, unmasked contact values; the copy and call handlers read these,
     * so before the query succeeds they are empty and those handlers only show a toast.
     */
    private var weChat = ""
    private var phone = ""
    /**
     * Position id from the intent extras; sent as recruitmentId in both the query and the
     * application request, and as jobId when reporting.
     */
    private var id = ""
    /**
     * Null until the first successful query; the report click returns early while it is null.
     */
    private var bean: PositionBean? = null
    /**
     * Both popups are created in initData, so nothing may touch them before that runs.
     */
    private lateinit var popupNavigation: PopupNavigation
    private lateinit var popupJobIntention: PopupJobIntention

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_jubao_black, 0, 0, 0)
        // Only the zoom level (18) is set here; the map is centred later in setData once
        // coordinates are known.
        initMap()
    }

    override fun initData() {
        popupNavigation = PopupNavigation(this@PositionDetailsActivity)
        popupJobIntention = PopupJobIntention(this@PositionDetailsActivity)
        // The query starts only when the intent carries extras; with a bundle that lacks "id", id
        // stays "" and the request is still sent with an empty recruitmentId.
        intent?.let {
            it.extras?.also { bundle ->
                id = bundle.getString("id", "")
                queryRecruitmentList()
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener2(this)
        viewBinding.btnComp.setOnClickListener(this)
        viewBinding.tvAddress.setOnClickListener(this)
        viewBinding.btnCopy.setOnClickListener(this)
        viewBinding.btnCall.setOnClickListener(this)
        viewBinding.btnPostOnline.setOnClickListener(this)
        viewBinding.btnPostFile.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnTitleLeft -> finish()
            R.id.btnTitleRight2 -> {
                // Reporting needs the company id of the loaded position, so the click is ignored
                // until data arrives, and only then is login checked.
                bean ?: return
                if (LoginUtils.isUnLogin()) {
                    mystartActivity(LoginActivity::class.java)
                    return
                }
                Bundle().apply {
                    putString("from", "job")
                    putString("comId", bean?.comId)
                    putString("jobId", id)
                    mystartActivity(ReportingActivity::class.java, this)
                }
            }
            R.id.btnComp -> {
                // If the position has not loaded yet, comId is null and the company screen
                // receives a null id.
                Bundle().apply {putString("id",bean?.comId)}.also {
                    mystartActivity(CompanyDetailsActivity::class.java,it)
                }
            }
            R.id.tvAddress -> {
                popupNavigation.show()
            }
            R.id.btnCopy -> {
                copyContentToClipboard(weChat)
            }
            R.id.btnCall -> {
                showCallPhoneDialog(phone)
            }
            // Online application first asks the server for the user's info; userInfo then chooses
            // between the completion prompt and the job-intention popup.
            R.id.btnPostOnline -> {
                if (LoginUtils.isUnLogin()) {
                    mystartActivity(LoginActivity::class.java)
                    return
                }
                userInfo()
            }
            R.id.btnPostFile -> {
                if (LoginUtils.isUnLogin()) {
                    mystartActivity(LoginActivity::class.java)
                    return
                }
                // Request code 101 pairs with onActivityResult, which also requires
                // FilePostActivity to return result code 101.
                Bundle().apply {
                    putString("from", "1")
                    putString("title", "求职简历")
                }.also {
                    mystartActivityForResult(FilePostActivity::class.java, it, 101)
                }
            }
        }
    }

    /**
     * Builds a centred dialog from dialog_end telling the user the online resume must be completed
     * first; confirming closes it and opens JianliOnlineActivity.
     */
    fun showTips(){
        val dialog = BaseDialog.creatDialog(this@PositionDetailsActivity, R.layout.dialog_end, Gravity.CENTER)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnEnter = dialog.findViewById<TextView>(R.id.btnEnter)
        btnEnter.setTextColor(Color.parseColor("#FF19C5D1"))
        tvTitle.text = "在线简历需完善后投递"
        btnCancel.text = "取消"
        btnEnter.text = "前往完善"
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnEnter.setOnClickListener{
            dialog.dismiss()
            mystartActivity(JianliOnlineActivity::class.java)
        }
    }

    /**
     * Checks run in order: an empty number and a number RegexUtils.isMobileNum rejects each end
     * with a toast, and only a valid mobile number reaches the permission branch.
     */
    fun showCallPhoneDialog(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            IToastUtils.showToast("电话内容不能为空")
            return
        }
        if (!RegexUtils.isMobileNum(phone)) {
            IToastUtils.showToast("联系方式不合法")
            return
        }
        if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
            CommonDialogUtils.showDialog(this@PositionDetailsActivity,
                "确认拨打电话?", object : OnCallback<String> {
                    override fun callback(t: String) {
                        // Only the callback value "1" dials; any other value from the dialog does
                        // nothing.
                        when (t) {
                            "1" -> {
                                // 拨打电话
                                val intent = Intent(Intent.ACTION_CALL).apply {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, which is why CALL_PHONE must be granted first.
                                    data = Uri.parse("tel:$phone")
                                }
                                startActivity(intent)
                            }
                        }
                    }

                })
        } else {
            // The explanation dialog and the system permission request are started together; once
            // permission is granted, the same confirmation dialog appears, so the user still
            // confirms before a call is made.
            CommonDialogUtils.showPermissionDialog(this@PositionDetailsActivity,
                "电话权限说明",
                "使用拨打电话功能时需要使用拨打电话权限，否则无法拨打电话！")
            PermissionUtils.permission(Manifest.permission.CALL_PHONE).callback(object :PermissionUtils.FullCallback{
                override fun onGranted(granted: MutableList<String>) {
                    CommonDialogUtils.showDialog(this@PositionDetailsActivity,
                        "确认拨打电话?", object : OnCallback<String> {
                            override fun callback(t: String) {
                                when (t) {
                                    "1" -> {
                                        // 拨打电话
                                        val intent = Intent(Intent.ACTION_CALL).apply {
                                            data = Uri.parse("tel:$phone")
                                        }
                                        startActivity(intent)
                                    }
                                }
                            }

                        })
                }

                // Denial, including permanent denial, ends the flow without placing a call.
                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                }
            }).request()
        }
    }

    /**
     * Empty content only shows a toast; otherwise a plain-text clip labelled "Label" replaces the
     * current primary clip.
     */
    private fun copyContentToClipboard( content: String) {
        if (TextUtils.isEmpty(content)){
            IToastUtils.showToast("复制的内容不能为空")
            return
        }
        // 获取系统剪贴板服务
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个新的剪贴数据对象
        val clip = ClipData.newPlainText("Label", content)
        // 将剪贴数据设置到剪贴板
        clipboard.setPrimaryClip(clip)
        // 显示成功消息
        IToastUtils.showToast("成功将{$content}复制到剪切板")
    }

    private fun initMap(){
        viewBinding?.map?.map?.apply {
            MapStatus.Builder().zoom(18f).also {
                setMapStatus(MapStatusUpdateFactory.newMapStatus(it.build()))
            }
        }
    }

    /**
     * The map view needs the activity's onResume, onPause and onDestroy forwarded to it, which
     * this method and the two below do.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.map.onResume()
        // Runs on every resume, so returning from LoginActivity shows the buttons; INVISIBLE keeps
        // their layout space. Only visibility is refreshed here, and the contact text stays as
        // setData wrote it.
        if(LoginUtils.isUnLogin()){
            viewBinding.btnCopy.visibility = View.INVISIBLE
            viewBinding.btnCall.visibility = View.INVISIBLE
        }else{
            viewBinding.btnCopy.visibility = View.VISIBLE
            viewBinding.btnCall.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.map.onPause()
    }

    fun queryRecruitmentList(){
        // The endpoint returns a page; filtered by recruitmentId, only its first element is used,
        // and an empty or null list leaves the screen unchanged.
        val map = HashMap<String, String>()
        map["recruitmentId"] = id
        HttpRequest.send(this@PositionDetailsActivity, RetrofitUtils.getApiServer().queryRecruitmentList(map),
            object : MyObserver<PageBean<PositionBean>>(this@PositionDetailsActivity) {
                override fun onSuccess(data: PageBean<PositionBean>?) {
                    data?.list?.let {
                        if (it.isEmpty()) return
                        // Posts setData to the UI thread, since it writes views.
                        runOnUiThread { setData(it[0]) }
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    fun setData(be: PositionBean){
        bean = be
        viewBinding?.tvJobName?.apply { this.text = be.name ?: "" }
        // salaryType "0" shows the negotiable text, "1" shows a range, e.g. min 8 and max 12 give
        // "8-12k", and any other value shows salaryOther or a fallback text.
        viewBinding?.tvSalary?.apply { this.text =
            if(be.salaryType == "0" ) "面议"
            else if(be.salaryType == "1" ) "${be.salaryMin}-${be.salaryMax}k"
            else be.salaryOther ?: "其它"
        }
        // Experience and education codes are converted by ContentFormatUtils; only non-null fields
        // are added, so the tag list may be empty.
        mutableListOf<String>().apply {
            be.exp?.let { add(ContentFormatUtils.expNumToString(it)) }  // 经验
            be.edu?.let { add(ContentFormatUtils.eduNumToString(it)) }  // 学历
            be.jobName?.let { add(it) } // 职位标签
        }.also {
            viewBinding?.tag?.tags = it
        }
        // 图片
        ImageLoadUtils.showImageView(this@PositionDetailsActivity,
            be.logo, viewBinding.ivIcon)
        // 实时在线标签
        viewBinding.tvOnlineState.visibility = if ("1" == (be.onlineState ?: "")) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // 公司名称
        viewBinding.tvCorporation.text = if(!TextUtils.isEmpty(be.alias))be.alias else be.comName
        mutableListOf<String>().apply {
            be.industryName?.let { add(it) } // 行业
            // Commas in scale become hyphens with 人 appended, e.g. "20,99" gives "20-99人"; the
            // parts are joined by two tabs.
            be.scale?.let { add(it.replace(",","-") + "人") } // 规模
        }.also {
            viewBinding.tvTags.text = it.joinToString("\t\t")
        }
        // 职位诱惑
        viewBinding.etvZwld.setContent(be.highlights ?: "")
        // 工作职责
        viewBinding.etvGwzz.setContent(be.duty ?: "")
        // 任职资格
        viewBinding.etvRzzg.setContent(be.qualification ?: "")

        // 地址
        popupNavigation.setData((bean?.lat?.toDoubleOrNull() ?: 0.0),(bean?.lng?.toDoubleOrNull() ?: 0.0),bean?.address ?: "")
        viewBinding.tvAddress.text = be.address ?: ""
        // 地图位置扎点
        LatLng((bean?.lat?.toDoubleOrNull() ?: 0.0), (bean?.lng?.toDoubleOrNull() ?: 0.0)).also { latlng ->
            val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_dw_blue)
            // Each call adds a new marker overlay; the camera then recentres on it and keeps the
            // zoom set in initMap.
            MarkerOptions().position(latlng).icon(bitmap).also { viewBinding?.map?.map?.addOverlay(it) }
            viewBinding?.map?.map?.setMapStatus(MapStatusUpdateFactory.newLatLng(latlng))
        }
        // 联系人
        // 微信
        // 电话
        weChat = be.contactWechat ?: ""
        phone = be.contactPhone ?: ""
        var weChat = be.contactWechat ?: ""
        var phone = be.contactPhone ?: ""
        if(LoginUtils.isUnLogin()){
            viewBinding.btnCopy.visibility = View.INVISIBLE
            viewBinding.btnCall.visibility = View.INVISIBLE
            // When logged out, values longer than 3 characters keep their first 3 and get eight
            // asterisks, e.g. "13800001111" shows as "138********"; values of 3 characters or
            // fewer are shown unchanged.
            if(!TextUtils.isEmpty(weChat) && weChat.length > 3){
                weChat = weChat.substring(0,3) + "********"
            }
            if(!TextUtils.isEmpty(phone) && phone.length > 3){
                phone = phone.substring(0,3) + "********"
            }
        }else{
            viewBinding.btnCopy.visibility = View.VISIBLE
            viewBinding.btnCall.visibility = View.VISIBLE
        }
        viewBinding.tvHuman.text = be.contactName ?: ""
        viewBinding.tvWx.text = weChat
        viewBinding.tvTel.text = phone
    }

    // 获取用户信息区分投递类型
    fun userInfo() {
        HttpRequest.send(this@PositionDetailsActivity, RetrofitUtils.getApiServer().userInfo(),
            object : MyObserver<UserInfoBean>(this@PositionDetailsActivity) {
                override fun onSuccess(data: UserInfoBean?) {
                    data?.apply {
                        when{
                            (TextUtils.isEmpty(strength)) -> showTips()
                            else -> {
                                if(popupJobIntention.isShowing) {
                                    popupJobIntention.dismiss()
                                }else{
                                    popupJobIntention.show()
                                    popupJobIntention.setData(this@PositionDetailsActivity.id,"0")
                                }
                            }
                        }
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    // 投递申请
    fun savePostLog(resumeId:String){
        val map = HashMap<String, String>()
        map["resumeType"] = "1"
        map["recruitmentId"] = id
        map["resumeId"] = resumeId
        HttpRequest.send(this@PositionDetailsActivity, RetrofitUtils.getApiServer().savePostLog(map),
            object : MyObserver<String>(this@PositionDetailsActivity) {
                override fun onSuccess(data: String?) {
                    IToastUtils.showToast("投递成功")
                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 101 and data non-null; the resume id comes from the "id" extra,
        // defaulting to "". The local id shadows the field, so savePostLog still sends the
        // position id as recruitmentId.
        if(101 == requestCode && 101 == resultCode && data != null){
            data.extras?.apply {
                val id = getString("id","")
                savePostLog(id)
            }
        }
    }
}
