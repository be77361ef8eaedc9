/*
 * Binds the download-user-data dialog: cancel and send buttons, an email field with a clear icon,
 * a progress bar and an email error text, under a ConstraintLayout root. inflate either leaves the
 * new root detached or adds it to a given parent, and then hands that root to bind. bind walks
 * eight ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws with the first missing id's resource name. tv_description and tv_title are required by
 * bind as well, besides the six views kept in fields.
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

public final class DialogDownloadUserDataBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmailError;

  /**
   * Assigns the views as passed, without checks; bind supplies values that were each confirmed
   * non-null.
   */
  public DialogDownloadUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull TextInputEditText editEmail,
      @NonNull AppCompatImageView ivClear, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEmailError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.editEmail = editEmail;
    this.ivClear = ivClear;
    this.progressBar = progressBar;
    this.tvEmailError = tvEmailError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is not added twice: the only attach is the addView below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadUserDataBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first, so when a lookup returns null the break leaves id naming that view
    // and later lookups do not run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_email;
      // The cast fails with ClassCastException if edit_email resolves to a view that is not a
      // TextInputEditText, separate from the missing-view error.
      TextInputEditText editEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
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

      // tv_description must exist for bind to go on, though only the six views after rootView
      // reach the constructor.
      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_email_error is looked up after tv_description, so if both are missing the message names
      // tv_description.
      id = R.id.tv_email_error;
      TextView tvEmailError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new DialogDownloadUserDataBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          editEmail, ivClear, progressBar, tvEmailError);
    }
    // Turns the failed id into a resource name such as the full name of btn_send, appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
