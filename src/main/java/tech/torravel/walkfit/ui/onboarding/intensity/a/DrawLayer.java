/*
 * One drawing step of IntensityAProgressView. onDraw creates four of them, one per kind, and hands
 * each to withSaving. invoke reads the view's paths, paints, texts and text bounds through owner.
 * The label kinds translate and rotate the canvas so text runs bottom to top, and the bar kinds
 * clip to a path and flood it with the shared fillPaint.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Draw steps of IntensityAProgressView: 0 low label, 1 high label, 2 low bars, 3 high bars.
public final class DrawLayer extends Lambda<Unit> implements Function1<Canvas, Unit> {
    public final int kind;
    /**
     * Typed as Object but cast to IntensityAProgressView on every use, so any other owner fails
     * with ClassCastException.
     */
    public final Object owner;

    public DrawLayer(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Canvas canvas) {
        int step = this.kind;
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    if (step != 3) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(canvas, "$this$withSaving");
                    // fillPaint is shared by both bar kinds, so each sets its alpha just before
                    // drawing: 204 of 255 (80%) here, 38 (about 15%) for the low bars.
                    canvas.clipPath(((IntensityAProgressView) this.owner).highPath);
                    ((IntensityAProgressView) this.owner).fillPaint.setAlpha(204);
                    canvas.drawPaint(((IntensityAProgressView) this.owner).fillPaint);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(canvas, "$this$withSaving");
                canvas.clipPath(((IntensityAProgressView) this.owner).lowPath);
                ((IntensityAProgressView) this.owner).fillPaint.setAlpha(38);
                canvas.drawPaint(((IntensityAProgressView) this.owner).fillPaint);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(canvas, "$this$withSaving");
            // After rotate(270), text extends upward from the origin. Moving down by left + width
            // makes the label end near the top edge; bounds left 2 and width 40 put the baseline
            // start at y = 42. The x shift by the text height keeps the glyphs, which now lie left
            // of the baseline, inside the view.
            canvas.translate(((IntensityAProgressView) this.owner).getHighIntensiveTextBounds().height(), ((IntensityAProgressView) this.owner).getHighIntensiveTextBounds().width() + ((float) ((IntensityAProgressView) this.owner).getHighIntensiveTextBounds().left));
            canvas.rotate(270.0f);
            IntensityAProgressView intensityAProgressView = (IntensityAProgressView) this.owner;
            canvas.drawText(intensityAProgressView.highText, 0.0f, 0.0f, intensityAProgressView.highPaint);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(canvas, "$this$withSaving");
            // Starting at the canvas bottom makes the low label read upward from the bottom-left
            // corner.
            canvas.translate(((IntensityAProgressView) this.owner).getLowIntensiveTextBounds().height(), canvas.getHeight());
            canvas.rotate(270.0f);
            IntensityAProgressView intensityAProgressView = (IntensityAProgressView) this.owner;
            canvas.drawText(intensityAProgressView.lowText, 0.0f, 0.0f, intensityAProgressView.lowPaint);
            return Unit.INSTANCE;
        }
    }
}
