/*
 * Binds the fragment_ob_base_selector_old layout, keeping the AppCompatTextViews tv_description
 * and txt_title plus the LinearLayout root. bind also requires a MaterialButton btn_continue and a
 * NestedScrollView select_group_container, which it checks but does not store. It throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObBaseSelectorOldBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView txtTitle;

    /**
     * Both text parameters share a type, so the order tvDescription then txtTitle must match the
     * argument order in bind, or the fields would swap silently.
     */
    public FragmentObBaseSelectorOldBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.tvDescription = appCompatTextView;
        this.txtTitle = appCompatTextView2;
    }

    /**
     * i tracks the id being looked up. For example, if btn_continue and select_group_container
     * exist but tv_description does not, the exception reports tv_description, and txt_title is
     * never searched.
     */
    public static FragmentObBaseSelectorOldBinding bind(View view) {
        int i = R.id.btn_continue;
        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_continue)) != null) {
            i = R.id.select_group_container;
            if (((NestedScrollView) ViewBindings.findChildViewById(view, R.id.select_group_container)) != null) {
                i = R.id.tv_description;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                if (appCompatTextView != null) {
                    i = R.id.txt_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                    if (appCompatTextView2 != null) {
                        return new FragmentObBaseSelectorOldBinding((LinearLayout) view, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentObBaseSelectorOldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against viewGroup with attachToRoot false, then adds the view only when z is true,
     * which needs viewGroup to be non-null.
     */
    public static FragmentObBaseSelectorOldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.fragment_ob_base_selector_old, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
