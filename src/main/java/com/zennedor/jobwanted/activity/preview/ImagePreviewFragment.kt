/*
 * Renders one preview page from its "data" argument, either as a photo view with a progress bar or
 * as a video player. initData picks the mode once and keeps it in isVideo. onPause and onDestroy
 * read isVideo so that they pause or release playback only when a player was set up. Glide loads
 * pictures, and its listener exists only to hide the progress bar.
 */
package com.zennedor.jobwanted.activity.preview

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.zennedor.jobwanted.databinding.ItemPhotoviewBinding
import com.zennedor.jobwanted.fragment.BasicFragment
import com.zennedor.library.imageload.ImageLoadUtils

/**
 * One page of ImagePreviewActivity, built from the ImageInfo in the "data" argument: a zoomable
 * picture, or a video player when bigImageUrl is a video (it then differs from its cover in
 * thumbnailUrl).
 */
class ImagePreviewFragment : BasicFragment<ItemPhotoviewBinding>() {

    /**
     * Set once in initData. It stays false when the argument is missing, so the lifecycle hooks
     * then leave the player alone.
     */
    private var isVideo = false

    override fun initView() {}

    override fun initData() {
        // A missing argument returns early and leaves the layout's default visibilities.
        val info = arguments?.getSerializable("data") as ImageInfo? ?: return
        // Example: thumbnailUrl and bigImageUrl both "a.jpg" load a.jpg into pv. "a.jpg" and
        // "a.mp4" play a.mp4 with a.jpg as its cover.
        isVideo = info.bigImageUrl != info.thumbnailUrl
        if (isVideo) {
            viewBinding.pv.visibility = View.GONE
            viewBinding.pb.visibility = View.GONE
            viewBinding.video.visibility = View.VISIBLE
            // The cover is a plain ImageView created in code and handed to the player through
            // setThumbImageView.
            val cover = ImageView(requireContext())
            cover.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoadUtils.showImageView(requireContext(), info.thumbnailUrl, cover)
            // ?. skips the back button or title view if the player has none.
            viewBinding.video.backButton?.visibility = View.GONE
            viewBinding.video.titleTextView?.visibility = View.GONE
            // build applies all of these options to the player in viewBinding.video.
            GSYVideoOptionBuilder()
                .setThumbImageView(cover)
                .setUrl(info.bigImageUrl)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .build(viewBinding.video)
        } else {
            viewBinding.video.visibility = View.GONE
            viewBinding.pv.visibility = View.VISIBLE
            viewBinding.pb.visibility = View.VISIBLE
            Glide.with(this).load(info.bigImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The bar is hidden on failure as well as on success, so it does not keep
                        // spinning after a failed load.
                        viewBinding.pb.visibility = View.GONE
                        // Returning false lets Glide continue its default handling, such as
                        // setting the image or an error drawable into pv.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewBinding.pb.visibility = View.GONE
                        return false
                    }
                })
                .into(viewBinding.pv)
        }
    }

    override fun addListener() {}

    override fun onPause() {
        super.onPause()
        // Picture pages have no player, so only video pages pause here.
        if (isVideo) viewBinding.video.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos acts on the shared GSYVideoManager, not only on this page's player.
        if (isVideo) GSYVideoManager.releaseAllVideos()
    }
}
