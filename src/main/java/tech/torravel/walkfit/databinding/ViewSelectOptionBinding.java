/*
 * Binds the view_select_option layout, which has the same three required ids as the select-old
 * binding: left icon, right icon and title. bind checks that each one exists and has its cast
 * type, then keeps only the root, so callers reach the children through getRoot. inflate adds the
 * views into a required parent and binds that parent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView is the only field, so this binding does not hand out the child views that bind checks.
 */
public final class ViewSelectOptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewSelectOptionBinding(
        @NonNull View rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * All three lookups must succeed for bind to return, but their results are dropped once
     * checked.
     */
    @NonNull
    public static ViewSelectOptionBinding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.img_left_icon;
        AppCompatImageView leftImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (leftImageView != null) {
            id = R.id.img_right_icon;
            AppCompatImageView rightImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (rightImageView != null) {
                id = R.id.txt_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // Only view is stored, and it is stored uncast; the three found children are
                    // not passed on.
                    return new ViewSelectOptionBinding(view);
                }
            }
        }

        // id names the first child that was not found; for instance, a missing txt_title gives
        // R.id.txt_title here.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewSelectOptionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // A null parent is rejected with a NullPointerException whose message is "parent".
        if (parent != null) {
            inflater.inflate(R.layout.view_select_option, parent);

            // Binds the parent that now holds the layout's views, so getRoot returns that parent.
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
