package tech.torravel.walkfit.ui.onboarding.intensity;

import android.graphics.Paint;
import android.graphics.Rect;

/** Bounds of a whole text drawn with a paint (used by the intensity progress views). */
public final class TextBoundsUtils {

    private TextBoundsUtils() {
    }

    public static Rect getTextBounds(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }
}
