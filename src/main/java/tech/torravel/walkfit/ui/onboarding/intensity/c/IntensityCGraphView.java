/*
 * Draws a weight-change graph: four dashed vertical grid lines, a curve made of two cubic Bézier
 * segments whose shape depends on the intensity level, and a start marker and a target marker,
 * each with a rounded weight label above it. onMeasure fixes graphWidth and graphHeight, stretches
 * the dash pattern, and rebuilds the geometry through createGraphInfo and then setGraphInfo.
 * setGraphInfo turns a GraphInfo into curvePath, finds the target point along the path, lays out
 * both labels, sets the gradient and invalidates, so onDraw only paints precomputed state.
 * setDifficulty applies the first level directly and animates later changes with a ValueAnimator
 * driving GraphAnimationListener. setUser supplies the weight and units texts and rebuilds the
 * geometry once a level is known.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.c;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import kotlin.NoWhenBranchMatchedException;


import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.models.user.enums.IntensityLevel;

import tech.torravel.fitapps_core.extention.ViewKtKt;

import tech.torravel.fitapps_core_android.extention.ViewExtensionsKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tech.torravel.fitapps_core.ViewAnimationKtKt;
import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;

import tech.torravel.fitapps_core.extention.NumberKtKt;

import tech.torravel.walkfit.common.models.tools.Units;

import tech.torravel.walkfit.models.user.MutableUser;

public final class IntensityCGraphView
extends View {
    public final Paint curvePaint;
    public final Path curvePath;
    public ValueAnimator animator;
    /**
     * Base dash and gap lengths; onMeasure derives the stretched dashSize and gapSize from them.
     */
    public final float dashLength;
    /**
     * Horizontal margin on each side of the graph. onDraw shifts the origin right by it, and
     * createWeightLabel lets labels extend this far past either edge.
     */
    public final float edgePadding;
    public final float gapLength;
    public float gapSize;
    /**
     * Geometry last passed to setGraphInfo; setDifficulty animates from it to the new level.
     */
    public GraphInfo graphInfo;
    /**
     * Graph area in pixels, excluding view padding and both edge paddings. It stays 0 until
     * onMeasure runs, so geometry built before measurement collapses to the left and top edges.
     */
    public float graphHeight;
    public float graphWidth;
    public final Paint gridPaint;
    public final TextPaint labelBoldPaint;
    public final float labelCornerRadius;
    public final TextPaint labelPaint;
    public final Paint progressLabelBackgroundPaint;
    /**
     * Point on curvePath at targetWeightPointProgress of its length; the target marker and label
     * sit here.
     */
    public PointF progressPoint;
    public final Paint progressPointPaint;
    public final Paint startLabelBackgroundPaint;
    /**
     * Start marker position: x is 0 (the left grid line), y is the curve's start height.
     */
    public PointF startPoint;
    public final Paint startPointPaint;
    /**
     * Null until the first setDifficulty; while null, onMeasure and setUser skip rebuilding the
     * geometry.
     */
    public IntensityLevel difficulty;
    public float dashSize;
    /**
     * Both labels stay null until unitsText and the matching weight text are set before a
     * setGraphInfo call.
     */
    public WeightLabelInfo startLabel;
    public WeightLabelInfo progressLabel;
    public String startWeightText;
    public String progressWeightText;
    public String unitsText;
    /**
     * Radius of both markers; createWeightLabel also uses it to lift labels clear of the marker.
     */
    public final float markerRadius;

    public IntensityCGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.dashLength = ViewKtKt.dpToPx(7);
        // The dash and gap start at their base lengths until onMeasure stretches them.
        this.dashSize = this.dashLength;
        this.gapLength = ViewKtKt.dpToPx(3);
        this.gapSize = this.gapLength;
        this.edgePadding = ViewKtKt.dpToPx(5);
        // The view is not laid out yet, so getWidth and getHeight return 0 here; onMeasure
        // replaces both values.
        this.graphWidth = this.getWidth();
        this.graphHeight = this.getHeight();
        Paint paint = new Paint();
        paint.setColor(ViewAnimationKtKt.getColorCompat(this, R.color.gray_light_old));
        paint.setStrokeWidth(ViewKtKt.dpToPx(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.gridPaint = paint;
        this.markerRadius = ViewKtKt.dpToPx(5);
        paint = new Paint();
        paint.setColor(ViewAnimationKtKt.getColorCompat(this, R.color.red_old));
        paint.setStyle(Paint.Style.FILL);
        this.startPointPaint = paint;
        paint = new Paint();
        paint.setColor(ViewAnimationKtKt.getColorCompat(this, R.color.orange_2_old));
        paint.setStyle(Paint.Style.FILL);
        this.progressPointPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(ViewKtKt.dpToPx(5));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        this.curvePaint = paint;
        this.curvePath = new Path();
        this.labelCornerRadius = ViewKtKt.dpToPx(4);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ViewAnimationKtKt.getColorCompat(this, R.color.red_old));
        this.startLabelBackgroundPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ViewAnimationKtKt.getColorCompat(this, R.color.orange_2_old));
        this.progressLabelBackgroundPaint = paint;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // If the theme attribute does not resolve, the paint keeps its default color.
        Number textColor = ContextExtensionsKt.resolveColorAttr(context, android.R.attr.textColorPrimaryInverse);
        if (textColor != null) {
            textPaint.setColor(textColor.intValue());
        }
        float textSize = 16;
        // 16sp scaled by the system display metrics and
        // truncated to whole pixels.
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
        this.labelPaint = textPaint;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Number boldTextColor = ContextExtensionsKt.resolveColorAttr(context, android.R.attr.textColorPrimaryInverse);
        if (boldTextColor != null) {
            textPaint.setColor(boldTextColor.intValue());
        }
        // This paint draws the units text.
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD));
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
        this.labelBoldPaint = textPaint;
        // Sample values for the layout editor preview. setDifficulty runs before the texts are
        // set, so its setGraphInfo builds no labels; the rebuild in onMeasure adds them.
        if (this.isInEditMode()) {
            this.setDifficulty(IntensityLevel.HARD);
            this.startWeightText = "76.6";
            this.progressWeightText = "64.8";
            this.unitsText = "lbs";
        }
    }

    // Draws a dashed vertical grid line at the given x position.
    public static final void drawGridLine(IntensityCGraphView view, Canvas canvas, float x) {
        // Round caps reach half the stroke width past each endpoint, so both ends of every dash
        // are pulled in by that much. This keeps the visible dash at dashSize.
        float halfStroke = view.gridPaint.getStrokeWidth() / 2;
        float y = 0.0f;
        // Steps one dash-plus-gap period at a time, starting at the top, until the next dash would
        // start at or below graphHeight.
        while (y < view.graphHeight) {
            canvas.drawLine(x, y + halfStroke, x, view.dashSize + y - halfStroke, view.gridPaint);
            y += view.dashSize + view.gapSize;
        }
    }

    /**
     * Every position and size comes from createWeightLabel, so this only paints: the rounded
     * background, then the weight in the regular paint and the units in the bold paint on a shared
     * baseline.
     */
    public static final void drawLabel(IntensityCGraphView view, Canvas canvas, WeightLabelInfo label) {
        RectF backgroundRect = label.backgroundRect;
        float radius = view.labelCornerRadius;
        canvas.drawRoundRect(backgroundRect, radius, radius, label.backgroundPaint);
        String weight = label.weight;
        PointF weightPoint = label.weightPoint;
        canvas.drawText(weight, weightPoint.x, weightPoint.y, view.labelPaint);
        String units = label.units;
        PointF unitsPoint = label.unitsPoint;
        canvas.drawText(units, unitsPoint.x, unitsPoint.y, view.labelBoldPaint);
    }

    /**
     * Returns a new point and leaves the argument unchanged, which interpolateCubic relies on.
     */
    public static PointF scalePoint(float factor, PointF point) {
        return new PointF(point.x * factor, point.y * factor);
    }

    // Moves every point of the cubic from its position in "from" towards "to" by the given fraction.
    public static final GraphInfo.CubicInfo interpolateCubic(GraphInfo.CubicInfo from, IntensityCGraphView view, float fraction, GraphInfo.CubicInfo to) {
        PointF fromFirst = from.firstControlPoint;
        PointF toFirst = to.firstControlPoint;
        // Each point is computed as from + (to − from) × fraction. A fraction of 0 gives "from"
        // and 1 gives "to". Example: from.x 10, to.x 30, fraction 0.25 gives 10 + 20 × 0.25 = 15.
        PointF firstDelta = new PointF(toFirst.x, toFirst.y);
        firstDelta.offset(-fromFirst.x, -fromFirst.y);
        PointF firstScaled = scalePoint(fraction, firstDelta);
        PointF first = new PointF(fromFirst.x, fromFirst.y);
        first.offset(firstScaled.x, firstScaled.y);
        PointF fromSecond = from.secondControlPoint;
        PointF toSecond = to.secondControlPoint;
        PointF secondDelta = new PointF(toSecond.x, toSecond.y);
        secondDelta.offset(-fromSecond.x, -fromSecond.y);
        PointF secondScaled = scalePoint(fraction, secondDelta);
        PointF second = new PointF(fromSecond.x, fromSecond.y);
        second.offset(secondScaled.x, secondScaled.y);
        PointF fromEnd = from.endPoint;
        PointF toEnd = to.endPoint;
        PointF endDelta = new PointF(toEnd.x, toEnd.y);
        endDelta.offset(-fromEnd.x, -fromEnd.y);
        PointF endScaled = scalePoint(fraction, endDelta);
        PointF end = new PointF(fromEnd.x, fromEnd.y);
        end.offset(endScaled.x, endScaled.y);
        return new GraphInfo.CubicInfo(first, second, end);
    }

    // Point coordinates come from a 328 x 120 layout and are scaled to the measured graph size.
    public final GraphInfo createGraphInfo(IntensityLevel difficulty) {
        GraphInfo result;
        // Every level starts at x = −stroke/2, height 33/120, and ends at graphWidth + stroke/2,
        // height 94/120, so the curve meets the outer grid lines in the same places. Only the
        // middle shape and the target fraction differ. Example: graphWidth 300, EASY end of the
        // first segment is x = 300 × 294.5 / 328 ≈ 269.4.
        switch (difficulty) {
            case EASY: {
                float halfStroke = 2;
                PointF start = new PointF(-this.gridPaint.getStrokeWidth() / halfStroke, this.graphHeight * 33 / 120.0f);
                PointF firstControl = new PointF(this.graphWidth * 101.43f / 328.0f, this.graphHeight * 33.0f / 120.0f);
                PointF secondControl = new PointF(this.graphWidth * 198.0f / 328.0f, this.graphHeight * 95.0f / 120.0f);
                PointF end = new PointF(this.graphWidth * 294.5f / 328.0f, this.graphHeight * 95.0f / 120.0f);
                GraphInfo.CubicInfo firstCubic = new GraphInfo.CubicInfo(firstControl, secondControl, end);
                PointF nextFirstControl = new PointF(this.graphWidth * 307.5f / 328.0f, this.graphHeight * 95.0f / 120.0f);
                PointF nextSecondControl = new PointF(this.graphWidth * 314.33f / 328.0f, this.graphHeight * 94.0f / 120.0f);
                PointF nextEnd = new PointF(this.gridPaint.getStrokeWidth() / halfStroke + this.graphWidth, this.graphHeight * 94.0f / 120.0f);
                GraphInfo.CubicInfo secondCubic = new GraphInfo.CubicInfo(nextFirstControl, nextSecondControl, nextEnd);
                // The last argument is the fraction of the whole path length at which setGraphInfo
                // places the target point.
                result = new GraphInfo(start, firstCubic, secondCubic, 0.89678764f);
                break;
            }
            case BALANCED: {
                float halfStroke = 2;
                PointF start = new PointF(-this.gridPaint.getStrokeWidth() / halfStroke, this.graphHeight * 33 / 120.0f);
                PointF firstControl = new PointF(this.graphWidth * 101.43f / 328.0f, this.graphHeight * 33.0f / 120.0f);
                PointF secondControl = new PointF(this.graphWidth * 119.0f / 328.0f, this.graphHeight * 96.5f / 120.0f);
                PointF end = new PointF(this.graphWidth * 217.0f / 328.0f, this.graphHeight * 100.0f / 120.0f);
                GraphInfo.CubicInfo firstCubic = new GraphInfo.CubicInfo(firstControl, secondControl, end);
                PointF nextFirstControl = new PointF(this.graphWidth * 257.0f / 328.0f, this.graphHeight * 100.0f / 120.0f);
                PointF nextSecondControl = new PointF(this.graphWidth * 275.0f / 328.0f, this.graphHeight * 94.0f / 120.0f);
                PointF nextEnd = new PointF(this.gridPaint.getStrokeWidth() / halfStroke + this.graphWidth, this.graphHeight * 94.0f / 120.0f);
                GraphInfo.CubicInfo secondCubic = new GraphInfo.CubicInfo(nextFirstControl, nextSecondControl, nextEnd);
                result = new GraphInfo(start, firstCubic, secondCubic, 0.6785048f);
                break;
            }
            case HARD: {
                float halfStroke = 2;
                PointF start = new PointF(-this.gridPaint.getStrokeWidth() / halfStroke, this.graphHeight * 33 / 120.0f);
                PointF firstControl = new PointF(this.graphWidth * 53.5f / 328.0f, this.graphHeight * 33.0f / 120.0f);
                PointF secondControl = new PointF(this.graphWidth * 68.5f / 328.0f, this.graphHeight * 97.5f / 120.0f);
                PointF end = new PointF(this.graphWidth * 123.5f / 328.0f, this.graphHeight * 102.0f / 120.0f);
                GraphInfo.CubicInfo firstCubic = new GraphInfo.CubicInfo(firstControl, secondControl, end);
                PointF nextFirstControl = new PointF(this.graphWidth * 166.0f / 328.0f, this.graphHeight * 105.48f / 120.0f);
                PointF nextSecondControl = new PointF(this.graphWidth * 213.5f / 328.0f, this.graphHeight * 90.0f / 120.0f);
                PointF nextEnd = new PointF(this.gridPaint.getStrokeWidth() / halfStroke + this.graphWidth, this.graphHeight * 94.0f / 120.0f);
                GraphInfo.CubicInfo secondCubic = new GraphInfo.CubicInfo(nextFirstControl, nextSecondControl, nextEnd);
                result = new GraphInfo(start, firstCubic, secondCubic, 0.3756911f);
                break;
            }
            default:
                // Reached only for an IntensityLevel constant other than the three handled above.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    // Builds a label placed above the given point, kept within the graph's horizontal bounds.
    public final WeightLabelInfo createWeightLabel(String weight, String units, PointF anchor, Paint backgroundPaint) {
        Rect weightBounds = new Rect();
        // getTextBounds gives tight glyph bounds, so the label width follows the visible ink
        // rather than the text advance.
        this.labelPaint.getTextBounds(weight, 0, weight.length(), weightBounds);
        Rect unitsBounds = new Rect();
        this.labelBoldPaint.getTextBounds(units, 0, units.length(), unitsBounds);
        float horizontalPadding = ViewKtKt.dpToPx(8);
        float verticalPadding = ViewKtKt.dpToPx(4);
        float spacing = ViewKtKt.dpToPx(4);
        // descent() is positive, measured below the baseline; the larger of the two paints' values
        // makes room for descenders in either text.
        float descent = Math.max(this.labelPaint.descent(), this.labelBoldPaint.descent());
        float two = 2;
        // Width is two horizontal paddings, both text widths and the gap between them. Example at
        // density 1, with weight 40 px and units 20 px: 16 + 40 + 20 + 4 = 80.
        float width = horizontalPadding * two + weightBounds.width() + unitsBounds.width() + spacing;
        // Height covers the taller text, the descent and vertical padding above and below.
        float height = two * verticalPadding + Math.max(weightBounds.height(), unitsBounds.height()) + descent;
        // The label is centred on the anchor, and its bottom sits markerRadius + 4dp above the
        // anchor so it does not cover the marker.
        float left = anchor.x - width / 2.0f;
        float bottom = anchor.y - this.markerRadius - ViewKtKt.dpToPx(4);
        // Example: the start anchor has x 0, so with width 80 the left edge becomes −40. That is
        // below −edgePadding, so it is clamped to −5dp. The right-edge check runs only when the
        // left clamp did not apply.
        float minLeft = -this.edgePadding;
        if (left < minLeft) {
            left = minLeft;
        } else {
            float maxRight = this.graphWidth + this.edgePadding;
            if (left + width > maxRight) {
                left = maxRight - width;
            }
        }
        // Placing the baseline at descent plus padding above the bottom keeps descenders inside
        // the background.
        float baseline = bottom - verticalPadding - descent;
        RectF backgroundRect = new RectF(left, bottom - height, width + left, bottom);
        float weightX = left + horizontalPadding;
        PointF weightPoint = new PointF(weightX, baseline);
        // The units text starts after the weight's ink width plus the spacing.
        PointF unitsPoint = new PointF(weightX + weightBounds.width() + spacing, baseline);
        return new WeightLabelInfo(weight, units, backgroundRect, backgroundPaint, weightPoint, unitsPoint);
    }

    public final void setGraphInfo(GraphInfo info) {
        this.graphInfo = info;
        Path path = this.curvePath;
        // rewind clears the previous contours. Without it, each call would append another curve to
        // the old one.
        path.rewind();
        PointF start = info.startPoint;
        path.moveTo(start.x, start.y);
        GraphInfo.CubicInfo firstCubic = info.firstCubic;
        PointF firstControl = firstCubic.firstControlPoint;
        PointF secondControl = firstCubic.secondControlPoint;
        PointF end = firstCubic.endPoint;
        path.cubicTo(firstControl.x, firstControl.y, secondControl.x, secondControl.y, end.x, end.y);
        GraphInfo.CubicInfo secondCubic = info.secondCubic;
        PointF nextFirstControl = secondCubic.firstControlPoint;
        PointF nextSecondControl = secondCubic.secondControlPoint;
        PointF nextEnd = secondCubic.endPoint;
        path.cubicTo(nextFirstControl.x, nextFirstControl.y, nextSecondControl.x, nextSecondControl.y, nextEnd.x, nextEnd.y);
        // forceClosed is false, so the length covers only the two segments. Example: length 400 px
        // and fraction 0.5 put the target point 200 px along the curve.
        PathMeasure pathMeasure = new PathMeasure(this.curvePath, false);
        float[] position = new float[2];
        pathMeasure.getPosTan(pathMeasure.getLength() * info.targetWeightPointProgress, position, null);
        PointF progress = this.progressPoint = new PointF(position[0], position[1]);
        // The start marker uses x 0 rather than start.x (−stroke/2), so it sits on the left grid
        // line.
        PointF startLabelPoint = this.startPoint = new PointF(0.0f, info.startPoint.y);
        // Labels are rebuilt only when unitsText and the matching weight text are non-null;
        // otherwise the existing label objects are kept unchanged.
        String units = this.unitsText;
        if (units != null) {
            String startWeight = this.startWeightText;
            if (startWeight != null) {
                this.startLabel = this.createWeightLabel(startWeight, units, startLabelPoint, this.startLabelBackgroundPaint);
            }
            String progressWeight = this.progressWeightText;
            if (progressWeight != null) {
                this.progressLabel = this.createWeightLabel(progressWeight, units, progress, this.progressLabelBackgroundPaint);
            }
        }
        // Bounds are recomputed on every call, so the diagonal red-to-orange gradient follows the
        // current shape. CLAMP repeats the end colors outside the bounds.
        RectF bounds = new RectF();
        this.curvePath.computeBounds(bounds, true);
        this.curvePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom, ViewAnimationKtKt.getColorCompat(this, R.color.red_light_6_old), ViewAnimationKtKt.getColorCompat(this, R.color.orange_3_old), Shader.TileMode.CLAMP));
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewExtensionsKt.withSaving(canvas, new Function1<Canvas, Unit>() {
            @Override
            public Unit invoke(Canvas savedCanvas) {
                IntensityCGraphView view = IntensityCGraphView.this;
                // Moves the origin to the graph's top-left corner, past the view padding and
                // edgePadding. Every coordinate from createGraphInfo and createWeightLabel is
                // relative to this origin.
                savedCanvas.translate(view.edgePadding + view.getPaddingStart(), view.getPaddingTop());
                // Grid lines sit at 0, one third, two thirds and the full graph width.
                drawGridLine(view, savedCanvas, 0.0f);
                float thirds = 3;
                drawGridLine(view, savedCanvas, view.graphWidth / thirds);
                drawGridLine(view, savedCanvas, view.graphWidth / thirds * 2);
                drawGridLine(view, savedCanvas, view.graphWidth);
                // The path stays empty until the first setGraphInfo; until then only the grid is
                // drawn.
                if (!view.curvePath.isEmpty()) {
                    // Drawing order is curve, start marker, start label, target marker, target
                    // label. Where the labels overlap, the target label ends up on top.
                    savedCanvas.drawPath(view.curvePath, view.curvePaint);
                    PointF start = view.startPoint;
                    if (start != null) {
                        savedCanvas.drawCircle(start.x, start.y, view.markerRadius, view.startPointPaint);
                    }
                    WeightLabelInfo start_label = view.startLabel;
                    if (start_label != null) {
                        drawLabel(view, savedCanvas, start_label);
                    }
                    PointF progress = view.progressPoint;
                    if (progress != null) {
                        savedCanvas.drawCircle(progress.x, progress.y, view.markerRadius, view.progressPointPaint);
                    }
                    WeightLabelInfo progress_label = view.progressLabel;
                    if (progress_label != null) {
                        drawLabel(view, savedCanvas, progress_label);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is derived from the width using the 328:120 layout ratio, and heightMeasureSpec
        // is not used for it. Example: width 360 px with no padding gives height 360 × 120 / 328 ≈
        // 131.7, reported as 131.
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        float height = ((float) width - getPaddingStart() - getPaddingEnd()) * 120.0f / 328.0f + getPaddingTop()
                + getPaddingBottom();
        float contentWidth = width - getPaddingStart() - getPaddingEnd();
        float two = 2;
        // graphHeight keeps the fractional height, while the measured height is truncated when it
        // is passed to setMeasuredDimension.
        this.graphWidth = contentWidth - this.edgePadding * two;
        this.graphHeight = height - getPaddingTop() - getPaddingBottom();
        // Stretch dashes and gaps so a whole number of them fills the height.
        float span = this.graphHeight + this.gapLength;
        float dashCount = (float) Math.floor(span / (this.gapLength + this.dashLength));
        float extra = (span - (this.dashLength + this.gapLength) * dashCount) / dashCount / two;
        this.gapSize = this.gapLength + extra;
        this.dashSize = this.dashLength + extra;
        // A running animation was built for the old size, so it is cancelled and the geometry is
        // rebuilt directly for the new size.
        IntensityLevel current = this.difficulty;
        if (current != null) {
            ValueAnimator running = this.animator;
            if (running != null) {
                running.cancel();
            }
            this.setGraphInfo(this.createGraphInfo(current));
        }
        setMeasuredDimension(width, (int) height);
    }

    public final void setDifficulty(IntensityLevel difficulty) {
        IntensityLevel previous = this.difficulty;
        // Setting the same level again does nothing.
        if (previous != difficulty) {
            this.difficulty = difficulty;
            // The first level is applied directly, with no animation.
            if (previous == null) {
                this.setGraphInfo(this.createGraphInfo(difficulty));
            } else {
                GraphInfo current = this.graphInfo;
                if (current != null) {
                    GraphInfo target = this.createGraphInfo(difficulty);
                    // Cancelling any previous animator leaves only the new one running.
                    ValueAnimator running = this.animator;
                    if (running != null) {
                        running.cancel();
                    }
                    // The animator runs from 0 to 1 over 300 ms with an accelerating curve. The
                    // listener receives the current geometry and a target built from the current
                    // graph size.
                    ValueAnimator newAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    newAnimator.addUpdateListener(new GraphAnimationListener(this, current, target));
                    newAnimator.setDuration(300L);
                    newAnimator.setInterpolator(new AccelerateInterpolator());
                    newAnimator.start();
                    this.animator = newAnimator;
                }
            }
        }
    }

    public final void setUser(MutableUser user) {
        // Both weights are rounded to one decimal place before conversion to text.
        this.startWeightText = String.valueOf(NumberKtKt.roundTo(user.getWeight(), 1));
        this.progressWeightText = String.valueOf(NumberKtKt.roundTo(user.getTargetWeight(), 1));
        Context context = this.getContext();
        Units measurementUnits = user.getUnits();
        String units;
        // The units label comes from string resources by measurement system; any other Units
        // constant throws.
        switch (measurementUnits) {
            case METRIC:
                units = context.getString(R.string.units_metric_kg);
                break;
            case IMPERIAL:
                units = context.getString(R.string.units_imperial_lb);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.unitsText = units;
        // If no level is set yet, the texts are only stored; the next setDifficulty picks them up
        // when it builds the geometry.
        IntensityLevel current = this.difficulty;
        if (current != null) {
            this.setGraphInfo(this.createGraphInfo(current));
        }
    }

    public static final int STABILITY = 0;

    /**
     * Immutable curve geometry: a start point, two cubic segments and the target fraction,
     * compared by value.
     */
    public static final class GraphInfo {
        public final PointF startPoint;
        public final CubicInfo firstCubic;
        public final CubicInfo secondCubic;
        /**
         * Fraction of the total path length; the three levels use values between 0 and 1.
         */
        public final float targetWeightPointProgress;

        public GraphInfo(PointF startPoint, CubicInfo firstCubic, CubicInfo secondCubic, float targetWeightPointProgress) {
            this.startPoint = startPoint;
            this.firstCubic = firstCubic;
            this.secondCubic = secondCubic;
            this.targetWeightPointProgress = targetWeightPointProgress;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GraphInfo)) {
                return false;
            }
            other = (GraphInfo)other;
            // Intrinsics.areEqual compares two references and treats two nulls as equal.
            if (!Intrinsics.areEqual((Object)this.startPoint, (Object)((GraphInfo)other).startPoint)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.firstCubic, (Object)((GraphInfo)other).firstCubic)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.secondCubic, (Object)((GraphInfo)other).secondCubic)) {
                return false;
            }
            // Float.compare makes NaN equal to itself and 0.0 unequal to −0.0, consistent with
            // Float.hashCode.
            return Float.compare(this.targetWeightPointProgress, ((GraphInfo)other).targetWeightPointProgress) == 0;
        }

        public final int hashCode() {
            PointF start = this.startPoint;
            Object first = this.firstCubic;
            Object second = this.secondCubic;
            // Combines the fields with the usual multiplier of 31, in the same order equals checks
            // them.
            return (((start.hashCode() * 31 + first.hashCode()) * 31 + second.hashCode()) * 31 + Float.hashCode(this.targetWeightPointProgress));
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("GraphInfo(startPoint=");
            stringBuilder.append((Object)this.startPoint);
            stringBuilder.append(", firstCubic=");
            stringBuilder.append((Object)this.firstCubic);
            stringBuilder.append(", secondCubic=");
            stringBuilder.append((Object)this.secondCubic);
            stringBuilder.append(", targetWeightPointProgress=");
            stringBuilder.append(this.targetWeightPointProgress);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        /**
         * One cubic Bézier segment. Its start is the previous segment's end, or
         * GraphInfo.startPoint for the first segment.
         */
        public static final class CubicInfo {
            public final PointF firstControlPoint;
            public final PointF secondControlPoint;
            public final PointF endPoint;

            public CubicInfo(PointF firstControlPoint, PointF secondControlPoint, PointF endPoint) {
                this.firstControlPoint = firstControlPoint;
                this.secondControlPoint = secondControlPoint;
                this.endPoint = endPoint;
            }

            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CubicInfo)) {
                    return false;
                }
                other = (CubicInfo)other;
                if (!Intrinsics.areEqual((Object)this.firstControlPoint, (Object)((CubicInfo)other).firstControlPoint)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object)this.secondControlPoint, (Object)((CubicInfo)other).secondControlPoint)) {
                    return false;
                }
                return Intrinsics.areEqual((Object)this.endPoint, (Object)((CubicInfo)other).endPoint);
            }

            public final int hashCode() {
                PointF first = this.firstControlPoint;
                Object second = this.secondControlPoint;
                Object end = this.endPoint;
                return ((first.hashCode() * 31 + second.hashCode()) * 31 + end.hashCode()) * 1;
            }

            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("CubicInfo(firstControlPoint=");
                stringBuilder.append((Object)this.firstControlPoint);
                stringBuilder.append(", secondControlPoint=");
                stringBuilder.append((Object)this.secondControlPoint);
                stringBuilder.append(", endPoint=");
                stringBuilder.append((Object)this.endPoint);
                stringBuilder.append(")");
                return stringBuilder.toString();
            }
        }

    }

    /**
     * Drawing data for one label, positioned in the translated graph coordinates that onDraw uses.
     */
    public static final class WeightLabelInfo {
        public final String weight;
        public final String units;
        public final RectF backgroundRect;
        public final Paint backgroundPaint;
        public final PointF weightPoint;
        public final PointF unitsPoint;

        public WeightLabelInfo(String weight, String units, RectF backgroundRect, Paint backgroundPaint, PointF weightPoint, PointF unitsPoint) {
            this.weight = weight;
            this.units = units;
            this.backgroundRect = backgroundRect;
            this.backgroundPaint = backgroundPaint;
            this.weightPoint = weightPoint;
            this.unitsPoint = unitsPoint;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WeightLabelInfo)) {
                return false;
            }
            other = (WeightLabelInfo)other;
            if (!Intrinsics.areEqual((Object)this.weight, (Object)((WeightLabelInfo)other).weight)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.units, (Object)((WeightLabelInfo)other).units)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.backgroundRect, (Object)((WeightLabelInfo)other).backgroundRect)) {
                return false;
            }
            // The background paint takes part in equality, so labels with the same text but
            // different colors differ.
            if (!Intrinsics.areEqual((Object)this.backgroundPaint, (Object)((WeightLabelInfo)other).backgroundPaint)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.weightPoint, (Object)((WeightLabelInfo)other).weightPoint)) {
                return false;
            }
            return Intrinsics.areEqual((Object)this.unitsPoint, (Object)((WeightLabelInfo)other).unitsPoint);
        }

        public final int hashCode() {
            String weightText = this.weight;
            String unitsText = this.units;
            RectF rect = this.backgroundRect;
            Object paint = this.backgroundPaint;
            Object weightPosition = this.weightPoint;
            Object unitsPosition = this.unitsPoint;
            // Hashes all six fields with multiplier 31, in the order equals compares them.
            return (((((weightText.hashCode() * 31 + unitsText.hashCode()) * 31 + rect.hashCode()) * 31 + paint.hashCode()) * 31 + weightPosition.hashCode()) * 31 + unitsPosition.hashCode()) * 1;
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("WeightLabelInfo(weight=").append(this.weight).append(", units=").append(this.units).append(", backgroundRect=");
            stringBuilder.append((Object)this.backgroundRect);
            stringBuilder.append(", backgroundPaint=");
            stringBuilder.append((Object)this.backgroundPaint);
            stringBuilder.append(", weightPoint=");
            stringBuilder.append((Object)this.weightPoint);
            stringBuilder.append(", unitsPoint=");
            stringBuilder.append((Object)this.unitsPoint);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

}
