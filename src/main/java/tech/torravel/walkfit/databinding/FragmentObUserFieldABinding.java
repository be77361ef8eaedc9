/*
 * Wraps the fragment_ob_user_field_a layout, whose root must be a LinearLayout, and holds the
 * ToggleView found under it with ID toggle_units. Both inflate methods end in bind, which finds
 * the toggle, and getRoot returns the root for the caller to show.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.widgets.ToggleView;

public final class FragmentObUserFieldABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleView toggleUnits;

  public FragmentObUserFieldABinding(@NonNull LinearLayout rootView,
      @NonNull ToggleView toggleUnits) {
    this.rootView = rootView;
    this.toggleUnits = toggleUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObUserFieldABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObUserFieldABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params for the root. Attaching is done
    // by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ob_user_field_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObUserFieldABinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID that was
    // not found.
    missingId: {
      id = R.id.toggle_units;
      ToggleView toggleUnits = ViewBindings.findChildViewById(rootView, id);
      if (toggleUnits == null) {
        break missingId;
      }

      return new FragmentObUserFieldABinding((LinearLayout) rootView, toggleUnits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
