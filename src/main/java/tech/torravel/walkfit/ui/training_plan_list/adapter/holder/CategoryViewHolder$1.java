/*
 * Lays out category items in a horizontal, non-reversed row and forces each item to a size derived
 * from the screen width.
 */
package tech.torravel.walkfit.ui.training_plan_list.adapter.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.DimensionUtils;

public final class CategoryViewHolder$1 extends LinearLayoutManager {

    public final Context context;

    public CategoryViewHolder$1(Context context) {
        super(context, 0, false);

        this.context = context;
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if (lp != null) {
            int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

            int width = displayWidth - DimensionUtils.dpToPx(16) * 2 - DimensionUtils.dpToPx(8);
            lp.width = width;
            lp.height = (int) (width / 320.0 * 168);
        }
        return true;
    }
}
