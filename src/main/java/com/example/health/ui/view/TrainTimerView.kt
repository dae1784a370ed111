/*
 * Draws a square breathing-training timer and runs it through alternating "tighten" and "relax"
 * segments, each shown as a countdown number, a gradient arc sweeping once around a ring, and a
 * filled background circle that shrinks or grows. start builds one time animator and one arc
 * animator per segment and plays them in two sequential AnimatorSets whose segments have matching
 * durations, so the number and the arc stay in step. The animators write shared fields
 * (currentTime, currentProgress, currentBgRadius, stateText) and call postInvalidate, and onDraw
 * paints only from those fields. Pausing the arc set also pauses the time set and every segment
 * through its listeners, and the arc set's end hides the number and calls the end block.
 */
package com.example.health.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Service
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.example.health.R
import com.example.health.common.TTSHelper
import com.example.health.common.dp2px
import com.example.health.common.dp2pxFloat
import com.example.health.data.entity.BasisTrainDetail
import com.wu.material.util.MediaPlayerListener
import com.wu.material.util.MediaPlayerUtil
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class TrainTimerView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private val mProgressPaint: Paint = Paint()
    private val mRingBgPaint: Paint = Paint()
    private val mBgPaint: Paint = Paint()
    private val mTimeTextPaint: Paint = Paint()
    private val mPointPaint: Paint = Paint()
    /**
     * Gap between the view edge and the outer edge of the ring and arc strokes.
     */
    private var progressCirclePadding = dp2pxFloat(20f)
    var progressStartColor: Int = Color.RED
    var progressEndColor: Int = Color.YELLOW
    private var ringColor = Color.WHITE
    private var bgAnimColor = Color.WHITE

    private var radius = 0f
    /**
     * Arc sweep in degrees, 0 to 360, measured clockwise from the top of the ring.
     */
    private var currentProgress = 0f
    /**
     * Radius of the filled background circle; 0 hides it, and half the view width reaches the
     * view's sides.
     */
    private var currentBgRadius = 0f
    private var firstTime = 3000L
    private var secondTime = 3000L
    private var repeatCount = 4
    private var strokeWidth = dp2pxFloat(8f)
    private var textRect = Rect()
    /**
     * Countdown value in whole seconds; any negative value hides all text in onDraw.
     */
    private var currentTime = 0
    private val firstText = "收紧"
    private val secondText = "放松"
    /**
     * Starts as firstText; in fast mode onDraw draws the full arc only while this equals
     * firstText.
     */
    private var stateText = firstText
    private val stateTextPaint: Paint = Paint()
    private var stateTextRect = Rect()
    private val TAG = "TrainTimerView"
    /**
     * The arc animator of the segment now running, set as each segment starts; clear cancels it.
     */
    var currentProgressAnimator: Animator? = null
    /**
     * True only while the opening three-second countdown runs, so fast mode still shows the number
     * and a sweeping arc during it.
     */
    private var isBeginAnim = false
    private var currTimeAnimator: Animator? = null
    private var onEndBlock: (() -> Unit)? = null
    private var isFastMode = false
    private var timeSize = 0F
    private var basisTrain: BasisTrainDetail? = null
    var vibrateOpen = true
    /**
     * Both sets are replaced on every start, so pause, resume and clear act on the latest run.
     */
    private var progressAnimatorSet = AnimatorSet()
    private var timeAnimatorSet = AnimatorSet()


    constructor(context: Context) : this(context, null)

    /**
     * Attributes are read before the paints are set up, because the paints take their widths,
     * colors and text size from them.
     */
    init {
        val typeArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.TrainTimerView)
        ringColor = typeArray.getColor(
            R.styleable.TrainTimerView_shineRingColor,
            Color.WHITE
        )
        progressStartColor = typeArray.getColor(
            R.styleable.TrainTimerView_progressGradientStartColor,
            context.resources.getColor(R.color.start_color)
        )
        progressEndColor = typeArray.getColor(
            R.styleable.TrainTimerView_progressGradientEndColor,
            context.resources.getColor(R.color.end_color)
        )

        firstTime =
            typeArray.getInteger(R.styleable.TrainTimerView_firstMillis, 3000).toLong()
        secondTime =
            typeArray.getInteger(R.styleable.TrainTimerView_secondMillis, 3000).toLong()
        // This default of 10dp replaces the 8dp field value whenever the attribute is absent.
        strokeWidth =
            typeArray.getDimension(R.styleable.TrainTimerView_strokeWidth, dp2pxFloat(10f))
        progressCirclePadding =
            typeArray.getDimension(R.styleable.TrainTimerView_padding, dp2pxFloat(20f))
        repeatCount = typeArray.getInteger(R.styleable.TrainTimerView_repeatCount, 4)
        timeSize =
            typeArray.getDimension(R.styleable.TrainTimerView_textSize, dp2pxFloat(80f))
        bgAnimColor = typeArray.getColor(
            R.styleable.TrainTimerView_bgAnimColor,
            context.resources.getColor(R.color.bg_animator_color)
        )
        // The typed array has to be recycled once read; no attribute is read after this point.
        typeArray.recycle()
        mProgressPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@TrainTimerView.strokeWidth
        }

        mRingBgPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            strokeWidth = this@TrainTimerView.strokeWidth
            color = ringColor
        }



        mTimeTextPaint.apply {
            color = Color.WHITE
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            strokeCap = Paint.Cap.ROUND

            textSize = timeSize
        }
        mTimeTextPaint.getTextBounds(
            currentTime.toString(),
            0,
            currentTime.toString().length,
            textRect
        )

        stateTextPaint.apply {
            color = Color.WHITE
            textSize = dp2pxFloat(18f)
        }
        stateTextPaint.getTextBounds(stateText, 0, stateText.length, stateTextRect)

        // With a round cap and a 28dp stroke, drawPoint paints a round dot 28dp across at the tip
        // of the arc.
        mPointPaint.apply {
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dp2pxFloat(28f)
        }
        mBgPaint.apply {
            color = bgAnimColor
            style = Paint.Style.FILL
            strokeWidth = this@TrainTimerView.strokeWidth
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Replaces the count and both durations with the values from basisTrain, builds fresh animator
     * sets, plays the start sound and begins both sets at once. Segment i is a tighten segment
     * when i is even and a relax segment when i is odd.
     */
    fun start(basisTrain: BasisTrainDetail, showBeginAnim: Boolean = false) {
        repeatCount = basisTrain.frequency
        firstTime = basisTrain.tight_second * 1000L
        secondTime = basisTrain.relax_second * 1000L
        progressAnimatorSet = AnimatorSet()
        timeAnimatorSet = AnimatorSet()
        val timeAnimList = mutableListOf<Animator>()
        val progressAnimList = mutableListOf<Animator>()
        isFastMode = basisTrain.is_fast == 1
        // frequency 4, tight_second 3 and relax_second 5 give 8 segments of 3s, 5s, 3s, 5s and so
        // on, 32 seconds in all.
        for (i in 0 until repeatCount * 2) {
            timeAnimList.add(getTimeAnimator(i))
            progressAnimList.add(getProgressAnimator(i))
        }
        // Both intro animators go in at index 0 and last 3000 ms each, so the two sets stay
        // aligned segment by segment.
        if (showBeginAnim) {
            timeAnimList.add(0, getBeginTimeAnimator())
            progressAnimList.add(0, getBeginAnimator())
        }

        MediaPlayerUtil.initMedia(context, R.raw.start)
        MediaPlayerUtil.playMedia()

        MediaPlayerUtil.setMediaListener(object : MediaPlayerListener {
            override fun prepare() {

            }

            override fun onErr() {
            }

            // When the start sound finishes, fast mode announces its instruction string; otherwise
            // the state text is spoken only when the intro runs.
            override fun finish() {
                if (isFastMode) {
                    TTSHelper.speak(context.getString(R.string.fast_contractions_and_relaxations))
                } else {
                    if (showBeginAnim) {
                        TTSHelper.speak(stateText)
                    }
                }
            }

        })

        // playSequentially starts each child when the one before it ends.
        timeAnimatorSet.playSequentially(timeAnimList)
        timeAnimatorSet.start()
        progressAnimatorSet.playSequentially(progressAnimList)
        progressAnimatorSet.start()
        // Pausing the arc set also pauses the time set, so callers can pause the whole timer
        // through the arc set alone.
        progressAnimatorSet.addPauseListener(object : Animator.AnimatorPauseListener {
            override fun onAnimationResume(animation: Animator) {
            }

            override fun onAnimationPause(animation: Animator) {
                timeAnimatorSet.pause()
                // Each segment is paused directly so its own pause listener runs, which stops
                // vibration and pauses that segment's background animators.
                progressAnimatorSet.childAnimations.map { it.pause() }
            }

        })
        progressAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Setting currentTime to -1 hides the text and a radius of 0 hides the background
            // circle before the end block runs.
            override fun onAnimationEnd(animation: Animator) {
                currentTime = -1
                currentBgRadius = 0F
                postInvalidate()
                onEndBlock?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // Mirror of the pause listener above: resuming the arc set resumes the time set and each
        // segment, whose resume listener restarts its background work.
        progressAnimatorSet.addPauseListener(object : Animator.AnimatorPauseListener {
            override fun onAnimationResume(animation: Animator) {
                timeAnimatorSet.resume()
                progressAnimatorSet.childAnimations.map { it.resume() }
            }

            override fun onAnimationPause(animation: Animator) {
            }

        })
    }

    /**
     * Intro arc: one linear 3000 ms sweep. Because it uses getBgAnim(1), the background circle
     * grows as it does in a relax segment.
     */
    private fun getBeginAnimator(): Animator {
        val valueAnimator = ValueAnimator.ofFloat(0F, 360F)
        valueAnimator.duration = 3000
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            currentProgress = it.animatedValue as Float
            postInvalidate()
        }
        val bgAnim = getBgAnim(1)
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                bgAnim.start()
                // The intro is shown with the relax label.
                stateText = secondText
                currentProgressAnimator = valueAnimator
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return valueAnimator
    }

    /**
     * Intro countdown from 3000 to 0 ms over 3000 ms, using plain truncation instead of the
     * rounding that getTimeAnimator uses.
     */
    private fun getBeginTimeAnimator(): Animator {
        val timeAnimator = ValueAnimator.ofInt(3000, 0)
        timeAnimator.duration = 3000
        timeAnimator.interpolator = LinearInterpolator()
        timeAnimator.addUpdateListener {
            // 3000 gives 4 on the first frame, 2999 to 2000 give 3, 1999 to 1000 give 2 and 999 to
            // 0 give 1.
            currentTime = ((it.animatedValue as Int) / 1000) + 1
            mTimeTextPaint.getTextBounds(
                currentTime.toString(),
                0,
                currentTime.toString().length,
                textRect
            )
            postInvalidate()
        }
        timeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isBeginAnim = true
                currTimeAnimator = timeAnimator
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // A second listener clears the intro flag at the end, so onDraw switches back to fast-mode
        // drawing for the segments that follow.
        timeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isBeginAnim = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return timeAnimator
    }

    /**
     * Counts one segment down from its duration to 0 over that same duration, linearly, so the
     * value equals the milliseconds left.
     */
    private fun getTimeAnimator(index: Int): Animator {
        val ms =
            if (index % 2 == 0) {
                firstTime
            } else {
                secondTime
            }
        val timeAnimator = ValueAnimator.ofInt(ms.toInt(), 0)
        timeAnimator.duration = ms
        timeAnimator.interpolator = LinearInterpolator()
        timeAnimator.addUpdateListener {
            // Seconds are rounded up, so 3000 ms and 2001 ms show 3 and 0 ms shows 1. The count
            // therefore never shows 0, nor one more than the segment, while the animator runs.
            currentTime = ((it.animatedValue as Int) - 1) / 1000 + 1
            mTimeTextPaint.getTextBounds(
                currentTime.toString(),
                0,
                currentTime.toString().length,
                textRect
            )
            postInvalidate()
        }
        timeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currTimeAnimator = timeAnimator
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return timeAnimator
    }

    /**
     * Builds the arc animator for segment index together with its background animators, and ties
     * their start, end, pause and resume to the arc.
     */
    private fun getProgressAnimator(index: Int): Animator {
        val valueAnimator = ValueAnimator.ofFloat(0F, 360F)
        valueAnimator.duration =
            if (index % 2 == 0) {
                firstTime
            } else {
                secondTime
            }
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            currentProgress = it.animatedValue as Float
            postInvalidate()
        }
        // The shrink or grow range is taken from measuredWidth while start builds the animators;
        // at width 0 the circle stays at radius 0.
        val bgAnim = getBgAnim(index)
        // Pulse from 0 to a fifth of the ring radius every 250 ms, repeating until cancelled;
        // radius is also read at build time.
        val bgCleanAnim = ValueAnimator.ofFloat(0F, radius / 5)
        bgCleanAnim.addUpdateListener {
            currentBgRadius = it.animatedValue as Float
            postInvalidate()
        }
        bgCleanAnim.duration = 250
        bgCleanAnim.repeatCount = ValueAnimator.INFINITE
        bgAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Only in tighten segments: once the circle has shrunk to 0, vibration and the pulsing
            // circle begin and last until the segment ends.
            override fun onAnimationEnd(animation: Animator) {
                if (index % 2 == 0) {
                    if (vibrateOpen) {
                        val vibrator =
                            context.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                        val pattern = longArrayOf(50, 100) // 停止 开启
                        // The pattern waits 50 ms and then vibrates 100 ms; a repeat index of 0
                        // loops the whole pattern until cancel is called.
                        vibrator.vibrate(pattern, 0)
                    }
                    bgCleanAnim.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // The label and speech switch when the background animation starts, which is when the
        // segment's arc starts; fast mode stays silent here.
        bgAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                stateText = if (index % 2 == 0) {
                    firstText
                } else {
                    secondText
                }
                if (!isFastMode) {
                    TTSHelper.speak(stateText)
                }

                postInvalidate()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        bgCleanAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Cancelling a running animator also delivers onAnimationEnd, so the cancel at the end of
        // each tighten segment stops the vibration here.
        bgCleanAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                val vibrator =
                    context.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                vibrator.cancel()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // On resume a tighten segment restarts the looping vibration, if enabled, and resumes the
        // pulse; both segment kinds resume the background animation.
        valueAnimator.addPauseListener(object : Animator.AnimatorPauseListener {
            override fun onAnimationResume(animation: Animator) {
                if (index % 2 == 0) {
                    if (vibrateOpen) {
                        val vibrator =
                            context.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                        val pattern = longArrayOf(50, 100) // 停止 开启
                        vibrator.vibrate(pattern, 0)
                    }
                    bgCleanAnim.resume()
                }
                bgAnim.resume()
            }

            override fun onAnimationPause(animation: Animator) {
            }

        })
        // Pausing stops vibration at once and freezes both background animators where they are.
        valueAnimator.addPauseListener(object : Animator.AnimatorPauseListener {
            override fun onAnimationResume(animation: Animator) {
            }

            override fun onAnimationPause(animation: Animator) {
                val vibrator =
                    context.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                vibrator.cancel()
                bgAnim.pause()
                bgCleanAnim.pause()
            }

        })
        // The background animation starts together with its arc, and the arc is recorded as the
        // current animator for clear.
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                bgAnim.start()
                currentProgressAnimator = valueAnimator
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ends the infinite pulse and, through its end listener, the vibration.
                bgCleanAnim.cancel()
                postInvalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return valueAnimator
    }

    /**
     * For an even index the circle shrinks from half the width to 0; for an odd index it grows
     * from 0 to half the width. With width 600, index 2 gives 300 to 0 and index 1 gives 0 to 300.
     */
    private fun getBgAnim(index: Int): ValueAnimator {
        val progressAnimator = ValueAnimator.ofFloat(
            abs(index % 2 - 1) * (measuredWidth / 2F),
            index % 2 * (measuredWidth / 2F)
        )
        progressAnimator.duration = 500
        progressAnimator.addUpdateListener {
            currentBgRadius = it.animatedValue as Float
            postInvalidate()
        }
        return progressAnimator
    }

    /**
     * The view is always square, using the available width, or 300dp when the parent sets no
     * limit. The ring radius and the gradient are rebuilt on each measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = dp2px(300f)
        }
        setMeasuredDimension(width, width)
        // width / 2 is integer division, so a width of 601 with 20dp padding gives 300 minus 20dp.
        radius = width / 2 - progressCirclePadding
        // The gradient runs in view coordinates from (2 * radius, radius) to the top-left corner
        // and is clamped beyond those points.
        mProgressPaint.shader = LinearGradient(
            2 * radius,
            radius,
            0F, 0F,
            progressStartColor,
            progressEndColor,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Pausing the progress set alone would also pause the time set through its pause listener
     * added in start.
     */
    fun pause() {
        progressAnimatorSet.pause()
        timeAnimatorSet.pause()
    }

    /**
     * Pauses first so the pause listeners stop vibration, then cancels the current and every child
     * animator. Only the two sets lose their listeners; each child keeps its own.
     */
    fun clear() {
        progressAnimatorSet.pause()
        timeAnimatorSet.pause()
        currentProgressAnimator?.cancel()
        currTimeAnimator?.cancel()
        progressAnimatorSet.childAnimations.map { it.cancel() }
        timeAnimatorSet.childAnimations.map { it.cancel() }
        timeAnimatorSet.removeAllListeners()
        progressAnimatorSet.removeAllListeners()
    }

    fun resume() {
        progressAnimatorSet.resume()
        timeAnimatorSet.resume()
    }

    /**
     * start replaces firstTime, secondTime and repeatCount from its BasisTrainDetail, so values
     * set through these setters last only until the next start.
     */
    fun setFirstTime(time: Long): TrainTimerView {
        firstTime = time
        return this
    }

    fun setSecondTime(time: Long): TrainTimerView {
        secondTime = time
        return this
    }

    fun setRepeatCount(count: Int): TrainTimerView {
        repeatCount = count
        return this
    }

    fun setOnEndBlock(block: () -> Unit) {
        onEndBlock = block
    }


    /**
     * Paints, in order, the background circle, the ring, the arc with its tip dot, and then the
     * text, so later layers cover earlier ones.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(
            measuredWidth / 2F,
            measuredHeight / 2F,
            currentBgRadius,
            mBgPaint
        )
        // Drawing at radius minus half the stroke puts the ring's outer edge exactly
        // progressCirclePadding inside the view edge, on the same circle as the arc's oval.
        canvas?.drawCircle(
            measuredWidth / 2F,
            measuredHeight / 2F,
            radius.minus(strokeWidth / 2),
            mRingBgPaint
        )

        // Fast mode shows a full ring during tighten segments and no arc during relax segments,
        // with no moving dot in either case.
        if (isFastMode && !isBeginAnim) {
            if (stateText == firstText) {
                canvas?.drawArc(
                    progressCirclePadding + (strokeWidth / 2),
                    progressCirclePadding + (strokeWidth / 2),
                    measuredWidth - progressCirclePadding - (strokeWidth / 2),
                    measuredHeight - progressCirclePadding - (strokeWidth / 2),
                    -90F,
                    360F,
                    false,
                    mProgressPaint
                )
            }
        } else {
            canvas?.drawArc(
                progressCirclePadding + (strokeWidth / 2),
                progressCirclePadding + (strokeWidth / 2),
                measuredWidth - progressCirclePadding - (strokeWidth / 2),
                measuredHeight - progressCirclePadding - (strokeWidth / 2),
                -90F,
                currentProgress,
                false,
                mProgressPaint
            )
            // Angle 180 minus the progress, in radians, places the dot at the arc's end: progress
            // 0 gives sin 0 and cos -1, the top; progress 90 gives sin 1 and cos 0, the right.
            val pointX =
                measuredWidth / 2F + sin(PI.times(180 - currentProgress) / 180F).times(
                    radius - (strokeWidth / 2)
                )
            val pointY =
                measuredHeight / 2F + cos(PI.times(180 - currentProgress) / 180F).times(
                    radius - (strokeWidth / 2)
                )
            canvas?.drawPoint(
                pointX.toFloat(),
                pointY.toFloat(),
                mPointPaint
            )

        }

        // This also shows 0 before start runs, since currentTime begins at 0.
        if (currentTime >= 0) {
            if (isFastMode && !isBeginAnim) {
                // The fast-mode size is set before the metrics are taken, so they fit it.
                mTimeTextPaint.textSize = dp2pxFloat(50f)
                val finMetrics = mTimeTextPaint.fontMetrics
                // 文本区域高度
                val textHeight: Float = finMetrics.bottom - finMetrics.top
                val startX: Float =
                    (measuredWidth - mTimeTextPaint.measureText(stateText)) / 2


                // Baseline for vertical centering: half the height, minus the descent, plus half
                // the full line height from top to bottom.
                val centerOffsetY: Float =
                    measuredHeight / 2F - finMetrics.descent + textHeight / 2
                canvas?.drawText(
                    stateText,
                    startX,
                    centerOffsetY,
                    mTimeTextPaint
                )
            } else {
                // The configured size again, after any fast-mode session on this view.
                mTimeTextPaint.textSize = timeSize
                val stateFontMetrics = stateTextPaint.fontMetrics
                val stateHeight = stateFontMetrics.bottom - stateFontMetrics.top

                val finMetrics = mTimeTextPaint.fontMetrics
                // 文本区域高度
                val textHeight: Float = finMetrics.bottom - finMetrics.top
                val startX: Float =
                    (measuredWidth - mTimeTextPaint.measureText(currentTime.toString())) / 2


                // Moves the number up by half the label's height, so the number and the label
                // below it sit centered together.
                val centerOffsetY: Float =
                    measuredHeight / 2F - finMetrics.descent + textHeight / 2 - stateHeight / 2

                canvas?.drawText(
                    currentTime.toString(),
                    startX,
                    centerOffsetY,
                    mTimeTextPaint
                )
                val stateStartX: Float =
                    (measuredWidth - stateTextPaint.measureText(stateText)) / 2
                // The label baseline sits one label height plus 5dp below the number's baseline.
                val stateStartY: Float = centerOffsetY + (abs(stateHeight) + dp2px(5f))
                canvas?.drawText(stateText, stateStartX, stateStartY, stateTextPaint)
            }
        }

    }

    /**
     * Turning this off cancels any vibration already running; the flag is read again when a
     * tighten segment's shrink ends and when a segment resumes.
     */
    fun setVibrateAndSound(isOpen: Boolean) {
        if (!isOpen) {
            val vibrator =
                context.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        }
        vibrateOpen = isOpen
    }
}
