/*
 * Checks that the social-proof layout, a LinearLayout root holding two image views and two text
 * views, contains all four children. It keeps only the root, so callers get nothing from it but
 * getRoot. bind walks the ids in a fixed order and throws for the first absent one, and the
 * inflate overloads create the layout and pass it to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSocialProofMillionUsersBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public LayoutSocialProofMillionUsersBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutSocialProofMillionUsersBinding bind(@NonNull View view) {
        // Each null result leaves missingId at the id just looked up, so with both images present
        // and tv_count_users absent the message names tv_count_users and tv_millions_users is
        // never searched.
        int missingId = R.id.iv_end_spike;

        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_end_spike)) != null) {
            missingId = R.id.iv_start_spike;

            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_start_spike)) != null) {
                missingId = R.id.tv_count_users;

                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_count_users)) != null) {
                    missingId = R.id.tv_millions_users;

                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_millions_users)) != null) {
                        // The root cast requires a LinearLayout; a different root type throws
                        // ClassCastException instead of returning a binding.
                        return new LayoutSocialProofMillionUsersBinding((LinearLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutSocialProofMillionUsersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view gets no layout params from a parent and is
        // left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSocialProofMillionUsersBinding inflate(@NonNull LayoutInflater layoutInflater,
        ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_social_proof_million_users, viewGroup, false);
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
