/*
 * Tints a drawable with the primary color of the active QMUI skin, falling back to the context's
 * theme when no skin theme is set.
 */
package com.example.health.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.example.health.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper

object SkinHelper {

    /**
     * 用当前皮肤的主色给图片着色
     */
    fun getSkinColorBitmap(context: Context, @DrawableRes res: Int): Drawable? {
        val theme = QMUISkinManager.defaultInstance(context).currentTheme ?: context.theme
        val color = QMUIResHelper.getAttrColor(theme, R.attr.primary_color)
        // mutate keeps the tint off other drawables loaded from the same resource.
        return ContextCompat.getDrawable(context, res)?.mutate()?.also {
            DrawableCompat.setTint(it, color)
        }
    }
}
