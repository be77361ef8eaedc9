/*
 * Adds the feedback-option layout's children straight into a caller-supplied parent and checks
 * that the icon and title are present. The parent is kept as the root. inflate here requires a
 * parent, and bind runs on that parent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCompleteFeedbackOptionBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ViewCompleteFeedbackOptionBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ViewCompleteFeedbackOptionBinding bind(@NonNull View view) {
        int missingId = R.id.img_icon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_icon)) != null) {
            missingId = R.id.txt_title;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_title)) != null) {
                return new ViewCompleteFeedbackOptionBinding(view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewCompleteFeedbackOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
        @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the children to viewGroup, so bind is given
            // viewGroup and the binding's root is the parent itself rather than a separate
            // inflated view.
            layoutInflater.inflate(R.layout.view_complete_feedback_option, viewGroup);
            return bind(viewGroup);
        }
        // Reached only when viewGroup is null, and the exception message is just "parent".
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
