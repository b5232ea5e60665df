/*
 * Lets the user create or edit one certificate entry (a year-month gain time and a name) and save
 * it to the server. When the intent carries a serialized UserCustomInfoBean under "data", initData
 * switches the title to edit mode, pre-fills both fields and stores the bean's id. The date button
 * opens a picker that writes the formatted month back into the button text. Submit reads the two
 * fields, validates them, copies them into paramMap and sends that map in one request. On success
 * it posts a sticky event and closes the screen.
 */
package com.zennedor.jobwanted.activity.personal.info

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.UserCustomInfoBean
import com.zennedor.jobwanted.databinding.ActivityAddCertificateBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * 添加/编辑 资格证书
 */
class AddCertificateActivity : BasicActivity<ActivityAddCertificateBinding>() , IClickListener {

    /**
     * Request parameters shared by initData and the submit path. "id" is set only in edit mode,
     * while "gainTime" and "name" are overwritten on every submit.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar, true)
    }

    override fun initData() {
        val bean: UserCustomInfoBean? = intent.extras?.getSerializable("data") as? UserCustomInfoBean
        if (bean != null) {
            getViewBinding()?.titleBar?.setTitle("编辑证书")
            // A null id still stores the key, with an empty string as its value.
            paramMap["id"] = bean.id ?: ""
            getViewBinding()?.btnDate?.text = bean.gainTime ?: ""
            getViewBinding()?.editName?.setText(bean.name ?: "")
        }
    }

    override fun addListener() {
        getViewBinding()?.btnDate?.setOnClickListener(this)
        getViewBinding()?.btnSubmit?.setOnClickListener(this)
        getViewBinding()?.titleBar?.setLeftLayoutClickListener { this.finish() }
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.btnDate->{
                SelectPickeUtils.getInstance(this)
                    .showDatePickerView(object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            // The result is the "yyyy-MM" text shown on the button. A null date
                            // formats time 0 instead.
                            getViewBinding()?.btnDate?.text = TimeUtils.getFormatTime(date?.time ?: 0, "yyyy-MM")
                        }
                    },null, Calendar.getInstance(), Calendar.getInstance(), getViewBinding()?.linRoot, "2")
            }
            R.id.btnSubmit->{
                // This removes every space, not just the ends, so "A B" becomes "AB". Input made
                // only of spaces becomes empty and fails the check below.
                val gainTime = getViewBinding()?.btnDate?.text?.toString()?. replace(" ", "")
                val name = getViewBinding()?.editName?.text?.toString()?. replace(" ", "")
                if (gainTime.isNullOrEmpty()) {
                    IToastUtils.showToast("请选择获得时间")
                    return
                }
                if (name.isNullOrEmpty()) {
                    IToastUtils.showToast("请输入证书名称")
                    return
                }
                // Both values are non-null here because the empty checks above returned early.
                paramMap["gainTime"] = gainTime
                paramMap["name"] = name
                saveUserCertificate()
            }
        }
    }

    fun saveUserCertificate() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().saveUserCertificate(paramMap),
            object : MyObserver<Any?>(this@AddCertificateActivity) {
                override fun onSuccess(data: Any?) {
                    // Posted as sticky, so a subscriber that registers after this screen finishes
                    // still receives the string.
                    EventBus.getDefault().postSticky("action_user_online_jl")
                    IToastUtils.showToast("保存成功")
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }
}
