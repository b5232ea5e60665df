/*
 * Edits the user's personal-strength text. initData prefills the field from the "content" extra.
 * The title bar's right button checks that the field is not empty before calling commitData.
 * commitData sends the text under "strength" through userInfoUpdate. On success it sets result
 * code 101 and closes.
 */
package com.zennedor.jobwanted.activity.personal

import android.text.TextUtils
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.databinding.ActivityPersonalSuperiorityBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import java.util.HashMap

class SuperiorityActivity : BasicActivity<ActivityPersonalSuperiorityBinding>() {

    override fun initView() {
        //设置沉浸式
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        intent?.extras?.let {
            val content = it.getString("content", "")
            viewBinding.etInputContent.setText(content ?: "")
            // Moves the cursor to the end of the prefilled text.
            viewBinding.etInputContent.setSelection(content?.length ?: 0)
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener2 {
            // TextUtils.isEmpty checks only length, so whitespace-only input passes this check and
            // is sent.
            if (TextUtils.isEmpty(viewBinding.etInputContent.text.toString())) {
                IToastUtils.showToast("请输入内容")
            } else {
                commitData()
            }
        }
    }

    fun commitData() {
        val strength = viewBinding.etInputContent.text.toString()
        // Repeats the listener's check with a different message, so a direct caller of commitData
        // is also guarded.
        if (TextUtils.isEmpty(strength)) {
            IToastUtils.showToast("请输入个人优势")
            return
        }
        val map = HashMap<String, String>()
        map["strength"] = strength
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().userInfoUpdate(map),
            object : MyObserver<String>(this) {
                override fun onSuccess(data: String) {
                    IToastUtils.showToast("添加成功")
                    // No data intent is attached, so the caller receives only the code and must
                    // reload the profile to see the new text.
                    setResult(101)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
