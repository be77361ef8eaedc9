/*
 * Binds a field component made of a spinner and a title text. Unlike the screen bindings, inflate
 * needs a parent: it adds the layout's views directly into that parent and then binds the parent
 * itself, so the binding's root is the caller's ViewGroup. bind looks up spinner, then txt_title,
 * and throws a NullPointerException naming the first one missing.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileSpinnerFieldBinding implements ViewBinding {
  /**
   * This is whatever view bind received; after inflate it is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final Spinner spinner;

  /**
   * Holds the view with ID txt_title.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public ViewProfileSpinnerFieldBinding(@NonNull View root, @NonNull Spinner spinner,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.spinner = spinner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewProfileSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check for callers that ignore the annotation, since the inflation below needs a
    // container to add into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new views become its
    // children; the returned view is not needed because parent is bound next.
    inflater.inflate(R.layout.view_profile_spinner_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileSpinnerFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewProfileSpinnerFieldBinding(rootView, spinner, titleText);
    }
    // getResourceName gives the package:type/entry form, for example ending in ":id/spinner" when
    // the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
