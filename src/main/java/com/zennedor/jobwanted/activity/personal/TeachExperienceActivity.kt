/*
 * Edits a single education entry. initData fills the form from a UserInfoBean.EduBean passed under
 * "data" and, when one is passed, keeps its id and shows the delete button. Clicks go through
 * onClickView to a degree picker, two month pickers that keep start before end, and the save or
 * delete request. Both requests send a string map to the API and, on success, set result 101 and
 * finish. The stored id decides whether save sends an id or not.
 */
package com.zennedor.jobwanted.activity.personal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.databinding.ActivityPersonalTeachExperienceBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import java.util.Calendar
import java.util.Date

/**
 * @Description: 学历经历
 */
class TeachExperienceActivity : BasicActivity<ActivityPersonalTeachExperienceBinding>(), IClickListener {

    /**
     * Id of the entry being edited, taken from the passed bean. It stays null for a new entry, so
     * save then sends no id and delete sends an empty map.
     */
    private var id: String? = null

    //region 生命周期

    override fun initView() {

        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)

    }

    override fun initData() {

        // Each label gets its full text, the "*" part and the same color, marking the fields that
        // userEduSave later requires.
        FontUtils.setPartColor(
            this,
            viewBinding.tvName,
            Color.parseColor("#FFFD2A2A"),
            "学校名称*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvEduName,
            Color.parseColor("#FFFD2A2A"),
            "学历*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvMajorName,
            Color.parseColor("#FFFD2A2A"),
            "专业名称*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvTime,
            Color.parseColor("#FFFD2A2A"),
            "在校时间*",
            "*"
        )

        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Present only when an existing entry is opened. Without it the form stays empty
                // and btnDel keeps its layout visibility.
                val eduBean = bundle.getSerializable("data")
                if (eduBean != null) {
                    eduBean as UserInfoBean.EduBean
                    id = eduBean.id
                    viewBinding.etInputName.setText(eduBean.schoolName ?: "")
                    viewBinding.etInputEduName.setText(eduBean.edu ?: "")
                    viewBinding.etInputMajorName.setText(eduBean.major ?: "")
                    viewBinding.tvBegin.setText(eduBean.startTime ?: "")
                    viewBinding.tvEnd.setText(eduBean.endTime ?: "")
                    // Delete is shown only in this branch, where id has just been set.
                    viewBinding.btnDel.setVisibility(View.VISIBLE)
                }
            }
        }

    }

    override fun addListener() {

        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnEdu.setOnClickListener(this)
        viewBinding.tvBegin.setOnClickListener(this)
        viewBinding.tvEnd.setOnClickListener(this)
        viewBinding.btnDel.setOnClickListener(this)
        viewBinding.btnSave.setOnClickListener(this)

    }

    //endregion

    //region 自定义方法

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnEdu -> selectEdu()
            R.id.tvBegin -> showData(viewBinding.tvBegin)
            R.id.tvEnd -> {
                // An end month can't be picked before a start month, because the end check in
                // showData compares against the start value.
                if (TextUtils.isEmpty(viewBinding.tvBegin.text.toString())) {
                    IToastUtils.showToast("请先选择开始时间")
                    return
                }
                showData(viewBinding.tvEnd)
            }
            R.id.btnDel -> userEduDel()
            R.id.btnSave -> userEduSave()
        }
    }

    fun selectEdu() {

        // Only options1 is used, as an index into this list.
        val datas = arrayListOf("初中及以下", "中专/中技", "高中", "专科", "本科", "本科以上")
        // setSelectOptions preselects the row whose text equals the current field, so reopening
        // the picker shows the chosen degree.
        SelectPickeUtils.getInstance(this)
            .showPickerView("请选择", datas, null, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    viewBinding.etInputEduName.setText(datas[options1])
                }
            }).setSelectOptions(datas.indexOf(viewBinding.etInputEduName.text.toString()))
    }

    private fun showData(tvTime: TextView) {
        val selectedDate = Calendar.getInstance() //系统当前时间
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day), so the picker's range
        // runs from 1 January 1950 to the current time.
        startDate[1950, Calendar.JANUARY] = 1 //设置开始日期
        val endDate = Calendar.getInstance() //系统当前时间
        val time = tvTime.text.toString().trim()
        // The picker reopens at the month already shown. "2015-09" splits into YEAR 2015 and MONTH
        // 8, since Calendar months count from zero. An empty field opens at today.
        if (!TextUtils.isEmpty(time) && time.indexOf("-") >= 0) {
            val split = time.split("-")
            selectedDate.set(Calendar.YEAR, split[0].toInt())
            selectedDate.set(Calendar.MONTH, split[1].toInt() - 1)
        }

        //弹出时间选择器
        SelectPickeUtils.getInstance(this)
            .showDatePickerView(object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // Both fields store this "yyyy-MM" text, which is the form the save request
                    // sends and the split above expects.
                    val selectedTime = TimeUtils.getFormatTime(date, "yyyy-MM")
                    when (tvTime) {
                        viewBinding.tvBegin -> {
                            tvTime.setText(selectedTime)
                            // Changing the start clears the end, so an end must be picked again
                            // and the start-before-end rule is checked anew.
                            viewBinding.tvEnd.setText("")
                        }
                        else -> {
                            // Compares "yyyy-MM" values as numbers with the dash removed:
                            // "2015-09" becomes 201509. This works because the month is always two
                            // digits. If there is no start, startLong stays 0 and any end passes.
                            var startLong = 0L
                            if (!TextUtils.isEmpty(viewBinding.tvBegin.text.toString())) {
                                startLong =
                                    viewBinding.tvBegin.text.toString().replace("-", "").toLong()
                            }
                            val endLong = selectedTime.replace("-", "").toLong()
                            if (startLong > endLong) {
                                IToastUtils.showToast("开始时间不能大于结束时间")
                                return
                            }
                            tvTime.setText(selectedTime)
                        }
                    }
                }
            }, startDate, endDate, selectedDate, null, "2")
    }

    /**
     * Checks the fields in form order and stops at the first empty one with its own toast. The
     * request is sent only when all five are filled.
     */
    fun userEduSave() {
        val schoolName: String = viewBinding.etInputName.getText().toString()
        val edu: String = viewBinding.etInputEduName.getText().toString()
        val major: String = viewBinding.etInputMajorName.getText().toString()
        val startTime: String = viewBinding.tvBegin.getText().toString()
        val endTime: String = viewBinding.tvEnd.getText().toString()

        //验证
        if (TextUtils.isEmpty(schoolName)) {
            IToastUtils.showToast("请输入学校名称")
            return
        }
        if (TextUtils.isEmpty(edu)) {
            IToastUtils.showToast("请选择学历")
            return
        }
        if (TextUtils.isEmpty(major)) {
            IToastUtils.showToast("请输入专业名称")
            return
        }
        if (TextUtils.isEmpty(startTime)) {
            IToastUtils.showToast("请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(endTime)) {
            IToastUtils.showToast("请选择结束时间")
            return
        }

        // All values are sent as the raw text of the fields, with no trimming.
        val map = HashMap<String, String>()
//      学校名称
        map["schoolName"] = schoolName
//      学历
        map["edu"] = edu
//      专业
        map["major"] = major
//      开始时间
        map["startTime"] = startTime
//      结束时间
        map["endTime"] = endTime
//      当传的有ID表示修改，没有则是添加
        id?.let { map.put("id", it) }

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer()
                .userEduSave(map),
            object : MyObserver<String>(this) {
                override fun onSuccess(data: String?) {
                    // Result code 101 is set before finish so the launching activity receives it
                    // when this screen closes.
                    setResult(101)
                    IToastUtils.showToast("保存成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure the screen stays open with its input, so the user can retry.
                    IToastUtils.showToast(errorMsg)
                }
            })

    }

    fun userEduDel() {

        val map = HashMap<String, String>()
        // btnDel is visible only when a bean supplied the id, so on that path the map holds it.
        id?.let { map.put("id", it) }
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer()
                .userEduDel(map),
            object : MyObserver<String>(this) {
                override fun onSuccess(data: String?) {
                    setResult(101)
                    IToastUtils.showToast("删除成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })

    }

    //endregion

}
