/*
 * A SelectGroup that draws thin vertical dividers between its option children and leaves out any
 * divider that touches a selected option. The divider paint and inset are built once in the
 * constructor. selectById forces a redraw so the dividers follow the selection, and dispatchDraw
 * paints them on top of the children.
 */
package tech.torravel.walkfit.ui.complete.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.walkfit.weightloss.steptracker.pedometer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import m.g0.o.b.x0.m.p1.c_2;

import tech.torravel.fitapps_base.ui.widgets.select_group.SelectGroup;

public final class CompleteFeedbackSelectGroup extends SelectGroup {
    /**
     * The gap left above and below each divider, taken from R.dimen.space_8.
     */
    public final float edgeInset;
    public final Paint dividerPaint;

    public CompleteFeedbackSelectGroup(Context context) {
        this(context, null, 0, 6, null);
    }

    public CompleteFeedbackSelectGroup(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CompleteFeedbackSelectGroup(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CompleteFeedbackSelectGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.edgeInset = c_2.n0(context, R.dimen.space_8);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(c_2.m0(getContext(), R.color.divider));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(c_2.n0(context, R.dimen.divider_height));
        this.dividerPaint = paint;
    }

    @Override
    public void selectById(int id) {
        super.selectById(id);
        // Which dividers get drawn depends on selection state, so the group has to redraw after
        // every selection.
        invalidate();
    }

    // Draws a divider between neighbouring options unless one of them is selected
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int childCount = getChildCount();
        // With zero or one child there is no boundary between children to draw.
        if (1 >= childCount) {
            return;
        }
        int i = 1;
        while (true) {
            int next = i + 1;
            View childAt = getChildAt(i);
            View childAt2 = i > 0 ? getChildAt(i - 1) : null;
            // Example with three children where child 1 is selected: at i=1 nothing is drawn
            // because child 1 is selected, and at i=2 nothing is drawn because its left neighbour
            // is selected. With nothing selected, lines fall at the left edges of children 1 and
            // 2. Since i starts at 1, childAt2 is never null here.
            if (!childAt.isSelected() && (childAt2 == null || !childAt2.isSelected())) {
                // The line sits at the child's left x and runs the group's height, minus edgeInset
                // at each end.
                canvas.drawLine(childAt.getX(), this.edgeInset, childAt.getX(), getHeight() - this.edgeInset, this.dividerPaint);
            }
            if (next >= childCount) {
                return;
            }
            i = next;
        }
    }
}
