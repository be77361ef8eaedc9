/*
 * Binds the delete-user-data dialog layout: cancel and delete buttons, a validation text field, a
 * clear icon and a progress bar, under a ConstraintLayout root. inflate builds the root and
 * attaches it to a parent only on request. bind looks up seven ids in a fixed order and throws
 * with the name of the first one absent. The text views tv_description and tv_title are checked as
 * well and must be present for bind to succeed.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeleteUserDataBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Stores the views as given and does no lookup or null check itself; bind is the path that
   * ensures each one was found.
   */
  public DialogDeleteUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull TextInputEditText editValidation, @NonNull AppCompatImageView ivClear,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.editValidation = editValidation;
    this.ivClear = ivClear;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent's layout params without
    // joining it; addView below attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUserDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves it naming the first
    // view not found and skips every later lookup.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edit_validation;
      TextInputEditText editValidation = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editValidation == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // tv_description and tv_title are checked last; a layout lacking either still makes bind
      // throw, even after the five earlier views were found.
      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a wrong root type appears as
      // ClassCastException only when every child exists.
      return new DialogDeleteUserDataBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          editValidation, ivClear, progressBar);
    }
    // Example: with iv_clear missing, the message is "Missing required view with ID: " followed by
    // the full resource name of iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
