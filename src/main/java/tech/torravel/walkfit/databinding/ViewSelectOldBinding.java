/*
 * Binds the view_select_old layout into fields for a left icon, a right icon and a title. inflate
 * adds the layout's views into a required parent and binds that parent, so the parent becomes the
 * root. bind requires all three ids, in that order, and throws naming the first one that is
 * missing.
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
 * Holds three child views plus the root; all are final and come from a single bind call.
 */
public final class ViewSelectOldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView imgLeftIcon;

    @NonNull
    public final AppCompatImageView imgRightIcon;

    @NonNull
    public final TextView txtTitle;

    public ViewSelectOldBinding(
        @NonNull View rootView,
        @NonNull AppCompatImageView imgLeftIcon,
        @NonNull AppCompatImageView imgRightIcon,
        @NonNull TextView txtTitle
    ) {
        this.rootView = rootView;
        this.imgLeftIcon = imgLeftIcon;
        this.imgRightIcon = imgRightIcon;
        this.txtTitle = txtTitle;
    }

    /**
     * The checks run in the order left icon, right icon, title, and each one runs only if the
     * previous view was found.
     */
    @NonNull
    public static ViewSelectOldBinding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.img_left_icon;
        AppCompatImageView img_left_icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (img_left_icon != null) {
            id = R.id.img_right_icon;
            AppCompatImageView img_right_icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (img_right_icon != null) {
                id = R.id.txt_title;
                TextView txt_title = (TextView) ViewBindings.findChildViewById(view, id);
                if (txt_title != null) {
                    // view is passed through uncast, so its class does not matter.
                    return new ViewSelectOldBinding(view, img_left_icon, img_right_icon, txt_title);
                }
            }
        }

        // Reached with id set to the failed lookup. Example: if img_left_icon is found but
        // img_right_icon is not, the message names R.id.img_right_icon.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument inflate attaches the layout's views to parent, then bind searches parent
     * for them.
     */
    @NonNull
    public static ViewSelectOldBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // A null parent throws a NullPointerException with the message "parent", and nothing is
        // inflated.
        if (parent != null) {
            inflater.inflate(R.layout.view_select_old, parent);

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
