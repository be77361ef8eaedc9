/*
 * Binds the fragment_ob_fortunately layout, keeping the img_human AppCompatImageView and the
 * ConstraintLayout root as fields. bind requires btn_continue, img_human, tv_description and
 * tv_title in that order and stores only the image. It throws a NullPointerException naming the
 * first id it cannot find. The inflate overloads inflate the layout and then call bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObFortunatelyBinding implements ViewBinding {

    public final AppCompatImageView imgHuman;

    public final ConstraintLayout rootView;

    public FragmentObFortunatelyBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.imgHuman = appCompatImageView;
    }

    /**
     * btn_continue is checked as a MaterialButton, and the two text views as TextView, only for
     * presence. Removing any of them from the layout makes every bind call fail with that view's
     * name.
     */
    public static FragmentObFortunatelyBinding bind(View view) {
        int i = R.id.btn_continue;
        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_continue)) != null) {
            i = R.id.img_human;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_human);
            if (appCompatImageView != null) {
                i = R.id.tv_description;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_description)) != null) {
                    i = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed.
                        return new FragmentObFortunatelyBinding((ConstraintLayout) view, appCompatImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentObFortunatelyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true viewGroup must be non-null, since the view is added to it directly before bind
     * runs.
     */
    public static FragmentObFortunatelyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.fragment_ob_fortunately, viewGroup, false);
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
