/*
 * Plays one video full-screen, taking the stream address from the "url" extra and a thumbnail from
 * the "img" extra. initData reads the extras and then initVideo styles the player view, attaches
 * the options and starts playback. The lifecycle overrides pause and resume playback with the
 * activity, and onDestroy releases the player manager and the orientation helper.
 */
package com.zennedor.jobwanted.activity.position

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.databinding.ActivityVideoBinding
import com.zennedor.library.BaseActivity
import com.zennedor.library.imageload.ImageLoadUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoActivity : BaseActivity<ActivityVideoBinding>() {

    /**
     * Android requires window features to be requested before content is set, so the no-title and
     * full-screen flags are applied in the hook that supplies the layout id.
     */
    override fun findViewByLayout(): Int {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return R.layout.activity_video
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, false)
    }

    private var orientationUtils: OrientationUtils? = null

    /**
     * Kept only when the intent has no extras; with extras, both fields are overwritten, and a
     * missing key gives an empty string.
     */
    private var url =
        "https://xy2.v.netease.com/r/video/20190110/bea8e70d-ffc0-4433-b250-0393cff10b75.mp4"
    private var img = ""

    override fun initData() {

        if (intent != null) {
            val b: Bundle? = intent.extras
            if (b != null) {
                url = b.getString("url", "")
                img = b.getString("img", "")
            }
        }

        initVideo()

    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    /**
     * The thumbnail ImageView is built and loaded first so it can be passed into the option
     * builder. The builder's options have to be applied to the view before startPlayLogic runs.
     */
    private fun initVideo() {

        orientationUtils = OrientationUtils(this, viewBinding.video)

        // Created in code rather than in the layout, because the builder takes it as the cover
        // shown before playback starts.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoadUtils.showImageView(this, img, imageView)

        GSYVideoType.setShowType(0)
        // The player's own back button and title are hidden; the activity title bar's back action
        // closes the screen instead.
        viewBinding.video.backButton?.visibility = View.INVISIBLE
        viewBinding.video.titleTextView.visibility = View.INVISIBLE
        viewBinding.video.setEnlargeImageRes(R.drawable.icon_enlarge)
        viewBinding.video.setShrinkImageRes(R.drawable.icon_shrink)
        viewBinding.video.setBottomProgressBarDrawable(getDrawable(R.drawable.seekbar_progress_bg))
        viewBinding.video.setBottomShowProgressBarDrawable(
            getDrawable(R.drawable.seekbar_progress_bg),
            getDrawable(R.drawable.seekbar_progress_thumb)
        )
        viewBinding.video.setDialogProgressBar(getDrawable(R.drawable.seekbar_progress_bg))
        viewBinding.video.setDialogProgressColor(Color.parseColor("#FFFFBB00"), Color.WHITE)
        viewBinding.video.setDialogVolumeProgressBar(getDrawable(R.drawable.volume_progress_bg))

        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1F)
            .build(viewBinding.video)

        viewBinding.video.startPlayLogic()

        // Shown and wired by hand so that a tap opens the player's full-screen window from this
        // activity.
        viewBinding.video.fullscreenButton.visibility = View.VISIBLE
        viewBinding.video.fullscreenButton.setOnClickListener {
            viewBinding.video.startWindowFullscreen(this, false, true)
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.video.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.video.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release call acts on the player manager as a whole rather than on this view; the
        // callback is cleared and the orientation listener released afterwards so nothing is left
        // holding this activity.
        GSYVideoManager.releaseAllVideos()
        viewBinding.video.setVideoAllCallBack(null)
        if (orientationUtils != null) {
            orientationUtils?.releaseListener()
        }
    }

}
