/*
 * Accepts at most four digits and draws each character centred in its own outlined box. onDraw
 * does not call super, so the normal text and cursor never appear. Every text change reports the
 * current text and its length to the listener, and onTextInputCompleted fires whenever the length
 * equals four.
 */
package com.jalmezo.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Code input drawn as one box per character (four: the codes that are mailed have four digits).
 * The listener hears every change with the number of characters entered, and the full code.
 */
class SplitEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnTextInputListener {
        fun onTextInputChanged(segmentText: String, allEnteredSegmentsTextLength: Int)

        fun onTextInputCompleted(completeSegmentText: String)
    }

    private val splitCount = 4
    private var listener: OnTextInputListener? = null
    private val textPaint = SplitEditTextPaint()
    private val boxPaint = SplitEditTextPaint().also { it.style = Paint.Style.STROKE; it.strokeWidth = 3f }

    init {
        // The length filter keeps the text at four characters or fewer, so completion fires only
        // at exactly four.
        filters = arrayOf(InputFilter.LengthFilter(splitCount))
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
    }

    fun setOnTextInputListener(listener: OnTextInputListener) {
        this.listener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val input = text?.toString() ?: ""
        listener?.onTextInputChanged(input, input.length)
        if (input.length == splitCount) listener?.onTextInputCompleted(input)
    }

    override fun onDraw(canvas: Canvas) {
        // Boxes split the width evenly and are inset by 6 px. For example, a width of 400 gives
        // boxes 100 wide, the first drawn from 6 to 94.
        val box = width.toFloat() / splitCount
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        boxPaint.color = currentTextColor
        val input = text?.toString() ?: ""
        for (i in 0 until splitCount) {
            canvas.drawRect(i * box + 6, 6f, (i + 1) * box - 6, height - 6f, boxPaint)
            if (i < input.length) {
                // The x position is the box's centre. Shifting the baseline by half of ascent plus
                // descent centres the glyph vertically.
                canvas.drawText(input[i].toString(), i * box + box / 2, height / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            }
        }
    }
}
