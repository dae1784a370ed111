/*
 * Video player for use inside dialogs: tapping the player surface or the poster pauses playback
 * and notifies an optional cover-click callback instead of toggling the controls. The callback is
 * set through setOnCoverClickListener, and pausing goes through mediaInterface only when it
 * exists.
 */
package com.example.health.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DialogVideo   @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    MyVideo(context, attributeSet) {
    private var onCoverClickListener: (() -> Unit)? = null
    fun setOnCoverClickListener(action: () -> Unit) {
        onCoverClickListener = action
    }

    override fun changeUiToPauseShow() {
        // Screen modes other than normal and fullscreen leave the controls unchanged.
        when (screen) {
            SCREEN_NORMAL, SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
                updateStartImage()
            }
        }
    }

    override fun onClickUiToggle() {
        // 6: 暂停状态
        setState(STATE_PAUSE)
        if (mediaInterface != null) {
            mediaInterface.pause()
        }
        onCoverClickListener?.invoke()
    }

    override fun clickPoster() {
        // Unlike onClickUiToggle, this runs the callback before pausing and does not set the pause
        // state.
        onCoverClickListener?.invoke()
        if (mediaInterface != null) {
            mediaInterface.pause()
        }
    }
}
