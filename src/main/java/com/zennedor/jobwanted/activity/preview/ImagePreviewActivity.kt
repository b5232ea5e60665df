/*
 * Shows a swipeable preview of the images passed in the launching intent, starting at the index it
 * names, with one preview fragment per image in a view pager. Swiping updates the "n/total" title
 * and the full-size URL that the download button saves. The page listener writes currentItem and
 * url, and the download handler reads url; both are also set once at the end of initView for the
 * first page.
 */
package com.zennedor.jobwanted.activity.preview

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zennedor.jobwanted.databinding.ActivityPreviewBinding
import com.zennedor.library.BaseActivity
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.FileUtils

class ImagePreviewActivity : BaseActivity<ActivityPreviewBinding>() {
    companion object {
        val IMAGE_INFO = "IMAGE_INFO"
        val CURRENT_ITEM = "CURRENT_ITEM"
    }

    var currentItem = 0

    var imageInfo = ArrayList<ImageInfo>()
    var url = ""

    override fun initView() {
        // The extra is cast straight to a list of ImageInfo, and a missing extra leaves the list
        // empty.
        intent?.extras?.getSerializable(IMAGE_INFO)?.also {
            imageInfo.addAll(it as List<ImageInfo>)
        }
        currentItem = intent.getIntExtra(CURRENT_ITEM, 0)
        val list = ArrayList<Fragment>()
        imageInfo.forEach {
            // Each fragment gets its own entry as a serializable argument under the key "data".
            ImagePreviewFragment().also { fragment ->
                val bundle = Bundle()
                bundle.putSerializable("data", it)
                fragment.arguments = bundle
            }.apply(list::add)
        }
        CommonViewPagerAdapter(
            supportFragmentManager,
            list
        ).apply(viewBinding.viewPager::setAdapter)
        // Keeps up to four pages on each side of the visible one alive, so nearby images are not
        // reloaded when swiping back.
        viewBinding.viewPager.offscreenPageLimit = 4
        viewBinding.viewPager.currentItem = currentItem
        viewBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                this@ImagePreviewActivity.currentItem = position
                // Positions are zero-based, so selecting position 2 of 5 images gives the title
                // "3/5".
                viewBinding.titleBar.setTitle("${this@ImagePreviewActivity.currentItem + 1}/${this@ImagePreviewActivity.imageInfo.size}")
                url = this@ImagePreviewActivity.imageInfo[position].bigImageUrl
            }
        })

        viewBinding.titleBar.setTitle("${currentItem + 1}/${imageInfo.size}")
        if (imageInfo != null && imageInfo.size > 0) {
            // The size check stops an empty list from being indexed; currentItem from the intent
            // is used as given.
            url = imageInfo[currentItem].bigImageUrl
        }
    }

    override fun initData() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnDownload.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                // No download starts until some page has given a non-empty URL.
                if (TextUtils.isEmpty(url)) return
                startLoading()
                ImageLoadUtils.savePicture(this@ImagePreviewActivity,
                    FileUtils.getNameWithSuffix(url),
                    url)
                stopLoading()
            }
        })
    }

}
