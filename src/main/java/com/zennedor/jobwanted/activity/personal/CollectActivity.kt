/*
 * Shows the user's collected courses in a two-column grid with pull-to-refresh and load-more. Both
 * gestures and the initial load go through courseLogList. It requests a page of PAGE_SIZE items at
 * an offset taken from how many items the adapter already holds. A refresh replaces the adapter's
 * data and a load-more appends to it. The multi-state container switches between content, empty
 * and an error view whose retry reloads from the start. The adapter must be assigned in initData
 * before courseLogList runs, because the offset is read from it.
 */
package com.zennedor.jobwanted.activity.personal

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.adapter.KetangListAdapter
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityPersonalPostGmBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

// 我的课程收藏
class CollectActivity : BasicActivity<ActivityPersonalPostGmBinding>() {

    /**
     * Read by courseLogList for the offset. Touching it before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: KetangListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
        viewBinding.titleBar.setTitle("课程收藏")
        viewBinding.titleBar.setRightLayoutVisibility2(View.GONE)
        // 初始化列表
        val layoutManager = GridLayoutManager(this, 2)
        viewBinding.included.list.layoutManager = layoutManager
    }

    override fun initData() {
        adapter = KetangListAdapter(this,"1")
        viewBinding.included.list.adapter = adapter
        // 获取日志列表
        courseLogList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.included.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                courseLogList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                courseLogList(true)
            }
        })
    }

    /**
     * 获取日志列表
     */
    fun courseLogList(isRefresh:Boolean) {
        // Load-more continues after the items already shown. For example, with 20 items in the
        // adapter, the next request asks for offset 20. A refresh always starts again at 0.
        val offset = if (isRefresh) 0 else adapter.data.size
        val map = HashMap<String,String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        map["type"] = "1"

        HttpRequest.send(this,RetrofitUtils.getApiServer().courseLogList(map),object : MyObserver<PageBean<CourseBean>>(this){
            override fun onSuccess(data: PageBean<CourseBean>?) {
                closeRefresh(viewBinding.included.refreshLayout)
                val multiStateContainer = viewBinding.included.multiStateContainer
                // The success state is shown first and then swapped for the empty state below if
                // nothing is left to show. If data or its list is null, only the success state is
                // shown and the no-more-data flag is left as it was.
                multiStateContainer.show(SuccessState::class.java) {
                }
                data?.list?.let { list->
                    if(isRefresh){
                        adapter.setData(list)
                    }else{
                        adapter.addData(list)
                    }
                    // This checks the adapter's total rather than the page just received, so an
                    // empty load-more page after earlier items does not blank the screen.
                    if(adapter.data.isEmpty()){
                        multiStateContainer.show(EmptyState::class.java) {
                        }
                    }
                    // When isLastPage is true, the refresh layout stops offering load-more until
                    // this is called again with false.
                    viewBinding.included.refreshLayout.setNoMoreData(data.isLastPage)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                // The refresh or load-more spinner is closed before the error view replaces the
                // content.
                closeRefresh(viewBinding.included.refreshLayout)
                val multiStateContainer = viewBinding.included.multiStateContainer
                val errorState = ErrorState()
                errorState.retry(object : ErrorState.OnRetryClickListener {
                    override fun retry() {
                        // Retry always performs a full refresh from offset 0, even when the failed
                        // request was a load-more.
                        courseLogList(true)
                    }
                })
                multiStateContainer.show(errorState)
            }

        })
    }
}
