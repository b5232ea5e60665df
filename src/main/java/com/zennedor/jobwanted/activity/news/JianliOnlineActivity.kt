/*
 * Shows the user's online resume: a profile header, personal strength, work and education history,
 * contact details and job intentions, all filled from one userInfo request. initView reads the
 * "from" extra and picks a mode: "1" is read-only and limits intentions to one id, while any other
 * value wires section headers and rows to editing screens. initData builds the adapters and then
 * requests data, and setDate writes every section and hands the lists to the adapters. Every
 * editing screen starts with request code 101, and a result code of 101 or the sticky EventBus
 * string "action_user_online_jl" reloads and redraws the whole screen.
 */
package com.zennedor.jobwanted.activity.news

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionAddActivity
import com.zennedor.jobwanted.activity.personal.LinkActivity
import com.zennedor.jobwanted.activity.personal.SuperiorityActivity
import com.zennedor.jobwanted.activity.personal.TeachExperienceActivity
import com.zennedor.jobwanted.activity.personal.UserInfoActivity
import com.zennedor.jobwanted.activity.personal.WorkExperienceActivity
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.databinding.ActivityNewsJianliOnlineBinding
import com.zennedor.jobwanted.databinding.ItemNewsJianliWorkBinding
import com.zennedor.jobwanted.databinding.ItemNewsTeachjinliBinding
import com.zennedor.jobwanted.databinding.ItemPersonalJianliIntention2Binding
import com.zennedor.jobwanted.databinding.ItemPersonalJianliIntentionBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for its own section headers, while the nested row adapters, as inner
 * classes, read the activity's from field and call its mystartActivityForResult.
 */
class JianliOnlineActivity : BasicActivity<ActivityNewsJianliOnlineBinding>(), IClickListener {

    /**
     * Both adapters are created in initData and used by setDate, so setDate must not run before
     * initData.
     */
    private lateinit var teachListAdapter: TeachListAdapter
    private lateinit var workerListAdapter: WorkerListAdapter
    /**
     * Holds the last loaded profile and is passed to the info and contact editors; it stays null
     * until the first successful load, so those editors then receive null or empty strings.
     */
    var data: UserInfoBean? = null
    /**
     * Stays "" unless the extra is set; only the value "1" changes behaviour, and it is read by
     * initView, setDate and every row click handler.
     */
    var from = ""
    /**
     * Read only in mode "1", where setDate keeps the intentions whose id equals it.
     */
    private var jobWantedId = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        // The guard stops a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }


        // A missing intent, missing extras or a missing key all give "", which selects the
        // editable mode.
        from = intent?.extras?.getString("from", "") ?: ""
        // from == "1": read-only view limited to the job intention given by jobWantedId
        if ("1" == from) {
            jobWantedId = intent?.extras?.getString("jobWantedId", "") ?: ""

            // Removes every compound drawable from these headers, because in this mode they get no
            // click listener.
            viewBinding.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewBinding.tvGrys.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewBinding.tvGzjl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewBinding.tvJyjl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewBinding.tvLxfs.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Listeners are attached only in the editable mode, so in mode "1" the headers and the
            // info block ignore taps.
            viewBinding.layoutInfo.setOnClickListener(this)
            viewBinding.tvGrys.setOnClickListener(this)
            viewBinding.tvGzjl.setOnClickListener(this)
            viewBinding.tvJyjl.setOnClickListener(this)
            viewBinding.tvLxfs.setOnClickListener(this)
        }

    }

    /**
     * The adapters must exist before userInfo is called, because the response goes through
     * setDate. The intention adapter is kept in no field, and setDate reads it back from the
     * RecyclerView.
     */
    override fun initData() {
        workerListAdapter = WorkerListAdapter()
        viewBinding.rcGzjli.setAdapter(workerListAdapter)
        teachListAdapter = TeachListAdapter()
        viewBinding.rcJyjl.setAdapter(teachListAdapter)
        val intentionListAdapter = IntentionListAdapter()
        viewBinding.rcQzyx.setAdapter(intentionListAdapter)


        // Shows the three contact rows as bare labels before any data arrives, passing each label
        // as the part that gets the gray color; setDate writes them again with the values
        // appended.
        FontUtils.setPartColor(this, viewBinding.tvTel, Color.parseColor("#999999"), "联系方式\t\t", "联系方式")
        FontUtils.setPartColor(this, viewBinding.tvWx, Color.parseColor("#999999"), "微信号\t\t", "微信号")
        FontUtils.setPartColor(this, viewBinding.tvEmail, Color.parseColor("#999999"), "邮箱\t\t", "邮箱")

        userInfo()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    /**
     * Every branch uses request code 101, so onActivityResult handles all of them in one case.
     */
    override fun onClickView(v: View?) {

        when (v?.id) {
            R.id.layoutInfo -> {
                val bundle = Bundle()
                // The info editor gets "from" = "2" together with the current profile, which is
                // null if nothing has loaded yet.
                bundle.putString("from", "2")
                bundle.putSerializable("data", data)
                mystartActivityForResult(UserInfoActivity::class.java, bundle, 101)
            }
            R.id.tvGrys -> {
                val bundle = Bundle()
                // Sends the strength text currently on screen, so the editor opens with what the
                // user sees.
                bundle.putString("content", viewBinding.tvStrength.text.toString())
                mystartActivityForResult(SuperiorityActivity::class.java, bundle, 101)
            }
            R.id.tvGzjl -> {
                // Opens with no bundle, so the editor starts a new entry; tapping an existing row
                // passes that entry instead.
                mystartActivityForResult(WorkExperienceActivity::class.java, 101)
            }
            R.id.tvJyjl -> {
                mystartActivityForResult(TeachExperienceActivity::class.java, 101)
            }
            R.id.tvLxfs -> {
                val bundle = Bundle()
                // With no profile loaded yet, all three contact values are sent as empty strings.
                bundle.putString("tel", data?.contactPhone ?: "")
                bundle.putString("wx", data?.contactWechat ?: "")
                bundle.putString("email", data?.contactEmail ?: "")
                mystartActivityForResult(LinkActivity::class.java, bundle, 101)
            }
        }

    }

    /**
     * A null bean is ignored, so the screen keeps its previous content. A failure only shows the
     * error message as a toast and leaves the displayed data untouched.
     */
    fun userInfo() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().userInfo(),
            object : MyObserver<UserInfoBean?>(this) {
                override fun onSuccess(bean: UserInfoBean?) {
                    bean?.let {
                        setDate(it)
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })

    }

    /**
     * Overwrites every section on each call, so calling it again after an edit just redraws the
     * screen from the new bean.
     */
    fun setDate(bean: UserInfoBean) {
        data = bean

        viewBinding.tvName.text = bean.name ?: ""
        ImageLoadUtils.showImageViewCircle(
            this,
            bean.headImg,
            viewBinding.rivHead
        )

        val textList = ArrayList<String>()
        // Only "1" maps to the male label; every other value, null included, maps to the female
        // one.
        val sex = if ("1" == bean.sex) "男" else "女"
        // Uses whatever number ContentFormatUtils.getCompTime returns for the birthday, with ""
        // passed when the birthday is null, followed by the age suffix.
        val age = "${ContentFormatUtils.getCompTime(bean.birthday ?: "")}岁"
        // A null edu is treated as "0" before it is converted to a label.
        val edu = ContentFormatUtils.eduNumToString(bean.edu ?: "0")
        // Only "0" gives the available-now status; any other value, null included, gives the
        // employed-and-open status.
        val jobState = if ("0" == bean.jobState) "离职-随时到岗" else "在职-考虑机会"
        textList.add(sex)
        textList.add(age)
        textList.add(edu)
        textList.add(jobState)

        // Joins the four parts with double tabs; for example, sex "1" and jobState "0" give
        // 男\t\t<age>岁\t\t<edu label>\t\t离职-随时到岗.
        viewBinding.tvInfo.text = textList.joinToString("\t\t")

        viewBinding.tvStrength.text = bean.strength ?: ""

        // The lists are passed as they come, null included, with no filtering or sorting.
        workerListAdapter.setData(bean.expList)
        teachListAdapter.setData(bean.eduList)

        FontUtils.setPartColor(this, viewBinding.tvTel, Color.parseColor("#999999"), "联系方式\t\t${bean.contactPhone ?: ""}", "联系方式")
        FontUtils.setPartColor(this, viewBinding.tvWx, Color.parseColor("#999999"), "微信号\t\t${bean.contactWechat ?: ""}", "微信号")
        FontUtils.setPartColor(this, viewBinding.tvEmail, Color.parseColor("#999999"), "邮箱\t\t${bean.contactEmail ?: ""}", "邮箱")

        // customView is nullable in the binding, so this call is skipped when the layout has no
        // such view.
        viewBinding.customView?.updateData(bean)

        // The cast depends on initData having installed an IntentionListAdapter on rcQzyx.
        val intentionListAdapter = viewBinding.rcQzyx.getAdapter() as IntentionListAdapter
        if ("1" == from) {
            // Keeps only the intentions matching jobWantedId. For example, ids [a, b, c] with
            // jobWantedId b give one row, duplicates of b would all stay, and no match gives an
            // empty list.
            val newList = ArrayList<UserJobWanted?>()
            bean.wantedList?.let {
                for (jobWanted in it) {
                    if (jobWantedId == jobWanted.id) {
                        newList.add(jobWanted)
                    }
                }

                // Sits inside the let block, so a null wantedList in this mode leaves the
                // adapter's previous rows in place.
                intentionListAdapter.setData(newList)
            }
        } else {
            intentionListAdapter.setData(bean.wantedList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both codes are 101; a cancel or any other result leaves the screen as
        // it is.
        when (requestCode) {
            101 -> {
                if (101 == resultCode) {
                    userInfo()
                }
            }
        }
    }

    /**
     * Being sticky, an event posted before registration is delivered as soon as initView
     * registers. It is not removed here, so EventBus keeps it stored after delivery, and it
     * arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(bean: String) {
        // Any other string event is ignored.
        if ("action_user_online_jl" == bean) {
            userInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds the profile's work-experience entries, one row each, with a tap opening that entry for
     * editing.
     */
    inner class WorkerListAdapter :
        CommonRecyclerAdapter<UserInfoBean.ExpBean?, ItemNewsJianliWorkBinding?>(
            this@JianliOnlineActivity,
            R.layout.item_news_jianli_work
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            binding: ItemNewsJianliWorkBinding?,
            bean: UserInfoBean.ExpBean?
        ) {
            // A null entry leaves its row unbound.
            bean?.let {
                binding?.run {

                    tvComName.setText(it.comName ?: "")
                    tvTime.setText("${it.startTime} - ${it.endTime}")
                    tvJobName.setText(it.position ?: "")
                    tvContent.setText(it.content ?: "")

                    // The mode is checked when the row is tapped, not when it is bound.
                    layout.setOnClickListener(object : IClickListener {
                        override fun onClickView(v: View?) {
                            if("1"==from){
                                return
                            }
                                var bundle = Bundle()
                                // Passing the entry makes the editor open this record rather than
                                // a blank one.
                                bundle.putSerializable("data", it)
                                mystartActivityForResult(
                                    WorkExperienceActivity::class.java,
                                    bundle,
                                    101
                                )

                        }
                    })
                }
            }

        }

    }

    /**
     * Binds the education entries in the same way as the work rows, with a tap opening
     * TeachExperienceActivity for that entry.
     */
    inner class TeachListAdapter :
        CommonRecyclerAdapter<UserInfoBean.EduBean?, ItemNewsTeachjinliBinding?>(
            this@JianliOnlineActivity,
            R.layout.item_news_teachjinli
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            binding: ItemNewsTeachjinliBinding?,
            bean: UserInfoBean.EduBean?
        ) {
            bean?.let {
                binding?.run {

                    tvComName.setText(it.schoolName ?: "")
                    tvTime.setText("${it.startTime} - ${it.endTime}")
                    // An education entry keeps its edu as the label TeachExperienceActivity picked.
                    tvInfo.setText((it.edu ?: "") + "\t\t" + it.major)
                    layout.setOnClickListener(object : IClickListener{
                        override fun onClickView(v: View?) {
                            if("1"==from){
                                return
                            }
                            var bundle = Bundle()
                            // Passes the education entry itself, so the editor opens it for
                            // changes.
                            bundle.putSerializable("data", it)
                            mystartActivityForResult(
                                TeachExperienceActivity::class.java,
                                bundle,
                                101
                            )

                        }

                    })
                }

            }
        }



    }

    /**
     * Intention rows, each showing type, position and salary with gray labels. A tap opens
     * JobIntentionAddActivity with the entry, except in the read-only view.
     */
    inner class IntentionListAdapter :
        CommonRecyclerAdapter<UserJobWanted?, ItemPersonalJianliIntentionBinding?>(
            this@JianliOnlineActivity,
            R.layout.item_personal_jianli_intention
        ) {
        /**
         * The parameter named viewBinding shadows the activity's property, so inside this method
         * viewBinding means the row binding.
         */
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemPersonalJianliIntentionBinding?,
            bean: UserJobWanted?
        ) {
            bean?.let {
                viewBinding!!.run {

                    // "0" maps to full-time and "1" to part-time; any other value, null included,
                    // maps to the internship label.
                    val type =
                        if ("0" == bean.type) "全职" else if ("1" == bean.type) "兼职" else "实习"
                    // For salaryType "1", each bound is parsed as a float and truncated, and a
                    // null bound counts as 0; for example, min "8.5" and max "12" give "8-12k".
                    // Other values give a fixed label.
                    val salary = when (bean.salaryType) {
                        "0" -> {
                            "面议"
                        }
                        "1" -> {
                            "${(bean.salaryMin?.toFloat() ?: 0F).toInt()}-${(bean.salaryMax?.toFloat()
                                ?: 0F).toInt()}k"
                        }
                        else -> {
                            "其他"
                        }
                    }

                    // Each row pairs a label and its value separated by a double tab, with the
                    // label given as the part to color gray.
                    FontUtils.setPartColor(
                        this@JianliOnlineActivity,
                        tvType,
                        Color.parseColor("#999999"),
                        "工作类型\t\t${type}",
                        "工作类型"
                    )
                    FontUtils.setPartColor(
                        this@JianliOnlineActivity,
                        tvQwzw,
                        Color.parseColor("#999999"),
                        "期望职位\t\t${bean.jobName}",
                        "期望职位"
                    )
                    FontUtils.setPartColor(
                        this@JianliOnlineActivity,
                        tvQwxz,
                        Color.parseColor("#999999"),
                        "期望薪资\t\t${salary}",
                        "期望薪资"
                    )

                    layout.setOnClickListener(object : IClickListener {
                        override fun onClickView(v: View?) {
                            if("1"==from){
                                return
                            }
                            val bundle = Bundle()
                            // Passing the intention makes JobIntentionAddActivity open it for
                            // editing rather than starting a new one.
                            bundle.putSerializable("data", bean)
                            mystartActivityForResult(
                                JobIntentionAddActivity::class.java,
                                bundle,
                                101
                            )
                        }


                    })

                }
            }

        }

    }

    /**
     * Shows an intention as its job name plus one line that joins type, area and salary.
     */
    inner class IntentionListAdapter2 :
        CommonRecyclerAdapter<UserJobWanted?, ItemPersonalJianliIntention2Binding?>(
            this@JianliOnlineActivity,
            R.layout.item_personal_jianli_intention2
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            binding: ItemPersonalJianliIntention2Binding?,
            bean: UserJobWanted?
        ) {
            bean?.let {

                binding?.run {
                    tvName.setText(it.jobName ?: "")

                    val textList = ArrayList<String>()
                    textList.add(if ("0" == bean.type) "全职" else if ("1" == bean.type) "兼职" else "实习")
                    // The area is added only when present, so the info line has either two or
                    // three parts.
                    bean.areaFullName?.let {
                        textList.add(it)
                    }
                    val salary = when (bean.salaryType) {
                        "0" -> {

                            "面议"

                        }
                        "1" -> {
                            "${(bean.salaryMin?.toFloat() ?: 0F).toInt()}-${(bean.salaryMax?.toFloat()
                                ?: 0F).toInt()}k"
                        }
                        else -> {
                            // When salaryType is neither "0" nor "1", this version shows
                            // salaryOther and falls back to a fixed label only when that is null.
                            bean.salaryOther ?: "其它"
                        }
                    }
                    textList.add(salary)

                    // For example, type "1", area "X" and salaryType "0" give 兼职\t\tX\t\t面议.
                    tvInfo.setText(textList.joinToString("\t\t"))

                    layout.setOnClickListener(object : IClickListener {
                        override fun onClickView(v: View?) {
                            // Like the other row adapters, this one ignores taps in mode "1".
                            if("1"==from){
                                return
                            }
                            val bundle = Bundle()
                            bundle.putSerializable("data", bean)
                            mystartActivityForResult(
                                JobIntentionAddActivity::class.java,
                                bundle,
                                101
                            )

                        }


                    })
                }

            }
        }

    }

}
