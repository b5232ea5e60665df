/*
 * Shows a paged list of companies filtered by a search name. Pull-to-refresh reloads the first
 * page and load-more appends the next one, both through queryComList. A search event stores the
 * name and triggers a refresh. Each response switches the multi-state container between success,
 * empty and error views. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.zennedor.jobwanted.fragment.position

import com.zennedor.jobwanted.adapter.CorporationAdapter
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PageBean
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

class CorporationFragment : BasicFragment<LayoutListviewBinding>(){

    /**
     * Search term sent with every query; it stays empty until a search event sets it.
     */
    private var name:String=""
    private lateinit var adapter:CorporationAdapter

    override fun initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        adapter=CorporationAdapter(requireActivity())
        viewBinding.list.adapter=adapter
    }

    override fun addListener() {
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryComList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryComList(false)
            }
        })
    }

    fun queryComList(isRefresh:Boolean) {
        // Refreshing starts from the first page, loading more continues after the items already shown
        val offset:Int=if(isRefresh) 0 else adapter.data.size
        val map= HashMap<String, String>()
        map["limit"]= PageBean.Companion.PAGE_SIZE.toString()
        // For example, with 20 items already shown, load-more sends offset 20.
        map["offset"]=offset.toString()
        map["name"]=name
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().queryComList(map),
            object : MyObserver<PageBean<CompanyBean>>() {
                override fun onSuccess(data: PageBean<CompanyBean>?) {
                    // The success view is shown first and is replaced by the empty view below if
                    // the list ends up empty after the update.
                    viewBinding.multiStateContainer.show<SuccessState>(true){}
                    closeRefresh(viewBinding.refreshLayout)
                    // If the page or its list is null, the adapter and the no-more-data flag stay
                    // unchanged, but the refresh indicator is still closed.
                    data?.list?.let {
                        if (isRefresh) {
                            adapter.data = it
                        } else {
                            adapter.addData(it)
                        }
                        if (adapter.data.isEmpty()) {
                            viewBinding.multiStateContainer.show<EmptyState>(true){}
                        }
                        // Marking the last page stops further load-more calls until the next
                        // refresh resets it.
                        viewBinding.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                    val state = ErrorState().apply {
                        // Retry always reloads from the first page, even when a load-more failed.
                        retry {
                            queryComList(true)
                        }
                    }
                    viewBinding.multiStateContainer.show(state)
                }

            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Because the subscription is sticky, a search posted before this fragment registered is still
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(bean: EventBean){
        // Actions other than a search are ignored.
        when (bean.action) {
            "action_search" -> {
                name=bean.data as String
                queryComList(true)
            }
        }
    }
}
