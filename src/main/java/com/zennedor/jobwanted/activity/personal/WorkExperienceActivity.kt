/*
 * Adds or edits one work-experience entry. When the intent carries a serialized entry under
 * "data", the form is prefilled, its id is kept and the delete button is shown. Start and end
 * months come from a two-level picker that showData builds; picking a start clears the end, and an
 * end earlier than the start is rejected. Saving checks all five fields and posts them, with the
 * id when editing, while deleting posts only the id. Both requests set result code 101 and finish
 * on success, and show the server message on failure.
 */
package com.zennedor.jobwanted.activity.personal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.databinding.ActivityPersonalWorkExperienceBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import android.widget.TextView
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * 工作经验
 */
class WorkExperienceActivity : BasicActivity<ActivityPersonalWorkExperienceBinding>(),
    IClickListener {


    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        // Each call passes the whole label, the "*" part to recolor and an opaque red, marking the
        // fields that userExpSave requires.
        FontUtils.setPartColor(
            this,
            viewBinding.tvName,
            Color.parseColor("#FFFD2A2A"),
            "企业名称*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvJbName,
            Color.parseColor("#FFFD2A2A"),
            "工作职位*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvTime,
            Color.parseColor("#FFFD2A2A"),
            "工作时间*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvContent,
            Color.parseColor("#FFFD2A2A"),
            "工作内容*",
            "*"
        )
        // Edit mode needs a "data" extra; without it the form starts empty, id stays null and
        // btnDel keeps its layout visibility.
        val bundle = intent?.extras
        if (bundle != null) {
            val bean = bundle.getSerializable("data")
            if (bean != null) {
                // The cast throws ClassCastException if "data" holds any other Serializable type.
                bean as UserInfoBean.ExpBean
                id = bean.id
                viewBinding.etInputName.setText(bean.comName ?: "")
                viewBinding.etInputJbName.setText(bean.position ?: "")
                viewBinding.tvBegin.text = bean.startTime ?: ""
                viewBinding.tvEnd.text = bean.endTime ?: ""
                viewBinding.etInputContent.setText(bean.content ?: "")
                viewBinding.btnDel.visibility = View.VISIBLE
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        // All four views route through onClickView by view id.
        viewBinding.tvBegin.setOnClickListener(this@WorkExperienceActivity)
        viewBinding.tvEnd.setOnClickListener(this@WorkExperienceActivity)
        viewBinding.btnDel.setOnClickListener(this@WorkExperienceActivity)
        viewBinding.btnSave.setOnClickListener(this@WorkExperienceActivity)
    }

    override fun onClickView(v: View?) {
        when (v?.id) {

            R.id.tvBegin -> showData(viewBinding.tvBegin)
            R.id.tvEnd -> {
                // The end picker stays closed until a start exists, so an end is never chosen
                // without a start to compare against.
                if (TextUtils.isEmpty(viewBinding.tvBegin.text.toString())) {
                    IToastUtils.showToast("请先选择开始时间")
                    return
                }
                showData(viewBinding.tvEnd)
            }
            R.id.btnDel -> userExpDel()
            R.id.btnSave -> userExpSave()
        }
    }

    /**
     * Server id of the entry being edited, or null for a new entry; null makes save omit "id" and
     * delete send an empty map.
     */
    private var id: String? = null

    /**
     * Builds parallel lists where dateListChild[k] holds the months for dateList[k]. Index 0 is
     * the single option "至今", then the years descend. In March 2024, index 1 is "2024" with 01–03,
     * index 2 is "2023" with 01–12, and so on down to 1990.
     */
    fun showData(tvTime: TextView) {
        val dateList: MutableList<String> = ArrayList()
        val dateListChild: MutableList<MutableList<String>> = ArrayList()
        dateList.add("至今")
        dateListChild.add(arrayListOf("至今"))
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        // Years from the current one back to 1990; only the current year is limited to the months so far
        while (year >= 1990) {
            dateList.add(year.toString())
            val monthList: MutableList<String> = ArrayList()
            // The size is 2 only while the current year (index 1) is being built, so every earlier
            // year gets all 12 months.
            if (dateList.size > 2) {
                month = 12
            }
            var i = 1
            while (i <= month) {
                // Zero-padding keeps every value in fixed-width "YYYY-MM" form, which the numeric
                // comparison below relies on.
                if (i < 10) {
                    monthList.add("0$i")
                } else {
                    monthList.add("$i")
                }
                i++
            }
            dateListChild.add(monthList)
            year -= 1
        }
        SelectPickeUtils.getInstance(this).showPickerView("请选择", dateList, dateListChild, null,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    // "至今" is written to either field directly, skipping the clearing and order
                    // checks.
                    if (options1 == 0) {
                        tvTime.text = "至今"
                        return
                    }
                    // In the March 2024 example, options1=2 and options2=4 give "2023-05".
                    val time = dateList[options1] + "-" + dateListChild[options1][options2]
                    // A new start makes any chosen end stale, so the end is cleared and must be
                    // picked again.
                    if (tvTime == viewBinding.tvBegin) {
                        tvTime.text = time
                        viewBinding.tvEnd.text = ""
                    } else {
                        val startTime = viewBinding.tvBegin.text.toString()
                        if (!(TextUtils.isEmpty(startTime))) {
                            // Dropping the dash turns "2020-03" into 202003. Because months are
                            // zero-padded, comparing these as numbers gives the same order as
                            // comparing the dates. A start of "至今" is later than any month.
                            if ((startTime.replace("-", "")
                                    .toLongOrNull() ?: Long.MAX_VALUE) > time.replace("-", "").toLong()
                            ) {
                                // The end keeps its old text. An end equal to the start passes,
                                // since the check is strict.
                                IToastUtils.showToast("开始时间不能大于结束时间")
                                return
                            }
                        }
                        tvTime.text = time
                    }
                }
            })
    }

    /**
     * The checks run in order and stop at the first empty field with its own toast.
     * TextUtils.isEmpty only rejects zero length, so text of spaces passes.
     */
    fun userExpSave() {
        val name = viewBinding.etInputName.text.toString()
        val jobName = viewBinding.etInputJbName.text.toString()
        val begin = viewBinding.tvBegin.text.toString()
        val end = viewBinding.tvEnd.text.toString()
        val content = viewBinding.etInputContent.text.toString()
        if (TextUtils.isEmpty(name)) {
            IToastUtils.showToast("请输入企业名称")
            return
        }
        if (TextUtils.isEmpty(jobName)) {
            IToastUtils.showToast("请输入工作职位")
            return
        }
        if (TextUtils.isEmpty(begin)) {
            IToastUtils.showToast("请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(end)) {
            IToastUtils.showToast("请选择结束时间")
            return
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请输入工作内容")
            return
        }
        // These keys become the request parameters for userExpSave on the API server.
        val map = HashMap<String, String>()
        map["comName"] = name
        map["position"] = jobName
        map["startTime"] = begin
        map["endTime"] = end
        map["content"] = content
        if (id != null) {
            map["id"] = id!!
        }
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().userExpSave(map),
            object : MyObserver<String>(this@WorkExperienceActivity) {
                override fun onSuccess(data: String?) {
                    // Save and delete both report the same code 101 with no data intent.
                    setResult(101)
                    IToastUtils.showToast("保存成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    /**
     * Reachable only through btnDel, which initData shows only after loading an entry, so id is
     * normally set here.
     */
    fun userExpDel() {
        val map = HashMap<String, String>()
        if (id != null) {
            map["id"] = id!!
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().userExpDel(map),
            object : MyObserver<String>(this@WorkExperienceActivity) {
                override fun onSuccess(data: String?) {
                    setResult(101)
                    IToastUtils.showToast("删除成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }
}
