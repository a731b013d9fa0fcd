/*
 * Draws an ActionBarContainer's backgrounds by reading the container's fields at each draw rather
 * than caching them, so changes to its split or stacked state show on the next draw. In split mode
 * only the split background is drawn and outlined. Otherwise the normal background is drawn, with
 * the stacked one over it when stacked, and the outline comes from the normal background alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * A Drawable that just draws the right background from the ActionBarContainer, depending
 * on the current stacked and split state.
 */
public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        // The branches are exclusive, so a split container never draws mBackground or
        // mStackedBackground even when they are set.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.draw(canvas);
            }
        } else {
            if (actionBarContainer.mBackground != null) {
                actionBarContainer.mBackground.draw(canvas);
            }
            // Drawn after mBackground so the stacked layer paints on top of it.
            if (actionBarContainer.mStackedBackground != null && actionBarContainer.mIsStacked) {
                actionBarContainer.mStackedBackground.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void getOutline(Outline outline) {
        // The stacked background is never consulted here, and when the chosen drawable is null the
        // outline is left unchanged.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                ActionBarBackgroundDrawable.OutlineHelper.applyOutline(actionBarContainer.mSplitBackground, outline);
            }
        } else {
            if (actionBarContainer.mBackground != null) {
                ActionBarBackgroundDrawable.OutlineHelper.applyOutline(actionBarContainer.mBackground, outline);
            }
        }
    }

    public static abstract class OutlineHelper {
        public static void applyOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
