/*
 * Binds the GPS settings block, which is merged into a caller's container: inflate adds the
 * layout's views to parent and binds parent, so rootView is the container. bind finds a
 * LinearLayout, two WorkoutSettingSpinnerView instances and a SwitchView in that order and passes
 * them positionally to the constructor. If any one is missing, the lookups end there and a
 * NullPointerException names that id.
 */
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
 * Exposes the root and the four child views that bind requires.
 */
public final class ViewGpsSettingsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutGpsAdditionalSettings;

  @NonNull
  public final WorkoutSettingSpinnerView accuracySpinner;

  @NonNull
  public final WorkoutSettingSpinnerView frequencySpinner;

  @NonNull
  public final SwitchView switchGps;

  /**
   * Argument order must match bind's call, because two arguments share a type and swapping them
   * would compile but exchange the accuracy and frequency spinners.
   */
  public ViewGpsSettingsBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutGpsAdditionalSettings,
      @NonNull WorkoutSettingSpinnerView accuracySpinner,
      @NonNull WorkoutSettingSpinnerView frequencySpinner, @NonNull SwitchView switchGps) {
    this.rootView = rootView;
    this.layoutGpsAdditionalSettings = layoutGpsAdditionalSettings;
    this.accuracySpinner = accuracySpinner;
    this.frequencySpinner = frequencySpinner;
    this.switchGps = switchGps;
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
      id = 2131362423;
      // The four results fill, in lookup order, layoutGpsAdditionalSettings, accuracySpinner,
      // frequencySpinner and switchGps.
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
      WorkoutSettingSpinnerView measureSystemLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (measureSystemLayout_ == null) {
        break missingId;
      }

      id = 2131362783;
      SwitchView voiceInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceInstructionsLayout == null) {
        break missingId;
      }

      return new ViewGpsSettingsBinding(rootView, measureSystemLayout, downloadMapLayout,
          measureSystemLayout_, voiceInstructionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGpsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is inflated into parent and parent is what bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes LayoutInflater attach the views to parent.
    inflater.inflate(2131559747, parent);
    return ViewGpsSettingsBinding.bind(parent);
  }
}
