/*
 * Shows the user's posted files in a paged list and lets the user upload, delete, preview or pick
 * one. initData sets up the OSS client and the adapter, then loads the first page. The upload
 * button checks storage permission and opens the file manager with request code 101.
 * onActivityResult turns the picked URI into a local path and uploads it through FileIoUtils.
 * fileSave then records the returned URL and name and reloads the list. Pull-to-refresh and
 * load-more both go through fileList, which uses the adapter's current row count as the paging
 * offset.
 */
package com.zennedor.jobwanted.activity.news

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.FileBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityNewsFilePostBinding
import com.zennedor.jobwanted.databinding.ItemNewsFilePostBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.FileIoUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.FileUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class FilePostActivity : BasicActivity<ActivityNewsFilePostBinding>() {

    /**
     * Assigned in initData; fileList reads its size to compute the offset, so it must be set
     * before any refresh or load-more callback runs.
     */
    lateinit var adapter: LookMeListAdapter

    /**
     * Created once in initData and passed to every upload started from onActivityResult.
     */
    private lateinit var ossUtils: OssUtils

    /**
     * Taken from the "from" extra; only the value "1" makes a row tap return the file id to the
     * caller, and any other value leaves row taps inert.
     */
    var from = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        // Missing extras leave the title unset and from at its default; a missing key inside the
        // bundle yields an empty string.
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                viewBinding.titleBar.setTitle(bundle.getString("title", ""))
                from = bundle.getString("from", "")
            }
        }
    }

    override fun initData() {
        // Must be ready before the first upload, which can only start after this screen is shown.
        ossUtils = OssUtils.getInstance().initAliOss()
        adapter = LookMeListAdapter()
        viewBinding.included.list.adapter = adapter

        // Initial load replaces the adapter data starting at offset 0.
        fileList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnUploadFile.setOnClickListener(object :IClickListener{
            override fun onClickView(view: View) {
                // Both read and write storage must be granted to skip the request path.
                if (PermissionUtils.isGranted(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // 101 is the request code onActivityResult matches on.
                    FileUtils.openFileManager(this@FilePostActivity, 101)
                } else {
                    // The explanation dialog is shown and the system request is issued right after
                    // it, without waiting for the user to dismiss the dialog.
                    CommonDialogUtils.showPermissionDialog(
                        this@FilePostActivity,
                        "文件权限说明",
                        "使用上传文件时需要使用文件读写权限，否则无法获取到您要上传的文件！"
                    )
                    IPermissionUtils.requestPermission(
                        object : PermissionUtils.FullCallback {
                            // On grant the picker opens directly, so the user does not have to tap
                            // upload again.
                            override fun onGranted(permissionsGranted: MutableList<String?>) {
                                FileUtils.openFileManager(this@FilePostActivity, 101)
                            }

                            override fun onDenied(
                                permissionsDeniedForever: MutableList<String?>,
                                permissionsDenied: MutableList<String?>
                            ) {
                                IToastUtils.showToast("请先打开内存读写权限")
                            }
                        },
                        "",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

        })

        // Refresh reloads from offset 0 and replaces the rows; load-more appends after the rows
        // already held.
        viewBinding.included.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fileList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fileList(false)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; a result without data, or with a null URI, is simply ignored.
        if (101 == requestCode) {
            val selectedFileUri = data?.data
            if (selectedFileUri != null){
                // On Q and above the picked content is copied into the document cache directory,
                // and that copy's path is uploaded. Below Q the path is resolved straight from the
                // URI.
                val filePath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Copy the picked document into the cache dir to get a usable file path
                    val selectedFile = FileUtils.generateFileName(
                        FileUtils.getFileName(this, selectedFileUri),
                        FileUtils.getDocumentCacheDir(this)
                    )
                    // When no cache file name can be generated, cachePath becomes empty and the
                    // copy is skipped; the empty-path check below then shows the failure toast.
                    val cachePath = if (selectedFile == null) "" else selectedFile.absolutePath ?: ""
                    if (selectedFile != null) {
                        FileUtils.saveFileFromUri(this, selectedFileUri, cachePath)
                    }
                    cachePath
                } else {
                    FileUtils.getPath(this, selectedFileUri)
                }
                LogUtils.e("filePath=$filePath")
                if (filePath.isNullOrEmpty()) {
                    IToastUtils.showToast("文件路径获取失败")
                    return
                }

                FileIoUtils.fileUpload(
                    this,
                    filePath,
                    ossUtils,
                    object : FileIoUtils.OnSuccessListener {
                        override fun onSuccess(url: String) {
                            // The display name comes from the local path (the cache copy on Q and
                            // above), not from the original URI.
                            val name = FileUtils.getNameWithSuffix(filePath)
                            fileSave(url, name)
                        }

                    })
            }
        }
    }

    /**
     * Paging is offset-based on rows already shown. For example, with a page size of 10 and 20
     * rows loaded, load-more sends limit 10 and offset 20.
     */
    fun fileList(isRefresh: Boolean) {
        val offset = if (isRefresh) 0 else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().fileList(map),
            object : MyObserver<List<FileBean?>?>(this) {
                override fun onSuccess(t: List<FileBean?>?) {
                    closeRefresh(viewBinding.included.refreshLayout)
                    // The success state is shown first and only swapped for the empty state if the
                    // merged data ends up with no rows.
                    viewBinding.included.multiStateContainer.show<SuccessState> {
                    }
                    // A null body leaves the rows and the no-more-data flag unchanged.
                    if (t != null) {
                        if (isRefresh) adapter.setData(t) else adapter.addData(t)
                        if (adapter.data.isNullOrEmpty()) {
                            viewBinding.included.multiStateContainer.show<EmptyState> {
                            }
                        }
                        // A page shorter than PAGE_SIZE marks the end. If the last page is exactly
                        // full, one more load-more runs and returns fewer rows, which then sets
                        // the flag.
                        viewBinding.included.refreshLayout.setNoMoreData(t.size < PageBean.PAGE_SIZE)
                    }
                }


                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    // The refresh or load spinner is closed on failure too; rows already shown
                    // stay as they were.
                    closeRefresh(viewBinding.included.refreshLayout)
                }


            })
    }

    fun fileDel(id: String, position: Int) {
        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().fileDel(map),
            object : MyObserver<String?>(this) {
                override fun onSuccess(t: String?) {
                    // position is the row's layout position read when the delete was confirmed. The row
                    // is removed locally only after the server accepts the delete.
                    adapter.removeData(position)
                    // Deleting the last row switches the container to the empty state without
                    // refetching.
                    if (adapter.data.isNullOrEmpty()) {
                        viewBinding.included.multiStateContainer.show<EmptyState> {
                        }
                    }
                }


                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    /**
     * file is the uploaded URL and name the display name; both are sent as form fields.
     */
    fun fileSave(file: String, name: String) {
        val map = HashMap<String, String>()
        map["file"] = file
        map["name"] = name
        HttpRequest.send(this, RetrofitUtils.getApiServer().fileSave(map),
            object : MyObserver<String?>(this) {
                override fun onSuccess(t: String?) {
                    // A full reload from offset 0 makes the new file appear with whatever order
                    // the server returns.
                    fileList(true)
                }


                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Inner class so row handlers can call the activity's fileDel, read from and finish the
     * activity.
     */
    inner class LookMeListAdapter :
        CommonRecyclerAdapter<FileBean?, ItemNewsFilePostBinding>(
            this@FilePostActivity, R.layout.item_news_file_post
        ) {

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemNewsFilePostBinding?,
            bean: FileBean?
        ) {
            if (bean != null) {
                val activity = this@FilePostActivity
                // Icon choice uses substring matches on the extension, so "doc" and "docx" both
                // get the doc icon. Anything not matching doc, ppt or pdf gets the generic icon.
                var suffix = FileUtils.getExtension(bean.file?:"")
                viewBinding?.tvName?.text = bean.name?:""
                if (suffix.contains("doc")) {
                    viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_docx)
                } else if (suffix.contains("ppt")) {
                    viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_ppt)
                } else if (suffix.contains("pdf")) {
                    viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_pdf)
                } else {
                    viewBinding?.ivIcon?.setImageResource(R.drawable.icon_file_online)
                }
                viewBinding?.btnDel?.setOnClickListener {
                    CommonDialogUtils.showDialog(activity, "确认删除？", object : OnCallback<String> {
                        override fun callback(t: String) {
                            // The dialog callback proceeds only when it passes "1"; any other
                            // value cancels.
                            if ("1" != t) return
                            // A null id is sent as an empty string, and a missing holder falls
                            // back to position 0.
                            activity.fileDel(bean.id?:"", holder?.layoutPosition ?: 0)
                        }

                    })
                }
                viewBinding?.btnLook?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View) {
                        val bundle = Bundle()
                        // The preview screen receives the stored file URL and display name as
                        // extras.
                        bundle.putString("url", bean.file)
                        bundle.putString("name", bean.name)
                        mystartActivity(FilePreviewActivity::class.java, bundle)
                    }

                })

                viewBinding?.layout?.setOnClickListener(object :IClickListener{
                    override fun onClickView(view: View) {
                        // When opened for picking, return the chosen file id to the caller
                        if ("1" == from){
                            val bundle = Bundle()
                            bundle.putString("id", bean.id)
                            val intent = Intent()
                            intent.putExtras(bundle)
                            // The caller receives the id under "id" with result code 101, the same
                            // number this screen uses as its picker request code.
                            setResult(101, intent)
                            finish()
                        }
                    }
                })
            }
        }
    }
}
