/*
 * Binds the bottom alert dialog layout to typed fields for its title, its message and its
 * negative, neutral and positive buttons. Both inflate overloads build the view tree and pass it
 * to bind. bind fetches each child by id in a fixed order and either returns a binding holding all
 * five plus the root ConstraintLayout, or throws NullPointerException naming the first missing id.
 */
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

public final class DialogAlertBottomDialogBinding implements ViewBinding {
    /**
     * The top-level layout of the dialog, the same view given to bind and returned by getRoot.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialButton btnNegative;

    @NonNull public final MaterialButton btnNeutral;

    @NonNull public final MaterialButton btnPositive;

    @NonNull public final TextView txtTitle;

    @NonNull public final TextView txtMessage;

    /**
     * Assigns the fields without checking them, so a caller that skips bind must supply non-null
     * views itself.
     */
    public DialogAlertBottomDialogBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnNeutral,
            @NonNull MaterialButton btnPositive, @NonNull TextView txtTitle,
            @NonNull TextView txtMessage) {
        this.root = root;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.btnPositive = btnPositive;
        this.txtTitle = txtTitle;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogAlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the root, while the false flag
        // leaves attaching to the explicit addView. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_alert_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order, so with btnNeutral and txtTitle both absent the error names
     * btnNeutral.
     */
    @NonNull
    public static DialogAlertBottomDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by name.
        int id;
        // A failed lookup breaks out of this block, skips the return and falls through to the
        // throw.
        missingId: {
            id = R.id.btnNegative;
            MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnNeutral;
            MaterialButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnNeutral == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // and it runs only after all five lookups have succeeded.
            return new DialogAlertBottomDialogBinding((ConstraintLayout) rootView, btnNegative, btnNeutral,
                    btnPositive, txtTitle, txtMessage);
        }
        // getResourceName gives the package:type/entry form, for example a name ending in
        // id/btnNegative.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
