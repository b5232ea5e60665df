/*
 * Drives the personal-center screen, whose header shows either a logged-out placeholder or the
 * signed-in user's profile. Each time the fragment resumes, it checks login state: when logged out
 * it clears and hides the profile fields, and when logged in it shows them and fetches the
 * profile, which setDate renders. All header and menu taps go through onClickView. That method
 * sends a logged-out user to login for every row except help and settings, and otherwise opens the
 * matching activity with any extras it needs. A successful profile fetch also stores the account,
 * area id and area name in shared preferences.
 */
package com.zennedor.jobwanted.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.WebActivity
import com.zennedor.jobwanted.activity.eposition.IntentionDetailsActivity
import com.zennedor.jobwanted.activity.news.FilePostActivity
import com.zennedor.jobwanted.activity.news.JianliOnlineActivity
import com.zennedor.jobwanted.activity.personal.BlackListActivity
import com.zennedor.jobwanted.activity.personal.BrowsingRecordsActivity
import com.zennedor.jobwanted.activity.personal.CollectActivity
import com.zennedor.jobwanted.activity.personal.FeedBackActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionActivity
import com.zennedor.jobwanted.activity.personal.LearningRecordActivity
import com.zennedor.jobwanted.activity.personal.PostGmActivity
import com.zennedor.jobwanted.activity.personal.SettingActivity
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.databinding.FragmentPersonalBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * @功能: 个人中心
 */
class PersonalFragment : BasicFragment<FragmentPersonalBinding>(), IClickListener {
    override fun onResume() {
        super.onResume()
        // Logged out: reset every profile field to its empty state, so a previous user's name,
        // avatar or percentage cannot remain visible after logout.
        if(LoginUtils.isUnLogin()){
            viewBinding.rivHead.setImageResource(R.drawable.icon_tx)
            viewBinding.tvName.text = ""
            viewBinding.tvJobState.text = ""
            viewBinding.progress.setProgress(0)
            // The text is reset along with the bar, so the hidden label matches the bar's value of
            // zero.
            viewBinding.tvFillState.text = "简历完善度0%"
            viewBinding.tvName.visibility = View.GONE
            viewBinding.tvJobState.visibility = View.GONE
            viewBinding.progress.visibility = View.GONE
            viewBinding.tvFillState.visibility = View.GONE
            viewBinding.tvNoLogin.visibility = View.VISIBLE
        }else {
            viewBinding.tvName.visibility = View.VISIBLE
            viewBinding.tvJobState.visibility = View.VISIBLE
            viewBinding.progress.visibility = View.VISIBLE
            viewBinding.tvFillState.visibility = View.VISIBLE
            viewBinding.tvNoLogin.visibility = View.GONE

            // Fetching on every resume means edits made in the activities opened from this screen
            // appear when the user returns.
            userInfo()
        }
    }

    override fun initView() {
        setImmerseLayout(false)
    }

    override fun addListener() {
        viewBinding.run {
            layoutUser.setOnClickListener(this@PersonalFragment)
            btnZxjl.setOnClickListener(this@PersonalFragment)
            btnFjjl.setOnClickListener(this@PersonalFragment)
            btnQzyx.setOnClickListener(this@PersonalFragment)
            btnTdgl.setOnClickListener(this@PersonalFragment)
            btnXxjl.setOnClickListener(this@PersonalFragment)
            btnKcsc.setOnClickListener(this@PersonalFragment)
            btnZygj.setOnClickListener(this@PersonalFragment)
            btnLljl.setOnClickListener(this@PersonalFragment)
            btnPbqy.setOnClickListener(this@PersonalFragment)
            btnSybz.setOnClickListener(this@PersonalFragment)
            btnYjfz.setOnClickListener(this@PersonalFragment)
            btnSetting.setOnClickListener(this@PersonalFragment)
        }
    }

    override fun initData() {

    }

    /**
     * A fragment switched with show and hide does not get onResume, so the immersive layout
     * setting is reapplied here when it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            setImmerseLayout(false)
        }
    }

    override fun onClickView(view: View?) {
        // Login gate for every tap. Help and settings fall through to the dispatch below. Any
        // other id opens login, and the return stops the requested screen from opening.
        if (LoginUtils.isUnLogin()) {
            when (view?.id) {
                R.id.btnSybz, R.id.btnSetting->{}
                else->{
                    mystartActivity(LoginActivity::class.java)
                    return
                }
            }
        }
        when(view?.id){
            // The whole header area and the online-resume row lead to the same screen with the
            // same "from" extra.
            R.id.layoutUser,R.id.btnZxjl -> {
                //在线简历
                val bundle = Bundle()
                bundle.putString("from","2")
                mystartActivity(JianliOnlineActivity::class.java,bundle)
            }
            R.id.btnFjjl -> {
                //附件简历
                val bundle = Bundle()
                bundle.putString("title","附件简历")
                mystartActivity(FilePostActivity::class.java,bundle)
            }
            R.id.btnQzyx -> {
                //求职意向
                mystartActivity(JobIntentionActivity::class.java)
            }
            R.id.btnTdgl -> {
                //投递管理
                mystartActivity(PostGmActivity::class.java)
            }
            R.id.btnXxjl -> {
                //学习记录
                mystartActivity(LearningRecordActivity::class.java)
            }
            R.id.btnKcsc -> {
                //课程收藏
                mystartActivity(CollectActivity::class.java)
            }
            R.id.btnZygj -> {
                //职业管家
                val bundle = Bundle()
                bundle.putString("title", "职业管家")
                mystartActivity(IntentionDetailsActivity::class.java,bundle)
            }
            R.id.btnLljl -> {
                //浏览记录
                mystartActivity(BrowsingRecordsActivity::class.java)
            }
            R.id.btnPbqy -> {
                //屏蔽企业
                mystartActivity(BlackListActivity::class.java)
            }
            // Help opens the generic web screen, which is given a title and the key "help".
            R.id.btnSybz -> {
                //使用帮助
                val bundle = Bundle()
                bundle.putString("title", "使用帮助")
                bundle.putString("key", "help")
                mystartActivity(WebActivity::class.java,bundle)
            }
            R.id.btnYjfz -> {
                //意见反馈
                mystartActivity(FeedBackActivity::class.java)
            }
            R.id.btnSetting -> {
                //系统设置
                mystartActivity(SettingActivity::class.java)
            }
        }
    }

    fun userInfo(){
        // The request is bound to the host activity. onSuccess ignores a null body, so in that
        // case the fields keep whatever they last showed.
        HttpRequest.send(requireActivity(),RetrofitUtils.getApiServer().userInfo(),object :
            MyObserver<UserInfoBean>() {
            override fun onSuccess(data: UserInfoBean?) {
                if(data != null){
                    // The account is saved before rendering, so it is stored even if later view
                    // updates fail.
                    SharedPreferencesUtils.setParam("acc",data.account)
                    setDate(data)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    fun setDate(data: UserInfoBean){
        // A null name shows as blank rather than the text "null".
        viewBinding.tvName.text = data.name ?: ""

        ImageLoadUtils.showImageViewCircle(requireActivity(),data.headImg,viewBinding.rivHead)
        val sb = StringBuilder()
        if("1" == data.sex){
            //女
        }else{
            //男
        }
        sb.append(ContentFormatUtils.getCompTime(data.birthday?:"")).append("岁")

        // Only jobState "0" means left a job and available at once. Any other value, including
        // null, shows employed and open to offers.
        viewBinding.tvJobState.text = if("0" == data.jobState) "离职-随时到岗" else "在职-考虑机会"

        val strength = data.strength
        val expList = data.expList
        val eduList = data.eduList
        val contactPhone = data.contactPhone

        //简历完善度：自我评价20、工作经历40、教育经历30、联系电话10
        var fillNum = 0

        // Weights sum to 100, so the value fits the progress bar directly. For example, a
        // self-assessment and a contact phone but no work or education entries give 20 + 10 = 30,
        // shown as 30%.
        if(!TextUtils.isEmpty(strength)) fillNum+= 20
        if(!expList.isNullOrEmpty()) fillNum+= 40
        if(!eduList.isNullOrEmpty()) fillNum+= 30
        if(!TextUtils.isEmpty(contactPhone)) fillNum+= 10
        viewBinding.progress.setProgress(fillNum)
        viewBinding.tvFillState.text = "简历完善度$fillNum%"

        // Area id and name are stored for other screens to read, and they overwrite any earlier
        // values on each successful fetch.
        SharedPreferencesUtils.setParam("areaId",data.jobAreaId)
        SharedPreferencesUtils.setParam("areaName",data.areaName)
    }
}
