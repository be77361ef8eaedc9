/*
 * Draws and drives a vertical seek bar whose progress runs from 0 at the bottom to 1 at the top.
 * Touches map the finger's Y to progress through updateProgress, which clamps and stores the
 * value. It then resizes the fire icon via updateIconState, redraws and notifies the listener set
 * by setProgressListener. A press and its release each call animateTo, which animates
 * animatedValue, the extra radius of a translucent glow around the thumb. onDraw draws the
 * two-tone track, end caps, glow and shadowed thumb in a TrackDrawer pass, then hands thumbY to
 * FireIconDrawer for the icon.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.ranges.RangesKt;
import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;
import tech.torravel.fitapps_core_android.extention.ViewExtensionsKt;
import tech.torravel.fitapps_core.ViewAnimationKtKt;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.fitapps_core.extention.ViewKtKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class IntensityASeekBar extends View {
    public static final int DEFAULT_STATE = 0;
    /**
     * Glow animator from the latest animateTo call, kept so the next call can cancel it before
     * starting its own.
     */
    public ValueAnimator animator;
    public AnimatorSet pressAnimator;
    /**
     * Receives the clamped progress from updateProgress only when notify is true and the value
     * changed; null means nothing is notified.
     */
    public Function1<? super Float, Unit> progressCallback;
    public final float thumbInnerRadius;
    public final VectorDrawableCompat fireIcon;
    public final Paint capPaint;
    public final float capSize;
    public final Paint thumbBorderPaint;
    public final float iconGap;
    public final Paint shadowPaint;
    public final float thumbRadius;
    /**
     * Extra glow radius in pixels beyond thumbRadius; onDraw draws the glow only while it is above
     * 0, and animateTo starts from its current value.
     */
    public float animatedValue;
    public final Paint dimTrackPaint;
    public final Paint trackPaint;
    /**
     * Glow radius of a full press, 10 dp; animateTo also measures its 200 ms duration against this
     * distance.
     */
    public final float pressedValue;
    public final float trackOffset;
    public final Paint thumbPaint;
    /**
     * Stored progress, kept within 0..1 by setProgress; 1 puts the thumb at the top.
     */
    public float progress;
    public final Paint glowPaint;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        float epsilon = 0.0f;
        // Up and cancel ease the glow back to 0.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                animateTo(epsilon);
            }
        } else {
            // getSystemGestureInsets needs API 29; below that every down is handled here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Let touches inside the system gesture areas fall through
                Insets systemGestureInsets = getRootWindowInsets().getSystemGestureInsets();
                Intrinsics.checkNotNullExpressionValue(systemGestureInsets, "rootWindowInsets.systemGestureInsets");
                float rawX = event.getRawX();
                // A down inside the left or right gesture inset returns early, so it neither
                // starts the glow nor moves the thumb.
                if (rawX < systemGestureInsets.left || rawX > ((float) getRootView().getWidth() - systemGestureInsets.right)) {
                    return super.onTouchEvent(event);
                }
            }
            AnimatorSet animatorSet = pressAnimator;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            epsilon = pressedValue;
            // Grows the glow toward pressedValue from wherever it currently is.
            animateTo(epsilon);
        }
        int action2 = event.getAction();
        // Codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE, so a cancelled gesture
        // leaves progress where it was. With paddingTop 0 and a draw height of 300 px, y 75 gives
        // 1 - 0.25 = 0.75; a finger above the top gives more than 1, which is clamped to 1.
        if (action2 == 0 || action2 == 1 || action2 == 2) {
            updateProgress(1 - ((event.getY() - ((float) getPaddingTop())) / getDrawHeight()), true);
        }
        // Consuming the down is what makes Android deliver the rest of the gesture to this view.
        return true;
    }

    public IntensityASeekBar(Context context) {
        // Mask 6 sets bits 2 and 4, so attributes become null and defStyle 0; the two-argument
        // form passes mask 4 to default only defStyle.
        this(context, null, 0, 6, null);
    }

    public IntensityASeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public IntensityASeekBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Paint paint = new Paint();
        // When no colour resolves, the paint keeps its default colour.
        Number color = ContextExtensionsKt.resolveColorAttr(context, R.attr.colorPrimary);
        if (color != null) {
            paint.setColor(color.intValue());
        }
        paint.setStrokeWidth(ViewKtKt.dpToPx(4.0f));
        paint.setStyle(Paint.Style.STROKE);
        this.trackPaint = paint;
        // Copies the track paint's colour, 4 dp stroke and style, then halves opacity with alpha
        // 127 of 255.
        Paint dimTrackPaint = new Paint(paint);
        dimTrackPaint.setAlpha(127);
        this.dimTrackPaint = dimTrackPaint;
        Paint capPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Number capColor = ContextExtensionsKt.resolveColorAttr(context, R.attr.colorPrimary);
        if (capColor != null) {
            capPaint.setColor(capColor.intValue());
        }
        capPaint.setStyle(Paint.Style.STROKE);
        capPaint.setStrokeWidth(ViewKtKt.dpToPx(2.0f));
        this.capPaint = capPaint;
        Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Number thumbColor = ContextExtensionsKt.resolveColorAttr(context, R.attr.colorPrimary);
        if (thumbColor != null) {
            thumbPaint.setColor(thumbColor.intValue());
        }
        thumbPaint.setStyle(Paint.Style.FILL);
        this.thumbPaint = thumbPaint;
        Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Number thumbBorderColor = ContextExtensionsKt.resolveColorAttr(context, R.attr.backgroundColor);
        if (thumbBorderColor != null) {
            thumbBorderPaint.setColor(thumbBorderColor.intValue());
        }
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(ViewKtKt.dpToPx(2.0f));
        this.thumbBorderPaint = thumbBorderPaint;
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radius 6 dp, shifted 4 dp down, tinted with the black_a30 colour resource.
        shadowPaint.setShadowLayer(ViewKtKt.dpToPx(6.0f), 0.0f, ViewKtKt.dpToPx(4.0f), ViewAnimationKtKt.getColorCompat(this, R.color.black_a30));
        this.shadowPaint = shadowPaint;
        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Number glowColor = ContextExtensionsKt.resolveColorAttr(context, R.attr.colorPrimary);
        if (glowColor != null) {
            glowPaint.setColor(glowColor.intValue());
        }
        // setAlpha has to follow setColor, since setColor also replaces alpha; 25 of 255 leaves
        // the glow about 10% opaque.
        glowPaint.setAlpha(25);
        glowPaint.setStyle(Paint.Style.FILL);
        this.glowPaint = glowPaint;
        this.capSize = ViewKtKt.dpToPx(8.0f);
        // 8 dp minus the 2 dp cap stroke gives 6 dp, where the track meets the inner edge of each
        // cap ring.
        this.trackOffset = this.capSize - this.capPaint.getStrokeWidth();
        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_fire, null);
        // create can return null; the check fails construction at once rather than at the first
        // draw.
        Intrinsics.checkNotNull(drawable);
        this.fireIcon = drawable;
        this.iconGap = ViewKtKt.dpToPx(4.0f);
        this.thumbRadius = ViewKtKt.dpToPx(18.0f);
        // 17 dp: the 2 dp border stroke centred on this radius spans 16 to 18 dp, so the thumb's
        // outer edge stays at thumbRadius.
        this.thumbInnerRadius = this.thumbRadius - (this.thumbBorderPaint.getStrokeWidth() / 2);
        this.pressedValue = ViewKtKt.dpToPx(10.0f);
        // Gives the icon bounds and alpha before the first draw; at progress 0 that is 18 dp at
        // alpha 127.
        updateIconState();
    }

    // Accessor for the private draw height
    public static final float drawHeightOf(IntensityASeekBar intensityASeekBar) {
        return intensityASeekBar.getDrawHeight();
    }

    private final float getDrawHeight() {
        return (((float) getHeight()) - ((float) getPaddingTop())) - ((float) getPaddingBottom());
    }

    private final void setProgress(float value) {
        // Clamps first, so 1.2 becomes 1 and -0.3 becomes 0.
        Float newValue = RangesKt.coerceIn(value, 0.0f, 1.0f);
        // The icon update and invalidate run only when the clamped value differs, so repeated
        // identical moves cause no redraw.
        if (!Intrinsics.areEqual(newValue, this.progress)) {
            Intrinsics.checkNotNullExpressionValue(newValue, "newValue");
            this.progress = newValue;
            updateIconState();
            invalidate();
        }
    }

    /**
     * The listener fires only when notify is true and the stored progress actually changed after
     * clamping.
     */
    public final void updateProgress(float value, boolean notify) {
        // Captured before setProgress so the change test sees the clamped result: dragging above
        // the top at progress 1 clamps back to 1 and notifies nothing.
        float oldProgress = this.progress;
        setProgress(value);
        if (notify && this.progress != oldProgress) {
            Function1<? super Float, Unit> callback = this.progressCallback;
            if (callback != null) {
                callback.invoke(Float.valueOf(this.progress));
            }
        }
    }

    public final void animateTo(float target) {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Cancelling first stops two animators from writing animatedValue at once.
            valueAnimator.cancel();
        }
        ValueAnimator glowAnimator = ValueAnimator.ofFloat(this.animatedValue, target);
        // Duration scales with distance: 200 ms for a full pressedValue swing, so releasing when
        // the glow is half grown takes 100 ms, and a call at the current value takes 0 ms.
        glowAnimator.setDuration((long) (200L * (Math.abs(this.animatedValue - target) / this.pressedValue)));
        glowAnimator.addUpdateListener(new GlowUpdateListener(this));
        glowAnimator.start();
        this.animator = glowAnimator;
    }

    public final void updateIconState() {
        float currentProgress = this.progress;
        Readiness readinessLevel = Readiness.EXTREMELY_READY;
        float fraction = 0.0f;
        // The icon grows and becomes more opaque above 66% progress
        if (currentProgress >= 0.66f) {
            // Maps 0.66..1 onto 0..1; at 0.83 the fraction is 0.5, giving 18 + 3 = 21 dp and alpha
            // 0.75 × 255 = 191.
            fraction = (currentProgress - 0.66f) / (1 - 0.66f);
        }
        float extraSize = ViewKtKt.dpToPx(6.0f) * fraction;
        int iconSize = (int) (ViewKtKt.dpToPx(18.0f) + extraSize);
        this.fireIcon.setAlpha((int) (((fraction * 0.5f) + 0.5f) * 255.0f));
        this.fireIcon.setBounds(0, 0, iconSize, iconSize);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float f2 = 2;
        float halfCapSize = this.capSize / f2;
        // Radius of each cap circle: (8 - 2) / 2 = 3 dp, so with its 2 dp stroke the ring reaches
        // from 2 to 4 dp around its centre.
        float strokeWidth = (this.capSize - this.capPaint.getStrokeWidth()) / f2;
        // Track length between the two 6 dp offsets, so the line ends where the bottom cap ring
        // begins.
        float drawHeight = getDrawHeight() - (this.trackOffset * f2);
        // Thumb top. The centre thumbY then runs from capSize / 2 at progress 1 to drawHeight -
        // capSize / 2 at progress 0, always between the two cap centres.
        float thumbTop = (getDrawHeight() - this.capSize) - (this.progress * (getDrawHeight() - this.capSize));
        // Example: height 300 px, no padding, capSize 24 px, progress 0.5 gives thumbTop = 276 -
        // 138 = 138 and thumbY = 150, mid-height.
        float thumbY = thumbTop + halfCapSize;
        final class TrackDrawer extends Lambda<Unit> implements Function1<Canvas, Unit> {
            public TrackDrawer() {
                super(1);
            }

            @Override // i.d0.b.l
            public Unit invoke(Canvas canvas) {
                Canvas canvas2 = canvas;
                Intrinsics.checkNotNullParameter(canvas2, "$this$withSaving");
                // Shifts to the content top so thumbY, computed without padding, lines up with the
                // track.
                canvas2.translate(0.0f, (float) IntensityASeekBar.this.getPaddingTop());
                float width = ((float) canvas2.getWidth()) / 2.0f;
                // Above the thumb the track is dim; below it, down to the lower cap, it has full
                // colour, so the filled part grows as the thumb rises.
                canvas2.drawLine(width, IntensityASeekBar.this.trackOffset, width, thumbY, IntensityASeekBar.this.dimTrackPaint);
                canvas2.drawLine(width, thumbY, width, IntensityASeekBar.this.trackOffset + drawHeight, IntensityASeekBar.this.trackPaint);
                canvas2.drawCircle(width, halfCapSize, strokeWidth, IntensityASeekBar.this.capPaint);
                canvas2.drawCircle(width, IntensityASeekBar.drawHeightOf(IntensityASeekBar.this) - halfCapSize, strokeWidth, IntensityASeekBar.this.capPaint);
                IntensityASeekBar intensityASeekBar = IntensityASeekBar.this;
                float glow = intensityASeekBar.animatedValue;
                if (glow > 0.0f) {
                    canvas2.drawCircle(width, thumbY, intensityASeekBar.thumbRadius + glow, intensityASeekBar.glowPaint);
                }
                // Shadow layers need software rendering
                if (IntensityASeekBar.this.getLayerType() != 1) {
                    // Layer type 1 is LAYER_TYPE_SOFTWARE; the check means the switch happens once
                    // rather than on every frame.
                    IntensityASeekBar.this.setLayerType(1, null);
                }
                // The shadow circle goes first; the fill and border painted over it hide its body
                // and leave only the blurred, offset edge.
                canvas2.drawCircle(width, thumbY, IntensityASeekBar.this.thumbInnerRadius, IntensityASeekBar.this.shadowPaint);
                // The fill and border carry no shadow.
                canvas2.drawCircle(width, thumbY, IntensityASeekBar.this.thumbInnerRadius, IntensityASeekBar.this.thumbPaint);
                canvas2.drawCircle(width, thumbY, IntensityASeekBar.this.thumbInnerRadius, IntensityASeekBar.this.thumbBorderPaint);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.withSaving(canvas, new TrackDrawer());
        // Runs after the track so the icon draws on top; thumbY lets it rise clear of the thumb
        // near the top.
        ViewExtensionsKt.withSaving(canvas, new FireIconDrawer(thumbY, this, canvas));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public final void setProgressListener(Function1<? super Float, Unit> listener) {
        this.progressCallback = listener;
    }

    // Default-arguments constructor: bits of mask mark which arguments use their defaults
    public IntensityASeekBar(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    static {
        new Companion(null);
    }
}
