/*
 * Shows the resume delivery records for one recruitment, together with a header card for the
 * hiring company. The recruitment "id" is read from the intent extras, and
 * userPostListByRecruitment loads both the header and the record list. That load runs again on
 * pull-to-refresh, when the job-intention popup is dismissed, and after savePostLog succeeds. To
 * deliver an attachment resume, btnPostFile opens FilePostActivity for result 101;
 * onActivityResult then passes the returned id to savePostLog. compId starts empty, is filled from
 * each response, and is what the company-detail and report actions send.
 */
package com.zennedor.jobwanted.activity.news

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewOutlineProvider
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.activity.position.ReportingActivity
import com.zennedor.jobwanted.bean.RecruitmentBean
import com.zennedor.jobwanted.databinding.ActivityNewsDeliverListBinding
import com.zennedor.jobwanted.databinding.ItemNewsDeliverListBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.pop.PopupJobIntention
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.FileUtils
import com.zennedor.library.utils.IToastUtils
import razerdp.basepopup.BasePopupWindow

class DeliverListActivity : BasicActivity<ActivityNewsDeliverListBinding>(), IClickListener {

    /**
     * Assigned in initData before any request is sent, so each response callback can call setData
     * on it.
     */
    lateinit var adapter: DelicerListAdapter

    /**
     * Must be assigned in initData before addListener attaches the dismiss listener, or the
     * lateinit access throws.
     */
    private lateinit var popupJobIntention: PopupJobIntention

    /**
     * Recruitment id taken from the "id" extra, defaulting to empty. It is sent as recruitmentId
     * by both requests in this class.
     */
    private var id:String = ""
    /**
     * Stays empty until a response carries userComAppVo, so layoutComp clicks are ignored until
     * then. btnJubao still sends whatever value it holds, even if empty.
     */
    var compId:String = ""

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layoutRoot,true)
        // Outline providers need API 21. With a null provider the app bar casts no outline shadow,
        // while the collapsing layout uses its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            viewBinding!!.appbar.setOutlineProvider(null)
            viewBinding!!.collLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    override fun initData() {
        popupJobIntention = PopupJobIntention(this)
        adapter = DelicerListAdapter()
        viewBinding!!.rcList.adapter = adapter

        // Without extras no request is made here; a later refresh would then send an empty
        // recruitmentId.
        if (intent != null){
            if (intent.extras != null){
                id = intent.extras!!.getString("id","")
                userPostListByRecruitment()
            }
        }

    }

    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding!!.layoutComp.setOnClickListener(this)
        viewBinding!!.btnJubao.setOnClickListener(this)
        viewBinding!!.btnPostFile.setOnClickListener(this)

        popupJobIntention.setOnDismissListener(object : BasePopupWindow.OnDismissListener(){
            override fun onDismiss() {
                userPostListByRecruitment()
            }
        })
        viewBinding!!.refreshLayout.setOnRefreshListener {
            userPostListByRecruitment()
        }
    }

    override fun onClickView(view: View?) {
        when(view?.getId()) {
            R.id.layoutComp->{
                if (TextUtils.isEmpty(compId)) return
                val bundle = Bundle()
                bundle.putString("id",compId)
                mystartActivity(CompanyDetailsActivity::class.java,bundle)
            }
            R.id.btnJubao->{
                val bundle = Bundle()
                bundle.putString("from","")
                bundle.putString("comId",compId)
                mystartActivity(ReportingActivity::class.java,bundle)
            }
            R.id.btnPostFile->{
                var bundle = Bundle()
                bundle.putString("from","1")
                bundle.putString("title","附件简历")
                // Request code 101 must match the check in onActivityResult.
                mystartActivityForResult(FilePostActivity::class.java,bundle,101)
            }
        }
    }


    /**
     * 投递记录列表
     */
    fun userPostListByRecruitment(){
        val params = HashMap<String, String>()
        params["recruitmentId"] = id

        HttpRequest.send(this, RetrofitUtils.getApiServer().userPostListByRecruitment(params),object : MyObserver<RecruitmentBean>(this){
            override fun onSuccess(data: RecruitmentBean?) {
                // The refresh spinner is closed on both success and failure, so it never stays
                // stuck after a reload.
                closeRefresh(viewBinding!!.refreshLayout)
                if (data != null){
                    if (data.userComAppVo != null){

                        ImageLoadUtils.showImageView(this@DeliverListActivity, data.userComAppVo!!.logo,viewBinding!!.ivIcon)
                        // A non-empty alias wins over the registered name.
                        viewBinding!!.tvCorporation.text = if (TextUtils.isEmpty(data.userComAppVo!!.alias))data.userComAppVo!!.name else data.userComAppVo!!.alias
                        val tags = ArrayList<String?>()
                        if (data.userComAppVo!!.industry != null) tags.add(data.userComAppVo!!.industry) //行业
                        // Tags are added only when present and joined with two tabs. For example,
                        // industry "IT" and scale "100,499" give "IT\t\t100-499人".
                        if (data.userComAppVo!!.registerTime != null)tags.add("成立"+ ContentFormatUtils.getCompTime(data.userComAppVo!!.registerTime!!)+"年")
                        if (data.userComAppVo!!.scale != null)tags.add(data.userComAppVo!!.scale!!.replace(",","-")+"人")
                        viewBinding!!.tvTags.text = tags.joinToString("\t\t")
                        viewBinding!!.tvOnlineState.visibility = if ("1" == data.userComAppVo!!.onlineState) VISIBLE else GONE
                        if (data.userComAppVo!!.recruitmentNames != null){
                            val list = data.userComAppVo!!.recruitmentNames!!.split(",")
                            // Example: "A,B,C" shows "A、B等3个岗位", while "A,B" shows "A、B2个岗位". An
                            // empty string splits into one blank item and counts as 1.
                            viewBinding!!.tvPosition.text= if (list.size > 2){
                                list[0]+"、"+list[1]+"等${list.size}个岗位"
                            }else{
                                list.joinToString("、")+"${list.size}个岗位"
                            }
                        }
                        compId = data.userComAppVo!!.id ?: ""
                    }
                    // A null list leaves the adapter's previous items in place instead of clearing
                    // them.
                    if (data.list != null) adapter.setData(data.list!!)
                    if (adapter.data.isNotEmpty()){
                        // Scrolls to the last record after each load that has items.
                        viewBinding!!.rcList.smoothScrollToPosition(adapter.itemCount - 1)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding!!.refreshLayout)
                IToastUtils.showToast(errorMsg)
            }

        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 101; any other result from
        // FilePostActivity is ignored.
        if (101 == requestCode && 101 == resultCode){
            if (data != null){
                if (data.extras != null){
                    // This local id is the resume id returned by FilePostActivity and shadows the
                    // recruitment id field.
                    val id = data.extras!!.getString("id","")
                    savePostLog(id)
                }
            }
        }
    }


    /**
     * 添加投递记录
     */
    fun savePostLog(resumeId:String){
        val params = HashMap<String, String>()
        // This path always reports an attachment resume, because only the attachment picker leads
        // here.
        params["resumeType"] = "1"      //投递类型(0在线简历,1附件简历)
        params["recruitmentId"] = id      //招聘Id
        params["resumeId"] = resumeId      //简历id
        HttpRequest.send(this, RetrofitUtils.getApiServer().savePostLog(params),object : MyObserver<String>(this){
            override fun onSuccess(data: String?) {
                IToastUtils.showToast("投递成功")
                // Reloads the records so the new delivery shows up and the list scrolls to it.
                userPostListByRecruitment()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }

        })
    }


    /**
     * 投递记录列表适配器
     */
    inner class DelicerListAdapter : CommonRecyclerAdapter<RecruitmentBean.ListBean, ItemNewsDeliverListBinding>(this@DeliverListActivity, R.layout.item_news_deliver_list) {
        /**
         * Each record is shown in one of two layouts, chosen by bean.type: layoutSend for type
         * "1", otherwise layoutLook with the resume name and a file-type icon.
         */
        override fun convert(holder: CommonRecyclerHolder, viewBinding: ItemNewsDeliverListBinding?, bean: RecruitmentBean.ListBean?) {
            bean?.let {
                viewBinding?.tvTime?.text = bean.time ?: ""
                // Online resumes (resumeType "0") use a fixed label; others use resumeName, or
                // empty if it is null.
                val name = if ("0" == bean.resumeType) "在线简历" else bean.resumeName ?: ""
                if ("1" == bean.type){ //企业已查看
                    viewBinding?.layoutLook?.visibility = GONE
                    viewBinding?.layoutSend?.visibility = VISIBLE
                    // Only the "已查看" part of the sentence is coloured with the given colour.
                    FontUtils.setPartColor(this@DeliverListActivity,viewBinding?.tvTips!!,Color.parseColor("#FF19C5D1") ,"您发送的“${name}”,企业已查看","已查看")
                }else{  //已发送的简历
                    viewBinding?.layoutLook?.visibility = VISIBLE
                    viewBinding?.layoutSend?.visibility = GONE
                    viewBinding?.tvName?.text = name
                    val extension = FileUtils.getExtension(bean.file ?: "")
                    // "doc" also matches "docx"; any other extension gets the plain file icon.
                    when{
                        extension.contains("doc")-> viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_docx)
                        extension.contains("ppt")-> viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_ppt)
                        extension.contains("pdf")-> viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_pdf)
                        else-> viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_online)
                    }
                }

                // A new listener is set on every bind, so a recycled holder never keeps the
                // previous record's click action.
                viewBinding?.btnLook?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View?) {
                        // Clicks on records of type "1" deliberately do nothing.
                        if ("1" == bean.type){ //企业已查看,不处理

                        }else{
                            // Online resumes open by jobWantedId; attachments open the file url
                            // and name in the preview screen.
                            if ("0" == bean.resumeType){ //查看在线简历
                                val bundle = Bundle()
                                bundle.putString("from","1")
                                bundle.putString("jobWantedId",bean.jobWantedId)
                                mystartActivity(JianliOnlineActivity::class.java,bundle)
                            }else{
                                val bundle = Bundle()
                                bundle.putString("url",bean.file)
                                bundle.putString("name",bean.resumeName)
                                mystartActivity(FilePreviewActivity::class.java,bundle)
                            }

                        }
                    }

                })
            }
        }
    }


}
