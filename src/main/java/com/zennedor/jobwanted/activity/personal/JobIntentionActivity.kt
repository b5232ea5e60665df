/*
 * Shows the user's job intentions from the server in a list and lets the user add up to three,
 * edit one by tapping it, or delete one after confirmation. Adding and editing both open
 * JobIntentionAddActivity with request code 101. onActivityResult reloads the list through
 * getWantedList when that screen returns result code 101. Deletion goes through delWantedList,
 * which updates the adapter locally instead of reloading. The add button's label works as a
 * counter and is rewritten after each load and delete.
 */
package com.zennedor.jobwanted.activity.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.databinding.ActivityPersonalJobintentionBinding
import com.zennedor.jobwanted.databinding.ItemPersonalJobintentionBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import org.greenrobot.eventbus.EventBus

class JobIntentionActivity : BasicActivity<ActivityPersonalJobintentionBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    /**
     * Created in initData before the first load, because getWantedList and the click handlers
     * write to and read from it.
     */
    lateinit var adapter: JobIntentionAdapter

    override fun initData() {
        adapter = JobIntentionAdapter()
        viewBinding.rcList.adapter = adapter
        getWantedList()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnAdd.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // The limit of three is checked against rows already loaded into the adapter, so
                // it depends on getWantedList having returned.
                if (adapter.data.size>=3){
                    IToastUtils.showToast("求职意向最多添加3个")
                    return
                }
                mystartActivityForResult(JobIntentionAddActivity::class.java, 101)
            }
        })
    }

    fun getWantedList(){
        val call = RetrofitUtils.getApiServer().getWantedList()
        HttpRequest.send(this, call, object : MyObserver<List<UserJobWanted>?>(this) {
            override fun onSuccess(data: List<UserJobWanted>?) {
                // A null body leaves the current list and button label unchanged.
                data?.let {
                    adapter.data = data
                    viewBinding.btnAdd.text = "+ 继续添加求职意向(${data.size}/3)"
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * position is the adapter row to remove once the server confirms the delete for this id.
     */
    fun delWantedList(id: String, position: Int){
        val params = HashMap<String, String>()
        params["id"] = id
        val call = RetrofitUtils.getApiServer().delWantedList(params)
        HttpRequest.send(this, call, object : MyObserver<String?>(this) {
            override fun onSuccess(data: String?) {
                // The row is removed locally rather than by reloading, and the counter is
                // recomputed from the remaining rows, so three rows become "(2/3)".
                adapter.removeData(position)
                viewBinding.btnAdd.text = "+ 继续添加求职意向(${adapter.data.size}/3)"
                // A sticky EventBean is posted after deletion, so subscribers that register later
                // still receive it.
                EventBus.getDefault().postSticky(EventBean("action_login"))
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    inner class JobIntentionAdapter :
        CommonRecyclerAdapter<UserJobWanted, ItemPersonalJobintentionBinding>(
            this@JobIntentionActivity,
            R.layout.item_personal_jobintention
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            vBinding: ItemPersonalJobintentionBinding?,
            bean: UserJobWanted?
        ) {
            bean?.let {
               vBinding?.tvName?.text = bean.jobName?:""
                val info = ArrayList<String>()
                val type = bean.type
                // type "0" and "1" map to their own labels; any other value, including null, falls
                // to the third label.
                info.add(if ("0"==type)"全职" else if ("1"==type)"兼职" else "实习")
                bean.areaFullName?.let { info.add(it) }
                val salaryType = bean.salaryType
                // For salaryType "1", the bounds are parsed as floats and truncated, so "5.5" and
                // "10" give "5-10k", and a missing bound becomes 0. Other types use salaryOther,
                // falling back to a fixed label.
                info.add(if ("0"==salaryType)"面议" else if ("1"==salaryType){
                    "${bean.salaryMin?.toFloat()?.toInt()?:0}-${bean.salaryMax?.toFloat()?.toInt()?:0}k"
                }else{
                    bean.salaryOther?:"其它"
                })
                // The parts are joined with two tabs; the location is left out when areaFullName
                // is null.
                vBinding?.tvInfo?.text = info.joinToString("\t\t")
            }
            vBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    // The tapped row's bean is passed under the key "data", so the opened screen
                    // receives the existing entry.
                    bundle.putSerializable("data",bean)
                    mystartActivityForResult(JobIntentionAddActivity::class.java, bundle,101)
                }
            })
            vBinding?.btnDel?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    CommonDialogUtils.showDialog(this@JobIntentionActivity, "确认删除？", object : OnCallback<String>{
                        override fun callback(t: String) {
                            // The dialog reports "1" for confirmation; a missing id or holder
                            // falls back to "" and row 0.
                            if ("1"==t) delWantedList(bean?.id?:"", holder?.layoutPosition?:0)
                        }
                    })

                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 101; any other result, such as a cancelled screen, leaves the list as
        // it is.
        if (101 == requestCode && 101 == resultCode){
            getWantedList()
        }
    }
}
