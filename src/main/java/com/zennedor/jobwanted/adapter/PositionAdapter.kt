/*
 * Binds PositionBean job listings into recycler rows, filling in the salary, tags, company line,
 * logo, contact, online badge and distance, and opening PositionDetailsActivity when a row is
 * tapped. The from value decides the row mode. When it is "1", rows show a delete button and hide
 * the distance. The button asks for confirmation in a dialog, then browseDel sends a delete
 * request and removes the row only after the request succeeds. The request goes to one of two
 * endpoints, chosen by whether the context is a PostGmActivity.
 */
package com.zennedor.jobwanted.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.personal.PostGmActivity
import com.zennedor.jobwanted.activity.position.PositionDetailsActivity
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.databinding.ItemLayoutPositionBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils

class PositionAdapter : CommonRecyclerAdapter<PositionBean?, ItemLayoutPositionBinding> {
    /**
     * Only the second constructor sets this. A value of "1" turns on delete mode in convert; null
     * or any other value leaves it off.
     */
    var from: String? = null

    constructor(context: Context) : super(context, R.layout.item_layout_position)

    constructor(context: Context, from: String): super(context, R.layout.item_layout_position) {
        this.from = from
    }

    override fun convert(
        holder: CommonRecyclerHolder?,
        viewBinding: ItemLayoutPositionBinding?,
        bean: PositionBean?
    ) {
        if(null != bean){
            viewBinding?.tvJobName?.text = bean.name?:""
            // Salary type "0" shows a fixed label and "1" shows a range, so min 8 and max 12 give
            // "8-12k". Any other type shows salaryOther, or a fallback label when that is null.
            viewBinding?.tvSalary?.text = if(bean.salaryType == "0"){
                "面议"
            }else if(bean.salaryType == "1"){
                "${bean.salaryMin}-${bean.salaryMax}k"
            }else bean.salaryOther?:"其它"

            // Tags go in the order experience, education, job name. Each one is added only when
            // its field is not null.
            var tags = arrayListOf<String>()
            if(null != bean.exp){
                val exp = ContentFormatUtils.expNumToString(bean.exp?:"")
                tags.add(exp)
            }
            if(null != bean.edu){
                val edu = ContentFormatUtils.eduNumToString(bean.edu?:"")
                tags.add(edu)
            }
            if(null != bean.jobName) tags.add(bean.jobName?:"")
            viewBinding?.tag?.setTags(tags)


            // An alias that is not empty takes priority over comName.
            val com = if(!TextUtils.isEmpty(bean.alias)) bean.alias
            else bean.comName
            // Commas in scale become dashes, so "100,499" is shown as "100-499人" after two tabs.
            viewBinding?.tvTagsName?.text = "${com}\t\t${(bean.scale?:"").replace(",","-")}人"
            viewBinding?.ivIcon?.run {
                // The logo is loaded as a circle only when it is present; otherwise the icon is
                // removed from the layout.
                visibility = if(!TextUtils.isEmpty(bean.logo)){
                    ImageLoadUtils.showImageViewCircle(mContext,bean.logo,viewBinding?.ivIcon)
                    View.VISIBLE
                }else View.GONE
            }
            viewBinding?.tvHumanName?.text = bean.contactName
            viewBinding?.tvOnline?.visibility = if("1" == bean.onlineState) View.VISIBLE else View.GONE
            viewBinding?.tvDistance?.run {
                // A null or "0" distance hides the view but keeps its space. Other values are
                // meters: "850" shows "850m" and "2500" shows "2.50km".
                visibility = if(bean.distance?:"0" == "0")
                    View.INVISIBLE
                else{
                    val distance = (bean.distance?:"0.0").toFloat()
                    if(distance < 1000){
                        viewBinding?.tvDistance?.run {
                            text = "${distance.toInt()}m"
                        }
                    }else{
                        viewBinding?.tvDistance?.run {
                            text = "${String.format("%.2f",distance/1000)}km"
                        }
                    }
                    View.VISIBLE
                }
            }
            viewBinding?.layout?.run {
                // The row's id is passed under the "id" extra to the details screen.
                setOnClickListener(object : IClickListener {
                    override fun onClickView(v: View?) {
                        val bundle = Bundle()
                        bundle.putString("id",bean.id)
                        val intent = Intent(mContext, PositionDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                })
            }
        }

        // This runs even when bean is null. Both branches set the button's and the distance's
        // visibility, so a reused row does not keep the other mode's state.
        viewBinding?.btnDel?.run {
            visibility = if("1" == from){
                viewBinding?.tvDistance?.run { visibility = View.INVISIBLE }
                View.VISIBLE
            }else{
                // Shown only when the distance step above had a distance to show.
                viewBinding?.tvDistance?.run { if ((bean?.distance ?: "0") != "0") visibility = View.VISIBLE }
                View.GONE
            }
        }
        viewBinding?.btnDel?.run {
            setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    CommonDialogUtils.showDialog(mContext, "确认删除记录？", object : OnCallback<String> {
                        override fun callback(isDel: String) {
                            // The delete continues only when the dialog returns "1".
                            if("1" != isDel){
                                return
                            }
                            // The layout position is read when the delete is confirmed, not when
                            // the row is bound. It falls back to 0 when there is no holder.
                            browseDel(bean?.id?:"",holder?.getLayoutPosition()?:0)
                        }

                    })
                }
            })
        }
    }

    /**
     * Sends type "0" with the recruitment id. The response is only used to tell success from
     * failure.
     */
    fun browseDel(id:String,position:Int){
        val map = HashMap<String,String>()
        map["type"] = "0"
        map["recruitmentId"] = id
        HttpRequest.send(mContext, if (mContext is PostGmActivity) RetrofitUtils.getApiServer().recruitmentPostDel(map) else RetrofitUtils.getApiServer().browseDel(map), object : MyObserver<String>(){
            override fun onSuccess(data: String?) {
                // Removes the row at the position captured when the delete was confirmed.
                removeData(position)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
