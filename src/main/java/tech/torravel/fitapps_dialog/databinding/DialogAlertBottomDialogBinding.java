package tech.torravel.fitapps_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.walkfit.weightloss.steptracker.pedometer.R;

/**
 * Typed handles to the three buttons and two texts of the dialog_alert_bottom_dialog layout.
 */
public final class DialogAlertBottomDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialButton bFirst;

    @NonNull public final MaterialButton bSecond;

    @NonNull public final MaterialButton bThird;

    @NonNull public final TextView tvTitle;

    @NonNull public final TextView tvSubtitle;

    public DialogAlertBottomDialogBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton bFirst, @NonNull MaterialButton bSecond,
            @NonNull MaterialButton bThird, @NonNull TextView tvTitle,
            @NonNull TextView tvSubtitle) {
        this.root = root;
        this.bFirst = bFirst;
        this.bSecond = bSecond;
        this.bThird = bThird;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogAlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent; addView below attaches it when asked.
        View root = inflater.inflate(R.layout.dialog_alert_bottom_dialog, parent, false);
        // parent must not be null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order, so with bSecond and tvTitle both absent the error names
     * bSecond.
     */
    @NonNull
    public static DialogAlertBottomDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by name.
        int id;
        missingId: {
            id = R.id.bFirst;
            MaterialButton bFirst = ViewBindings.findChildViewById(rootView, id);
            if (bFirst == null) {
                break missingId;
            }

            id = R.id.bSecond;
            MaterialButton bSecond = ViewBindings.findChildViewById(rootView, id);
            if (bSecond == null) {
                break missingId;
            }

            id = R.id.bThird;
            MaterialButton bThird = ViewBindings.findChildViewById(rootView, id);
            if (bThird == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // lookup has succeeded.
            return new DialogAlertBottomDialogBinding((ConstraintLayout) rootView, bFirst, bSecond,
                    bThird, tvTitle, tvSubtitle);
        }
        // getResourceName gives the package:type/entry form, for example a name ending in
        // id/bFirst.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
