/*
 * Runs a three-stage reveal for a scan result row with a loading spinner, a result icon and a
 * title. A call to start sets the title text and spins the spinner for one turn. When the spin
 * ends, the spinner is removed and two animations start together: the result icon pops in with an
 * overshooting scale, and the title slides up while fading in. Each of the icon and title is made
 * visible only when its own animation starts, and animation listeners are the only thing that
 * orders the stages.
 */
package com.example.health.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.health.R

class ScanItemTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) :
    LinearLayout(context, attributeSet) {

    lateinit var loadingView: ImageView
    lateinit var resultIv: ImageView
    lateinit var titleTv: TextView

    init {
        inflate(context, R.layout.view_scan_item_text, this)
        titleTv = findViewById(R.id.titleTv)
        loadingView = findViewById(R.id.loading)
        resultIv = findViewById(R.id.resultIv)
        // Lets the overshooting scale and the upward slide draw outside this row's bounds without
        // being clipped.
        clipChildren = false
    }

    fun start(text: String) {
        titleTv.text = text
        // One full turn about the spinner's own center in 500 ms.
        val rotateAnimation =
            RotateAnimation(
                0F, 360F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
            ).also { it.duration = 500 }

        // Grows from nothing to full size, pivoting on the middle of the parent; the overshoot
        // interpolator passes full size briefly before settling.
        val scaleAnimation = ScaleAnimation(
            0F, 1F, 0F, 1F, Animation.RELATIVE_TO_PARENT, 0.5F, Animation.RELATIVE_TO_PARENT,
            0.5F
        ).also { it.interpolator = OvershootInterpolator();it.duration = 500 }
        // X goes from 0 to 0, so there is no horizontal motion; Y starts 2.5 times the title's own
        // height below its place and ends there, giving an upward slide.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0F,
            Animation.RELATIVE_TO_PARENT, 0F,
            Animation.RELATIVE_TO_SELF, 2.5F,
            Animation.RELATIVE_TO_SELF, 0F
        )

        val alphaAnimation = AlphaAnimation(0.1F, 1F)

        // With true, the set's interpolator is shared by both children, and the 500 ms duration
        // set on the set governs the slide and the fade.
        val animationSet = AnimationSet(true).also { it.duration = 500 }
            .also { it.addAnimation(translateAnimation);it.addAnimation(alphaAnimation) }
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                titleTv.visibility = View.VISIBLE
            }
        })
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                resultIv.visibility = View.VISIBLE
            }
        })
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            // The spinner's end is the trigger for the second stage; GONE also frees its space in
            // the row.
            override fun onAnimationEnd(animation: Animation) {
                loadingView.visibility = View.GONE
                resultIv.startAnimation(scaleAnimation)
                titleTv.startAnimation(animationSet)
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        loadingView.startAnimation(rotateAnimation)
    }

}
