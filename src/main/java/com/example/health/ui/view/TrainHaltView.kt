/*
 * Draws a square countdown timer: a background ring, a gradient arc that sweeps clockwise from the
 * top, an optional round slider at the arc's tip, the remaining seconds in the centre, and an
 * optional state label under them. start() builds two animators that run side by side. The time
 * animator counts elapsed milliseconds and drives the number, the spoken last three seconds and
 * the end callback. The progress animator sweeps 0 to 360 degrees and kicks off an expanding
 * background circle. Both animators are stored once started so pause(), resume(), addTime() and
 * clear() can reach them, while onDraw() only reads the fields their update listeners write.
 */
package com.example.health.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.example.health.R
import com.example.health.common.dp2px
import com.example.health.common.dp2pxFloat
import com.example.health.common.TTSHelper
import kotlin.math.abs

/**
 * <h1>训练停顿View</h1>
 */

class TrainHaltView : View {

    //设置总训练时间
    var totalTime = 20 * 1000

    //当前计时动画
    private var currTimeAnimator: Animator? = null
    /**
     * Sweep angle of the arc in degrees, 0 to 360, read by onDraw for both the arc and the slider.
     */
    private var currentProgress = 0f
    /**
     * Stays null until the progress animator starts, so before start() the control methods leave
     * the arc alone.
     */
    private var currentProgressAnimator: Animator? = null

    //当前训练时间
    private var currentTime = 0

    //中心扩散背景圆的半径
    private var currentBgRadius = 0f

    //已经走过的训练时间
    var progressTime = 0

    //主圆的半径（不一定等于整个控件,因为有padding和strokeWidth）
    private var radius = 0f

    //默认进度圆条的宽度
    private var strokeWidth = dp2pxFloat(8f)

    //默认进度控件的外层padding
    private var progressCirclePadding: Float = dp2pxFloat(20f)

    /**
     * Its gradient shader is attached only in onMeasure, because the gradient depends on the
     * measured radius.
     */
    private val mProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRingBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTimeTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textRect: Rect = Rect()
    private var stateText: String = "休息"
    private val stateTextPaint: Paint = Paint()
    private val stateTextRect: Rect = Rect()
    /**
     * Last whole second seen by the time animator; starting at -1 makes the first update count as
     * a change.
     */
    var lastTime = -1

    /**
     * View的参数
     */
    //是否显示滑块
    var showSlider = true

    //是否显示文字动态设置
    var showStateText = true

    //未训练部分的进度颜色
    private var ringColor = 0

    //已训练部分的进度颜色
    @ColorInt
    var progressStartColor: Int = 0

    @ColorInt
    var progressEndColor: Int = 0

    //中心从小到大扩散的背景色
    @ColorInt
    private var bgAnimColor: Int = 0


    constructor(context: Context) : this(context, null)
    /**
     * Reads the TrainTimerView attributes first, then configures the paints, several of them from
     * those values, before any measure or draw.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        //获取设置的属性
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.TrainTimerView)

        ringColor = a.getColor(R.styleable.TrainTimerView_ringBgColor, Color.WHITE)
        progressStartColor = a.getColor(
            R.styleable.TrainTimerView_progressStartColor,
            context.resources.getColor(R.color.start_color)
        )
        progressEndColor = a.getColor(
            R.styleable.TrainTimerView_progressEndColor,
            context.resources.getColor(R.color.end_color)
        )
        // This 10dp attribute default replaces the 8dp field initializer whenever this constructor
        // runs.
        strokeWidth = a.getDimension(R.styleable.TrainTimerView_progressBarWidth,
            dp2pxFloat(10f)
        )
        progressCirclePadding = a.getDimension(R.styleable.TrainTimerView_progressCirclePadding,
            dp2pxFloat(20f)
        )
        showSlider = a.getBoolean(R.styleable.TrainTimerView_showSlider,true)
        showStateText = a.getBoolean(R.styleable.TrainTimerView_showStateText ,true)
      
        val textSize = a.getDimension(R.styleable.TrainTimerView_timeTextSize, dp2pxFloat(80f))
        bgAnimColor =
            a.getColor(R.styleable.TrainTimerView_bgColor, context.resources.getColor(R.color.bg_animator_color))

        a.recycle()

        //设置画笔
        mProgressPaint.flags = Paint.ANTI_ALIAS_FLAG
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mProgressPaint.strokeWidth = strokeWidth

        mRingBgPaint.flags = Paint.ANTI_ALIAS_FLAG
        mRingBgPaint.style = Paint.Style.STROKE
        mRingBgPaint.strokeWidth = strokeWidth
        mRingBgPaint.color = ringColor
        mTimeTextPaint.color = Color.parseColor("#FF3ACD9C")
        mTimeTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        mTimeTextPaint.strokeCap = Paint.Cap.ROUND
        mTimeTextPaint.textSize = textSize
        mTimeTextPaint.getTextBounds(currentTime.toString(), 0, currentTime.toString().length, textRect)

        stateTextPaint.color = Color.parseColor("#FF3ACD9C")
        stateTextPaint.textSize = dp2pxFloat(18f)

        mPointPaint.color = Color.parseColor("#FF3ACD9C")
        mPointPaint.strokeCap = Paint.Cap.ROUND
        // A 28dp stroke with a round cap makes drawPoint render the slider as a filled dot of that
        // diameter.
        mPointPaint.strokeWidth = dp2pxFloat(28f)

        mBgPaint.color = bgAnimColor
        mBgPaint.style = Paint.Style.FILL
        mBgPaint.strokeWidth = strokeWidth
        mBgPaint.flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * 开始动画
     */
    fun start(restSecond: Int, isSpeak: Boolean = true) {
        // Converts seconds to milliseconds; a restSecond of 0 falls back to 20 seconds.
        totalTime = restSecond * 1000
        if (totalTime == 0) totalTime = 20 * 1000
        progressTime = 0
        val timeAnimator = getTimeAnimator()
        val progressAnimator = getProgressAnimator()
        timeAnimator.start()
        progressAnimator.start()
        if (isSpeak) {
            val speakString = context.getString(R.string.rest_awhile)
            TTSHelper.speak(speakString)
        }
    }

    //控制时间的动画
    private fun getTimeAnimator(): Animator {
        // Runs from the elapsed milliseconds to totalTime over exactly the remaining time, so
        // addTime() can rebuild it mid-countdown at the same rate: with totalTime 40000 and
        // progressTime 12000, it covers 12000 to 40000 in 28000 ms.
        val timeAnimator = ValueAnimator.ofInt(progressTime, totalTime)
        timeAnimator.duration = totalTime.toLong() - progressTime
        timeAnimator.interpolator = LinearInterpolator()
        timeAnimator.addUpdateListener {
            // Remaining whole seconds rounded up through the +1: with totalTime 20000 and an
            // animated value of 12300, 7700 / 1000 + 1 = 8; at the final value of 20000 it yields
            // 1.
            currentTime = (totalTime - (it.animatedValue as Int)) / 1000 + 1
            progressTime = it.animatedValue as Int
            // This listener fires on every frame, but speech happens only once per second change,
            // and only for 3, 2 and 1.
            if (lastTime != currentTime) {
                lastTime = currentTime
                if (currentTime <= 3) {
                    TTSHelper.speak("$currentTime")
                }
            }
            mTimeTextPaint.getTextBounds(currentTime.toString(), 0, currentTime.toString().length, textRect)
            postInvalidate()
        }
        timeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Records the animator that actually started, so one created by addTime() replaces
                // the old reference for later pause, resume and clear calls.
                currTimeAnimator = timeAnimator
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        timeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Fires when this time animator finishes; clear() removes listeners first so its
                // cancel does not reach this.
                onEndBlock?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return timeAnimator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var size = MeasureSpec.getSize(widthMeasureSpec)
        // An UNSPECIFIED width falls back to 300dp; the height spec is ignored, so the view is
        // always square.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = dp2px(300f)
        }
        setMeasuredDimension(size, size)
        // Outer radius of the ring, which is half the size minus the padding: a size of 600 px
        // with 60 px padding gives 240 px.
        radius = size / 2 - progressCirclePadding
        mProgressPaint.shader = LinearGradient(
            radius * 2,
            radius,
            0f,
            0f,
            progressStartColor,
            progressEndColor,
            Shader.TileMode.CLAMP
        )
    }

    private fun getProgressAnimator(): Animator {
        val progressAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = totalTime.toLong()
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                postInvalidate()
            }
        }
        // Grows the background circle from 0 to three times the radius in 1.5 s. The radius is
        // read when this method runs, so it is 0 if start() comes before the first measure.
        val progressCircleAnimator = ValueAnimator.ofFloat(0f, radius * 3).apply {
            duration = 1500L
            addUpdateListener {
                currentBgRadius = it.animatedValue as Float
                postInvalidate()
            }
        }
        // Pausing and resuming the progress animator is mirrored onto the background circle
        // animator so both freeze together.
        progressAnimator.addPauseListener(object : Animator.AnimatorPauseListener {
            override fun onAnimationPause(animation: Animator) {
                progressCircleAnimator.pause()
            }

            override fun onAnimationResume(animation: Animator) {
            }

        })
        progressAnimator.addPauseListener(object : Animator.AnimatorPauseListener {
            override fun onAnimationPause(animation: Animator) {

            }

            override fun onAnimationResume(animation: Animator) {
                progressCircleAnimator.resume()
            }

        })
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The background expansion starts together with the arc, and the progress animator
                // is stored here for the control methods.
                progressCircleAnimator.start()
                currentProgressAnimator = animation
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return progressAnimator
    }


    /**
     * Invoked when the time animator ends; while it is null, the end of the countdown triggers
     * nothing.
     */
    private var onEndBlock: (() -> Unit)? = null

    fun setOnEndBlock(block: () -> Unit) {
        onEndBlock = block
    }

    protected override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The expanding background circle is drawn first, beneath the ring and text, and only when
        // the state label is shown.
        if (showStateText) {
            canvas?.drawCircle(
                measuredWidth / 2f,
                measuredHeight / 2f,
                currentBgRadius,
                mBgPaint
            )
        }
        //绘制最外层辅助背景
        canvas?.drawCircle(
            measuredWidth / 2f, measuredHeight / 2f, radius - strokeWidth / 2, mRingBgPaint
        )

        //绘制进度表示
        canvas?.drawArc(
            strokeWidth / 2 + progressCirclePadding,
            strokeWidth / 2 + progressCirclePadding,
            measuredWidth - progressCirclePadding - strokeWidth / 2,
            measuredHeight - progressCirclePadding - strokeWidth / 2,
            270f,
            currentProgress,
            false,
            mProgressPaint
        )


        // The dot sits on the ring's centerline at angle 180 minus the sweep. At a sweep of 0, sin
        // 180 = 0 and cos 180 = -1 put it at the top; at 90 it reaches the right edge, following
        // the clockwise arc that starts at 270 degrees.
        if (showSlider) {
            //绘制进度末端的滑块
            val pointX: Double =
                measuredWidth / 2f + Math.sin(Math.PI * (180 - currentProgress) / 180) * (radius - strokeWidth / 2)
            val pointY: Double =
                measuredHeight / 2f + Math.cos(Math.PI * (180 - currentProgress) / 180) * (radius - strokeWidth / 2)
            canvas?.drawPoint(pointX.toFloat(), pointY.toFloat(), mPointPaint)
        }

        //绘制时间和休息文字
        if (currentTime >= 0) {

            val stateFontMetrics: Paint.FontMetrics = stateTextPaint.fontMetrics
            val stateTextRectHeight: Float = stateFontMetrics.bottom - stateFontMetrics.top
            // The digits move up by half the label's line height so the digits and label stay
            // centred as a pair; with the label hidden, that offset is 0.
            val realStateTextRectHeight: Float = if (showStateText) stateTextRectHeight else 0f

            val fontMetrics: Paint.FontMetrics = mTimeTextPaint.fontMetrics
            val height: Float = fontMetrics.bottom - fontMetrics.top

            //获取数字在使用当前画笔的情况下所占宽度
            val textX: Float = (measuredWidth - mTimeTextPaint.measureText(currentTime.toString())) / 2
            //求取baseline字的左下角点的y轴坐标，baseline以下不归该字符使用
            //（高度减去descent(下缘)，就能算出来baseline坐标)， +height/2是View中线
            val textY: Float =
                measuredHeight / 2f - fontMetrics.descent + height / 2 - realStateTextRectHeight / 2

            //绘制中间文字
            canvas?.drawText(currentTime.toString(), textX, textY, mTimeTextPaint)

            //绘制下方休息文字
            if (showStateText) {
                val stateTextX: Float = (measuredWidth - stateTextPaint.measureText(stateText)) / 2
                // The label's baseline sits one label line height plus 5dp below the digits'
                // baseline.
                val stateTextY = textY + (abs(realStateTextRectHeight) + dp2px(5f))
                canvas?.drawText(stateText, stateTextX, stateTextY, stateTextPaint)
            }
        }


    }

    /**
     * 增加时间20s
     */
    fun addTime() {
        // Adds 20 seconds to the countdown total and to the running progress animator's duration,
        // then pauses the current time animator and starts a new one that continues from
        // progressTime.
        totalTime += 20 * 1000
        currTimeAnimator?.pause()
        currentProgressAnimator?.let {
            it.duration += 20 * 1000
        }
        getTimeAnimator().start()
        // This resumes the arc even when the view was paused, so a paused view is paused again 100
        // ms later.
        currentProgressAnimator?.resume()
        //暂停状态下稍后重新暂停
        if (isPause) postDelayed({
            pause()
        }, 100)

    }

    /**
     * 停止并清除所有动画
     */
    fun clear() {
        // Listeners are removed before cancelling because cancel also dispatches onAnimationEnd,
        // which would otherwise run the end callback.
        currTimeAnimator?.pause()
        currTimeAnimator?.removeAllListeners()
        currentProgressAnimator?.pause()
        currentProgressAnimator?.removeAllListeners()
        currentProgressAnimator?.cancel()
        currTimeAnimator?.cancel()
    }

    /**
     * Records whether pause() was the last call, so addTime() can restore the paused state after
     * its restart.
     */
    private var isPause = false
    fun pause() {
        isPause = true
        currTimeAnimator?.pause()
        currentProgressAnimator?.pause()
    }

    fun resume() {
        isPause = false
        currTimeAnimator?.resume()
        currentProgressAnimator?.resume()
    }

}
