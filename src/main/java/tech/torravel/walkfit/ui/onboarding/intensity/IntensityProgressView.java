/*
 * Draws a vertical intensity meter: two labels rotated along the left edge and a column of rounded
 * horizontal bars that narrow toward the bottom, painted with a red-to-yellow vertical gradient.
 * onMeasure builds the bar rectangles and the gradient shader from the measured size. setProgress
 * stores the value, picks the HIGH or LOW level, animates both label paints' alpha when the level
 * changes, and invalidates. onDraw splits the bars into a filled and an empty path by comparing
 * each bar's bottom with a y derived from progress, then paints the gradient clipped to each path
 * at a different alpha; until onMeasure has run, bars is null and no bars are drawn.
 */
package tech.torravel.walkfit.ui.onboarding.intensity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.walkfit.weightloss.steptracker.pedometer.R;
import tech.torravel.fitapps_core.ViewAnimationKtKt;
import tech.torravel.fitapps_core_android.extention.ViewExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tech.torravel.fitapps_core.extention.ViewKtKt;
import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;


/**
 * Component made for showing workouts intensity in [0,1] range.
 */
public final class IntensityProgressView extends View {

    public static final float textSize;
    public static final float labelPadding;
    public static final float barGap;
    public static final float barHeight;

    static {
        new Defaults(null);
        Resources system = Resources.getSystem();
        // Label text is 10sp and the label gap 5sp, converted with the system display metrics
        // rather than this view's context.
        textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10,
                system.getDisplayMetrics()
        );
        system = Resources.getSystem();
        labelPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                5,
                system.getDisplayMetrics()
        );
        barGap = ViewKtKt.dpToPx(7F);
        barHeight = ViewKtKt.dpToPx(4F);
    }

    public enum IntensityLevel {HIGH, LOW}

    /**
     * Both labels are resolved once at construction, so their measured bounds below match these
     * exact strings.
     */
    public final String lowLabel = getContext().getString(R.string.intensity_low);
    public final String highLabel = getContext().getString(R.string.intensity_hight);
    /**
     * Expected in the 0..1 range; written only through setProgress so the level animation stays in
     * step with it.
     */
    public float progress;

    public final Paint lowPaint;
    public final TextPaint highPaint;

    public final Rect getLowIntensiveTextBounds() {
        return lowBounds;
    }

    public final Rect getHighIntensiveTextBounds() {
        return highBounds;
    }

    public final Rect lowBounds;
    public final Rect highBounds;
    /**
     * Built in onMeasure, top bar first; stays null until the first measure pass.
     */
    public List<? extends RectF> bars;
    public final Paint gradientPaint;
    public final Path emptyBarsPath;
    public final Path filledBarsPath;
    /**
     * Pairs the level being animated towards with its running AnimatorSet; setProgress compares
     * against the level so repeated calls on the same side of the threshold do not restart the
     * fade.
     */
    public Pair<? extends IntensityLevel, AnimatorSet> currentAnimation;

    public IntensityProgressView(Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor replaces both attrs and defStyleAttr
        // with their defaults; mask 4 below replaces only defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public IntensityProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public IntensityProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float f = textSize;
        paint.setTextSize(f);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        Number textColor = ContextExtensionsKt.resolveColorAttr(context, android.R.attr.textColorPrimary);
        if (textColor != null) {
            paint.setColor(textColor.intValue());
        }
        this.lowPaint = paint;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(f);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        Number colorPrimary = ContextExtensionsKt.resolveColorAttr(context, com.appsflyer.R.attr.colorPrimary);
        if (colorPrimary != null) {
            textPaint.setColor(colorPrimary.intValue());
        }
        // The high label starts at half alpha while the low paint keeps its default full alpha,
        // matching the LOW state before any progress is set.
        textPaint.setAlpha(127);
        this.highPaint = textPaint;
        // Bounds are measured here with the final text size and typeface; onMeasure and onDraw use
        // them to offset the bars and position the rotated labels.
        this.lowBounds = TextBoundsUtils.getTextBounds(this.lowPaint, this.lowLabel);
        this.highBounds = TextBoundsUtils.getTextBounds(this.highPaint, this.highLabel);
        this.gradientPaint = new Paint();
        this.emptyBarsPath = new Path();
        this.filledBarsPath = new Path();
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public IntensityProgressView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setProgress(float progress) {
        IntensityLevel intensityLevel;
        boolean switchedLevel = false;
        this.progress = progress;
        // The threshold is inclusive: 0.5 already selects HIGH, 0.49 selects LOW.
        if (progress >= 0.5) {
            switchedLevel = true;
        }
        if (switchedLevel) {
            intensityLevel = IntensityLevel.HIGH;
        }
        else {
            intensityLevel = IntensityLevel.LOW;
        }
        Pair<? extends IntensityLevel, AnimatorSet> currentAnimation = this.currentAnimation;
        // Also true on the first call, when no animation exists yet, so the first setProgress
        // always starts a fade.
        if (intensityLevel != (currentAnimation != null ? currentAnimation.getFirst() : null)) {

            // The active level's label fades to full alpha (255) and the other to half (127); each
            // animator starts from the paint's current alpha so an interrupted fade continues
            // smoothly.
            int alphaHigh = 127;
            if (intensityLevel == IntensityLevel.HIGH) {
                alphaHigh = 255;
            }
            ValueAnimator alphaHighAnimator = ValueAnimator.ofInt(
                    this.highPaint.getAlpha(),
                    alphaHigh
            );
            alphaHighAnimator.setDuration(200L);
            // The listeners get indexes 0 and 1 so that the high and low animators each update
            // their own paint.
            alphaHighAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (new PaintAlphaUpdateListener(0, this)));

            int alphaLow = 127;
            if (intensityLevel == IntensityLevel.LOW) {
                alphaLow = 255;
            }
            ValueAnimator alphaLowAnimator = ValueAnimator.ofInt(
                    this.lowPaint.getAlpha(),
                    alphaLow
            );
            alphaLowAnimator.setDuration(200L);
            alphaLowAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (new PaintAlphaUpdateListener(1, this)));

            Pair<? extends IntensityLevel, AnimatorSet> previousAnimation = this.currentAnimation;
            // The previous set is cancelled before the new one starts; otherwise both would keep
            // updating the same paints at once.
            if (previousAnimation != null) {
                AnimatorSet animation = previousAnimation.getSecond();
                if (animation != null) {
                    animation.cancel();
                }
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{alphaHighAnimator, alphaLowAnimator});
            animatorSet.start();

            this.currentAnimation = new Pair<>(intensityLevel, animatorSet);
        }
        // Invalidates on every call, even without a level change, because the filled/empty split
        // of the bars depends on progress itself.
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        final class LowLabelDrawer extends Lambda implements Function1 {
            LowLabelDrawer() {
                super(1);
            }

            public Object invoke(Object receiver) {
                this.invoke((Canvas)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(Canvas target) {
                Intrinsics.checkNotNullParameter(target, "$receiver");
                // After rotating by 270 degrees text runs upward; moving x by the text height
                // keeps the glyphs, which lie above the baseline, inside the left edge, and
                // starting at the canvas height puts the low label at the bottom.
                target.translate((float)getLowIntensiveTextBounds().height(), (float)target.getHeight());
                target.rotate(270.0F);
                target.drawText(lowLabel, 0.0F, 0.0F, lowPaint);
            }
        }
        ViewExtensionsKt.withSaving(canvas, new LowLabelDrawer());
        final class HighLabelDrawer extends Lambda implements Function1 {
            HighLabelDrawer() {
                super(1);
            }

            public final void invoke(Canvas target) {
                Intrinsics.checkNotNullParameter(target, "$receiver");
                // Moving y down by the text width plus its left bearing makes the upward-running
                // high label end at the top of the view.
                target.translate((float)getHighIntensiveTextBounds().height(), (float)getHighIntensiveTextBounds().width() + getHighIntensiveTextBounds().left);
                target.rotate(270.0F);
                target.drawText(highLabel, 0.0F, 0.0F, highPaint);
            }

            public Object invoke(Object receiver) {
                this.invoke((Canvas)receiver);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.withSaving(canvas, new HighLabelDrawer());
        // Progress 0.25 on a 100px view gives progressY 75, so bars whose bottom is at or below 75
        // count as filled and the fill grows from the bottom up.
        float progressY = (float)this.getHeight() - this.progress * (float)this.getHeight();
        // Both paths are rebuilt on every draw because progress may have changed since the last
        // frame.
        this.filledBarsPath.reset();
        this.emptyBarsPath.reset();
        List<? extends RectF> barList;
        if ((barList = this.bars) != null) {
            {
                Iterator<? extends RectF> iterator = barList.iterator();
                while(iterator.hasNext()) {
                    RectF bar = iterator.next();
                    // With progress 0, progressY equals the height, so the bottom bar, whose
                    // bottom equals the height, is still drawn as filled.
                    Path targetPath = bar.bottom >= progressY ? this.filledBarsPath : this.emptyBarsPath;
                    targetPath.addRoundRect(bar, 90.0F, 90.0F, Path.Direction.CCW);
                }

            }
        }
        final class EmptyBarsDrawer extends Lambda implements Function1 {
            EmptyBarsDrawer() {
                super(1);
            }

            public final void invoke(Canvas target) {
                Intrinsics.checkNotNullParameter(target, "$receiver");
                // The gradient is drawn over the whole canvas but clipped to the bars, so each bar
                // shows the slice of gradient at its own height; empty bars use alpha 38 and
                // filled bars alpha 204.
                target.clipPath(emptyBarsPath);
                gradientPaint.setAlpha(38);
                target.drawPaint(gradientPaint);
            }

            public Object invoke(Object receiver) {
                this.invoke((Canvas)receiver);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.withSaving(canvas, new EmptyBarsDrawer());
        final class FilledBarsDrawer extends Lambda implements Function1 {
            FilledBarsDrawer() {
                super(1);
            }

            public final void invoke(Canvas target) {
                Intrinsics.checkNotNullParameter(target, "$receiver");
                target.clipPath(filledBarsPath);
                gradientPaint.setAlpha(204);
                target.drawPaint(gradientPaint);
            }

            public Object invoke(Object receiver) {
                this.invoke((Canvas)receiver);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.withSaving(canvas, new FilledBarsDrawer());
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float viewWidth = (float)getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        float viewHeight = (float)getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Counts how many bar+gap units fit, allowing one extra gap because n bars need only n-1
        // gaps; at density 1 a 100px view gives floor(107/11) = 9 bars.
        int barsCount = (int)(float)Math.floor((viewHeight + barGap) / (barGap + barHeight));
        float freeSpace = viewHeight - (float)barsCount * barHeight;
        // Spreads the leftover height evenly so the last bar ends exactly at the bottom: 9 bars
        // take 36px, leaving 64px, which makes 8 gaps of 8px.
        float fixedBarGap = freeSpace / (float)(barsCount - 1);
        ArrayList<RectF> barrs = new ArrayList<>();
        // Bars start right of the wider rotated label plus the 5sp padding.
        float barXDelta = (float) Math.max(this.highBounds.height(), this.lowBounds.height()) + labelPadding;
        float end = viewWidth - barXDelta;
        float barYDelta = viewHeight - barHeight;
        // The right edge shrinks linearly with top: the first bar (top 0) reaches the view's full
        // width, and the last bar, whose top equals barYDelta (96 in the 100px example), keeps
        // only a fifth of end past barXDelta.
        float endDelta = end / 5 * 4;
        // Starting at minus one gap lets the loop add the gap before each bar, so the first bar
        // sits at top 0.
        float top = -fixedBarGap;
        for (int i = 0; i < barsCount; ++i) {
            top += fixedBarGap;
            float start = barXDelta;
            RectF rectF = new RectF(start, top, end - endDelta * top / barYDelta + barXDelta, top + barHeight);
            barrs.add(rectF);
            top += barHeight;
        }

        this.bars = barrs;
        // The shader spans the measured height, so red_3 is at the top and yellow_3 at the bottom.
        this.gradientPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, viewHeight, ViewAnimationKtKt.getColorCompat(this, R.color.red_3), ViewAnimationKtKt.getColorCompat(this, R.color.yellow_3), Shader.TileMode.MIRROR));
    }

    public static final class Defaults {
        public Defaults(DefaultConstructorMarker marker) {}

        public Defaults() {}
    }
}
