/*
 * Shows the user's published job positions as a paged list with pull-to-refresh and load-more, and
 * offers a confirmed "clear all records" action. The adapter is created in initData, and both the
 * first page request and the refresh listeners depend on it. recruitmentPostList either replaces
 * or appends the adapter's data, then switches the multi-state container between success, empty
 * and error views. recruitmentPostDel empties the adapter only after the server reports success.
 */
package com.zennedor.jobwanted.activity.personal

import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.adapter.PositionAdapter
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.databinding.ActivityPersonalPostGmBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * @Description:发布岗位页面
 */
class PostGmActivity :
    BasicActivity<ActivityPersonalPostGmBinding?>(){
    /**
     * Assigned in initData. recruitmentPostList reads adapter.data, so any call before initData
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PositionAdapter

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layoutRoot, true)
    }
    override fun initData() {
        adapter = PositionAdapter(this,"1")
        viewBinding!!.included.list.adapter = adapter
        recruitmentPostList(true)
    }
    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding!!.titleBar.setRightLayoutClickListener2 {
            CommonDialogUtils.showDialog(this,"确认清空所有记录？",object : OnCallback<String>{
                override fun callback(t: String) {
                    // Only a callback value of "1" starts the deletion; any other value leaves the
                    // list untouched.
                    if("1" == t){
                        recruitmentPostDel()
                    }
                }
            })
        }
        viewBinding!!.included.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                recruitmentPostList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                recruitmentPostList(false)
            }
        })
    }

    /**
     * isRefresh true reloads from the start and replaces the list. False appends the next page
     * after the items already loaded.
     */
    fun recruitmentPostList(isRefresh:Boolean){
        // The count of loaded items is used directly as the offset: with 20 items shown,
        // load-more asks for offset 20.
        val offset = if(isRefresh) 0 else adapter.data.size
        val body = HashMap<String, String>()
        body["limit"] = PageBean.PAGE_SIZE.toString()
        body["offset"] = offset.toString()
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().recruitmentPostList(body),
            object : MyObserver<PageBean<PositionBean>?>(this) {
                override fun onSuccess(data: PageBean<PositionBean>?) {
                    closeRefresh(viewBinding!!.included.refreshLayout)
                    // The success view is shown first. It is then swapped for the empty view below
                    // only if the merged list turns out to be empty.
                    viewBinding!!.included.multiStateContainer.show(SuccessState::class.java,true) {  }
                    // If the page or its list is null, nothing changes: existing items stay, and
                    // the no-more-data flag is not updated.
                    data?.let { page ->
                        page.list?.let {
                            if(isRefresh){
                                adapter.setData(it)
                            }else{
                                adapter.addData(it)
                            }
                            if(adapter.data.isEmpty()){
                                viewBinding!!.included.multiStateContainer.show(EmptyState::class.java,true) {  }
                            }
                            // Once the last page has arrived, load-more is disabled; a later
                            // refresh reapplies this flag from its own page.
                            viewBinding!!.included.refreshLayout?.setNoMoreData(page.isLastPage)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding!!.included.refreshLayout)
                    // A failed load-more also replaces the list with the error view. Its retry
                    // reloads from offset 0 instead of resuming the page that failed.
                    viewBinding!!.included.multiStateContainer.show(ErrorState().apply { retry(object : ErrorState.OnRetryClickListener{
                        override fun retry() {
                            recruitmentPostList(true)
                        }
                    }) })
                }
            })

    }

    fun recruitmentPostDel(){
        // The request body is empty, so the call names no single post and clears every record.
        val body = HashMap<String, String>()
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().recruitmentPostDel(body),
            object : MyObserver<String?>() {
                override fun onSuccess(data: String?) {
                    adapter.clearData()
                    // No request for the list is made after clearing; the empty view is shown
                    // directly.
                    viewBinding!!.included.multiStateContainer.show(EmptyState::class.java,true) {  }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure the adapter and the current view are left unchanged.
                    IToastUtils.showToast(errorMsg)
                }
            })
    }




}
