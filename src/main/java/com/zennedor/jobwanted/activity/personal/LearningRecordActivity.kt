/*
 * Shows the user's course learning records as a paged list with pull-to-refresh and load-more, and
 * lets the user clear every record. initData creates the adapter and loads the first page. The
 * refresh and load-more listeners call courseLogList with a flag that picks the offset and decides
 * whether results replace or extend the adapter's data. The multi-state container switches between
 * success, empty and error views to match each response. Clearing goes through a dialog to
 * courseLogDel, and tapping a row opens the course detail screen with that record's id.
 */
package com.zennedor.jobwanted.activity.personal

import android.os.Bundle
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.eposition.KetangDetailsActivity
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityPersonalPostGmBinding
import com.zennedor.jobwanted.databinding.ItemPersonalLearningrecordBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

//  学习记录
class LearningRecordActivity : BasicActivity<ActivityPersonalPostGmBinding>() {
    /**
     * Set in initData; courseLogList reads its data size, so no list request may run before
     * initData has created it.
     */
    lateinit var adapter: LearningRecordListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("学习记录")
    }

    override fun initData() {
        adapter = LearningRecordListAdapter()
        viewBinding.included.list.adapter = adapter

        // The first load is a refresh, so the offset is 0 and any earlier data is replaced.
        courseLogList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener2 {
            CommonDialogUtils.showDialog(this, "确认清空所有记录？", object : OnCallback<String> {
                override fun callback(t: String) {
                    // Only a callback value of "1" goes on to the delete request; any other value
                    // leaves the records as they are.
                    if ("1" != t) return
                    courseLogDel()
                }
            })
        }

        viewBinding.included.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                courseLogList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                courseLogList(false)
            }
        })
    }

    //    课程学习记录
    fun courseLogList(isRefresh: Boolean) {
        // The offset is the number of rows already shown. For example, with 20 rows loaded,
        // load-more sends offset 20, while a refresh always sends 0.
        val offset = if (isRefresh) 0 else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        map["type"] = "0"
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().courseLogList(map),
            object : MyObserver<PageBean<CourseBean>>(this) {
                override fun onSuccess(data: PageBean<CourseBean>?) {
                    closeRefresh(viewBinding.included.refreshLayout)
                    // The success view is shown before the list is checked; the empty view below
                    // may replace it.
                    viewBinding.included.multiStateContainer.show(SuccessState::class.java, true)
                    data?.list?.let {
                        // If the response has no list, the adapter is left unchanged and the
                        // no-more-data flag is not updated.
                        if (isRefresh) adapter.data = it
                        else adapter.addData(it)
                        // This checks the adapter's total after merging, so an empty page from
                        // load-more does not show the empty view while earlier rows are still
                        // there.
                        if (adapter.data.isEmpty())
                            viewBinding.included.multiStateContainer.show(
                                EmptyState::class.java,
                                true
                            )
                        // The isLastPage flag stops further load-more calls until the next refresh
                        // clears it.
                        viewBinding.included.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.included.refreshLayout)
                    // The retry action always reloads from offset 0, not from the page that
                    // failed.
                    val state = ErrorState()
                    state.retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            courseLogList(true)
                        }
                    })
                    viewBinding.included.multiStateContainer.show(state)
                }
            })
    }

    //    清空记录
    fun courseLogDel() {
        // The request is sent with no parameters; the server clears all records for the current
        // session.
        val map = HashMap<String, String>()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().courseLogDel(map),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // The list is cleared only after the server succeeds; on failure, only a toast
                    // is shown and the rows stay.
                    adapter.clearData()
                    viewBinding.included.multiStateContainer.show(EmptyState::class.java, true)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    inner class LearningRecordListAdapter :
        CommonRecyclerAdapter<CourseBean, ItemPersonalLearningrecordBinding>(
            this@LearningRecordActivity,
            R.layout.item_personal_learningrecord
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemPersonalLearningrecordBinding?,
            bean: CourseBean?
        ) {
            // Rows with a null bean are left unbound.
            bean ?: return
            viewBinding?.tvName?.text = bean.name ?: ""
            ImageLoadUtils.showImageView(this@LearningRecordActivity, bean.img, viewBinding?.ivCover)
            // The top spacer is visible only on the first row. Because it depends on the position,
            // it is set on every bind so that recycled holders don't keep a stale value.
            viewBinding?.vTop?.visibility = if (holder?.layoutPosition == 0) View.VISIBLE else View.GONE

            viewBinding?.layout?.setOnClickListener(object :IClickListener{
                override fun onClickView(view: View) {
                    val dataBundle = Bundle()
                    // The detail screen gets the course id under the key "id"; a null id is passed
                    // through unchanged.
                    dataBundle.putString("id", bean.id)
                    mystartActivity(KetangDetailsActivity::class.java, dataBundle)
                }
            }
            )
        }
    }
}
