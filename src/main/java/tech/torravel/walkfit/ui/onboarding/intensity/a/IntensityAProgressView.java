/*
 * Custom view that draws a column of rounded horizontal bars beside two vertical labels. Bars at
 * or below a progress line are filled strongly and the rest faintly, with one vertical gradient.
 * onMeasure lays out the bars and the gradient from the measured size. setProgress stores the
 * fraction, animates the two label alphas when the level flips, and invalidates. onDraw sorts the
 * bars into two paths and runs four DrawLayer steps that read this view's fields.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a;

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

import tech.torravel.walkfit.ui.onboarding.intensity.TextBoundsUtils;
import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;
import tech.torravel.fitapps_core_android.extention.ViewExtensionsKt;
import tech.torravel.fitapps_core.ViewAnimationKtKt;
import tech.torravel.fitapps_core.extention.ViewKtKt;

import com.walkfit.weightloss.steptracker.pedometer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class IntensityAProgressView extends View {

    public static final float TEXT_SIZE;
    public static final float LABEL_MARGIN;
    public static final float GAP;
    public static final float BAR_HEIGHT;
    /**
     * Fraction of the height, counted up from the bottom, that marks the highlight line. It is not
     * clamped here.
     */
    public float progress;
    /**
     * Null before the first onMeasure; onDraw then leaves both paths empty, so only the labels
     * show.
     */
    public List<? extends RectF> segments;
    /**
     * Level last animated to, paired with its AnimatorSet; null until the first setProgress.
     */
    public kotlin.Pair<? extends Level, ? extends AnimatorSet> levelAnimation;
    public final String lowText;
    public final String highText;
    public final Paint lowPaint;
    public final TextPaint highPaint;
    public final Rect lowTextBounds;
    public final Rect highTextBounds;
    public final Paint fillPaint;
    public final Path lowPath;
    public final Path highPath;

    public IntensityAProgressView(Context context) {
        this(context, null, 0);
    }

    public IntensityAProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        // A progress of 0.5 is already HIGH and 0.49 is LOW. The first call always animates,
        // because the stored pair is null.
        Level level = (progress >= 0.5) ? Level.HIGH : Level.LOW;
        kotlin.Pair<? extends Level, ? extends AnimatorSet> current = this.levelAnimation;
        if (level != (current == null ? null : current.getFirst())) {
            int firstAlpha = level == Level.HIGH ? 255 : 127;
            // Each animation starts from the paint's current alpha, so a flip in mid-animation
            // continues from the value reached. The active label goes to 255 and the other to 127.
            ValueAnimator highAnimator = ValueAnimator.ofInt(highPaint.getAlpha(), firstAlpha);
            highAnimator.setDuration(200L);
            highAnimator.addUpdateListener(new AlphaUpdateListener(this));

            int secondAlpha = level == Level.LOW ? 255 : 127;
            ValueAnimator lowAnimator = ValueAnimator.ofInt(lowPaint.getAlpha(), secondAlpha);
            lowAnimator.setDuration(200L);
            lowAnimator.addUpdateListener(new OffsetUpdateListener(this));

            // The running set is cancelled before the new one starts, so two sets never drive the
            // same paints together.
            kotlin.Pair<? extends Level, ? extends AnimatorSet> value = this.levelAnimation;
            if (value != null) {
                AnimatorSet previous = value.getSecond();
                if (previous != null) {
                    previous.cancel();
                }
            }
            AnimatorSet animation = new AnimatorSet();
            animation.playTogether(highAnimator, lowAnimator);
            animation.start();
            this.levelAnimation = new kotlin.Pair<>(level, animation);
        }
        // Redraws on every call, including when the level is unchanged, because the highlight line
        // moves with progress.
        invalidate();
    }

    public IntensityAProgressView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; mask 6
        // gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Rect getHighIntensiveTextBounds() {
        return highTextBounds;
    }

    public final Rect getLowIntensiveTextBounds() {
        return lowTextBounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        ViewExtensionsKt.withSaving(canvas, new DrawLayer(0, this));
        ViewExtensionsKt.withSaving(canvas, new DrawLayer(1, this));
        // Height 200 and progress 0.25 give top = 150, so only bars whose bottom is at y 150 or
        // lower go to highPath.
        float top = getHeight() - progress * getHeight();
        // Both paths are reused across frames, so they are cleared before the bars are sorted into
        // them.
        highPath.reset();
        lowPath.reset();
        List<? extends RectF> list = this.segments;
        if (list != null) {
            // Bars reaching below the progress line are drawn highlighted.
            for (RectF segment : list) {
                (segment.bottom >= top ? highPath : lowPath).addRoundRect(segment, 90.0f, 90.0f, Path.Direction.CCW);
            }
        }
        ViewExtensionsKt.withSaving(canvas, new DrawLayer(2, this));
        ViewExtensionsKt.withSaving(canvas, new DrawLayer(3, this));
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        float height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        float heightWithGap = height + GAP;
        float gap = GAP;
        float barHeight = BAR_HEIGHT;
        // Adding GAP makes count the largest number of bars for which count bars plus count - 1
        // gaps fit. At density 1, a height of 100 gives floor(107 / 11) = 9.
        int count = (int) (float) Math.floor(heightWithGap / (gap + barHeight));
        // Spreads the leftover space evenly, so the first bar starts at 0 and the last ends at the
        // full height: (100 - 36) / 8 = 8 px.
        float spacing = (height - (count * barHeight)) / (count - 1);
        ArrayList segments = new ArrayList();
        // Bars start right of the rotated labels, whose horizontal size is their text height, plus
        // the margin.
        float start = LABEL_MARGIN + Math.max(highTextBounds.height(), lowTextBounds.height());
        float maxLength = width - start;
        float lastTop = height - barHeight;
        // Length falls linearly with barTop, from maxLength at the top to one fifth of it at
        // lastTop; maxLength 140 gives a bottom bar of 28.
        float shrink = (maxLength / 5) * 4;
        float previousBottom = -spacing;
        // Bars are laid out top to bottom, getting shorter towards the bottom.
        if (count > 0) {
            int index = 0;
            do {
                index++;
                float barTop = previousBottom + spacing;
                float length = maxLength - ((shrink * barTop) / lastTop);
                segments.add(new RectF(start, barTop, start + length, barTop + BAR_HEIGHT));
                previousBottom = barTop + barHeight;
            } while (index < count);
        }
        this.segments = segments;
        // The gradient spans the measured height from red_3 at the top to yellow_3 at the bottom,
        // so a bar's color depends on its position, not on progress.
        fillPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, ViewAnimationKtKt.getColorCompat(this, R.color.red_3), ViewAnimationKtKt.getColorCompat(this, R.color.yellow_3), Shader.TileMode.MIRROR));
    }

    public enum Level {
        HIGH,
        LOW;

        Level() {}

        public static final Level[] getAllLevels() {
            return new Level[]{HIGH, LOW};
        }
    }

    public IntensityAProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        lowText = getContext().getString(R.string.intensity_low);
        highText = getContext().getString(R.string.intensity_hight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_SIZE);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // When null comes back, the paint keeps its default color.
        Number colorAttr = ContextExtensionsKt.resolveColorAttr(
                context, android.R.attr.textColorPrimary);
        if (colorAttr != null) {
            paint.setColor(colorAttr.intValue());
        }
        lowPaint = paint;
        TextPaint highTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        highTextPaint.setTextSize(TEXT_SIZE);
        highTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        colorAttr = ContextExtensionsKt.resolveColorAttr(context, com.appsflyer.R.attr.colorPrimary);
        if (colorAttr != null) {
            highTextPaint.setColor(colorAttr.intValue());
        }
        // Set after setColor, which would otherwise replace the alpha with the color's own. The
        // high label therefore starts dimmed, matching LOW before any setProgress.
        highTextPaint.setAlpha(127);
        highPaint = highTextPaint;
        // Measured once, after the text size and typeface are set. These bounds fix the label
        // placement in DrawLayer and where the bars start in onMeasure.
        lowTextBounds = TextBoundsUtils.getTextBounds(lowPaint, lowText);
        highTextBounds = TextBoundsUtils.getTextBounds(highPaint, highText);
        fillPaint = new Paint();
        lowPath = new Path();
        highPath = new Path();
    }

    static {
        new Companion(null);
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Converted with the system display metrics rather than this view's resources, once when
        // the class loads.
        TEXT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, system.getDisplayMetrics());
        Resources system2 = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system2, "Resources.getSystem()");
        LABEL_MARGIN = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, system2.getDisplayMetrics());
        GAP = ViewKtKt.dpToPx(7.0f);
        BAR_HEIGHT = ViewKtKt.dpToPx(4.0f);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }
    }
}
