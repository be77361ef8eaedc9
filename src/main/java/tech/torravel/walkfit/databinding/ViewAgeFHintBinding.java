/*
 * Confirms that a ConstraintLayout hint view contains its emoji, title and description text views,
 * and keeps only the root, which getRoot returns. inflate creates the layout, optionally adds it
 * to a parent, and relies on bind for the checks.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewAgeFHintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ViewAgeFHintBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ViewAgeFHintBinding bind(@NonNull View view) {
        // The cast runs before any id check, so a root of another type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the id currently being searched for; if txt_emoji is found but
        // txt_hint_description is not, the exception names txt_hint_description.
        int missingId = R.id.txt_emoji;

        if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_emoji)) != null) {
            missingId = R.id.txt_hint_description;

            if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_hint_description)) != null) {
                missingId = R.id.txt_hint_title;

                if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_hint_title)) != null) {
                    return new ViewAgeFHintBinding(constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewAgeFHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAgeFHintBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
        boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated view and not the parent;
        // addView below does the attaching only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_age_f_hint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
