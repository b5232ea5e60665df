/*
 * Lets the user edit their contact phone, WeChat and email and save them to the server. initData
 * fills the three inputs from the launching intent's extras, and falls back to the stored "acc"
 * parameter when the phone extra is missing or empty. The save button routes through onClickView
 * to commitData. commitData sends the current field values to userInfoUpdate and, on success,
 * returns result code 101 to the caller and closes.
 */
package com.zennedor.jobwanted.activity.personal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.databinding.ActivityPersonalLinkBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * @Description:修改联系方式页面
 */
class LinkActivity :
    BasicActivity<ActivityPersonalLinkBinding?>(),
    IClickListener{

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layoutRoot, true)
    }
    override fun initData() {
        // Draws the asterisk in the label "联系方式*" in the given color to mark the phone as
        // required.
        FontUtils.setPartColor(this, viewBinding!!.tvTel, Color.parseColor("#FFFD2A2A"), "联系方式*","*")
        var acc = SharedPreferencesUtils.getParam("acc","").toString()
        // With no extras at all, this block is skipped and every field stays blank, so the "acc"
        // fallback is not applied.
        intent?.extras?.let {
            var contactPhone = it.getString("tel",acc)
            var contactWechat = it.getString("wx","")
            var contactEmail = it.getString("email","")
            // The default in getString only covers a missing key, so an extra that is present but
            // empty is replaced by "acc" here. For example, "tel" = "" yields the stored account
            // value.
            contactPhone = if(!TextUtils.isEmpty(contactPhone)){
                contactPhone
            }else{
                acc
            }
            viewBinding?.etInputTel?.setText(contactPhone)
            viewBinding?.etInputWx?.setText(contactWechat)
            viewBinding?.etInputEmail?.setText(contactEmail)
        }
    }
    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding!!.btnSave.setOnClickListener(this)
    }




    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSave -> {
                commitData()
            }
        }
    }

    /**
     * Phone is the only required field. WeChat and email are sent even when empty, which lets the
     * user clear them.
     */
    fun commitData(){
        val contactPhone = viewBinding!!.etInputTel.text.toString()
        val contactWechat = viewBinding!!.etInputWx.text.toString()
        val contactEmail = viewBinding!!.etInputEmail.text.toString()
        if(TextUtils.isEmpty(contactPhone)){
            IToastUtils.showToast("请输入联系电话")
            return
        }
        val body = HashMap<String, String>()
        body["contactPhone"] = contactPhone
        body["contactWechat"] = contactWechat
        body["contactEmail"] = contactEmail
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().userInfoUpdate(body),
            object : MyObserver<String?>(this) {
                override fun onSuccess(data: String?) {
                    IToastUtils.showToast("保存成功")
                    // The caller can check for result code 101 to know the contact details
                    // changed.
                    setResult(101)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }



}
