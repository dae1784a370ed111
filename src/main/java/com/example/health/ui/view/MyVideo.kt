package com.example.health.ui.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The app's JiaoZi player; open so dialog players such as DialogVideo can change its controls.
 */
open class MyVideo(context: Context, attributeSet: AttributeSet) : JzvdStd(context, attributeSet)
