/*
 * Draws the seek bar's fire icon above its track: the canvas is moved so the icon sits centred
 * horizontally, iconGap above the top padding, and raised further when the thumb centre comes
 * within thumbRadius of the top.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FireIconDrawer extends Lambda<Unit> implements Function1<Canvas, Unit> {
    public final IntensityASeekBar bar;
    public final float fireY;
    public final Canvas drawCanvas;

    public FireIconDrawer(float fireY, IntensityASeekBar intensityASeekBar, Canvas canvas) {
        super(1);
        this.fireY = fireY;
        this.bar = intensityASeekBar;
        this.drawCanvas = canvas;
    }

    @Override // i.d0.b.l
    public Unit invoke(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "$this$withSaving");
        float fireY = this.fireY;
        float lift = 0.0f;
        // Keep the icon clear of the thumb when it is near the top
        if (fireY < this.bar.thumbRadius) {
            // Example: with thumbRadius 54 px and fireY 20 px, lift is 34 px, so the icon moves 34
            // px higher.
            lift = this.bar.thumbRadius - fireY;
        }
        canvas.translate((((float) canvas.getWidth()) - this.bar.fireIcon.getBounds().width()) / 2.0f, ((((float) this.bar.getPaddingTop()) - this.bar.fireIcon.getBounds().height()) - this.bar.iconGap) - lift);
        this.bar.fireIcon.draw(this.drawCanvas);
        return Unit.INSTANCE;
    }
}
