/*
 * Fills one company row in a recycler list with the company's logo, display name and a tag line of
 * industry, age and headcount. It also shows a short summary of open positions and opens the
 * company detail screen, passing the company id, when the row is tapped. A spacer above the row is
 * shown only on the first row.
 */
package com.zennedor.jobwanted.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.databinding.ItemPositionCorporationBinding
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener

class CorporationAdapter(context: Context) :
    CommonRecyclerAdapter<CompanyBean, ItemPositionCorporationBinding>(context, R.layout.item_position_corporation) {
    override fun convert(
        holder: CommonRecyclerHolder?,
        viewBinding: ItemPositionCorporationBinding?,
        item: CompanyBean?
    ) {
        item?.also { item ->
            holder?.setImageByUrl(R.id.ivIcon, item.logo)
            //展示别名
            if (!TextUtils.isEmpty(item.alias)) {
                holder?.setText(R.id.tvCorporation, item.alias)
            } else {
                holder?.setText(R.id.tvCorporation, item.name)
            }
            //标签
            val tags = ArrayList<String>()
            //公司行业
            item.industry?.let(tags::add)
            //公司时间
            item.registerTime?.let {
                // getCompTime turns the register time into a count of years, shown as "成立N年".
                tags.add("成立${ContentFormatUtils.getCompTime(it)}年")
            }
            //公司规模
            item.scale?.also {
                // A scale stored as "20,99" is shown as "20-99人".
                tags.add("${it.replace(",", "-")}人")
            }
            holder?.setText(R.id.tvTags, tags.joinToString("\t\t"))
            //岗位
            item.recruitmentNames?.split(",")?.also {
                // With more than two names, only the first two and the total are shown: "A,B,C"
                // gives "A、B等3个岗位". Two or fewer names are all listed, followed by the count.
                if (it.size > 2) {
                    holder?.setText(R.id.tvJobName, "${it[0]}、${it[1]}等${it.size}个岗位")
                } else {
                    holder?.setText(
                        R.id.tvJobName,
                        "${it.joinToString("、")}${it.size}个岗位"
                    )
                }
            }
            // The listener is set again on every bind, so a recycled row opens the company it
            // shows now.
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    val intent = Intent(mContext, CompanyDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("id", item.id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            })
        }
        // A null holder counts as position 0, which shows the spacer.
        viewBinding?.vTop?.visibility =
            if ((holder?.layoutPosition ?: 0) != 0) View.GONE else View.VISIBLE
    }


}
