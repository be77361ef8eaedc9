/*
 * Binds the view_target_weight_f_hint layout, whose top view must be a LinearLayout. bind checks
 * that an image, an inner LinearLayout and a title all exist, then keeps only the root. inflate
 * builds a standalone root, adds it to a parent only when asked, and then binds it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView is the only field; the three children bind checks are not exposed, so callers reach
 * them through getRoot.
 */
public final class ViewTargetWeightFHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ViewTargetWeightFHintBinding(
        @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * Checks img_hint, layout_hint and txt_hint_title in that order. Each must exist with its cast
     * type, or the first missing one is named in the exception.
     */
    @NonNull
    public static ViewTargetWeightFHintBinding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.img_hint;
        AppCompatImageView img_hint = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (img_hint != null) {
            id = R.id.layout_hint;
            LinearLayout layout_hint = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layout_hint != null) {
                id = R.id.txt_hint_title;
                TextView txt_hint_title = (TextView) ViewBindings.findChildViewById(view, id);
                if (txt_hint_title != null) {
                    // The root is cast to LinearLayout here, after all three children were found;
                    // a root of another class throws ClassCastException at this point.
                    return new ViewTargetWeightFHintBinding((LinearLayout) view);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewTargetWeightFHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTargetWeightFHintBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent with attachToRoot false lets parent supply layout params for
        // the root while leaving the attaching to the next step.
        View root = inflater.inflate(R.layout.view_target_weight_f_hint, parent, false);

        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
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
