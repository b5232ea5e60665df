/*
 * Shows a paged list of companies the user has browsed, lets the user delete entries, and opens a
 * company's details on tap. initData creates the adapter and loads the first page. Pull-to-refresh
 * and load-more both go through browseComp, which either replaces or appends adapter data. It then
 * switches the multi-state container between success, empty and error. Deletion runs from a
 * confirm dialog through browseDel and removes the row only after the server succeeds. The
 * fragment registers on EventBus in initView and unregisters in onDestroy; an "action_record"
 * event reloads from offset zero.
 */
package com.zennedor.jobwanted.fragment.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ItemNewsLookmeBinding
import com.zennedor.jobwanted.databinding.LayoutListviewBinding
import com.zennedor.jobwanted.fragment.BasicFragment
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompBrowsingFragment : BasicFragment<LayoutListviewBinding>() {
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Assigned in initData; browseComp and browseDel read it, so they must not run before
     * initData.
     */
    lateinit var adapter: CompBrowsingListAdapter
    override fun initData() {
        adapter = CompBrowsingListAdapter()
        viewBinding.list.adapter = adapter

        browseComp(true)
    }

    override fun addListener() {
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                browseComp(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                browseComp(false)
            }
        })
    }

    /**
     * Sends type "1" with the company id. On success it drops the row at the given position; on
     * failure it only shows a toast, and the list is left unchanged.
     */
    fun browseDel(id: String, position: Int) {
        val map = HashMap<String, String>()
        map["type"] = "1"
        map["comId"] = id
        val observable = RetrofitUtils.getApiServer().browseDel(map)

        HttpRequest.send(requireActivity(), observable, object : MyObserver<String?>() {
            override fun onSuccess(data: String?) {
                adapter.removeData(position)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    fun browseComp(isRefresh: Boolean) {
        // Load-more uses the count already shown as the offset. For example, with 20 rows loaded
        // the request asks for offset 20 with limit PAGE_SIZE.
        val offSet = if (isRefresh) {
            0
        } else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString() + ""
        map["offset"] = offSet.toString() + ""
        val observable = RetrofitUtils.getApiServer().browseComp(map)
        HttpRequest.send(
            requireActivity(),
            observable,
            object : MyObserver<PageBean<CompanyBean>>(requireActivity()) {
                override fun onSuccess(data: PageBean<CompanyBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    // Success is shown first and then replaced by the empty state below if no rows
                    // remain.
                    viewBinding.multiStateContainer.show(SuccessState::class.java, true) { }

                    // A null list leaves the adapter and the no-more-data flag untouched.
                    if (data?.list != null) {
                        if (isRefresh) {
                            adapter.setData(data.list)
                        } else {
                            adapter.addData(data.list)
                        }

                        // The check covers all adapter rows, so an empty load-more page after
                        // earlier rows still shows success.
                        if (adapter.data.isEmpty()) {
                            viewBinding.multiStateContainer.show(EmptyState::class.java, true) { }
                        }
                        // Marking the last page stops further load-more callbacks until a refresh
                        // resets it.
                        viewBinding.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)

                    // Retry from the error state always restarts from offset 0 rather than
                    // repeating the failed page.
                    viewBinding.multiStateContainer.show(ErrorState().apply {
                        retry {
                            browseComp(true)
                        }
                    })
                }
            })
    }

    inner class CompBrowsingListAdapter :
        CommonRecyclerAdapter<CompanyBean, ItemNewsLookmeBinding>(
            requireActivity(),
            R.layout.item_news_lookme
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemNewsLookmeBinding?,
            bean: CompanyBean?
        ) {
            // Every row hides the read marker and shows the delete button.
            viewBinding?.readState?.visibility = View.INVISIBLE
            viewBinding?.btnDel?.visibility = View.VISIBLE

            if (bean != null) {
                holder?.setImageByUrl(R.id.ivIcon, bean.logo)

                // A non-empty alias takes precedence over the registered name.
                if (!TextUtils.isEmpty(bean.alias))
                    holder?.setText(R.id.tvCorporation, bean.alias)
                else
                    holder?.setText(R.id.tvCorporation, bean.name)

                // Only non-null fields become tags, joined by two tabs. Commas in scale become
                // hyphens, so "100,499" shows as "100-499人".
                val list = ArrayList<String>()
                if (bean.industry != null) list.add(bean.industry)
                if (bean.registerTime != null) list.add("成立" + ContentFormatUtils.getCompTime(bean.registerTime) + "年")
                if (bean.scale != null) list.add(bean.scale.replace(",", "-") + "人")
                holder?.setText(R.id.tvTags, list.joinToString("\t\t"))

                viewBinding?.btnDel?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        CommonDialogUtils.showDialog(mContext, "确认删除记录？",
                            object : OnCallback<String> {
                                override fun callback(t: String) {
                                    // Only the callback value "1" leads to a delete request; any
                                    // other value closes the dialog without action.
                                    if ("1" == t) {
                                        // The position is read when the user confirms, not when
                                        // the row was bound. A null id is sent as an empty string,
                                        // and a missing holder falls back to position 0.
                                        browseDel(bean.id ?: "", holder?.layoutPosition ?: 0)
                                    }
                                }
                            })
                    }
                })

                viewBinding?.layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // The details screen receives the company id under the key "id".
                        bundle.putString("id", bean.id)
                        mystartActivity(CompanyDetailsActivity::class.java, bundle)
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered guard mirrors the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Handled on the main thread so the reload can touch views. Any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        when (bean.action) {
            "action_record" -> browseComp(true)
        }
    }
}
