// Stand-in for the GSYVideoPlayer library (not served here): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** A frame with the player's back and full-screen buttons and its title; no video surface. */
public class StandardGSYVideoPlayer extends FrameLayout {

    private ImageView backButton;
    private ImageView fullscreenButton;
    private TextView titleTextView;
    /** What playback would be doing: only recorded, as there is no decoder here. */
    private boolean playing;
    /** The address set up to play; only kept, as nothing is fetched or decoded here. */
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = size;
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, titleParams);
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The full-screen button's picture. */
    public void setEnlargeImageRes(int resId) {
        fullscreenButton.setImageResource(resId);
    }

    /** There is no full-screen mode here, so the picture for leaving it is never shown. */
    public void setShrinkImageRes(int resId) {
    }

    /**
     * These progress-bar and dialog setters drop their drawables and colours, as this frame has no
     * progress bar or dialogs to draw them on.
     */
    public void setBottomProgressBarDrawable(Drawable drawable) {
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
    }

    public void setDialogProgressBar(Drawable drawable) {
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
    }

    /**
     * The callback is dropped, so none of its events ever arrive; the library's player reports
     * playback events to it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        this.url = url;
        return true;
    }

    public String getUrl() {
        return url;
    }

    public void startPlayLogic() {
        playing = true;
    }

    /**
     * Does nothing here; the library's player moves the video into a full-screen window.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    }

    public void onVideoPause() {
        playing = false;
    }

    public void onVideoResume() {
        playing = true;
    }
}
