/*
 * Shows a bottom sheet that lists a company's open positions, with a title carrying their count;
 * tapping a row opens that position's detail screen. onViewCreated creates the adapter and
 * attaches it to the list, and setData relies on that adapter to hand over the positions and
 * update the title. A click on the root view dismisses the sheet.
 */
package com.zennedor.jobwanted.pop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.position.PositionDetailsActivity
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.databinding.ItemLayoutPositionIngBinding
import com.zennedor.jobwanted.databinding.PopCompanyJobingBinding
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupJobIng(context: Context) : BasePopupWindow(context) {

    lateinit var bindingView: PopCompanyJobingBinding

    lateinit var adapter: PositionAdapter

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        popupGravity = Gravity.BOTTOM

        bindingView = PopCompanyJobingBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_company_jobing, null))
        setContentView(bindingView.root)
        // round the top corners only
        bindingView.layout.setRadius(SizeUtils.dp2px(15f),IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // A new adapter is created here, and it is the one setData fills.
        adapter = PositionAdapter(context)
        bindingView.rcList.adapter = adapter
        bindingView.root.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    fun setData(datas: List<PositionBean>){
        adapter.setData(datas)
        // For example, three positions put (3) in the title, and an empty list shows (0).
        bindingView.tvTitle.text = "在招职位(${datas.size})"
    }


    /**
     * Binds one PositionBean to each row of the item layout. A null bean skips all binding, so
     * nothing in that row is set.
     */
    class PositionAdapter(context: Context) : CommonRecyclerAdapter<PositionBean, ItemLayoutPositionIngBinding>(context, R.layout.item_layout_position_ing) {

        override fun convert(
            holder: CommonRecyclerHolder,
            viewBinding: ItemLayoutPositionIngBinding?,
            bean: PositionBean?
        ) {
            if (bean != null){
                viewBinding?.tvJobName?.text = bean?.name ?: ""
                // For example, salaryType "0" shows the negotiable text, and "1" with salaryMin 10
                // and salaryMax 20 shows 10-20k. Any other type shows salaryOther, or a fallback
                // text when that is null.
                viewBinding?.tvSalary?.text = when(bean?.salaryType){
                    "0" -> "面议"
                    "1" -> "${bean?.salaryMin}-${bean?.salaryMax}k"
                    else -> bean?.salaryOther ?: "其它"
                }
                // Tags are added in the order experience, education, jobName, each only when it is
                // non-null. ContentFormatUtils converts the exp and edu values into display text.
                var tags = ArrayList<String>()
                bean.exp?.let {
                    tags.add(ContentFormatUtils.expNumToString(it))
                }
                bean.edu?.let {
                    tags.add(ContentFormatUtils.eduNumToString(it))
                }
                bean?.jobName?.let {
                    tags.add(it)
                }

                viewBinding?.tag?.setTags(tags)
                // A non-empty alias takes the place of comName. For example, an empty alias,
                // comName X and scale "20,99" give X, two tabs, then 20-99人. A null scale leaves
                // only the unit after the tabs.
                var alias = if(!TextUtils.isEmpty(bean.alias) ) bean.alias else (bean.comName ?: "")
                viewBinding?.tvTagsName?.text = "$alias\t\t${(bean.scale ?: "").replace(",", "-")}人"
                viewBinding?.layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // Only the position id is passed to the detail screen, under the key id.
                        bundle.putString("id", bean.id)
                        var mIntent = Intent(mContext,PositionDetailsActivity::class.java)
                        mIntent.putExtras(bundle)
                        mContext.startActivity(mIntent)
                    }
                })
            }
        }
    }

}
