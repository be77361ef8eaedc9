/*
 * Binds the view_product_c27 layout into typed fields for its price, old price, period, billing
 * and save views. inflate does not keep a root of its own: it adds the layout's views directly
 * into a parent the caller must supply, then binds that parent, so the caller's container becomes
 * the binding's root. bind checks eleven ids in a fixed order and throws on the first one it
 * cannot find, naming it. Every field is final and comes from bind's lookups.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView is typed View rather than a layout class because bind stores the view it receives
 * without casting it.
 */
public final class ViewProductC27Binding implements ViewBinding {
    /**
     * After inflate, this holds the caller's parent container, not a view declared in the layout
     * file.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout layoutInnerBottom;

    @NonNull
    public final FrameLayout layoutSave;

    @NonNull
    public final View strikeThroughOldPrice;

    @NonNull
    public final AppCompatTextView txtBilledPeriodInfo;

    @NonNull
    public final TextView txtOldPrice;

    @NonNull
    public final TextView txtPeriodDuration;

    @NonNull
    public final TextView txtPeriodTitle;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final AppCompatTextView txtPricePeriod;

    @NonNull
    public final AppCompatTextView txtSave;

    public ViewProductC27Binding(
        @NonNull View rootView,
        @NonNull ConstraintLayout layoutInnerBottom,
        @NonNull FrameLayout layoutSave,
        @NonNull View strikeThroughOldPrice,
        @NonNull AppCompatTextView txtBilledPeriodInfo,
        @NonNull TextView txtOldPrice,
        @NonNull TextView txtPeriodDuration,
        @NonNull TextView txtPeriodTitle,
        @NonNull TextView txtPrice,
        @NonNull AppCompatTextView txtPricePeriod,
        @NonNull AppCompatTextView txtSave
    ) {
        this.rootView = rootView;
        this.layoutInnerBottom = layoutInnerBottom;
        this.layoutSave = layoutSave;
        this.strikeThroughOldPrice = strikeThroughOldPrice;
        this.txtBilledPeriodInfo = txtBilledPeriodInfo;
        this.txtOldPrice = txtOldPrice;
        this.txtPeriodDuration = txtPeriodDuration;
        this.txtPeriodTitle = txtPeriodTitle;
        this.txtPrice = txtPrice;
        this.txtPricePeriod = txtPricePeriod;
        this.txtSave = txtSave;
    }

    /**
     * Checks eleven ids in nested order. layout_inner_top must exist as a LinearLayout for bind to
     * succeed, but it is not stored; the other ten views become fields.
     */
    @NonNull
    public static ViewProductC27Binding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.layout_inner_bottom;
        // No cast is applied to view itself, so any container holding these ids can be bound,
        // including the parent that inflate filled.
        ConstraintLayout layout_inner_bottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layout_inner_bottom != null) {
            id = R.id.layout_inner_top;
            LinearLayout layout_inner_top = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layout_inner_top != null) {
                id = R.id.layout_save;
                FrameLayout layout_save = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (layout_save != null) {
                    id = R.id.strike_through_old_price;
                    View strike_through_old_price = ViewBindings.findChildViewById(view, id);
                    if (strike_through_old_price != null) {
                        id = R.id.txt_billed_period_info;
                        AppCompatTextView txt_billed_period_info = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (txt_billed_period_info != null) {
                            id = R.id.txt_old_price;
                            TextView txt_old_price = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txt_old_price != null) {
                                id = R.id.txt_period_duration;
                                TextView txt_period_duration = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txt_period_duration != null) {
                                    id = R.id.txt_period_title;
                                    TextView txt_period_title = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txt_period_title != null) {
                                        id = R.id.txt_price;
                                        TextView txt_price = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txt_price != null) {
                                            id = R.id.txt_price_period;
                                            AppCompatTextView txt_price_period = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (txt_price_period != null) {
                                                id = R.id.txt_save;
                                                AppCompatTextView txt_save = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (txt_save != null) {
                                                    // view is passed as the root unchanged, and the
                                                    // arguments follow the field order, which skips
                                                    // layout_inner_top.
                                                    return new ViewProductC27Binding(view, layout_inner_bottom, layout_save, strike_through_old_price, txt_billed_period_info, txt_old_price, txt_period_duration, txt_period_title, txt_price, txt_price_period, txt_save);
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

        // id holds the first lookup that returned null. Example: a tree holding the other ten ids
        // but lacking txt_save reaches this line with id equal to R.id.txt_save, and the message
        // names it.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This overload has no attach flag. The two-argument LayoutInflater.inflate attaches the
     * inflated views to a non-null parent, so a non-null parent always ends up holding them.
     */
    @NonNull
    public static ViewProductC27Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // anything is inflated.
        if (parent != null) {
            inflater.inflate(R.layout.view_product_c27, parent);

            // The parent, not the value inflate returns, is bound, so every lookup searches the
            // tree under the caller's container.
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
