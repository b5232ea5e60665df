/*
 * Shows a transparent, bottom-gravity popup with two actions for one company: toggling a block on
 * it through a network request, and opening a report screen, or the login screen when no user is
 * logged in. setData must be called before either action is tapped, because both read the lateinit
 * bean. The block button's label doubles as the toggle state: setData derives it from the bean's
 * ban flag, shieldCompany reads it to choose the request type, and a successful response flips it.
 */
package com.zennedor.jobwanted.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.position.ReportingActivity
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.databinding.PopCompanyPopupblockBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupBlockMore(context: Context) : BasePopupWindow(context) {

    lateinit var bindingView: PopCompanyPopupblockBinding

    lateinit var bean : CompanyBean

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
        setAlignBackground(false)
        popupGravity = Gravity.BOTTOM
        bindingView = PopCompanyPopupblockBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_company_popupblock, null))
        setContentView(bindingView.root)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Dismisses first, then sends the request, so the success callback updates the label on a
        // popup that is already hidden.
        bindingView.tvPbi.setOnClickListener {
            dismiss()
            shieldCompany()
        }
        bindingView.tvJubao.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // When not logged in, only the login screen opens and the popup stays visible.
                if(LoginUtils.isUnLogin()){
                    val mIntent = Intent(context, LoginActivity::class.java)
                    context.startActivity(mIntent)
                } else {
                    val bundle = Bundle()
                    // The report screen receives the company id under comId and the fixed value
                    // comp under from.
                    bundle.putString("comId", bean?.id)
                    bundle.putString("from","comp")
                    val mIntent = Intent(context, ReportingActivity::class.java)
                    mIntent .putExtras(bundle)
                    context.startActivity(mIntent)
                    dismiss()
                }
            }
        })
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow()
    }

    fun setData(bean: CompanyBean){
        this.bean = bean
        // A ban of "1" shows the unblock label; any other value, including null, shows the block
        // label.
        bindingView.tvPbi.text = if("1"==bean.ban) "取消屏蔽" else "屏蔽企业"
    }


    fun shieldCompany(){
        // The block label gives type "1" and any other label gives "2". The value is captured
        // before the request so the callback can flip the label to match it.
        var type = if("屏蔽企业" == bindingView.tvPbi.text.toString()) "1" else "2"
        var params = HashMap<String,String>()
        // A missing id is sent as an empty string rather than left out.
        params.put("comId",bean?.id ?: "")
        params.put("type",type)
        val call = RetrofitUtils.getApiServer().shieldCompany(params)
        HttpRequest.send(context, call, object : MyObserver<String>(context) {
            override fun onSuccess(data: String?) {
                bindingView.tvPbi.text =  if("1" == type) "取消屏蔽" else "屏蔽企业"
                IToastUtils.showToast("操作成功")
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // On failure the label is left as it was, so the toggle state does not change.
                IToastUtils.showToast(errorMsg)
            }
        })
    }

}
