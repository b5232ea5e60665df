/*
 * Bottom popup that lists the user's job-wanted entries and, when one is tapped, posts a delivery
 * record for it. A caller first stores the recruitment id, the resume type and optionally a resume
 * id through setData, then calls show. show requests the list, and the window opens only once a
 * non-null list arrives. Each row click closes the window and sends the stored values together
 * with that row's id. The adapter is created in onViewCreated and is the state that getWantedList
 * fills.
 */
package com.zennedor.jobwanted.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.databinding.ItemLayoutJobintentionBinding
import com.zennedor.jobwanted.databinding.PopCompanyJobingBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupJobIntention(context: Context) : BasePopupWindow(context) {

    lateinit var adapter:PositionAdapter
    private  lateinit var bindingView: PopCompanyJobingBinding
    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)
        bindingView = PopCompanyJobingBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_company_jobing, null))
        setContentView(bindingView.root)
        // Rounds the container with a 15dp radius but hides it on the bottom side, so only the top
        // corners of the sheet look rounded.
        bindingView.layout.setRadius(SizeUtils.dp2px(15f),IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        bindingView.tvTitle.text = "求职意向"
    }

    var recruitmentId = ""
    var resumeId = ""
    /**
     * Sent as resumeType and defaults to "0"; only the value "1" makes savePostLog also send
     * resumeId.
     */
    var from = "0"

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        adapter = PositionAdapter(context)
        bindingView.rcList.adapter = adapter
    }


    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }

    /**
     * Does not open the window itself: it opens only from the request callback, so on failure the
     * user sees a toast and the popup stays hidden.
     */
    fun show(){
        getWantedList()
    }

    /**
     * 获取求职信息
     */
    fun getWantedList(){
        HttpRequest.send(context, RetrofitUtils.getApiServer().getWantedList(), object : MyObserver<List<UserJobWanted>?>(context) {
            override fun onSuccess(data: List<UserJobWanted>?) {
                if(data!=null){
                    adapter.setData(data)
                    // A non-null but empty list still opens the window, showing no rows.
                    showPopupWindow()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 保存投递记录
     */
    fun savePostLog(id: String){
        val map = hashMapOf<String,String>()
        map["jobWantedId"] = id
        map["resumeType"] = from
        map["recruitmentId"] = recruitmentId
        // For example, with from "0" the map holds three keys; with from "1" it holds four,
        // including resumeId.
        if("1" == from) map["resumeId"] = resumeId
        HttpRequest.send(context, RetrofitUtils.getApiServer().savePostLog(map), object : MyObserver<String>(context) {
            override fun onSuccess(data: String?) {
                IToastUtils.showToast("投递成功")
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }


    /**
     * Leaves resumeId unchanged, so a value from an earlier three-argument call is still sent if
     * from is "1".
     */
    fun setData(recruitmentId:String,from:String){
        this.recruitmentId = recruitmentId
        this.from = from
    }



    fun setData(recruitmentId:String,from:String,resumeId:String){
        this.recruitmentId = recruitmentId
        this.from = from
        this.resumeId = resumeId
    }

    inner class PositionAdapter(context: Context) : CommonRecyclerAdapter<UserJobWanted, ItemLayoutJobintentionBinding>(context, R.layout.item_layout_jobintention) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemLayoutJobintentionBinding?,
            bean: UserJobWanted?
        ) {
            // A null bean leaves the row's texts as they were, but the click listener below is
            // still attached and would post an empty id.
            bean?.apply {
                viewBinding?.tvName?.text = this.jobName ?: ""
                val info = mutableListOf<String>()
                // Any type other than "0" or "1", including null, is labelled as an internship.
                when(this.type){
                    "0"->{
                        info.add("全职")
                    }
                    "1"->{
                        info.add("兼职")
                    }
                    else -> {
                        info.add("实习")
                    }
                }

                this.areaFullName?.apply {
                    info.add(this)
                }
                //面议 0，面议	薪资范围 1,薪资范围 其他 2
                when(this.salaryType){
                    "0"-> {
                        info.add("面议")
                    }
                    "1"-> {
                        // For example, salaryMin 8 and salaryMax 12 give "8-12k"; null bounds
                        // print as "null".
                        info.add("${this.salaryMin}-${this.salaryMax}k")
                    }
                    else -> {
                        // Falls back to the fixed label only when salaryOther is null.
                        info.add(this.salaryOther?:"其它")
                    }
                }
                // The parts are joined with two tabs, for example type "1", an area and salaryType
                // "0" give part-time, the area and negotiable separated by tabs.
                viewBinding?.tvInfo?.text = info.joinToString("\t\t")
            }
            viewBinding?.layout?.setOnClickListener(object :IClickListener{
                override fun onClickView(view: View?) {
                    // The window is dismissed before the request, so the success or error toast
                    // appears after it has closed.
                    dismiss()
                    savePostLog(bean?.id?:"")
                }
            })
        }

    }
}
