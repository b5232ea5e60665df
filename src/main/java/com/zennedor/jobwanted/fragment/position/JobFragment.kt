/*
 * Shows a paged list of positions in a refreshable list. Each page is loaded from the server using
 * the stored location, the current search name and the area id held in PositionContentFragment.
 * Pull-to-refresh and load-more both go through queryRecruitmentList, which replaces or appends
 * adapter data and switches the multi-state container between success, empty and error. A sticky
 * EventBus search event sets the name filter and reloads from the first page. initData must run
 * before any query, because the query reads the adapter.
 */
package com.zennedor.jobwanted.fragment.position

import com.zennedor.jobwanted.adapter.PositionAdapter
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.fragment.BasicFragment
import com.zennedor.jobwanted.databinding.LayoutListviewBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JobFragment : BasicFragment<LayoutListviewBinding?>() {
    /**
     * Search filter sent as "name"; it starts empty and changes only on an "action_search" event.
     */
    private var name = ""
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun initData() {
        adapter = PositionAdapter(requireActivity())
        viewBinding!!.list.adapter = adapter
    }

    override fun addListener() {
        viewBinding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryRecruitmentList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryRecruitmentList(true)
            }
        })
    }

    lateinit var adapter: PositionAdapter
    fun queryRecruitmentList(isRefresh: Boolean) {
        val lat = SharedPreferencesUtils.getParam("lat", "").toString()
        val lng = SharedPreferencesUtils.getParam("lng", "").toString()
        // A refresh starts at offset 0, while load-more uses the count already shown: with 20
        // items loaded the offset is 20, so the next page follows on without gaps.
        val pageOffset = if (isRefresh) 0 else adapter.data.size
        val params = HashMap<String, String>()
        params["limit"] = PageBean.PAGE_SIZE.toString()
        params["offset"] = pageOffset.toString()
        params["name"] = name
        params["lat"] = lat
        params["lng"] = lng
        params["areaId"] = PositionContentFragment.areaId
        HttpRequest.send(requireActivity(),
                RetrofitUtils.getApiServer()!!
                        .queryRecruitmentList(params), object : MyObserver<PageBean<PositionBean>?>(requireActivity()) {
            override fun onSuccess(data: PageBean<PositionBean>?) {
                closeRefresh(viewBinding!!.refreshLayout)
                // Success is shown before the null checks, so a null body or list keeps the
                // success state with the old data.
                viewBinding!!.multiStateContainer.show(SuccessState::class.java, true) {  }
                if (data == null) return
                val result: List<PositionBean?>? = data.list
                if (result == null) {
                    return
                }
                if (isRefresh) {
                    adapter.setData(result)
                } else {
                    adapter.addData(result)
                }
                // Checked after setData/addData so that a refresh returning no items switches to
                // the empty state.
                if (adapter.data.isEmpty()) {
                    viewBinding!!.multiStateContainer.show(EmptyState::class.java,true) {  }
                }
                // The server's isLastPage flag tells the refresh layout whether more pages can be
                // loaded.
                viewBinding!!.refreshLayout.setNoMoreData(data.isLastPage)
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding!!.refreshLayout)
                val errorState = ErrorState()
                // Retry always reloads from the first page, even when the failure came from a
                // load-more.
                errorState.retry(object : ErrorState.OnRetryClickListener{
                    override fun retry() {
                        queryRecruitmentList(true)
                    }
                })
                viewBinding!!.multiStateContainer.show(errorState)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Because it is sticky, a search posted before this fragment registered is still delivered on
     * registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(eventBean: EventBean) {
        if (eventBean.action == "action_search") {
            // The cast expects the search event to carry a String; any other type throws
            // ClassCastException.
            name = eventBean.data as String
            queryRecruitmentList(true)
        }
    }
}
