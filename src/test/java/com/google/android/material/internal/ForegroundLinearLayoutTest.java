/*
 * Checks ForegroundLinearLayout under Robolectric: where the foreground lands by gravity with and
 * without padding, that it is drawn after the children, and that it receives the layout's
 * callback, pressed state, hotspot and jump calls. Gravity defaults are checked as well. A fake
 * drawable and a fake child view append to the shared drawn list, and after() clears that list,
 * runs one step and returns what was logged.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import android.view.Gravity;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLinearLayoutTest {

    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
    /**
     * Shared log written by Recording and the test child view, in the order the calls arrive.
     */
    private final List<String> drawn = new ArrayList<>();

    /** A 200 x 100 layout with padding 10, laid out and drawn as its window would. */
    private ForegroundLinearLayout layout(ForegroundLinearLayout layout) {
        // Measures to exactly 200x100, lays out at the origin, then draws to an offscreen bitmap,
        // in the order a window does, so everything the layout does up to drawing has happened
        // before callers inspect it.
        layout.setPadding(10, 10, 10, 10);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);
        layout.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        return layout;
    }

    private ForegroundLinearLayout fromAttributes(String insidePadding) {
        // Foreground and gravity stay fixed, so the two calls differ only in
        // foregroundInsidePadding, passed as the string "true" or "false".
        return layout(new ForegroundLinearLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@android:drawable/btn_star_big_on")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(com.google.android.material.R.attr.foregroundInsidePadding, insidePadding)
                .build()));
    }

    @Test
    public void placesTheForegroundByItsGravityInTheViewOrInsideThePadding() {
        Drawable star = fromAttributes("true").getForeground();
        int w = star.getIntrinsicWidth();
        int h = star.getIntrinsicHeight();
        // With "true" the star sits in the bottom-right corner of the whole 200x100 view; with
        // "false" it stops 10 short on each side, so its right edge is 190 and its bottom is 90.
        assertEquals(new Rect(200 - w, 100 - h, 200, 100), star.getBounds());
        assertEquals(new Rect(190 - w, 90 - h, 190, 90), fromAttributes("false").getForeground().getBounds());
    }

    /**
     * Logs each call the layout forwards instead of painting; isStateful returning true makes it
     * eligible for state changes.
     */
    private class Recording extends ColorDrawable {
        @Override
        public void draw(Canvas canvas) {
            drawn.add("foreground");
        }

        @Override
        public boolean isStateful() {
            return true;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            if (StateSet.stateSetMatches(new int[]{android.R.attr.state_pressed}, state)) {
                drawn.add("pressed");
            }
            return true;
        }

        @Override
        public void setHotspot(float x, float y) {
            drawn.add("hotspot " + x + "," + y);
        }

        @Override
        public void jumpToCurrentState() {
            drawn.add("jump");
        }
    }

    /**
     * Returns the live shared list, so compare it before the next after() call clears it.
     */
    private List<String> after(Runnable step) {
        drawn.clear();
        step.run();
        return drawn;
    }

    @Test
    public void drawsTheForegroundOverTheChildrenAndPassesItsStateOn() {
        ForegroundLinearLayout layout = new ForegroundLinearLayout(context, null);
        layout.addView(new View(context) {
            @Override
            public void draw(Canvas canvas) {
                drawn.add("child");
            }
        });
        Drawable old = new Recording();
        layout.setForeground(old);
        Drawable foreground = new Recording();
        layout.setForeground(foreground);
        // Replacing the foreground detaches the old drawable and makes the layout the new one's
        // callback.
        assertNull(old.getCallback());
        assertSame(layout, foreground.getCallback());

        // The child entry comes first, so the foreground is painted over the children.
        assertEquals(List.of("child", "foreground"), after(() -> layout(layout)));
        // Only checks that the pressed state arrived, since the step may log other entries too.
        assertTrue(after(() -> layout.setPressed(true)).contains("pressed"));
        // The int hotspot arrives as floats, so it is logged as "3.0,4.0".
        assertEquals(List.of("hotspot 3.0,4.0"), after(() -> layout.drawableHotspotChanged(3, 4)));
        assertEquals(List.of("jump"), after(layout::jumpDrawablesToCurrentState));
    }

    @Test
    public void setForegroundGravityFillsTheSideThatIsLeftEmpty() {
        ForegroundLinearLayout layout = new ForegroundLinearLayout(context, null);
        layout.setForegroundGravity(Gravity.BOTTOM);
        // A gravity with only a vertical part gets START added, and one with only a horizontal
        // part gets TOP added.
        assertEquals(Gravity.BOTTOM | Gravity.START, layout.getForegroundGravity());
        layout.setForegroundGravity(Gravity.RIGHT);
        assertEquals(Gravity.RIGHT | Gravity.TOP, layout.getForegroundGravity());
    }
}
