/*
 * update is the single place that builds the displayed text. It lays out currentText at the view's
 * inner width with StaticLayout. When the text needs more than maxLine lines, it either shows the
 * whole text plus the optional shrink text or trims line maxLine so the prefix and expand text fit
 * on it. Attributes read once in init fix the colors, sizes and texts, and setCurrentText,
 * setExpand and width changes each trigger a rebuild. Every piece is a ClickableSpan, so
 * LinkMovementMethod routes taps back to the listener.
 */
package com.example.health.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.example.health.R

/**
 * Text folded to max_line lines with a special text ("展开") at the end; expanded it shows the whole
 * text and, if shrink_text is set, that text after it. Taps on the special text and on the content
 * go to the ClickListener, which decides whether to call setExpand.
 */
class ExpandTextView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {

    /**
     * onSpecialTextClick receives the state at tap time, so true means the shrink text was tapped
     * and false means the expand text was tapped.
     */
    interface ClickListener {
        fun onSpecialTextClick(currentExpand: Boolean)
        fun onContentTextClick()
    }

    /**
     * Source text; update shows null as an empty string.
     */
    private var currentText: String?
    private val maxLine: Int
    private val expandText: String
    private val shrinkText: String?
    private val expandPrefixText: String
    private val specialColor: Int
    private val specialSize: Float
    private val specialBold: Boolean
    private var expand = false
    private var clickListener: ClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandTextView)
        // current_text wins over android:text, which the superclass constructor has already
        // applied by the time this runs.
        currentText = a.getString(R.styleable.ExpandTextView_current_text) ?: text?.toString()
        // Defaults to 3 lines. max_line must be at least 1, since the trimming step reads line
        // maxLine - 1.
        maxLine = a.getInt(R.styleable.ExpandTextView_max_line, 3)
        expandText = a.getString(R.styleable.ExpandTextView_expand_text) ?: "展开"
        shrinkText = a.getString(R.styleable.ExpandTextView_shrink_text)
        expandPrefixText = a.getString(R.styleable.ExpandTextView_expand_prifix_text) ?: "..."
        // Content styling defaults to what the superclass already set, so these attributes
        // override only when present.
        setTextColor(a.getColor(R.styleable.ExpandTextView_content_color, currentTextColor))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ExpandTextView_content_size, textSize))
        if (a.getBoolean(R.styleable.ExpandTextView_content_bold, false)) {
            typeface = Typeface.DEFAULT_BOLD
        }
        specialColor = a.getColor(R.styleable.ExpandTextView_special_color, currentTextColor)
        // In pixels; it sizes the special span and also the width reserved for the special text
        // when trimming.
        specialSize = a.getDimension(R.styleable.ExpandTextView_special_size, textSize)
        specialBold = a.getBoolean(R.styleable.ExpandTextView_special_bold, false)
        a.recycle()
        // ClickableSpans only receive taps with LinkMovementMethod
        movementMethod = LinkMovementMethod.getInstance()
        // Removes the highlight that LinkMovementMethod would paint over a tapped span.
        highlightColor = Color.TRANSPARENT
        // Runs before the view is measured, so width is still 0 here and the full text is set.
        update()
    }

    fun setCurrentText(text: String?) {
        currentText = text
        update()
    }

    fun setExpand(expand: Boolean) {
        this.expand = expand
        update()
    }

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the rebuild runs after the current layout pass. Height-only changes are
        // ignored because the wrapping depends only on width.
        if (w != oldw) post { update() }
    }

    /**
     * Rebuilds the shown text for the current width; before the first layout the whole text is
     * shown.
     */
    private fun update() {
        val content = currentText ?: ""
        // Shadows the view's width with the width available to text, the same width StaticLayout
        // wraps at.
        val width = width - paddingLeft - paddingRight
        if (width <= 0) {
            text = content
            return
        }
        // Uses the view's own paint and line spacing so the line count matches how the TextView
        // wraps the plain content.
        val layout = StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
        val builder = SpannableStringBuilder()
        // Text that fits within maxLine lines is shown unchanged with no special text, whatever
        // expand says.
        if (layout.lineCount <= maxLine) {
            appendContent(builder, content)
        } else if (expand) {
            appendContent(builder, content)
            shrinkText?.let { appendSpecial(builder, it) }
        } else {
            // Cut the last shown line until it leaves room for the prefix and the special text.
            val specialPaint = TextPaint(paint).apply { textSize = specialSize }
            // For example, width 600 px with a 30 px prefix and a 60 px special text leaves a room
            // of 510 px for the last kept line.
            val room = width - paint.measureText(expandPrefixText) - specialPaint.measureText(expandText)
            // Lines before the last shown one are kept whole; only line maxLine - 1 is trimmed.
            val lineStart = layout.getLineStart(maxLine - 1)
            var end = layout.getLineEnd(maxLine - 1)
            // First drops a trailing newline so the prefix stays on the same line, then drops
            // characters until the line fits in room. end never goes below lineStart, so the last
            // line may end up empty.
            while (end > lineStart && (content[end - 1] == '\n' ||
                        paint.measureText(content, lineStart, end) > room)) {
                end--
            }
            // The kept content covers the first maxLine - 1 lines plus the shortened last line.
            appendContent(builder, content.substring(0, end))
            builder.append(expandPrefixText)
            appendSpecial(builder, expandText)
        }
        text = builder
    }

    private fun appendContent(builder: SpannableStringBuilder, content: String) {
        builder.append(content, object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.onContentTextClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turns off the underline that ClickableSpan draws by default, so the content
                // looks like plain text.
                ds.isUnderlineText = false
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun appendSpecial(builder: SpannableStringBuilder, special: String) {
        // Records where the special text begins so the size span covers only that text.
        val start = builder.length
        builder.append(special, object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.onSpecialTextClick(expand)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                // Colour and bold go through the draw state, but size needs the AbsoluteSizeSpan
                // below, since a ClickableSpan does not affect text measurement.
                ds.color = specialColor
                ds.isFakeBoldText = specialBold
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(specialSize.toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
