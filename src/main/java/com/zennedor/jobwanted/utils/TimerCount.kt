/*
 * One instance drives either a TextView or an OnCallback, depending on the constructor used. The
 * other target stays null, and every update skips it through safe calls. The button's own text is
 * captured lazily on the first tick. Either onFinish or cancelTimer puts it back, so a caller that
 * wants the button restored must stop with cancelTimer rather than the plain cancel.
 */
package com.zennedor.jobwanted.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.zennedor.library.callback.OnCallback

/**
 * Countdown in whole seconds, either shown on a button (the "send code" button: disabled and
 * counting down, enabled again with its own text at the end) or reported to a callback.
 *
 * Each tick reports the seconds left rounded up, so a 3000 ms timer reports 3, 2 and 1; 0 is
 * reported when it finishes.
 */
class TimerCount : CountDownTimer {

    private var textView: TextView? = null
    private var callback: OnCallback<Long>? = null
    /**
     * Button text from before the first tick. It stays null if no tick ran, and then the text is
     * left unchanged when the countdown ends.
     */
    private var text: CharSequence? = null

    constructor(textView: TextView?, millisInFuture: Long, countDownInterval: Long) :
            super(millisInFuture, countDownInterval) {
        this.textView = textView
    }

    constructor(callback: OnCallback<Long>, millisInFuture: Long, countDownInterval: Long) :
            super(millisInFuture, countDownInterval) {
        this.callback = callback
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ceiling division: 2001 ms gives (2001 + 999) / 1000 = 3, and exactly 1000 ms gives 1.
        val seconds = (millisUntilFinished + 999) / 1000
        textView?.let {
            // Captured only once, so later ticks don't store the "Ns" text as the original.
            if (text == null) text = it.text
            it.isEnabled = false
            it.text = "${seconds}s"
        }
        callback?.callback(seconds)
    }

    override fun onFinish() {
        textView?.let {
            it.isEnabled = true
            if (text != null) it.text = text
        }
        callback?.callback(0L)
    }

    /**
     * Stops the countdown; a button gets its own text back and is enabled again.
     */
    fun cancelTimer() {
        cancel()
        textView?.let {
            it.isEnabled = true
            if (text != null) it.text = text
        }
    }
}
