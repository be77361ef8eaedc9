/*
 * Binds the delete-user-data dialog layout to typed view fields. Both inflate overloads inflate
 * R.layout.dialog_delete_user_data and pass the root to bind. bind looks up every required child
 * by id and stops at the first one that is absent. The constructor runs only after all lookups
 * succeed, so a built instance always holds six non-null views. The title and description text
 * views are checked for presence but are kept in no field.
 */
package tech.torravel.walkfit.features.settings.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.walkfit.weightloss.steptracker.pedometer.R;

public final class DialogDeleteUserDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final TextInputEditText editValidation;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final ProgressBar progressBar;

    public DialogDeleteUserDataBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDelete, @NonNull TextInputEditText editValidation,
            @NonNull AppCompatImageView ivClear, @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.editValidation = editValidation;
        this.ivClear = ivClear;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the top view that bind received and cast, which is the whole inflated layout.
        return root;
    }

    @NonNull
    public static DialogDeleteUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false yields a detached root, and LayoutInflater then
        // ignores the root's own layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteUserDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches afterwards with addView, so bind receives the
        // inflated root rather than the parent; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_delete_user_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteUserDataBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any null lookup breaks out of the labeled block with id still naming that view, which
        // leads to the throw below; success returns from inside the block.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.edit_validation;
            TextInputEditText editValidation = ViewBindings.findChildViewById(rootView, id);
            if (editValidation == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // tv_description and tv_title must exist for bind to succeed, yet neither is passed to
            // the constructor.
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new DialogDeleteUserDataBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
                    editValidation, ivClear, progressBar);
        }
        // For example, if btn_delete is absent, id still holds R.id.btn_delete and the message
        // ends with its full name in package:id/btn_delete form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
