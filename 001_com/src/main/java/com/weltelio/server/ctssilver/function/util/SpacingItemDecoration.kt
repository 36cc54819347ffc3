/*
 * Spaces RecyclerView items and paints the gaps in one colour. getItemOffsets reserves spacing
 * around each child according to the layout type. onDraw runs before the children are drawn and
 * fills strips at their right and bottom edges with the shared paint. Plain linear lists are told
 * apart from grids first, because GridLayoutManager is itself a LinearLayoutManager.
 */
package com.weltelio.server.ctssilver.function.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * description: 列表item 间距装饰器
 */
class SpacingItemDecoration(private var spacing: Int, color: Int) :
    RecyclerView.ItemDecoration() {
    /**
     * Set up once in init and reused for every strip drawn.
     */
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.strokeWidth = (spacing * 2).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no layout manager set, run is skipped and outRect is left as it was passed in.
        parent.layoutManager?.run {
            when {
                this is LinearLayoutManager && this !is GridLayoutManager -> {
                    if (this.orientation == LinearLayoutManager.HORIZONTAL) {
                        // Neighbours each add spacing, so two adjacent items sit 2 × spacing
                        // apart; with spacing 8 the gap is 16.
                        outRect.set(spacing, 0, spacing, 0)
                    } else {
                        outRect.set(0, spacing, 0, spacing)
                    }
                }

                else -> {
                    // Grids and any other manager get spacing on all four sides.
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        parent.layoutManager?.run {
            when {
                this is LinearLayoutManager && this !is GridLayoutManager -> {
                    // Horizontal lists draw a strip of width spacing to the right of each child,
                    // over the padded height. Vertical lists draw one below each child, over the
                    // padded width.
                    if (this.orientation == LinearLayoutManager.HORIZONTAL) {
                        val paddingTop: Int = parent.paddingTop
                        // Holds a y coordinate, the measured height less the bottom padding, not a
                        // padding size.
                        val paddingBottom = parent.measuredHeight - parent.paddingBottom
                        for (i in 0 until parent.childCount) {
                            val child: View = parent.getChildAt(i)
                            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

                            // Starting at the child's outer right edge, the strip covers the
                            // spacing this child reserved on its right in getItemOffsets.
                            val leftEdge = child.right + layoutParams.rightMargin
                            val rightEdge = leftEdge + spacing

                            paint?.let { c.drawRect(leftEdge.toFloat(), paddingTop.toFloat(), rightEdge.toFloat(), paddingBottom.toFloat(), it) }
                        }
                    } else {
                        val paddingLeft: Int = parent.paddingLeft
                        val paddingRight = parent.measuredWidth - parent.paddingRight
                        for (i in 0 until parent.childCount) {
                            val child: View = parent.getChildAt(i)
                            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

                            val topEdge = child.bottom + layoutParams.bottomMargin
                            val bottomEdge = topEdge + spacing

                            paint?.let { c.drawRect(paddingLeft.toFloat(), topEdge.toFloat(), paddingRight.toFloat(), bottomEdge.toFloat(), it) }
                        }
                    }
                }

                // Other managers, a staggered grid among them, get no strips.
                this is GridLayoutManager -> {
                    // childCount and all row and column numbers below count attached child views,
                    // so row 0 is the first view on screen, not adapter position 0.
                    val childCount: Int = parent.childCount
                    var index = this.spanCount - 1
                    var bottomSpacing: Int

                    // Only the first bottomSpacing children get a bottom strip: with spanCount 3
                    // and 10 children, 10 / 3 - 1 = 2 rows, so children 0 to 5 get one; 4 children
                    // are raised to 1 row, giving 3; 2 children, fewer than a row, both get one.
                    var bottomLineCount: Int = (parent.childCount / this.spanCount) - 1
                    if (bottomLineCount < 1) {
                        bottomLineCount = 1
                    }
                    bottomSpacing = bottomLineCount * this.spanCount
                    if (parent.childCount < this.spanCount) {
                        bottomSpacing = parent.childCount
                    }

                    for (i in 0 until childCount) {
                        val child: View = parent.getChildAt(i)
                        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                        if (i < bottomSpacing) {
                            val topEdge: Int = child.bottom + layoutParams.bottomMargin
                            val bottomEdge: Int = topEdge + spacing
                            // Horizontal extents come from the column of index i, not from child.left.
                            // With margin 0, spacing 8 and column 2, leftEdge is 24.
                            val leftEdge: Int = (layoutParams.leftMargin + spacing) * (i % this.spanCount + 1)
                            // The right end adds the widths of columns 0 through this one to
                            // leftEdge and the inner gaps, so with width 100, spacing 8, margin 0
                            // and column 2 it is 300 + 24 + 16 = 340.
                            val rightSpacing: Int = child.measuredWidth * (i % this.spanCount + 1) + leftEdge + spacing * (i % this.spanCount)
                            paint?.let { c.drawRect(leftEdge.toFloat(), topEdge.toFloat(), rightSpacing.toFloat(), bottomEdge.toFloat(), it) }
                        }

                        // index starts at spanCount - 1 and moves on by spanCount each time it is reached.
                        // Children at index get no strip on their right.
                        if (i != index) {
                            // The vertical extent comes from the row i / spanCount and this
                            // child's measured height, not from child.top; for row 1, height 100,
                            // spacing 8 and margin 0 the strip runs from 16 to 224.
                            val topSpacing: Int = (layoutParams.topMargin + spacing) * (i / this.spanCount + 1)
                            val innerLeftEdge: Int = child.right + layoutParams.rightMargin
                            val innerBottomEdge: Int = (child.measuredHeight + spacing) * (i / this.spanCount + 1) + spacing
                            val innerRightEdge: Int = innerLeftEdge + spacing
                            paint?.let { c.drawRect(innerLeftEdge.toFloat(), topSpacing.toFloat(), innerRightEdge.toFloat(), innerBottomEdge.toFloat(), it) }
                        } else {
                            index += this.spanCount
                        }
                    }
                }
            }
        }

    }

}
