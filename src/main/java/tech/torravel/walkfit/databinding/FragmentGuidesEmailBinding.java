/*
 * Wraps the fragment_guides_email layout in typed view references. The email field, its
 * surrounding input layout, the continue and close buttons, a progress bar and the terms text are
 * all reachable without id lookups. The inflate overloads create the view tree and pass it to
 * bind. bind verifies every required child in a fixed order before building the instance, and it
 * throws for the first id it cannot find.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGuidesEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout inputFieldEmail;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final TextView tvTerms;

  /**
   * Only assigns fields. Reaching it through bind ensures none of the arguments are null.
   */
  public FragmentGuidesEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText editEmail, @NonNull TextInputLayout inputFieldEmail,
      @NonNull ProgressBar progressBarContinue, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.editEmail = editEmail;
    this.inputFieldEmail = inputFieldEmail;
    this.progressBarContinue = progressBarContinue;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. This keeps
    // root equal to the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_guides_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesEmailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that a break from the block below leaves the
    // failing id in place for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit_email;
      // If this id sits on a view that is not a TextInputEditText, the cast throws
      // ClassCastException instead of the missing-view exception.
      TextInputEditText editEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.input_field_email;
      TextInputLayout inputFieldEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmail == null) {
        break missingId;
      }

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // This lookup and the next two only confirm that the views exist. The binding stores none of
      // them, yet each one's absence still makes bind throw.
      id = R.id.txt_can_find_in_settings;
      TextView txtCanFindInSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCanFindInSettings == null) {
        break missingId;
      }

      id = R.id.txt_great;
      TextView txtGreat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGreat == null) {
        break missingId;
      }

      id = R.id.txt_instruction;
      TextView txtInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInstruction == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind fails here if it is given a root of a
      // different type.
      return new FragmentGuidesEmailBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          editEmail, inputFieldEmail, progressBarContinue, tvTerms);
    }
    // Resolves the failing id to a readable resource name for the exception text. Only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
