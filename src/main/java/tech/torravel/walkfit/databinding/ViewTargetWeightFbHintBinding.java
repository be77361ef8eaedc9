/*
 * Binds the view_target_weight_fb_hint layout, whose top view must be a ConstraintLayout, into
 * fields for a hint image, a title and a description. bind looks up the three children, casts the
 * root after the first one is found, and builds the binding only when all three exist. inflate
 * creates a standalone root, optionally adds it to a parent, and then binds it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

/**
 * All four fields are final and are set together from one bind call.
 */
public final class ViewTargetWeightFbHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgHint;

    @NonNull
    public final TextView txtHintDescription;

    @NonNull
    public final TextView txtHintTitle;

    public ViewTargetWeightFbHintBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imgHint,
        @NonNull TextView txtHintDescription,
        @NonNull TextView txtHintTitle
    ) {
        this.rootView = rootView;
        this.imgHint = imgHint;
        this.txtHintDescription = txtHintDescription;
        this.txtHintTitle = txtHintTitle;
    }

    /**
     * Looks up img_hint, then txt_hint_description, then txt_hint_title; the first null sends
     * control to the throw at the end.
     */
    @NonNull
    public static ViewTargetWeightFbHintBinding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.img_hint;
        AppCompatImageView img_hint = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (img_hint != null) {
            // The root cast happens before the two remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even if a later child is missing.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.txt_hint_description;
            TextView txt_hint_description = (TextView) ViewBindings.findChildViewById(view, id);
            if (txt_hint_description != null) {
                id = R.id.txt_hint_title;
                TextView txt_hint_title = (TextView) ViewBindings.findChildViewById(view, id);
                if (txt_hint_title != null) {
                    // Builds the binding from the already-cast root and the three found children.
                    return new ViewTargetWeightFbHintBinding(root, img_hint, txt_hint_description, txt_hint_title);
                }
            }
        }

        // id is the lookup that returned null. Example: when img_hint and txt_hint_description
        // exist but txt_hint_title does not, id is R.id.txt_hint_title.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewTargetWeightFbHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is returned unattached and its layout params
        // from the XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTargetWeightFbHintBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false here even when attaching is requested; the attaching is done
        // separately below so that bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.view_target_weight_fb_hint, parent, false);

        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
