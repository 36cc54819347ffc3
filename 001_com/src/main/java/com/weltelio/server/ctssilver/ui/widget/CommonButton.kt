/*
 * Button whose rounded background is one GradientDrawable built from XML attributes and then
 * animated on touch. The init block reads the CommonButton attributes into color lists, pressed
 * and solid colors, an angle and a radius, and picks a flat color or a gradient. A touch down
 * starts a 120 ms animator whose listener shrinks the button and blends toward the pressed colors;
 * up or cancel starts a second one that reverses both. Both listeners call blendColors, which
 * rewrites the same drawable the public setters change.
 */
package com.weltelio.server.ctssilver.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import com.weltelio.server.ctssilver.R

class CommonButton @JvmOverloads constructor(
    cxt: Context, attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(cxt, attrs, defStyleAttr) {

    /**
     * Both animators are built lazily on first need, reused for later touches, and set back to
     * null on detach so the next touch rebuilds them.
     */
    private var releaseAnimator: ValueAnimator? = null
    private var pressAnimator: ValueAnimator? = null
    private val background = GradientDrawable()
    /**
     * Nullable so detach can drop it; blendColors recreates it when needed.
     */
    private var argbEvaluator: ArgbEvaluator? = ArgbEvaluator()

    /**
     * Resting gradient colors; endColors holds the pressed ones, and blendColors pairs the two
     * lists by index.
     */
    private val startColors: MutableList<Int> = ArrayList()
    private val endColors: MutableList<Int> = ArrayList()
    /**
     * A value of 0 in either field means unset; press blending with these two needs both to be
     * non-zero.
     */
    private var pressedColor = 0
    private var solidColor = 0

    init {
        val sa = cxt.obtainStyledAttributes(attrs, R.styleable.CommonButton)
        try {
            val defaultRadius = resources.getDimension(R.dimen.dimen_10)
            var radius = defaultRadius
            val iLength = sa.indexCount
            if (iLength > 0) {
                // Walks only the attributes actually present; the fold accumulator just carries
                // the angle out, while the other values go straight into fields. Colors are
                // appended in the order the typed array lists them.
                val angle = (0 until iLength).asSequence().map {
                    sa.getIndex(it)
                }.fold(initial = Array(2) { 0 }) { acc, next ->
                    when (next) {
                        R.styleable.CommonButton_startColor1 -> {
                            startColors.add(sa.getColor(R.styleable.CommonButton_startColor1, -1))
                        }
                        R.styleable.CommonButton_startColor2 -> {
                            startColors.add(sa.getColor(R.styleable.CommonButton_startColor2, -1))
                        }
                        R.styleable.CommonButton_startColor3 -> {
                            startColors.add(sa.getColor(R.styleable.CommonButton_startColor3, -1))
                        }

                        R.styleable.CommonButton_endColor1 -> {
                            endColors.add(sa.getColor(R.styleable.CommonButton_endColor1, -1))
                        }
                        R.styleable.CommonButton_endColor2 -> {
                            endColors.add(sa.getColor(R.styleable.CommonButton_endColor2, -1))
                        }
                        R.styleable.CommonButton_endColor3 -> {
                            endColors.add(sa.getColor(R.styleable.CommonButton_endColor3, -1))
                        }
                        R.styleable.CommonButton_angle -> {
                            acc[0] = sa.getInteger(R.styleable.CommonButton_angle, 0)
                        }
                        R.styleable.CommonButton_radiusSize -> {
                            radius = sa.getDimension(R.styleable.CommonButton_radiusSize, defaultRadius)
                        }
                        R.styleable.CommonButton_pressedColor -> {
                            pressedColor = sa.getColor(R.styleable.CommonButton_pressedColor, 0)
                        }
                        R.styleable.CommonButton_solidColor -> {
                            solidColor = sa.getColor(R.styleable.CommonButton_solidColor, 0)
                        }
                    }
                    acc
                }
                // Only exact multiples of 45 map to a direction; 90 gives BOTTOM_TOP, and 0 or any
                // other value falls back to LEFT_RIGHT.
                background.orientation = when (angle[0]) {
                    45 -> GradientDrawable.Orientation.BL_TR
                    90 -> GradientDrawable.Orientation.BOTTOM_TOP
                    135 -> GradientDrawable.Orientation.BR_TL
                    180 -> GradientDrawable.Orientation.RIGHT_LEFT
                    225 -> GradientDrawable.Orientation.TR_BL
                    270 -> GradientDrawable.Orientation.TOP_BOTTOM
                    315 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
            } else {
                background.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            background.cornerRadius = radius
            // A non-zero solidColor wins over any gradient; otherwise two or more start colors
            // form the gradient, one gives a flat color, and none gives the color_green_5bd159
            // resource.
            if (solidColor != 0) {
                background.setColor(solidColor)
            } else if (startColors.size >= 2) {
                background.colors = startColors.toIntArray()
            } else if (startColors.size == 1) {
                background.setColor(startColors[0])
            } else {
                background.setColor(resources.getColor(R.color.color_green_5bd159))
            }
        } finally {
            sa.recycle()
        }
        background.gradientType = GradientDrawable.LINEAR_GRADIENT
        setBackground(background)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAnimator?.removeAllUpdateListeners()
        pressAnimator?.removeAllUpdateListeners()
        releaseAnimator = null
        pressAnimator = null
        argbEvaluator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        background.setBounds(0, 0, width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        when (event.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                if (pressAnimator == null) {
                    pressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 120L
                        addUpdateListener(ScaleDownListener(this@CommonButton))
                    }
                }
                pressAnimator?.start()
            }
            // Cancel is handled like up so a drag off the button still restores its size and
            // colors.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                animateRelease()
            }
        }
        // Always passes the event on, so the base button still handles clicks, and its result is
        // returned.
        return super.onTouchEvent(event)
    }

    /**
     * Changes only the drawable, not solidColor or the color lists, so a later press animation can
     * overwrite it.
     */
    fun setBgColor(@ColorInt color: Int) {
        background.setColor(color)
        invalidate()
    }

    fun setBgColors(@ColorInt colors: IntArray) {
        background.colors = colors
        invalidate()
    }

    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        background.orientation = orientation
        invalidate()
    }

    fun setRadiusSize(radius: Float) {
        background.cornerRadius = radius
        invalidate()
    }

    fun blendColors(fraction: Float, reverse: Boolean) {
        // Recreates the evaluator if detach cleared it.
        val evaluator = argbEvaluator ?: ArgbEvaluator().also { argbEvaluator = it }
        // The solid/pressed pair takes precedence: forward goes solid to pressed, reverse pressed
        // to solid; at fraction 0.5 the color sits halfway.
        if (pressedColor != 0 && solidColor != 0) {
            val color = if (reverse) {
                evaluator.evaluate(fraction, pressedColor, solidColor) as Int
            } else {
                evaluator.evaluate(fraction, solidColor, pressedColor) as Int
            }
            background.setColor(color)
            invalidate()
            return
        }

        // Without a solid/pressed pair, gradient blending needs both lists non-empty.
        if (startColors.isEmpty() or endColors.isEmpty()) {
            return
        }

        // a gradient needs at least two color pairs
        val count = Math.min(startColors.size, endColors.size)
        if (count < 2) {
            return
        }
        (0 until count).mapTo(ArrayList()) {
            (if (reverse) {
                // Reverse blends from each pressed color back to its resting one, so the release
                // undoes the press.
                evaluator.evaluate(fraction, endColors[it], startColors[it])
            } else {
                evaluator.evaluate(fraction, startColors[it], endColors[it])
            }) as Int
        }.let {
            background.colors = it.toIntArray()
        }
        invalidate()
    }

    /**
     * Runs the 120 ms scale-up and reverse blend; onTouchEvent calls it on up and cancel.
     */
    fun animateRelease() {
        if (releaseAnimator == null) {
            releaseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 120L
                addUpdateListener(ScaleUpListener(this@CommonButton))
            }
        }
        releaseAnimator?.start()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
