/*
 * Checks that the old start screen contains its get-started button, progress bar, disclaimer text
 * and title. The resulting holder exposes only the ConstraintLayout root. Either inflate overload
 * creates the layout and passes it to bind. A missing child ends in a NullPointerException that
 * names it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStartOldBinding implements ViewBinding {
    /**
     * This is the only field, so callers that need the button or texts must look them up from the
     * root themselves.
     */
    public final ConstraintLayout rootView;

    public ActivityStartOldBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The four lookups serve only as presence checks, and none of their results is passed to the
     * constructor. id is updated before each lookup. If the button and progress bar exist but
     * txt_accept_disclaimer does not, the exception names txt_accept_disclaimer.
     */
    public static ActivityStartOldBinding bind(View rootView) {
        int id = R.id.btn_get_started;
        MaterialButton btnGetStarted = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_get_started);
        if (btnGetStarted != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar != null) {
                // The cast comes before the last two lookups, so a root that is not a
                // ConstraintLayout fails with ClassCastException even when the texts are missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.txt_accept_disclaimer;
                TextView txtAcceptDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_accept_disclaimer);
                if (txtAcceptDisclaimer != null) {
                    id = R.id.txt_title;
                    AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                    if (txtTitle != null) {
                        return new ActivityStartOldBinding(constraintLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityStartOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStartOldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false here. Passing
        // attachToParent as true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_start_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
