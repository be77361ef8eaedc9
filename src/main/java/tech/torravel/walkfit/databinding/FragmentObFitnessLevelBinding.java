/*
 * Binds the fragment_ob_fitness_level layout, exposing only the subtitle AppCompatTextView and the
 * LinearLayout root. bind also requires btn_continue as a MaterialButton and
 * select_group_container as a NestedScrollView, checked in that order before the subtitle. The
 * first id not found is named in the thrown NullPointerException, and both inflate overloads end
 * in bind.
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

public final class FragmentObFitnessLevelBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatTextView txtFitnessLevelSubtitle;

    public FragmentObFitnessLevelBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.txtFitnessLevelSubtitle = appCompatTextView;
    }

    /**
     * Each lookup sets i first. For instance, a layout lacking select_group_container throws with
     * that name even if the subtitle exists, since the subtitle is never looked up.
     */
    public static FragmentObFitnessLevelBinding bind(View view) {
        int i = R.id.btn_continue;
        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_continue)) != null) {
            i = R.id.select_group_container;
            if (((NestedScrollView) ViewBindings.findChildViewById(view, R.id.select_group_container)) != null) {
                i = R.id.txt_fitness_level_subtitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_fitness_level_subtitle);
                if (appCompatTextView != null) {
                    // Casting the root to LinearLayout assumes the layout's top element is one;
                    // otherwise a ClassCastException is thrown.
                    return new FragmentObFitnessLevelBinding((LinearLayout) view, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentObFitnessLevelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Adds to viewGroup only when z is true, and before bind, so a failed bind still leaves the
     * view attached.
     */
    public static FragmentObFitnessLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.fragment_ob_fitness_level, viewGroup, false);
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
