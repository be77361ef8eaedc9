/*
 * Custom view that draws one connector line of a target-zone layout: either a straight horizontal
 * line or an L-shaped line with one rounded corner, chosen once from an XML attribute. The
 * constructor builds the stroke paint and reads the shape. onDraw lays the path out inside the
 * bounds, inset by half the stroke. dispatchSetSelected switches the stroke colour between the
 * theme's colorPrimary and a light gray.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.walkfit.weightloss.steptracker.pedometer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;

import tech.torravel.fitapps_core.extention.ViewKtKt;

public final class TargetZoneLineView extends View {

    /**
     * Ten dp in pixels per dpToPx, truncated to an int. The arc boxes in onDraw are twice this
     * size, so a 20px radius gives a 40px box.
     */
    public final int radius = (int) ViewKtKt.dpToPx(10);

    /**
     * Every shape is drawn with this one paint, and its colour is changed on selection, so onDraw
     * uses whatever colour the last selection change set.
     */
    public final Paint strokePaint;

    public final LineShape lineShape;

    /**
     * Declaration order matters: the XML integer indexes values() and onDraw branches on ordinal,
     * so reordering the constants changes which shape an attribute value picks.
     */
    public enum LineShape {
        HOR_LINE,
        RIGHT_BOTTOM,
        RIGHT_TOP,
        LEFT_BOTTOM,
        LEFT_TOP
    }

    public TargetZoneLineView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TargetZoneLineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TargetZoneLineView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getColor(R.color.gray_light_3));
        float unitWidth = ViewKtKt.dpToPx(1.0f);
        paint.setStrokeWidth(1.5f * unitWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TargetZoneLineView, defStyle, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl…oneLineView, defStyle, 0)");
        // Reads the first attribute of the styleable and defaults to 0, which is HOR_LINE. A value
        // outside 0..4 makes the values() lookup throw ArrayIndexOutOfBoundsException.
        int index = obtainStyledAttributes.getInt(0, 0);
        this.lineShape = LineShape.values()[index];
        obtainStyledAttributes.recycle();
    }

    /**
     * Kotlin default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyle with 0. The one-argument constructor passes 6 and the two-argument one
     * passes 4.
     */
    public TargetZoneLineView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final int getRadius() {
        return this.radius;
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        Integer colorPrimary;
        Context context = getContext();
        if (selected) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            colorPrimary = ContextExtensionsKt.resolveColorAttr(context, android.R.attr.colorPrimary);
        } else {
            colorPrimary = context.getColor(R.color.gray_light_3);
        }
        // resolveColorAttr returns a nullable Integer, and when it is null the paint keeps its
        // previous colour.
        if (colorPrimary != null) {
            this.strokePaint.setColor(colorPrimary.intValue());
        }
        super.dispatchSetSelected(selected);
    }

    @Override

    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Shift by half the stroke so the line stays inside the view bounds
        float strokeWidth = this.strokePaint.getStrokeWidth() / 2;
        canvas.translate(strokeWidth, strokeWidth);
        // The drawing area shrinks by the full stroke width. With a 100px view and a 3px stroke,
        // the path spans 0..97 after the 1.5px shift, and the stroke's outer edge lands exactly at
        // 100.
        float width = ((float) getWidth()) - this.strokePaint.getStrokeWidth();
        float height = ((float) getHeight()) - this.strokePaint.getStrokeWidth();
        // Branches by ordinal: 0 is HOR_LINE, 1 is RIGHT_BOTTOM (the final else), 2 is RIGHT_TOP,
        // 3 is LEFT_BOTTOM and 4 is LEFT_TOP.
        int ordinal = this.lineShape.ordinal();
        if (ordinal == 0) {
            float centerY = height / 2.0f;
            canvas.drawLine(0.0f, centerY, width, centerY, this.strokePaint);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                // RIGHT_TOP runs along the top edge to one radius short of the right side. A
                // quarter arc then goes from the top point (-90°) to the right point (0°) of the
                // top-right box, and a line runs down the right edge.
                Path path = new Path();
                path.moveTo(0.0f, 0.0f);
                path.rLineTo(width - ((float) this.radius), 0.0f);
                float arcLeft = width - ((float) (this.radius * 2));
                float arcSize = (float) (this.radius * 2);
                // With forceMoveTo false, the arc joins the current point with a straight segment
                // instead of starting a new contour.
                path.arcTo(arcLeft, 0.0f, width, arcSize, -90.0f, 90.0f, false);
                path.lineTo(width, height);
                canvas.drawPath(path, this.strokePaint);
            } else if (ordinal == 3) {
                // LEFT_BOTTOM starts at the top-left corner and goes down the left edge. rLineTo
                // covers only one radius, and arcTo's joining segment carries the line on to the
                // arc start at height minus radius. The arc then sweeps -90° from 180° to 90°
                // around the bottom-left corner, and the line runs along the bottom.
                Path path = new Path();
                path.moveTo(0.0f, 0.0f);
                path.rLineTo(0.0f, (float) this.radius);
                float arcTop = height - ((float) (this.radius * 2));
                float arcSize = (float) (this.radius * 2);
                path.arcTo(0.0f, arcTop, arcSize, height, 180.0f, -90.0f, false);
                path.lineTo(width, height);
                canvas.drawPath(path, this.strokePaint);
            } else if (ordinal == 4) {
                // LEFT_TOP is the mirror of LEFT_BOTTOM: it goes up from the bottom-left, arcs
                // from 180° to 270° around the top-left corner, then runs along the top edge.
                Path path = new Path();
                path.moveTo(0.0f, height);
                path.rLineTo(0.0f, -((float) this.radius));
                float arcSize = (float) (this.radius * 2);
                path.arcTo(0.0f, 0.0f, arcSize, arcSize, 180.0f, 90.0f, false);
                path.lineTo(width, 0.0f);
                canvas.drawPath(path, this.strokePaint);
            }
        } else {
            // RIGHT_BOTTOM runs along the bottom edge, arcs from 90° back to 0° around the
            // bottom-right corner, then goes up the right edge to the top.
            Path path = new Path();
            path.moveTo(0.0f, height);
            path.rLineTo(width - ((float) this.radius), 0.0f);
            float arcLeft = width - ((float) (this.radius * 2));
            float arcTop = height - ((float) (this.radius * 2));
            path.arcTo(arcLeft, arcTop, width, height, 90.0f, -90.0f, false);
            path.lineTo(width, 0.0f);
            canvas.drawPath(path, this.strokePaint);
        }
        super.onDraw(canvas);
    }
}
