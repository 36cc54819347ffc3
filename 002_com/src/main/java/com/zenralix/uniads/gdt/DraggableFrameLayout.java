/*
 * Provides a rounded-corner frame that the user can drag around inside its parent. The frame is
 * kept at least margin pixels from the left and top, and no farther than maxX/maxY. On release it
 * snaps to the nearer side edge. The bounds come from the parent's size once it is laid out. The
 * drag runs entirely from onInterceptTouchEvent, which moves the view with zero-duration
 * animations and takes over the release only when the finger travelled beyond the touch slop, so
 * children still get ordinary taps.
 */
package com.zenralix.uniads.gdt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public final class DraggableFrameLayout extends FrameLayout
{
    /**
     * Difference between the view's position and the raw touch point at ACTION_DOWN; adding it to
     * later raw coordinates keeps the same spot of the view under the finger.
     */
    public float downOffsetX;
    public float downOffsetY;
    public final int touchSlop;
    /**
     * Total distance moved on each axis since the last down, summed from each move step and
     * compared with touchSlop on release.
     */
    public float moveX, moveY;
    /**
     * Upper bounds for y and x; both stay 0 until the runnable posted from onAttachedToWindow has
     * run.
     */
    public int maxY;
    public int maxX;
    public int margin;

    public DraggableFrameLayout(Context context, int margin)
    {
        super(context);
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(10f);
        setBackgroundDrawable(gd);
        // Clips children to the rounded outline of the background drawable.
        setClipToOutline(true);
        this.margin = margin;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Posted so the sizes are read after layout, when they are no longer 0; e.g. a parent 1080
        // wide with the view 300 wide and margin 20 gives maxX 760.
        post(new Runnable() {
            @Override
            public void run()
            {
                View parent = (View) getParent();
                if (parent == null)
                {
                    return;
                }
                int width = parent.getWidth();
                int height = parent.getHeight();
                maxY = height - getHeight() - margin;
                maxX = width - getWidth() - margin;
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        float iX, iY;
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downOffsetX = getX() - ev.getRawX();
                downOffsetY = getY() - ev.getRawY();
                moveX = moveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                iX = ev.getRawX() + downOffsetX;
                iY = ev.getRawY() + downOffsetY;
                // Adds the step from the current position before clamping, so pushing against a
                // bound still counts as movement toward the slop.
                moveX += Math.abs(iX - getX());
                moveY += Math.abs(iY - getY());
                // Keeps x within margin..maxX and y within margin..maxY; with margin 20, dragging
                // to x 5 holds the view at 20.
                if (iX < margin)
                {
                    iX = margin;
                }
                else if (iX > maxX)
                {
                    iX = maxX;
                }
                if (iY < margin)
                {
                    iY = margin;
                }
                else if (iY > maxY)
                {
                    iY = maxY;
                }
                // A zero-duration animation sets x and y at once, so the next getX/getY already
                // return the new position.
                animate().x(iX).y(iY).setDuration(0).start();
                break;
            case MotionEvent.ACTION_UP:
                // Snap to the left or right edge
                iX = ev.getRawX() + downOffsetX;
                // Compares the release x with half of maxX: with maxX 760, releasing at 400 gives
                // 800 > 760 and snaps right to 760, while releasing at 300 snaps left to margin.
                if (iX * 2 > maxX)
                {
                    iX = maxX;
                }
                else
                {
                    iX = margin;
                }
                animate().x(iX).setDuration(0).start();
                // Returning true makes the framework cancel the gesture for the child, so a drag
                // does not also count as a tap.
                if (moveX > touchSlop || moveY > touchSlop)
                {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
