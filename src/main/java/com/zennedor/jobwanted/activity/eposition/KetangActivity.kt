/*
 * Shows two course lists under one refresh layout: a recommended list fetched in a single request
 * and a main list loaded page by page. Each refresh or load-more gesture calls getCourseList once
 * per list. The type argument picks which adapter and which query parameters are used. Replies
 * either replace an adapter's data or append to it, and only the main list's reply decides whether
 * more pages remain.
 */
package com.zennedor.jobwanted.activity.eposition

import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.adapter.KetangListAdapter
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityEpositionKetangBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class KetangActivity : BasicActivity<ActivityEpositionKetangBinding>() {
    private var ketangListAdapter: KetangListAdapter? = null
    /**
     * Adapter for the recommended list, built with "2", while the main list's adapter uses the
     * default constructor.
     */
    private var ketangTopListAdapter: KetangListAdapter? = null
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        ketangTopListAdapter = KetangListAdapter(this@KetangActivity,"2")
        viewBinding.rcList.adapter = ketangTopListAdapter
        ketangListAdapter = KetangListAdapter(this@KetangActivity)
        viewBinding.rcList2.adapter = ketangListAdapter
        // The two requests are independent, so whichever reply arrives first closes the refresh
        // indicator.
        getCourseList(true,"1")
        getCourseList(true,"")
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.refreshLayout?.setOnRefreshListener {
            getCourseList(true,"1")
            getCourseList(true,"")
        }
        viewBinding.refreshLayout?.setOnLoadMoreListener {
            getCourseList(false,"1")
            getCourseList(false,"")
        }

    }
    /**
     * A type of "1" targets the recommended list. Any other value targets the main list, and the
     * value itself is not sent as a parameter.
     */
    fun getCourseList(isRefresh:Boolean,type:String){
        // The offset for load-more is the item count already in the targeted adapter, or 0 if the
        // adapter or its data is null.
        val size = if (type == "1"){
            ketangTopListAdapter?.data?.size
        }else{
            ketangListAdapter?.data?.size
        }?:0
        val param = HashMap<String,String>()
        if (type == "1") {
            param["top"] = type
        }
        // 推荐课程一次全部加载
        param["limit"] = if (type == "1") "99999" else PageBean.PAGE_SIZE.toString()
        // For example, with 20 items already in the main list, load-more sends offset "20", while
        // a refresh always sends "0".
        param["offset"] = (if (isRefresh) 0 else size).toString()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getCourseList(param),
            object : MyObserver<PageBean<CourseBean>>() {
                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                    // The refresh indicator is closed on failure as well, so the layout does not
                    // stay in its loading state.
                    closeRefresh(viewBinding.refreshLayout)
                }
                override fun onSuccess(bean: PageBean<CourseBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    // A null list leaves both adapters and the no-more-data flag unchanged.
                    bean?.list?.let { list->
                        if (isRefresh){
                            if (type == "1") {
                                ketangTopListAdapter?.setData(list)
                            }else{
                                ketangListAdapter?.setData(list)
                            }
                        }else{
                            if (type == "1") {
                                ketangTopListAdapter?.addData(list)
                            }else{
                                ketangListAdapter?.addData(list)
                            }
                        }
                        // Both lists share one refresh layout. The top list comes all at once, so
                        // only the main list's pages set the no-more-data flag.
                        if (type != "1") viewBinding.refreshLayout.setNoMoreData(bean.isLastPage)
                    }
                }
            })
    }
}
