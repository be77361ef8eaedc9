/*
 * Inflates the donation layout's children directly into a given parent, verifies six required
 * children by id, and exposes the close image and the show-more button so callers can attach
 * listeners or change them. The parent passed to inflate becomes the root that getRoot returns.
 * bind can also be called on a view that already holds these children, and it throws for the first
 * missing id.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewDonationBinding implements ViewBinding {

    /**
     * This is whatever view bind received, which after inflate is the caller's parent, so it can
     * hold views beyond this layout's own.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final MaterialButton showMoreButton;

    public ViewDonationBinding(@NonNull View view, @NonNull AppCompatImageView appCompatImageView,
        @NonNull MaterialButton materialButton) {
        this.rootView = view;
        this.btnClose = appCompatImageView;
        this.showMoreButton = materialButton;
    }

    @NonNull
    public static ViewDonationBinding bind(@NonNull View view) {
        // The barrier, flag container, flag text and title are required but not kept. Checks run
        // in the order barrier, btn_close, btn_show_more, layout_flag, tv_flag, tv_title, so if
        // btn_show_more is absent the message names it and the later ids go unchecked.
        int missingId = R.id.barrier;
        if (((Barrier) ViewBindings.findChildViewById(view, R.id.barrier)) != null) {
            missingId = R.id.btn_close;

            AppCompatImageView appCompatImageView =
                (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (appCompatImageView != null) {
                missingId = R.id.btn_show_more;

                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_show_more);
                if (materialButton != null) {
                    missingId = R.id.layout_flag;
                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_flag)) != null) {
                        missingId = R.id.tv_flag;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_flag)) != null) {
                            missingId = R.id.tv_title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                return new ViewDonationBinding(view, appCompatImageView, materialButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewDonationBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root this overload attaches the inflated children to viewGroup and
            // returns it, which is why bind is passed viewGroup below.
            layoutInflater.inflate(R.layout.view_donation, viewGroup);
            return bind(viewGroup);
        }
        // A null parent ends here with a NullPointerException whose message is "parent".
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
