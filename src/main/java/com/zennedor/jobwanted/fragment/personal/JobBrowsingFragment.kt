/*
 * Shows a paged list of positions from the browse endpoint, with pull-to-refresh and load-more
 * both routed through browseJob. The fragment registers with the default EventBus in initView and
 * unregisters in onDestroy, and an "action_record" event reloads from the first page. browseJob
 * reads the lateinit adapter, so initData must have assigned it before any load starts. Each
 * response switches the multi-state container between success, empty and error views.
 */
package com.zennedor.jobwanted.fragment.personal

import com.zennedor.jobwanted.adapter.PositionAdapter
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.databinding.LayoutListviewBinding
import com.zennedor.jobwanted.fragment.BasicFragment
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 记录
 */
class JobBrowsingFragment : BasicFragment<LayoutListviewBinding>() {

    private lateinit var adapter:PositionAdapter

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        adapter = PositionAdapter(requireActivity(), "1")
        viewBinding.list.adapter = adapter

        // Loads the first page as soon as the adapter is attached.
        browseJob(true)
    }

    override fun addListener() {
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                browseJob(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                browseJob(false)
            }

        })
    }

    fun browseJob(isRefresh: Boolean) {
        // Refresh restarts at 0, while load-more continues from the number of items already held,
        // so with 20 rows shown the next request asks for offset 20.
        val offset = if (isRefresh) 0 else adapter.data.size
        val params = HashMap<String, String>()
        params["limit"] = PageBean.PAGE_SIZE.toString()
        params["offset"] = offset.toString()
        val observable = RetrofitUtils.getApiServer().browseJob(params)
        HttpRequest.send(requireActivity(), observable, object : MyObserver<PageBean<PositionBean>>(requireActivity()) {
            override fun onSuccess(data: PageBean<PositionBean>?) {
                // Both outcomes end the refresh or load-more animation before the view state
                // changes.
                closeRefresh(viewBinding.refreshLayout)
                viewBinding.multiStateContainer.show(SuccessState::class.java, true) { }

                // If the body or its list is null, the rows and the no-more flag stay as they
                // were, yet the success view is still shown.
                data?.list?.let { list ->
                    if (isRefresh) {
                        adapter.setData(list)
                    } else {
                        adapter.addData(list)
                    }
                    // The check runs after merging, so an empty load-more page keeps existing rows
                    // visible and only a wholly empty list shows the empty view.
                    if (adapter.data.isEmpty()) {
                        viewBinding.multiStateContainer.show(EmptyState::class.java, true) { }
                    }
                    // 是否为最后一页
                    viewBinding.refreshLayout.setNoMoreData(data.isLastPage)
                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.refreshLayout)
                val errorState = ErrorState()
                // Retry reloads from offset 0 rather than repeating the failed page.
                errorState.retry(object: ErrorState.OnRetryClickListener {
                    override fun retry() {
                        browseJob(true)
                    }
                })
                viewBinding.multiStateContainer.show(errorState)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because browseJob ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        when(bean.action) {
            "action_record" -> {
                browseJob(true)
            }
        }
    }
}
