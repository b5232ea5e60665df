/*
 * Fills one course card with its name and cover image, and opens the course detail screen by id
 * when the card is tapped. The optional from tag switches extra layout rules. With "1", spacers
 * appear above the first two entries and courses whose state is "0" get a grey card and a badge.
 * With "2", the card is forced to half the window width. The single-argument constructor leaves
 * from null, so neither branch runs.
 */
package com.zennedor.jobwanted.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.eposition.KetangDetailsActivity
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.databinding.ItemEpositionKetangBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.ScreenUtil

class KetangListAdapter : CommonRecyclerAdapter<CourseBean, ItemEpositionKetangBinding> {
    /**
     * Only the values "1" and "2" change how a card is laid out.
     */
    private var from: String? = null

    constructor(context: Context) : super(context, R.layout.item_eposition_ketang)

    constructor(context: Context, from: String) : super(context, R.layout.item_eposition_ketang) {
        this.from = from
    }

    override fun convert(
        holder: CommonRecyclerHolder?,
        viewBinding: ItemEpositionKetangBinding?,
        bean: CourseBean?
    ) {
        bean?.also {
            // A null name is shown as empty text, not as "null".
            viewBinding?.tvName?.text = "${bean.name ?: ""}"
            // The course image is used when non-empty; otherwise the video thumbnail is used.
            ImageLoadUtils.showImageViewNomer(
                mContext,
                if (!TextUtils.isEmpty(bean.img)) bean.img else bean.videoImg,
                viewBinding?.ivCover
            )
        }

        // The left spacer always shows. The right one shows only at odd positions, so position 3
        // shows both and position 4 shows only the left.
        if ((holder?.layoutPosition ?: 0) % 2 == 0) {
            viewBinding?.vLeft?.visibility = View.VISIBLE
            viewBinding?.vRight?.visibility = View.GONE
        } else {
            viewBinding?.vLeft?.visibility = View.VISIBLE
            viewBinding?.vRight?.visibility = View.VISIBLE
        }
        viewBinding?.layout?.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                val bundle = Bundle()
                bundle.putString("id", bean?.id)
                val intent = Intent(mContext, KetangDetailsActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        })
        if ("1" == from) {
            // Only the first two entries (list positions 0 and 1) get the top spacer.
            viewBinding?.vTop?.visibility =
                if ((holder?.listPosition ?: 0) < 2) View.VISIBLE else View.GONE
            // Both branches set the badge and the background, so a recycled card does not keep the
            // grey look of an earlier course. INVISIBLE keeps the badge's space in the layout.
            if ("0" == bean?.state) {
                viewBinding?.ivNoavail?.visibility = View.VISIBLE
                viewBinding?.layoutCard?.setBackgroundColor(Color.parseColor("#FFCBCBCB"))
            } else {
                viewBinding?.ivNoavail?.visibility = View.INVISIBLE
                viewBinding?.layoutCard?.setBackgroundColor(Color.WHITE)
            }
        }
        if ("2" == from) {
            // The first value from getWindowSize is halved, so 1080 gives 540.
            val halfScreenWidth = ScreenUtil.getWindowSize(mContext)[0] / 2
            val layoutParams = viewBinding?.layout?.layoutParams
            layoutParams?.width = halfScreenWidth
        }
    }
}
