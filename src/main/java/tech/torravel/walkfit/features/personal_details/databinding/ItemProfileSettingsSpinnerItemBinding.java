/*
 * Wraps a layout whose top view is itself a TextView, so there are no children to look up and the
 * root is the only field. inflate creates the view, attaching it to the parent only on request,
 * and bind wraps whatever view it receives.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileSettingsSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemProfileSettingsSpinnerItemBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileSettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the returned view is the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.item_profile_settings_spinner_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSettingsSpinnerItemBinding bind(@NonNull View rootView) {
    // Explicit check for callers that ignore the annotation; it fails with the message "rootView"
    // instead of a later, less direct error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with ClassCastException.
    return new ItemProfileSettingsSpinnerItemBinding((TextView) rootView);
  }
}
