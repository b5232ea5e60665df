/*
 * Lets the user fill in one job wish: a type, an industry and job picked on another screen, and a
 * salary range. The form starts blank or is prefilled from a serialized UserJobWanted passed in
 * the extras. The job pick comes back through onActivityResult with request and result code 101,
 * and the salary comes from a two-level picker built in selectPrice; each handler writes into the
 * shared string fields. On add, the fields are checked and then either handed back to the caller
 * as a UserJobWanted when from is "info", or sent to the server by saveWantedList.
 */
package com.zennedor.jobwanted.activity.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.databinding.ActivityPersonalJobintentionAddBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils

import org.greenrobot.eventbus.EventBus

class JobIntentionAddActivity : BasicActivity<ActivityPersonalJobintentionAddBinding>(), IClickListener {

    /**
     * Set only when an existing entry is loaded; saveWantedList sends it as "id" only when it is
     * non-null.
     */
    private var id: String? = null
    /**
     * Type code "0", "1" or "2", matching rbQz, rbJz and rbSx in gpType; the radio listener maps
     * any other checked id to "0".
     */
    private var type = "0"
    private var industryId = ""
    private var jobId = ""
    private var salaryType = ""//期望薪资类型 0：面议  1：区间
    private var salaryMax = ""//期望薪资最大
    private var salaryMin = ""//期望薪资最小
    /**
     * Industry name and job name joined by "#"; it is shown with "/" in place of "#" and split
     * back at "#" when the entry is returned.
     */
    private var names    = ""
    /**
     * Caller tag read from the extras; "info" makes the add button return the entry to the caller
     * instead of saving it.
     */
    private var from = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        intent?.extras?.let {
            from = it.getString("from","")
            if (it.getSerializable("data") != null){
                val data = it.getSerializable("data") as UserJobWanted
                id = data.id ?: ""
                type = data.type ?: ""
                industryId = data.industryId ?: ""
                jobId = data.jobId ?: ""
                salaryType = data.salaryType ?: ""
                salaryMax = data.salaryMax ?: ""
                salaryMin = data.salaryMin ?: ""
                names = data.industryName+"#"+data.jobName

                when(type){
                    "0" -> viewBinding.rbQz.isChecked = true
                    "1" -> viewBinding.rbJz.isChecked = true
                    "2" -> viewBinding.rbSx.isChecked = true
                }
                viewBinding.btnSelectJob.text = names.replace("#","/")
                // Salary values are parsed as floats and then truncated, so "5.0" shows as 5. 面议
                // (salaryType "0") shows as the picker shows it.
                viewBinding.btnPrice.text = if (salaryType == "0") "面议" else "${data.salaryMin?.toFloat()?.toInt()}-${data.salaryMax?.toFloat()?.toInt()}k"
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }

        viewBinding.btnSelectJob   .setOnClickListener(this)
        viewBinding.btnPrice       .setOnClickListener(this)
        viewBinding.btnAdd         .setOnClickListener(this)

        viewBinding.gpType.setOnCheckedChangeListener { group, checkedId ->
            type = when(checkedId){
                R.id.rbJz -> "1"
                R.id.rbSx -> "2"
                else -> "0"
            }
        }
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btnSelectJob -> mystartActivityForResult(JobIntentionSelectActivity::class.java,101)
            R.id.btnPrice -> selectPrice()
            R.id.btnAdd -> {
                // names stays empty until a job is picked or an entry is loaded, and salaryType
                // stays empty until a salary is picked.
                if (TextUtils.isEmpty(names)){
                    IToastUtils.showToast("请选择期望职位")
                    return
                }
                if (TextUtils.isEmpty(salaryType)){
                    IToastUtils.showToast("请选择期望薪资")
                    return
                }

                if ("info" == from){
                    val data = UserJobWanted()
                    data.industryId  = industryId
                    data.jobId = jobId
                    // The picker stores values such as "5k", so the suffix is stripped to pass
                    // bare numbers; for example, "5k" becomes "5".
                    data.salaryMax = salaryMax.replace("k","")
                    data.salaryMin = salaryMin.replace("k","")
                    data.salaryType = salaryType
                    data.type = type
                    data.industryName = names.split("#")[0]
                    data.jobName = names.split("#")[1]

                    val bundle = Bundle()
                    bundle.putSerializable("data",data)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    // Result code 101 with the entry in the extras under "data", which is where
                    // the caller reads it.
                    setResult(101, intent)
                    finish()
                }else{
                    saveWantedList()
                }
            }
        }
    }

    fun selectPrice(){
        val options1Items: ArrayList<String> = ArrayList()
        val options2Items: ArrayList<ArrayList<String>> = ArrayList()
        options1Items.add("面议")
        val maxItems: ArrayList<String> = ArrayList()
        maxItems.add("面议")
        options2Items.add(maxItems)
        // Builds the first column of minimums (1 to 30 by 1, 35 to 100 by 5, 110 to 250 by 10),
        // each with its own list of maximums. These follow a leading 面议 entry whose only maximum
        // is 面议.
        var minK = 1
        while (true){
            options1Items.add("${minK}k")
            val maxItems: ArrayList<String> = ArrayList()
            // Maximums start one step above minK, use the same step sizes and end at 260. For
            // example, minK 1 gives 2..30, 35..100 and 110..260, while minK 250 gives only 260k.
            var maxK = minK
            while (true){
                if (maxK< 30){
                    maxK++
                    maxItems.add("${maxK}k")
                }else if (maxK>=30 && maxK<100){
                    maxK += 5
                    maxItems.add("${maxK}k")
                }else if (maxK < 260){
                    maxK += 10
                    maxItems.add("${maxK}k")
                }else{
                    break
                }
            }
            options2Items.add(maxItems)

            // At minK 250 the loop breaks after that minimum's list is added, so 250k is the last
            // minimum.
            if (minK < 30){
                minK++
                continue
            } else if (minK>=30 && minK<100){//30-100
                minK += 5
                continue
            } else if (minK < 250){
                minK += 10
                continue
            }else{
                break
            }
        }
        SelectPickeUtils.getInstance(this).showPickerView(
                "期望薪资",
                options1Items,
                options2Items,
                null,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        // Index 0 is the 面议 entry; picking it leaves salaryMin and salaryMax as
                        // they were.
                        if (options1 == 0){
                            viewBinding.btnPrice.text = "面议"
                            salaryType = "0"
                        } else{
                            salaryType = "1"
                            salaryMin = options1Items[options1]
                            salaryMax = options2Items[options1][options2]
                            // For example, min "5k" and max "12k" show as 5-12k.
                            viewBinding.btnPrice.text = "${salaryMin.replace("k","")}-${salaryMax}"
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used for btnSelectJob, and the pick screen must also answer with
        // result code 101 for its extras to be read.
        if (101 == requestCode && 101 == resultCode && data!= null && data.extras != null){
            industryId = data.extras?.getString("industryId","")?:""
            jobId = data.extras?.getString("jobId","")?:""
            names = data.extras?.getString("names","")?:""

            viewBinding.btnSelectJob.text = names.replace("#","/")
        }
    }

    fun saveWantedList(){
        val map = HashMap<String,String>()
        map["industryId"]   = industryId
        map["jobId"]        = jobId
        map["salaryMax"]    = salaryMax.replace("k","")
        map["salaryMin"]    = salaryMin.replace("k","")
        map["salaryType"]   = salaryType
        map["type"]         = type
        // Without an id the request carries no "id" key.
        id?.let { map["id"] = it }

        HttpRequest.send(this, RetrofitUtils.getApiServer().saveWantedList(map),object : MyObserver<String?>(this){
            override fun onSuccess(data: String?) {
                // The event is posted sticky, so a subscriber that registers after this screen
                // closes still receives it.
                EventBus.getDefault().postSticky(EventBean("action_login"))
                // Result code 101 carries no data on this path, unlike the "info" path.
                setResult(101)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // The screen stays open on failure, so the same fields can be sent again.
                IToastUtils.showToast(errorMsg)
            }

        })
    }
}
