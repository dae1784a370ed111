/*
 * Clips the image to a centred circle on every draw, so the picture paints only inside it.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Avatar image clipped to the largest circle that fits the view.
 */
class ImageRound(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // Radius is half the shorter side: a 100×60 view gets radius 30, centred at (50, 30).
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
