/*
 * Draws an extra foreground drawable on top of a LinearLayoutCompat and its children. The drawable
 * and its gravity come from XML attributes or from the setters. The layout is registered as the
 * drawable's callback and passes it state, hotspot and jump-to-state events. Size and layout
 * changes only set the boundsChanged flag. The next draw then fits the drawable into the view box,
 * or the padded box, with Gravity.apply before painting it.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ForegroundLinearLayout extends LinearLayoutCompat {
    /**
     * Set by onSizeChanged, and by onLayout when the frame changed; draw clears it after
     * recomputing bounds, so the foreground keeps its last bounds until one of those events
     * happens again.
     */
    boolean boundsChanged;
    private Drawable foregroundDrawable;
    /**
     * When true, draw uses the whole 0,0,width,height box as the container for the foreground;
     * when false, that box is inset by the four padding values.
     */
    protected boolean foregroundInsidePadding;
    private int foregroundGravity;
    /**
     * Both rects are reused by every bounds recomputation in draw: selfBounds holds the container
     * box and overlayBounds receives the Gravity.apply result that becomes the drawable's bounds.
     */
    private final Rect overlayBounds;
    private final Rect selfBounds;

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.selfBounds = new Rect();
        this.overlayBounds = new Rect();
        this.foregroundGravity = Gravity.FILL;
        this.foregroundInsidePadding = true;
        this.boundsChanged = false;
        // The TypedArray is recycled at the end of the constructor, so it must not be read after
        // that.
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, com.google.android.material.R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // Read straight into the field, so a gravity from XML does not get the START and TOP
        // defaults that setForegroundGravity adds.
        this.foregroundGravity = a.getInt(com.google.android.material.R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable d = a.getDrawable(com.google.android.material.R.styleable.ForegroundLinearLayout_android_foreground);
        if (d != null) {
            // Going through setForeground registers the callback, copies the current drawable
            // state and clears the will-not-draw flag.
            this.setForeground(d);
        }
        this.foregroundInsidePadding = a.getBoolean(com.google.android.material.R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        a.recycle();
    }

    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // A gravity with no horizontal bits gets START and one with no vertical bits gets TOP;
            // for example CENTER_VERTICAL is stored as CENTER_VERTICAL or START. The change check
            // runs on the value before these defaults are added.
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.START;
            }
            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }
            this.foregroundGravity = foregroundGravity;
            if (this.foregroundGravity == Gravity.FILL && this.foregroundDrawable != null) {
                Rect padding = new Rect();
                this.foregroundDrawable.getPadding(padding);
            }
            // Requests a new layout pass; bounds are recomputed in draw only when that pass
            // reports a changed frame or size.
            this.requestLayout();
        }
    }

    protected boolean verifyDrawable(Drawable who) {
        // View checks this before acting on invalidate and scheduling requests from a drawable, so
        // accepting the foreground lets its redraws and animations reach this view.
        return super.verifyDrawable(who) || who == this.foregroundDrawable;
    }

    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foregroundDrawable != null) {
            this.foregroundDrawable.jumpToCurrentState();
        }

    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foregroundDrawable != null && this.foregroundDrawable.isStateful()) {
            // Copies pressed, focused and other view states into the drawable so a stateful
            // foreground shows the matching image.
            this.foregroundDrawable.setState(this.getDrawableState());
        }

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size invalidates the cached foreground bounds; draw rebuilds them on its next run.
        this.boundsChanged = true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foregroundDrawable != null) {
            // Passes the touch point on so a hotspot-aware drawable, such as a ripple, can center
            // on it; Drawable.setHotspot exists from Lollipop on, matching the TargetApi.
            this.foregroundDrawable.setHotspot(x, y);
        }

    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // OR keeps a true already set by onSizeChanged when this layout pass itself reports no
        // change.
        this.boundsChanged |= changed;
    }

    public void draw(Canvas canvas) {
        // The layout and its children are drawn first, so the foreground is painted over them.
        super.draw(canvas);
        Drawable foreground = this.foregroundDrawable;
        if (foreground != null) {
            if (this.boundsChanged) {
                this.boundsChanged = false;
                Rect selfBounds = this.selfBounds;
                Rect overlayBounds = this.overlayBounds;
                // Width and height in the view's own coordinates; the container box always starts
                // at 0,0 before any padding inset.
                int w = this.getRight() - this.getLeft();
                int h = this.getBottom() - this.getTop();
                if (this.foregroundInsidePadding) {
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
                }

                // For example, gravity CENTER, a 20x20 drawable and a box of 0,0,100,60 give
                // overlay bounds 40,20,60,40; FILL stretches the drawable over the whole box.
                Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }

            foreground.draw(canvas);
        }

    }

    public void setForeground(Drawable drawable) {
        if (this.foregroundDrawable != drawable) {
            if (this.foregroundDrawable != null) {
                // The old drawable is detached and its pending scheduled actions for this view are
                // cancelled so it stops driving this view.
                this.foregroundDrawable.setCallback(null);
                this.unscheduleDrawable(this.foregroundDrawable);
            }

            this.foregroundDrawable = drawable;
            if (drawable != null) {
                // Clearing the will-not-draw flag makes the framework call draw, where the
                // foreground is painted.
                this.setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(this.getDrawableState());
                }

                if (this.foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                this.setWillNotDraw(true);
            }

            this.requestLayout();
            // invalidate repaints with the new drawable at once, while requestLayout lets the next
            // layout pass report a change and mark the bounds.
            this.invalidate();
        }

    }

    public Drawable getForeground() {
        return this.foregroundDrawable;
    }
}
