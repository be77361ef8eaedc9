/*
 * A vertical LinearLayout that spaces its children apart and paints those gaps with the paint of
 * its DividerDecorator. onViewAdded gives each later child whose top margin is zero the
 * decorator's margin. dispatchDraw then fills the layout's top padding and each child's top-margin
 * strip with the decorator's paint. Both methods read the decorator's margin, so a child left at
 * that default margin also gets its divider indented by the decorator's offset.
 */
package tech.torravel.walkfit.ui.settings.base_edit_profile.view_group;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.a.a.b.u.d.g.c.DividerDecorator;
import c.a.c.a.ColorResolver;

import i.d0.c.f;
import i.d0.c.j;

import java.util.Iterator;
import java.util.Objects;

import s.i.a;
import s.i.k.u_2;
import s.i.k.v_2;

public final class SettingsLinearLayout extends LinearLayout {
    public final DividerDecorator dividerDecorator = new DividerDecorator(this);

    public SettingsLinearLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Fills in defaults by mask bit: bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0. For example, the one-argument constructor passes 6 and ends up calling
     * (context, null, 0), while the two-argument one passes 4 and keeps its attributeSet.
     */
    public /* synthetic */ SettingsLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, f marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SettingsLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (f) null);
    }

    public SettingsLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        j.g(context, "context");
        // Orientation 1 is LinearLayout.VERTICAL, so children stack downwards and each child's top
        // margin is the gap between it and the child above.
        setOrientation(1);
    }

    // Fills the top padding and each child's top margin with the divider paint.
    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        j.g(canvas, "canvas");
        // Children are drawn first and the strips painted afterwards; the strips lie in the
        // padding and margin areas, outside the children's bounds.
        super.dispatchDraw(canvas);
        DividerDecorator dividerDecorator2 = this.dividerDecorator;
        Objects.requireNonNull(dividerDecorator2);
        j.g(this, "viewGroup");
        j.g(canvas, "canvas");
        if (getPaddingTop() != 0) {
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getPaddingTop(), dividerDecorator2.paint);
        }
        // Visits the children one by one and returns once the iterator has none left.
        Iterator<View> iterator = ((u_2) a.s(this)).iterator();
        while (true) {
            v_2 childIterator = (v_2) iterator;
            if (childIterator.hasNext()) {
                View view = (View) childIterator.next();
                float top = (float) view.getTop();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams = null;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                int topMargin = 0;
                ViewGroup.LayoutParams params = null;
                // Indent the divider only when the child uses the default divider margin
                float left = ((marginLayoutParams != null ? marginLayoutParams.topMargin : 0) == dividerDecorator2.margin ? dividerDecorator2.offset : 0) + view.getX();
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    params = layoutParams2;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) params;
                if (marginLayoutParams2 != null) {
                    topMargin = marginLayoutParams2.topMargin;
                }
                // The rectangle runs from top minus topMargin down to the child's top, and from
                // left to the child's right edge. For example, a child at y=100 with a 16px margin
                // gets a strip from 84 to 100. A child without MarginLayoutParams uses 0 and gets
                // a zero-height rectangle, so nothing visible is drawn.
                canvas.drawRect(left, top - ((float) topMargin), ((float) view.getWidth()) + view.getX(), top, dividerDecorator2.paint);
            } else {
                return;
            }
        }
    }

    @Override // android.view.ViewGroup
    public void onViewAdded(View view) {
        j.g(view, "child");
        super.onViewAdded(view);
        DividerDecorator dividerDecorator2 = this.dividerDecorator;
        Objects.requireNonNull(dividerDecorator2);
        j.g(this, "parent");
        j.g(view, "child");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Only a child whose index is above 0 after insertion and whose top margin is 0 or absent
        // gets the decorator's margin as its top margin. The first child stays flush, and any
        // non-zero margin set beforehand is kept.
        if (((float) (marginLayoutParams != null ? marginLayoutParams.topMargin : 0)) == 0.0f && indexOfChild(view) > 0) {
            ColorResolver.setMargins(view, null, dividerDecorator2.margin, null, null, 13);
        }
    }

    @Override // android.view.ViewGroup
    public void onViewRemoved(View view) {
        j.g(view, "child");
        // Clearing the listener means the removed view no longer holds the click handler it was
        // given while it was in this layout.
        view.setOnClickListener(null);
        super.onViewRemoved(view);
    }
}
