/*
 * Lets the user pick resume tags from a server-supplied list and save them. constantList fetches
 * the options and rebuilds tagList. It also seeds selectMap with any ids passed in the "tagIds"
 * extra. TagAdapter shows each option as a checkbox, and its bindings and the submit button both
 * read and write selectMap, which maps a tag id to its name. On submit, the selected ids go to
 * perfectInfo. On success the ids and names come back to the caller as comma-joined result extras.
 */
package com.zennedor.jobwanted.activity.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.ConstantListBean
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.databinding.ActivityResumeAddBinding
import com.zennedor.jobwanted.databinding.ItemResumeTagListBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import java.util.HashMap

class ResumeAddActivity : BasicActivity<ActivityResumeAddBinding>() {

    /**
     * Filled in place by constantList rather than reassigned, because the adapter was created over
     * this same list instance in initView.
     */
    private var tagList = ArrayList<ConstantListBean>()
    /**
     * Holds only the checked tags, as id to name; an unchecked tag has no entry at all.
     */
    private val selectMap = HashMap<String, String>()
    var tagAdapter: TagAdapter? = null

    override fun initView() {
        //设置沉浸式
        setImmerseLayout(viewBinding?.titleBar, true)
        tagAdapter = TagAdapter(this, tagList)
        viewBinding?.rvList?.adapter = tagAdapter
    }

    override fun initData() {
        constantList()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener {
            // An empty map means no tag is checked, so nothing is sent to the server.
            if (selectMap.isEmpty()) {
                IToastUtils.showToast("请选择简历标签")
                return@setOnClickListener
            }
            val bean = PerfectInfoBean()
            val names = ArrayList<String>()
            val ids = ArrayList<String>()
            // Ids and names come from the same entry, so names and ids stay index-aligned. Their
            // order is the HashMap's iteration order, not the display order.
            for (mutableEntry in selectMap) {
                ids.add(mutableEntry.key)
                names.add(mutableEntry.value)
            }
            // Only the ids go to the server, for example ids ["3", "5"] become "3,5"; names are
            // kept just for the result intent.
            bean.resumeTagIds = ids.joinToString(",")
            HttpRequest.send(this, RetrofitUtils.getApiServer().perfectInfo(bean),
                object : MyObserver<String>(this) {
                    override fun onSuccess(data: String) {
                        IToastUtils.showToast("保存成功")
                        val intent = Intent()
                        // The result uses the same comma-joined format as the incoming "tagIds"
                        // extra, so a caller can pass tagIds straight back to preselect these tags
                        // next time.
                        intent.putExtra("tagNames", names.joinToString(","))
                        intent.putExtra("tagIds", ids.joinToString(","))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable, errorMsg: String) {
                        IToastUtils.showToast(errorMsg)
                    }
                })
        }
    }

    fun constantList() {
        val map = HashMap<String, String>()
        map["type"] = "7"
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().constantList(map),
            object : MyObserver<List<ConstantListBean>?>(this) {
                override fun onSuccess(data: List<ConstantListBean>?) {
                    // Both are cleared so a repeated load neither duplicates rows nor keeps
                    // selections from an earlier response.
                    tagList.clear()
                    selectMap.clear()
                    // With no extra, splitting "" yields a single empty string, so only a tag
                    // whose id is null or empty would be preselected.
                    val tagIds = intent.extras?.getString("tagIds") ?: ""
                    // tagIds is a comma-separated id list; compare whole ids
                    val selectedIds = tagIds.split(",")
                    if (data != null) {
                        for (datum in data) {
                            // Example: tagIds "2,12" splits to ["2", "12"], so tag "12" is
                            // preselected but tag "1" is not, even though "12" contains "1".
                            if (selectedIds.contains(datum.id ?: "")) {
                                selectMap[datum.id ?: ""] = datum.name ?: ""
                            }
                            tagList.add(datum)
                        }
                    }
                    // The list was changed in place, so the adapter is told to rebind every row.
                    tagAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Inner so that bindings can reach the activity's selectMap directly.
     */
    inner class TagAdapter(context: Context, data: List<ConstantListBean>?) :
        CommonRecyclerAdapter<ConstantListBean, ItemResumeTagListBinding>(
            context,
            data,
            R.layout.item_resume_tag_list
        ) {

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemResumeTagListBinding?,
            t: ConstantListBean?
        ) {
            viewBinding?.cbTag?.text = t?.name ?: ""
            // The checked state is read back from selectMap on each bind, so a recycled row shows
            // its current item's state. The old item's listener is dropped first.
            viewBinding?.cbTag?.setOnCheckedChangeListener(null)
            // A tag whose name is empty is stored with an empty value and therefore binds as
            // unchecked.
            viewBinding?.cbTag?.isChecked = !selectMap[t?.id ?: ""].isNullOrEmpty()
            // A toggle only edits selectMap; nothing is sent until the submit button is pressed.
            viewBinding?.cbTag?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectMap[t?.id ?: ""] = t?.name ?: ""
                } else {
                    selectMap.remove(t?.id ?: "")
                }
            }
        }
    }
}
