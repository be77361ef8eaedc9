/*
 * Binds the fragment_ob_creating_plan layout, which needs one child, the LottieAnimationView
 * view_lottie, under a ConstraintLayout root. bind looks that view up and builds the binding, and
 * the inflate overloads inflate the layout before calling bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObCreatingPlanBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LottieAnimationView viewLottie;

    public FragmentObCreatingPlanBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView) {
        this.rootView = constraintLayout;
        this.viewLottie = lottieAnimationView;
    }

    /**
     * With a single required view there is no id tracker. A null lookup throws right away with
     * view_lottie's resource name, and the root is cast to ConstraintLayout only after that check.
     */
    public static FragmentObCreatingPlanBinding bind(View view) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.view_lottie);
        if (lottieAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_lottie)));
        }
        return new FragmentObCreatingPlanBinding((ConstraintLayout) view, lottieAnimationView);
    }

    public static FragmentObCreatingPlanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the view is added to viewGroup before binding, so viewGroup must not be null
     * then.
     */
    public static FragmentObCreatingPlanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_ob_creating_plan, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
