/*
 * Vertical LinearLayout that sets a default top padding and spaces its children apart: each child
 * added after the first whose top margin is zero gets a top margin of dividerSize. Removed
 * children have their click listener cleared.
 */
package tech.torravel.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.fitapps_core_android.extention.ViewExtensionsKt;

public final class LinearLayoutWithDivider extends LinearLayout {

    /**
     * System density rounded to whole pixels, so density 2.75 gives 3 and 1.5 gives 2, roughly one
     * density-independent pixel.
     */
    public final int dividerSize = Math.round(Resources.getSystem().getDisplayMetrics().density);

    public LinearLayoutWithDivider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setOrientation(VERTICAL);
        // Only a zero top padding is replaced, so a nonzero top padding from XML survives, while
        // an explicit zero also gets the default dimension.
        if (getPaddingTop() == 0) {
            int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.space_12);
            setPadding(
                    getPaddingLeft(),
                    verticalPadding,
                    getPaddingRight(),
                    getPaddingBottom()
            );
        }
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewGroup.LayoutParams rawLayoutParams = child.getLayoutParams();
        // Params of any other type count as a top margin of 0 in the check below.
        MarginLayoutParams layoutParams = rawLayoutParams instanceof MarginLayoutParams
                ? (MarginLayoutParams) rawLayoutParams
                : null;

        // Every child after the first without its own top margin gets the divider spacing.
        if ((layoutParams != null ? layoutParams.topMargin : 0) == 0 && indexOfChild(child) > 0) {
            ViewExtensionsKt.setMargins(child, null, dividerSize, null, null);
        }
    }

    @Override
    public final void onViewRemoved(View child) {
        child.setOnClickListener(null);
        super.onViewRemoved(child);
    }
}
