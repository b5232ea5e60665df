/*
 * Shows four groups of filter tags and lets the user pick at most one option per group, holding
 * the picks in selectMap keyed by group label. initData first restores an earlier selection from
 * the "screenData" JSON extra, then binds one TagListTagAdapter per group; each adapter reads
 * selectMap when drawing and writes to it when a tag is tapped. Reset empties the map and redraws
 * every group. Submit returns the map as JSON under the same "screenData" key, so a caller can
 * pass it back in later to restore the same state.
 */
package com.zennedor.jobwanted.activity.position

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.databinding.ActivityJobScreenBinding
import com.zennedor.library.callback.IClickListener
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class JobScreenActivity : BasicActivity<ActivityJobScreenBinding>(),
    IClickListener {

    private val companyList = arrayListOf("国有", "私有", "外资/合资", "事业单位", "非盈利性质", "其它")
    private val typeList = arrayListOf("高校毕业生", "退役军人", "残疾人")
    private val experienceList = arrayListOf("不限", "在校生", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上")
    private val educationList = arrayListOf("初中及以下", "高中", "中专/中技", "专科", "本科", "本科以上")

    /**
     * Keys are the group labels given to each adapter and values are the chosen option text, so
     * one key per group means a single choice within a group.
     */
    private var selectMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true) //沉浸式头部
    }

    override fun initData() {
        val bundle: Bundle? = intent.extras
        // Missing extras or a missing key give an empty string, so the map stays empty and no tag
        // starts selected.
        val screenData = bundle?.getString("screenData") ?: ""
        if (screenData.isNotEmpty()) {
            // This must run before the adapters are set below, so their first getView calls
            // already show the restored selection.
            selectMap = GsonUtils.fromJson<HashMap<String, String>>(screenData, object : TypeToken<HashMap<String, String>>() {}.rawType)
        }

        // The label argument is both the map key and the case matched in getView, e.g. tapping
        // "本科" stores "学历" -> "本科".
        viewBinding?.tagCompany?.adapter =
            TagListTagAdapter(companyList, "企业性质")
        viewBinding?.tagType?.adapter =
            TagListTagAdapter(typeList, "类型")
        viewBinding?.tagExperience?.adapter =
            TagListTagAdapter(experienceList, "工作经验")
        viewBinding?.tagEducation?.adapter =
            TagListTagAdapter(educationList, "学历")
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnReset?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnReset -> {
                // Adapters only read selectMap inside getView, so each group needs
                // notifyDataChanged to repaint as unselected after the clear.
                selectMap.clear()
                viewBinding?.tagCompany?.adapter?.notifyDataChanged()
                viewBinding?.tagType?.adapter?.notifyDataChanged()
                viewBinding?.tagExperience?.adapter?.notifyDataChanged()
                viewBinding?.tagEducation?.adapter?.notifyDataChanged()
            }
            R.id.btnSubmit -> {
                val intent = Intent()
                // An empty selection serializes to an empty JSON object, which initData later
                // treats as a non-empty string and parses back to an empty map.
                intent.putExtra("screenData", GsonUtils.toJson(selectMap))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private inner class TagListTagAdapter(datas: MutableList<String>?, type: String) :
        TagAdapter<String>(datas) {
        private var type: String = type
        private var mDataList: MutableList<String>? = datas
        override fun getView(parent: FlowLayout, position: Int, bean: String?): View {
            val view: View = layoutInflater.inflate(R.layout.item_layout_screen_list, null)
            val tvTags: TextView = view.findViewById(R.id.tvTags)
            val layout: QMUILinearLayout = view.findViewById(R.id.btnItem)

            tvTags.text = bean
            // A tag is drawn as selected when its group's stored value equals its text; a label
            // not listed below gets white text with the inflated layout's own background.
            if (selectMap[type] == bean) {
                tvTags.setTextColor(Color.WHITE)
                when (type) {
                    "类型" -> {
                        layout.setBackgroundColor(Color.parseColor("#FFF3A94D"))
                    }
                    "学历" -> {
                        layout.setBackgroundColor(Color.parseColor("#FFF28496"))
                    }
                    "工作经验" -> {
                        layout.setBackgroundColor(Color.parseColor("#FF56D188"))
                    }
                    "企业性质" -> {
                        layout.setBackgroundColor(Color.parseColor("#FF20C5D1"))
                    }
                }
            } else {
                tvTags.setTextColor(Color.parseColor("#FF666666"))
                layout.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
            }
            tvTags.setOnClickListener {
                LogUtils.e("===点击了===" + type)
                // Tapping the selected tag again removes the entry, while tapping another tag in
                // the group overwrites the same key, replacing the earlier choice.
                if (selectMap[type] == bean) {
                    selectMap.remove(type)
                } else {
                    selectMap[type] = bean ?: "1"
                }
                // Only this group is redrawn, because a tap changes only this group's entry.
                notifyDataChanged()
            }
            return view
        }

    }

}
