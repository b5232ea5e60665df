/*
 * Lets the user pick a job intention from two linked lists: industries on the left and the
 * selected industry's jobList on the right, both loaded by one server request started from
 * initData. The three fields are shared state: left-row taps set industryId and names and clear
 * jobId, and right-row taps set jobId and add the job name to names. The confirm listener returns
 * the fields to the caller only after a job has been picked. The adapters must be assigned before
 * getAllIndustry runs, because its success callback fills both of them.
 */
package com.zennedor.jobwanted.activity.personal

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.IndustryBean
import com.zennedor.jobwanted.databinding.ActivityPersonalJobintentionSelectBinding
import com.zennedor.jobwanted.databinding.ItemPersonalJobintentionSelectLeftBinding
import com.zennedor.jobwanted.databinding.ItemPersonalJobintentionSelectRightBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class JobIntentionSelectActivity : BasicActivity<ActivityPersonalJobintentionSelectBinding>() {

    lateinit var leftAdapter: LeftAdapter
    lateinit var rightAdapter: RightAdapter

    var industryId = ""
    private var jobId = ""
    /**
     * Holds the industry name until a job is tapped, then "industry#job"; with industry "IT",
     * tapping "Android" gives "IT#Android" and then tapping "iOS" gives "IT#iOS", since everything
     * from the first "#" is dropped before appending.
     */
    var names = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {

        leftAdapter = LeftAdapter(this)
        viewBinding.rcListLeft.adapter = leftAdapter
        rightAdapter = RightAdapter(this)
        viewBinding.rcListRight.adapter = rightAdapter

        // Called last because the response callback writes into leftAdapter and rightAdapter,
        // which are lateinit and would throw if still unassigned.
        getAllIndustry()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.titleBar.setRightLayoutClickListener2 {

            // jobId is empty until a right-hand row is tapped and is cleared by every left-hand
            // tap, so confirming needs a job chosen in the industry now shown.
            if (TextUtils.isEmpty(jobId)) {
                IToastUtils.showToast("请选择期望职位")
            } else {
                val bundle = Bundle()
                bundle.putString("industryId", industryId)
                bundle.putString("jobId", jobId)
                bundle.putString("names", names)
                val intent = Intent()
                intent.putExtras(bundle)
                // The caller reads industryId, jobId and names from the extras under these keys,
                // with result code 101.
                setResult(101, intent)
                finish()
            }
        }
    }

    // 获取所有职位分类
    fun getAllIndustry() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getAllIndustry(),
            object : MyObserver<List<IndustryBean>?>(this) {
                override fun onSuccess(data: List<IndustryBean>?) {
                    data?.apply {
                        leftAdapter.setData(this)
                        // The first industry is preselected so it matches LeftAdapter's initial
                        // selectedPosition of 0; on an empty list both values stay "" and the right
                        // list is not filled.
                        industryId = getOrNull(0)?.id ?: ""
                        names = getOrNull(0)?.name ?: ""
                        if (isNotEmpty()) rightAdapter.setData(get(0)?.jobList)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })

    }

    inner class LeftAdapter(context: Context) :
        CommonRecyclerAdapter<IndustryBean, ItemPersonalJobintentionSelectLeftBinding>(
            context, R.layout.item_personal_jobintention_select_left
        ) {

        /**
         * Starts at 0 to match the first industry that getAllIndustry preselects.
         */
        private var selectedPosition = 0

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemPersonalJobintentionSelectLeftBinding?,
            bean: IndustryBean?
        ) {
            viewBinding?.tvName?.text = bean?.name ?: ""
            viewBinding?.vLine?.visibility =
                if (selectedPosition == holder?.getLayoutPosition()) {
                    viewBinding?.tvName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    View.VISIBLE
                } else {
                    viewBinding?.tvName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    View.INVISIBLE
                }
            viewBinding?.tvName?.isChecked =
                selectedPosition == holder?.getLayoutPosition()
            viewBinding?.tvName?.setOnClickListener {
                // notifyDataSetChanged rebinds every row, which clears the previous highlight; a
                // missing holder falls back to row 0.
                selectedPosition = holder?.layoutPosition ?: 0
                notifyDataSetChanged()
                // Shows the tapped industry's jobList, indexed by the row's layout position, with no
                // job picked in it yet.
                jobId = ""
                rightAdapter.selectedPosition = -1
                rightAdapter.setData(getData()[selectedPosition]?.jobList)
                industryId = bean?.id ?: ""
                names = bean?.name ?: ""
            }
        }

    }


    inner class RightAdapter(context: Context) :
        CommonRecyclerAdapter<IndustryBean, ItemPersonalJobintentionSelectRightBinding>(
            context, R.layout.item_personal_jobintention_select_right
        ) {

        /**
         * -1 matches no layout position, so no job row is checked until one is tapped; the left
         * adapter writes this value back whenever the industry changes.
         */
        var selectedPosition = -1

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemPersonalJobintentionSelectRightBinding?,
            bean: IndustryBean?
        ) {
            viewBinding?.tvName?.text = bean?.name ?: ""
            viewBinding?.tvName?.isChecked =
                selectedPosition == holder?.getLayoutPosition()
            viewBinding?.tvName?.setOnClickListener {
                // Rebinding all rows moves the checked state to the tapped job only, because each
                // row compares its own position with this value.
                selectedPosition = holder?.layoutPosition ?: 0
                notifyDataSetChanged()
                jobId = bean?.id ?: ""
                // Each tap puts "#" and the tapped job name after the industry name.
                names = names.substringBefore("#") + "#" + (bean?.name ?: "")
            }
        }
    }

}
