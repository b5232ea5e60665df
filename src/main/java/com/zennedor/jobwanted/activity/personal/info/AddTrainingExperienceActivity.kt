/*
 * Lets the user add or edit one entry, either a project experience or a training history, as
 * chosen by the showType extra. In project mode, initData changes the labels and hides the address
 * row. When a serialized entry arrives as the data extra, initData fills the fields and records
 * the entry's id so the save is an edit. The two date buttons open month pickers; the chosen dates
 * are kept in the start and end calendars and shown on the buttons as yyyy-MM text. Submit checks
 * the visible fields, collects them in paramMap and sends them to the save call for the current
 * mode, then closes the screen on success.
 */
package com.zennedor.jobwanted.activity.personal.info

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.UserCustomInfoBean
import com.zennedor.jobwanted.databinding.ActivityAddTrainingExperienceBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class AddTrainingExperienceActivity : BasicActivity<ActivityAddTrainingExperienceBinding>(),
    IClickListener {

    /**
     * The start is unset and the end is the current date until picked. On edit, the loaded start
     * and end texts ("yyyy-MM") are parsed into these.
     */
    private var selectStartDate: Calendar? = null
    private var selectEndDate: Calendar = Calendar.getInstance()

    /**
     * Request body shared by the submit path and both save calls. It is filled in onClickView and
     * never cleared, so a key such as id, which is set only on edit, stays for every later submit
     * from this screen.
     */
    private val paramMap = HashMap<String, String>()

    /**
     * Only the project-experience value selects project mode. Any other value means training mode,
     * including an empty string from a missing extra.
     */
    private var showType = ""

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true)
    }

    override fun initData() {
        showType = intent?.extras?.getString("showType") ?: ""
        if (showType == "项目经验") {
            viewBinding?.titleBar?.setTitle("新增项目经验")
            viewBinding?.tvUnit?.text = "项目描述"
            viewBinding?.tvAddress?.visibility = View.GONE
            viewBinding?.editAddress?.visibility = View.GONE
            viewBinding?.vSplitAddress?.visibility = View.GONE
        } else {
            viewBinding?.titleBar?.setTitle("新增培训经历")
        }

        // A non-null entry switches the screen to edit mode. Without one, no id is put in
        // paramMap.
        val itemInfo : UserCustomInfoBean? = intent?.extras?.getSerializable("data") as UserCustomInfoBean?
        if (itemInfo != null) {
            if (showType == "项目经验") {
                viewBinding?.titleBar?.setTitle("编辑项目经验")
                // In project mode the text box below the name holds the description. In training
                // mode it holds the unit, and the address box is shown.
                viewBinding?.editUnit?.setText(itemInfo.description ?: "")
            } else {
                viewBinding?.titleBar?.setTitle("编辑培训经历")
                viewBinding?.editUnit?.setText(itemInfo.unit ?: "")
                viewBinding?.editAddress?.setText(itemInfo.place ?: "")
            }
            paramMap["id"] = itemInfo.id ?: ""
            viewBinding?.editName?.setText(itemInfo.name ?: "")
            viewBinding?.btnStartTime?.text = itemInfo.starttime ?: ""
            viewBinding?.btnEndTime?.text = itemInfo.endtime ?: ""
            // The ParsePosition overload returns null instead of throwing when the text does not
            // parse, so an empty or malformed value leaves the calendar unchanged. For example,
            // 2021-03 becomes the first of March 2021 at midnight.
            SimpleDateFormat("yyyy-MM").parse(itemInfo.starttime ?: "", ParsePosition(0))?.let { selectStartDate = Calendar.getInstance().apply { time = it } }
            SimpleDateFormat("yyyy-MM").parse(itemInfo.endtime ?: "", ParsePosition(0))?.let { selectEndDate.time = it }
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnStartTime?.setOnClickListener(this)
        viewBinding?.btnEndTime?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnStartTime -> {
                // The start picker receives the chosen end date. The end picker below receives the
                // chosen start date in the argument before it, so each picker is given the other
                // choice.
                SelectPickeUtils.getInstance(this).showDatePickerView(
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            selectStartDate = Calendar.getInstance().apply { time = date }
                            // Submit reads the button text, not the calendar, so this formatted
                            // yyyy-MM string is the value that gets sent.
                            viewBinding?.btnStartTime?.text = TimeUtils.getFormatTime(date?.time ?: 0L, "yyyy-MM")
                        }
                    },
                    null,
                    selectEndDate,
                    Calendar.getInstance(),
                    viewBinding?.linRoot,
                    "2"
                )
            }
            R.id.btnEndTime -> {
                SelectPickeUtils.getInstance(this).showDatePickerView(
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            selectEndDate = Calendar.getInstance().apply { time = date }
                            viewBinding?.btnEndTime?.text = TimeUtils.getFormatTime(date?.time ?: 0L, "yyyy-MM")
                        }
                    },
                    selectStartDate,
                    null,
                    Calendar.getInstance(),
                    viewBinding?.linRoot,
                    "2"
                )
            }
            R.id.btnSubmit -> {
                // replace removes every space, not only leading and trailing ones, so a name like
                // "A B" is sent as "AB" and a field of only spaces counts as empty.
                val trainingName = viewBinding?.editName?.text?.toString()?.replace(" ", "")
                val unit = viewBinding?.editUnit?.text?.toString()?.replace(" ", "")
                val address = viewBinding?.editAddress?.text?.toString()?.replace(" ", "")
                val startTime = viewBinding?.btnStartTime?.text?.toString()?.replace(" ", "")
                val endTime = viewBinding?.btnEndTime?.text?.toString()?.replace(" ", "")

                if (trainingName.isNullOrEmpty()) {
                    IToastUtils.showToast("请输入项目名称")
                    return
                }

                if (startTime.isNullOrEmpty()) {
                    IToastUtils.showToast("请选择开始时间")
                    return
                }
                if (endTime.isNullOrEmpty()) {
                    IToastUtils.showToast("请选择结束时间")
                    return
                }
                // These three keys are written before the mode-specific checks, so a later
                // validation failure leaves them in paramMap. The next submit overwrites them.
                paramMap["name"] = trainingName
                paramMap["starttime"] = startTime
                paramMap["endtime"] = endTime
                if (showType == "项目经验") {
                    if (unit.isNullOrEmpty()) {
                        IToastUtils.showToast("请输入项目描述")
                        return
                    }
                    paramMap["description"] = unit
                    // Project mode never writes unit or place, and training mode never writes
                    // description.
                    saveProjectExperience()
                } else {
                    if (unit.isNullOrEmpty()) {
                        IToastUtils.showToast("请输入培训单位")
                        return
                    }
                    if (address.isNullOrEmpty()) {
                        IToastUtils.showToast("请输入培训地点")
                        return
                    }
                    paramMap["unit"] = unit
                    paramMap["place"] = address
                    saveUserTrain()
                }
            }
        }
    }

    ///保存用户培训经历
    fun saveUserTrain() {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().saveUserTrain(paramMap),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    // The event is posted sticky, so a subscriber that registers after this screen
                    // closes still receives it. The screen finishes only on success; on failure
                    // the form stays filled for another try.
                    EventBus.getDefault().postSticky("action_user_online_jl")
                    IToastUtils.showToast("保存成功")
                    finish()
                }

                override fun onFailure(e: Throwable? , errorMsg: String?) {
                    // Only the observer's message is shown, and the screen stays open.
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    ///保存项目经验
    fun saveProjectExperience() {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().saveProjectExperience(paramMap),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    EventBus.getDefault().postSticky("action_user_online_jl")
                    IToastUtils.showToast("保存成功")
                    finish()
                }

                override fun onFailure(e: Throwable? , errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

}
