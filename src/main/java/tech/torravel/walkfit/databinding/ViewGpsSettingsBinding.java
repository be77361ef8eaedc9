package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.widgets.SwitchView;
import tech.torravel.walkfit.ui.widgets.workout_settings.WorkoutSettingSpinnerView;

/**
 * Keeps only the root. bind still requires all four child views, but no field exposes them.
 */
public final class ViewGpsSettingsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewGpsSettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so the exception names the first missing id.
      id = 2131362423;
      LinearLayout measureSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (measureSystemLayout == null) {
        break missingId;
      }

      id = 2131362744;
      WorkoutSettingSpinnerView downloadMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadMapLayout == null) {
        break missingId;
      }

      id = 2131362745;
      // A separate id and a different view type from measureSystemLayout above. Both must be
      // present.
      WorkoutSettingSpinnerView measureSystemLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (measureSystemLayout_ == null) {
        break missingId;
      }

      id = 2131362783;
      SwitchView voiceInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceInstructionsLayout == null) {
        break missingId;
      }

      return new ViewGpsSettingsBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is attached straight into parent, and the returned binding's root is parent.
   */
  @NonNull
  public static ViewGpsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check fails early and names the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131559747, parent);
    return ViewGpsSettingsBinding.bind(parent);
  }
}
