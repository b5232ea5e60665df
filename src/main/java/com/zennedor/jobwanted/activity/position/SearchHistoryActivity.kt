/*
 * Runs a search screen where the user can type a keyword, tap a saved history tag or tap a ranked
 * hot word, and each path opens SearchActivity with the keyword under the "key" bundle entry.
 * Saved history lives in SaveDataUtils and is mirrored in historyList, which HistoryListTagAdapter
 * draws as tags. onResume reloads that list from storage, so a search saved before leaving shows
 * up on return. Hot words are requested once from initData and fed to ListAdapter. onResume uses
 * historyTagAdapter, so initData must have assigned it first.
 */
package com.zennedor.jobwanted.activity.position

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.HotWordsBean
import com.zennedor.jobwanted.databinding.ActivityPositionSearchHistoryBinding
import com.zennedor.jobwanted.databinding.ItemSearchHotBinding
import com.zennedor.jobwanted.fragment.position.PositionContentFragment
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.SaveDataUtils
import com.zennedor.jobwanted.utils.SoftInputUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchHistoryActivity : BasicActivity<ActivityPositionSearchHistoryBinding>(),
    IClickListener {

    /**
     * Wraps historyList itself, so changing the list and then calling notifyDataChanged redraws
     * the tags.
     */
    private lateinit var historyTagAdapter: HistoryListTagAdapter

    /**
     * In-memory copy of stored history; deletions change it and storage by the same index, so the
     * two must stay in the same order.
     */
    private val historyList: ArrayList<String> = arrayListOf()

    private lateinit var adapter: ListAdapter

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnBack -> finish()
            R.id.btnClear -> showDelDialog()
        }
    }

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle, true)

    }

    override fun initData() {
        // A null area is shown as empty text.
        viewBinding.tvCity.text = PositionContentFragment.area.orEmpty()
        historyTagAdapter = HistoryListTagAdapter()
        viewBinding.flowlayout.adapter = historyTagAdapter

        adapter = ListAdapter()
        viewBinding.rcList.adapter = adapter

        hotWordList()
    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.btnClear.setOnClickListener(this)

        // Returning true consumes the search action; returning false, as for a blank field, leaves
        // the key to the default handling.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchValue: String = viewBinding.etSearch.text.toString()
                if (TextUtils.isEmpty(searchValue)) {
                    IToastUtils.showToast("请输入关键词")
                    return@setOnEditorActionListener false
                }

                SoftInputUtils.hideSoftInput(
                    this,
                    viewBinding.etSearch
                )

                // Saved before the launch so that onResume shows the new entry when the user comes
                // back.
                SaveDataUtils.getInstance().saveSearchHistory(viewBinding.etSearch.text.toString())
                val bundle = Bundle()
                bundle.putString("key", searchValue)
                mystartActivity(SearchActivity::class.java, bundle)
                true
            } else false
        }
    }

    override fun onResume() {
        // Clearing before addAll replaces the list rather than appending, so repeated resumes do
        // not duplicate tags.
        historyList.clear()
        historyList.addAll(SaveDataUtils.getInstance().searchHistory)
        historyTagAdapter.notifyDataChanged()
        super.onResume()

    }

    private fun showDelDialog() {
        CommonDialogUtils.showDialog(this, "确定删除历史记录？", object : OnCallback<String> {
            override fun callback(t: String) {
                // Only the "1" result clears history; any other dialog result leaves it untouched.
                if ("1" != t) return
                historyList.clear()
                SaveDataUtils.getInstance().clearData()
                historyTagAdapter.notifyDataChanged()
            }
        })
    }

    /**
     * A null success payload leaves the hot list as it was; a failure only shows the returned
     * message.
     */
    fun hotWordList() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().hotWordList(),
            object : MyObserver<List<HotWordsBean>>() {
                override fun onSuccess(data: List<HotWordsBean>?) {
                    data?.let { adapter.setData(it) }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }


    private inner class ListAdapter :
        CommonRecyclerAdapter<HotWordsBean, ItemSearchHotBinding>(this@SearchHistoryActivity, R.layout.item_search_hot) {

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemSearchHotBinding?,
            bean: HotWordsBean?
        ) {
            // Rank is the layout position plus one, so position 0 shows "1"; a null holder also
            // shows "1".
            viewBinding?.tvNo?.text = ((holder?.layoutPosition ?: 0) + 1).toString()
            // Positions 0, 1 and 2 each get their own color, and every later rank is gray.
            when (holder?.layoutPosition) {
                0 -> viewBinding?.tvNo?.setTextColor(Color.parseColor("#FFFF6B6B"))
                1 -> viewBinding?.tvNo?.setTextColor(Color.parseColor("#FFFFAF03"))
                2 -> viewBinding?.tvNo?.setTextColor(Color.parseColor("#FF19C5D1"))
                else -> viewBinding?.tvNo?.setTextColor(Color.parseColor("#FFCCCCCC"))
            }
            viewBinding?.tvTag?.text = bean?.words

            // Set again on every bind so the click uses the bean bound to this row.
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("key", bean?.words)
                    mystartActivity(SearchActivity::class.java, bundle)
                }
            })
        }

    }

    /**
     * 历史搜索标签适配器
     */
    private inner class HistoryListTagAdapter : TagAdapter<String>(historyList) {
        override fun getView(parent: FlowLayout?, position: Int, bean: String?): View {
            // Inflated without a parent, so layout params on the item's root view are not applied.
            val v = layoutInflater.inflate(R.layout.item_layout_search_history, null)
            val tvTags = v.findViewById<TextView>(R.id.tvTags)
            val btnDel = v.findViewById<ImageView>(R.id.btnDel)
            tvTags?.text = bean
            btnDel?.setOnClickListener {
                // Removes the entry at this tag's bound position from both the list and storage.
                // notifyDataChanged then rebuilds every tag, so the remaining tags get their new
                // positions.
                historyList.removeAt(position)
                SaveDataUtils.getInstance().removeHistory(position)
                notifyDataChanged()
            }
            tvTags.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("key", bean)
                    mystartActivity(SearchActivity::class.java, bundle)
                }
            })
            return v
        }
    }

}
