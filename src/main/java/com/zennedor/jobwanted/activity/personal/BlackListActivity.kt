/*
 * Shows a paged list of blocked companies and lets the user unblock one. initData creates the
 * adapter and loads the first page. Pull-to-refresh reloads from offset 0, while load-more uses
 * the current item count as the offset. Each response replaces or appends the adapter data and
 * switches the multi-state container between success, empty and error views. Unblocking sends a
 * delete request and, on success, removes the row and shows the empty state if nothing is left.
 */
package com.zennedor.jobwanted.activity.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityPersonalPostGmBinding
import com.zennedor.jobwanted.databinding.ItemPersonalBlacklistBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import java.util.HashMap

/**
 * 屏蔽企业
 */
class BlackListActivity : BasicActivity<ActivityPersonalPostGmBinding>() {
    /**
     * Assigned in initData; blackList reads adapter.data to compute the offset, so blackList must
     * not run before initData.
     */
    private lateinit var adapter: BlackListListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("屏蔽企业")
        viewBinding.titleBar.setRightLayoutVisibility2(View.GONE)
    }

    override fun initData() {
        adapter = BlackListListAdapter()
        viewBinding.included.list.adapter = adapter

        // The first load counts as a refresh, so it requests offset 0 and replaces any existing
        // data.
        blackList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.included.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                blackList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                blackList(false)
            }
        })
    }

    /**
     * Offset paging: with 20 rows shown, load-more sends offset 20 and limit PAGE_SIZE, while a
     * refresh always sends offset 0 whatever is loaded.
     */
    fun blackList(isRefresh: Boolean) {
        var start = adapter.data.size
        if (isRefresh) {
            start = 0
        }
        val params = HashMap<String, String>().apply {
            put("limit", PageBean.PAGE_SIZE.toString())
            put("offset", start.toString())
        }

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().blackList(params),
            object : MyObserver<PageBean<CompanyBean>>(this) {
                override fun onSuccess(data: PageBean<CompanyBean>?) {
                    // Stops the refresh or load-more indicator before the list state changes.
                    closeRefresh(viewBinding.included.refreshLayout)
                    // Success is shown first and is then replaced by the empty state below if the
                    // merged list has no rows.
                    viewBinding.included.multiStateContainer.show(
                        SuccessState::class.java,
                        true
                    ) {}
                    // If data or its list is null, the adapter is left untouched and the
                    // no-more-data flag is not updated.
                    data?.list?.let {
                        adapter.run {
                            if (isRefresh) {
                                setData(it)
                            } else {
                                addData(it)
                            }
                        }
                        // Checks the whole list after merging, so an empty load-more page on a
                        // non-empty list keeps the success view.
                        if (adapter.data.isEmpty()) {
                            viewBinding.included.multiStateContainer.show(
                                EmptyState::class.java,
                                true
                            ) {}
                        }
                        // When the server marks the last page, further load-more is disabled until
                        // the next refresh resets it.
                        viewBinding.included.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                // Even a failed load-more switches the container to the error view; retry reloads
                // from offset 0.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.included.refreshLayout)
                    viewBinding.included.multiStateContainer.show(
                        ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    blackList(true)
                                }
                            })
                        }
                    )
                }
            })
    }

    /**
     * The id is sent as the only parameter; on success the row at position is removed locally
     * without reloading the page.
     */
    fun blackDel(id: String, position: Int) {
        val params = HashMap<String, String>().apply {
            put("id", id)
        }

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().blackDel(params),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    adapter.run {
                        removeData(position)
                        if (adapter.data.isEmpty()) {
                            viewBinding.included.multiStateContainer.show(
                                EmptyState::class.java,
                                true
                            ) {}
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 已屏蔽企业列表
     */
    inner class BlackListListAdapter : CommonRecyclerAdapter<CompanyBean, ItemPersonalBlacklistBinding>(
        this@BlackListActivity,
        R.layout.item_personal_blacklist
    ) {
        /**
         * Binds one blocked company: logo, display name, a tag line, a click to open details and
         * an unblock button.
         */
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemPersonalBlacklistBinding?,
            bean: CompanyBean?
        ) {
            bean?.run {
                holder?.setImageByUrl(R.id.ivIcon, logo)
                // A non-empty alias is shown instead of the registered name.
                if (!TextUtils.isEmpty(alias)) {
                    holder?.setText(R.id.tvCorporation, alias)
                } else {
                    holder?.setText(R.id.tvCorporation, name)
                }

                // 标签
                val tags = mutableListOf<String>().apply {
                    industry?.let { add(it) }// 行业
                    registerTime?.let { add("成立${ContentFormatUtils.getCompTime(it)}年") }// 成立时间
                    // For example, a scale of "100,499" becomes "100-499人".
                    scale?.let { add(it.replace(",", "-") + "人") }// 人员规模
                }
                // Tags are separated by two tab characters; with no tags the text is empty.
                holder?.setText(R.id.tvTags, tags.joinToString(separator = "\t\t"))

                viewBinding?.layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // comId is passed under the key "id"; if it is null, an empty string is
                        // sent.
                        bundle.putString("id", comId ?:"")
                        mystartActivity(CompanyDetailsActivity::class.java, bundle)
                    }
                })

                viewBinding?.btnDel?.setOnClickListener {
                    CommonDialogUtils.showDialog(
                        mContext,
                        "确认解除屏蔽？",
                        object : OnCallback<String> {
                            override fun callback(t: String) {
                                // Only a callback value of "1" goes on to unblock; any other value
                                // ends here with no request.
                                if ("1" != t) {
                                    return
                                }
                                // Deletion uses the bean's id, not comId, with an empty-string
                                // fallback; the position is read when the dialog is confirmed, and
                                // 0 is used if the holder is null.
                                blackDel(id?:"", holder?.layoutPosition?:0)
                            }
                        }
                    )
                }
            }
        }
    }
}
