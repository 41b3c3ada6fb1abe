/*
 * Draws one bar, centred and a third of the view's width, and writes the label just above the
 * bar's top. Each setter stores its value and calls invalidate, so the next onDraw uses the newest
 * colour, text, maximum and person value. The Int overloads only convert to Float.
 */
package com.garvefen.result.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One bar of the records chart: the bar's height is the person's value against the period's
 * largest value, with the value written above it.
 */
class CustomZhuZhuangView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var text = ""
    private var standMax = 0f
    private var person = 0f

    fun reFreshLayout(color: Int) {
        barPaint.color = color
        invalidate()
    }

    fun setTextValue(value: String) {
        text = value
        invalidate()
    }

    fun setStandMaxValue(value: Float) {
        standMax = value
        invalidate()
    }

    fun setStandMaxValue(value: Int) = setStandMaxValue(value.toFloat())

    fun setPersonValue(value: Float) {
        person = value
        invalidate()
    }

    fun setPersonValue(value: Int) = setPersonValue(value.toFloat())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The top one and a half text heights stay free, so a full bar still leaves room for its
        // label.
        val top = textPaint.textSize * 1.5f
        val room = height - top
        // A zero or negative maximum draws no bar, and clamping makes a value above the maximum
        // fill the room while a negative one draws nothing. Example: person 30, standMax 120 and a
        // 200 px room give ratio 0.25 and a bar 50 px tall.
        val ratio = if (standMax > 0) (person / standMax).coerceIn(0f, 1f) else 0f
        val barTop = top + room * (1 - ratio)
        val barWidth = width / 3f
        canvas.drawRect(width / 2f - barWidth / 2, barTop, width / 2f + barWidth / 2, height.toFloat(), barPaint)
        canvas.drawText(text, width / 2f, barTop - textPaint.textSize / 3, textPaint)
    }
}
