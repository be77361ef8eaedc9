/*
 * Binds the view_product_c33 layout into typed fields for a product's price, period, hint, badge
 * and crossed-out price views. inflate adds the layout's views into a required parent and then
 * binds that parent, so the caller's container becomes the binding's root. bind checks twelve ids
 * in a fixed order, stores eleven of the views as final fields, and throws on the first missing
 * id, naming it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

/**
 * The root is typed View because bind keeps its argument as is; after inflate, that argument is
 * the parent the layout was added to.
 */
public final class ViewProductC33Binding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A ConstraintLayout Group; changing its visibility applies to the views it references, so the
     * views making up the worst-price display can be shown or hidden together through this field.
     */
    @NonNull
    public final Group groupWorstPrice;

    @NonNull
    public final AppCompatImageView ivBadgeTrialFlame;

    @NonNull
    public final LinearLayout layoutInnerTop;

    /**
     * Paired with tvProductHint; both come from separate lookups, and each must exist for bind to
     * return.
     */
    @NonNull
    public final LinearLayout layoutProductHint;

    @NonNull
    public final TextView tvPeriodDuration;

    @NonNull
    public final TextView tvPeriodTitle;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvPricePeriod;

    @NonNull
    public final AppCompatTextView tvProductHint;

    @NonNull
    public final AppCompatTextView tvWorstPrice;

    @NonNull
    public final View worstPriceMiddleLine;

    /**
     * Takes the views in field order; nothing here checks them, because bind has already rejected
     * any missing one before calling this.
     */
    public ViewProductC33Binding(
        @NonNull View rootView,
        @NonNull Group groupWorstPrice,
        @NonNull AppCompatImageView ivBadgeTrialFlame,
        @NonNull LinearLayout layoutInnerTop,
        @NonNull LinearLayout layoutProductHint,
        @NonNull TextView tvPeriodDuration,
        @NonNull TextView tvPeriodTitle,
        @NonNull AppCompatTextView tvPrice,
        @NonNull AppCompatTextView tvPricePeriod,
        @NonNull AppCompatTextView tvProductHint,
        @NonNull AppCompatTextView tvWorstPrice,
        @NonNull View worstPriceMiddleLine
    ) {
        this.rootView = rootView;
        this.groupWorstPrice = groupWorstPrice;
        this.ivBadgeTrialFlame = ivBadgeTrialFlame;
        this.layoutInnerTop = layoutInnerTop;
        this.layoutProductHint = layoutProductHint;
        this.tvPeriodDuration = tvPeriodDuration;
        this.tvPeriodTitle = tvPeriodTitle;
        this.tvPrice = tvPrice;
        this.tvPricePeriod = tvPricePeriod;
        this.tvProductHint = tvProductHint;
        this.tvWorstPrice = tvWorstPrice;
        this.worstPriceMiddleLine = worstPriceMiddleLine;
    }

    /**
     * Runs twelve nested lookups, and only the innermost success builds the binding. Any null
     * skips every remaining lookup and drops to the throw at the end.
     */
    @NonNull
    public static ViewProductC33Binding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.group_worst_price;
        Group group_worst_price = (Group) ViewBindings.findChildViewById(view, id);
        if (group_worst_price != null) {
            id = R.id.iv_badge_trial_flame;
            AppCompatImageView iv_badge_trial_flame = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iv_badge_trial_flame != null) {
                // layout_inner_bottom is required and must cast to ConstraintLayout, but it is not
                // passed to the constructor, so the binding has no field for it.
                id = R.id.layout_inner_bottom;
                ConstraintLayout layout_inner_bottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (layout_inner_bottom != null) {
                    id = R.id.layout_inner_top;
                    LinearLayout layout_inner_top = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (layout_inner_top != null) {
                        id = R.id.layout_product_hint;
                        LinearLayout layout_product_hint = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (layout_product_hint != null) {
                            id = R.id.tv_period_duration;
                            TextView tv_period_duration = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tv_period_duration != null) {
                                id = R.id.tv_period_title;
                                TextView tv_period_title = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tv_period_title != null) {
                                    id = R.id.tv_price;
                                    AppCompatTextView tv_price = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tv_price != null) {
                                        id = R.id.tv_price_period;
                                        AppCompatTextView tv_price_period = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tv_price_period != null) {
                                            id = R.id.tv_product_hint;
                                            AppCompatTextView tv_product_hint = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tv_product_hint != null) {
                                                id = R.id.tv_worst_price;
                                                AppCompatTextView tv_worst_price = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tv_worst_price != null) {
                                                    id = R.id.worst_price_middle_line;
                                                    View worst_price_middle_line = ViewBindings.findChildViewById(view, id);
                                                    if (worst_price_middle_line != null) {
                                                        // The argument list omits layout_inner_bottom and
                                                        // otherwise keeps the lookup order.
                                                        return new ViewProductC33Binding(view, group_worst_price, iv_badge_trial_flame, layout_inner_top, layout_product_hint, tv_period_duration, tv_period_title, tv_price, tv_price_period, tv_product_hint, tv_worst_price, worst_price_middle_line);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id is the first id whose lookup returned null. Example: if tv_price is missing,
        // tv_period_title was the last id found, so id equals R.id.tv_price here and the message
        // names it.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a parent because the layout's views are attached into it rather than returned as a
     * standalone root.
     */
    @NonNull
    public static ViewProductC33Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // A null parent throws a NullPointerException with the message "parent" before any
        // inflation.
        if (parent != null) {
            inflater.inflate(R.layout.view_product_c33, parent);

            // parent, not the inflated result, is handed to bind, and so it becomes rootView.
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }

    /**
     * Returns the view given to bind, which after inflate is the caller's parent container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
