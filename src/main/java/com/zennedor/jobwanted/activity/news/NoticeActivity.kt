/*
 * Shows a paged list of notices from the API server and lets the user mark all of them read.
 * initData builds the adapter, wires pull-to-refresh and load-more to getMsgList, and starts the
 * first load. getMsgList works out its offset from how many rows the adapter already holds.
 * readMsg with type "1" reloads from the start. Tapping a row marks it read on screen and opens
 * NoticeDetailsActivity with the notice id.
 */
package com.zennedor.jobwanted.activity.news

import android.os.Bundle
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.MsgBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityNewsNoticeBinding
import com.zennedor.jobwanted.databinding.ItemNewsNoticeBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 消息通知
 */
class NoticeActivity : BasicActivity<ActivityNewsNoticeBinding>() {

    /**
     * Assigned in initData before the first load; getMsgList reads its size to compute the offset,
     * and a null adapter counts as 0 rows.
     */
    private var noticeAdapter: NoticeListAdapter? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yjyd, 0, 0, 0)
    }

    override fun initData() {
        noticeAdapter = NoticeListAdapter()
        viewBinding.included.list.adapter = noticeAdapter
        // A refresh passes true, so the request uses offset 0 and the result replaces the list.
        viewBinding?.included?.refreshLayout?.setOnRefreshListener { getMsgList(true) }
        viewBinding?.included?.refreshLayout?.setOnLoadMoreListener { getMsgList(false) }
        // The first load passes false, but the adapter is still empty, so the offset is 0 anyway.
        getMsgList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding?.titleBar?.setRightLayoutClickListener2 {
            CommonDialogUtils.showDialog(this, "是否一键已读？", object : OnCallback<String> {
                override fun callback(t: String) {
                    // Only a "1" from the dialog goes on; any other value does nothing.
                    if ("1" != t) return
                    if (LoginUtils.isUnLogin()) return
                    // A null id with type "1" marks all notices read; on success readMsg reloads
                    // the list from offset 0.
                    readMsg(null, "1")
                }
            })
        }
    }

    /**
     * 获取消息列表
     */
    fun getMsgList(isRefresh: Boolean) {
        val sum = noticeAdapter?.data?.size ?: 0
        // For example, with 20 rows loaded, load-more sends offset 20 and appends, while a refresh
        // sends 0 and replaces the rows.
        val pageOffset = if (isRefresh) 0 else sum
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = pageOffset.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().getNoticeList(map), object : MyObserver<PageBean<MsgBean>?>() {
            override fun onSuccess(bean: PageBean<MsgBean>?) {
                closeRefresh(viewBinding.included.refreshLayout)
                // The success state is shown first and is swapped for the empty state below if no
                // rows remain.
                viewBinding.included.multiStateContainer.show(SuccessState::class.java, true) {}
                // If the bean or its list is null, the rows and the no-more-data flag stay as they
                // were.
                bean?.list?.let {
                    if (isRefresh) {
                        noticeAdapter?.setData(it)
                    } else {
                        noticeAdapter?.addData(it)
                    }
                    // The check runs after merging, so an empty extra page still shows the
                    // existing rows.
                    if (noticeAdapter?.data?.isEmpty() == true) {
                        viewBinding.included.multiStateContainer.show(EmptyState::class.java, true) {}
                    }
                    // When isLastPage is set, further load-more calls stop.
                    viewBinding.included.refreshLayout.setNoMoreData(bean.isLastPage)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.included.refreshLayout)
                val errorState = ErrorState()
                // Retry reloads from offset 0 and replaces the rows.
                errorState.retry(object: ErrorState.OnRetryClickListener {
                    override fun retry() {
                        getMsgList(true)
                    }
                })
                viewBinding.included.multiStateContainer.show(errorState)
            }
        })
    }

    /**
     * 读取消息
     */
    fun readMsg(id: String?, type: String) {
        HttpRequest.send(this, RetrofitUtils.getApiServer().readMsg(id, type), object : MyObserver<Any?>(this@NoticeActivity) {
            override fun onSuccess(data: Any?) {
                // Only type "1" triggers a reload; other types leave the list as it is.
                if ("1" == type) {
                    getMsgList(true)
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 消息列表适配器
     */
    internal inner class NoticeListAdapter : CommonRecyclerAdapter<MsgBean?, ItemNewsNoticeBinding?>(this,
        R.layout.item_news_notice
    ) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemNewsNoticeBinding?, bean: MsgBean?) {
            bean?.apply {
                // Only readFlag "0" shows the unread marker; a null flag becomes "" and hides it.
                if ("0" == (readFlag ?: "")) {
                    viewBinding?.flRead?.visibility = View.VISIBLE
                } else {
                    viewBinding?.flRead?.visibility = View.INVISIBLE
                }
                viewBinding?.tvTitle?.text = title ?: ""
                viewBinding?.tvTime?.text = createTime ?: ""
            }
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    // The click updates the bean and hides the marker on screen only; it does not
                    // call readMsg.
                    bean?.readFlag = "1"
                    viewBinding?.flRead?.visibility = View.INVISIBLE
                    val bundle = Bundle()
                    // The key "id" must match the key that NoticeDetailsActivity reads from its
                    // extras.
                    bundle.putString("id", bean?.noticeId)
                    mystartActivity(NoticeDetailsActivity::class.java, bundle)
                }
            })
        }
    }
}
