/*
 * Binds an editable user field. bind requires four views under the root, checked in the order
 * edit_value, foreground_current_value, txt_error, txt_title. The binding keeps only the root and
 * the foreground view. inflate adds the layout under a required parent and binds that parent, and
 * the first missing ID ends bind with a NullPointerException naming it.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileUserFieldBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * Holds the view with ID foreground_current_value.
   */
  @NonNull
  public final View foregroundView;

  public ViewProfileUserFieldBinding(@NonNull View root, @NonNull View foregroundView) {
    this.root = root;
    this.foregroundView = foregroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewProfileUserFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because inflation into the parent needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views directly under parent, which then serves as the root passed to bind.
    inflater.inflate(R.layout.view_profile_user_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileUserFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is checked first, so it is named in the error whenever it is absent,
      // whatever else is missing.
      id = R.id.edit_value;
      EditText editValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.foreground_current_value;
      // Kept as a plain View with no cast, so any view type with this ID is accepted.
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewProfileUserFieldBinding(rootView, foregroundView);
    }
    // getResourceName yields the package:type/entry form, for example ending in ":id/txt_error".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
