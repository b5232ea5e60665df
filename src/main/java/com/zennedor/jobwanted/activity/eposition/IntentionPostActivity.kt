/*
 * Shows a consultation request form whose kind is picked by the "title" extra, and posts the
 * filled-in fields to the server through reqSave. initView turns the title into a type code,
 * initData marks the required labels, and addListener wires the submit button to submitData. On
 * success the screen closes; on failure it stays open with the inputs kept.
 */
package com.zennedor.jobwanted.activity.eposition

import android.graphics.Color
import android.text.TextUtils
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.databinding.ActivityEpositionIntentionPostBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

// 意向提交
class IntentionPostActivity : BasicActivity<ActivityEpositionIntentionPostBinding>() {
    /**
     * Type code sent with the form. It stays empty when there are no extras or the title matches
     * none of the six cases.
     */
    private var type = ""
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
        // A missing title defaults to empty, which gives an empty type. For example, the third
        // title in the when block maps to "2".
        intent?.extras?.let { it ->
            val title =it.getString("title","");
            viewBinding.titleBar.title = title
            type = when(title){
                "院校咨询"->{"0"}
                "简历提升"->{"1"}
                "职业规划"->{"2"}
                "面试辅导"->{"3"}
                "职业测评"->{"4"}
                "职业管家"->{"5"}
                else -> ""
            }
        }

    }

    /**
     * Colors only the asterisk in each label, marking the same three fields that submitData
     * refuses to send empty.
     */
    override fun initData() {
        FontUtils.setPartColor(this, viewBinding.tvName,
            Color.parseColor("#FFFD2A2A"),"姓名*","*")
        FontUtils.setPartColor(this, viewBinding.tvTel,
            Color.parseColor("#FFFD2A2A"),"联系方式*","*")
        FontUtils.setPartColor(this, viewBinding.tvZxnr,
            Color.parseColor("#FFFD2A2A"),"咨询内容*","*")
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnConsult.setOnClickListener { submitData() }
    }

    fun submitData(){
        val name = viewBinding.etInputName.text.toString()
        val tel = viewBinding.etInputTel.text.toString()
        val wx = viewBinding.etInputWx.text.toString()
        val email = viewBinding.etInputEmail.text.toString()
        val content = viewBinding.etInputContent.text.toString()
        // Checks run in order and stop at the first empty field with a toast. WeChat and email are
        // optional and are sent even when empty.
        if (TextUtils.isEmpty(name)) {
            IToastUtils.showToast("请输入昵称")
            return
        }
        if (TextUtils.isEmpty(tel)) {
            IToastUtils.showToast("请输入联系方式")
            return
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请输入咨询内容")
            return
        }
        val data = HashMap<String, String>()
        data["name"] = name
        data["contactPhone"] = tel
        data["contactWechat"] = wx
        data["contactEmail"] = email
        data["content"] = content
        data["type"] = type

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().reqSave(data),object :MyObserver<String>(){
                // Closing the screen only on success means a failed request leaves every field
                // filled in for another try.
                override fun onSuccess(data: String) {
                    IToastUtils.showToast("提交成功")
                    finish()

                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }



}
