/*
 * Compound view that shows an icon, a title and a value inside a ConstraintLayout. The main
 * constructor inflates view_plan_e_data into this view and looks up the three child views. It
 * wraps them in a binding, then applies the optional title and icon attributes from XML. The value
 * is set afterwards from code through setValue. The shorter constructors go through a synthetic
 * constructor that fills in defaults.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.e2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import tech.torravel.walkfit.databinding.PlanEDataBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlanEDataView extends ConstraintLayout {
    /**
     * Holds the three child views. It is assigned only after all three lookups succeed; otherwise
     * the constructor throws.
     */
    public final PlanEDataBinding binding;

    public PlanEDataView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflate the layout and bind its required child views
        LayoutInflater.from(context).inflate(R.layout.view_plan_e_data, this);
        // missingId follows the child currently being looked up, so the exception below names the
        // first absent view. For example, if img_icon and txt_title exist but txt_value does not,
        // missingId ends as txt_value.
        int missingId = R.id.img_icon;
        AppCompatImageView imgIcon = (AppCompatImageView) findViewById(R.id.img_icon);
        if (imgIcon != null) {
            missingId = R.id.txt_title;
            TextView txtTitle = (TextView) findViewById(R.id.txt_title);
            if (txtTitle != null) {
                missingId = R.id.txt_value;
                TextView txtValue = (TextView) findViewById(R.id.txt_value);
                if (txtValue != null) {
                    PlanEDataBinding inflate = new PlanEDataBinding(this, imgIcon, txtTitle, txtValue);
                    Intrinsics.checkNotNullExpressionValue(inflate, "ViewPlanEDataBinding.inf\u2026ater.from(context), this)");
                    this.binding = inflate;
                    // With no attribute set, as when the view is created from code, the title and
                    // icon are left untouched.
                    if (attributeSet != null) {
                        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PlanEDataView, defStyle, 0);
                        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026          0\n            )");
                        TextView textView = this.binding.txtTitle;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtTitle");
                        // In R.styleable.PlanEDataView, index 1 is the title string and index 0 is
                        // the icon drawable. Reordering those attributes swaps them.
                        textView.setText(obtainStyledAttributes.getString(1));
                        Drawable drawable = obtainStyledAttributes.getDrawable(0);
                        this.binding.imgIcon.setImageDrawable(drawable);
                        // The typed array is recycled only after both reads are done.
                        obtainStyledAttributes.recycle();
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PlanEDataView(Context context) {
        // Mask 6 has bits 2 and 4 set, so the synthetic constructor substitutes null attributes
        // and a style of 0.
        this(context, null, 0, 6, null);
    }

    public PlanEDataView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and only defaults the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * The value text has no XML attribute and must be set from code. A null value is rejected by
     * the parameter check.
     */
    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = this.binding.txtValue;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtValue");
        textView.setText(value);
    }

    /**
     * Bit 2 of mask replaces the attribute set with null, and bit 4 replaces the style with 0. The
     * marker argument is ignored.
     */
    public /* synthetic */ PlanEDataView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
