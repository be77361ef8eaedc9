/*
 * Binds the workout settings panel: a NestedScrollView root containing a settings
 * ConstraintLayout, a WorkoutGpsSettingsView and an audio-guidance SwitchView. inflate creates the
 * tree and always delegates to bind. bind looks up the children in order and either returns a
 * binding with every field set or throws, naming the first absent id.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.widgets.SwitchView;
import tech.torravel.walkfit.ui.workout.views.WorkoutGpsSettingsView;

public final class ViewWorkoutSettingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WorkoutGpsSettingsView layoutGpsSettings;

  @NonNull
  public final ConstraintLayout layoutSettings;

  /**
   * This is the same object as rootView; the scroll view is the root of the layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchView switchAudioGuidance;

  public ViewWorkoutSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull WorkoutGpsSettingsView layoutGpsSettings, @NonNull ConstraintLayout layoutSettings,
      @NonNull NestedScrollView scrollView, @NonNull SwitchView switchAudioGuidance) {
    this.rootView = rootView;
    this.layoutGpsSettings = layoutGpsSettings;
    this.layoutSettings = layoutSettings;
    this.scrollView = scrollView;
    this.switchAudioGuidance = switchAudioGuidance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, so passing true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.view_workout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_gps_settings;
      WorkoutGpsSettingsView layoutGpsSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsSettings == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      // The root is cast between lookups. A root of another type throws ClassCastException only
      // after the gps and settings children were found, and before switch_audio_guidance is
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.switch_audio_guidance;
      SwitchView switchAudioGuidance = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioGuidance == null) {
        break missingId;
      }

      return new ViewWorkoutSettingsBinding((NestedScrollView) rootView, layoutGpsSettings,
          layoutSettings, scrollView, switchAudioGuidance);
    }
    // If only switch_audio_guidance is absent, the first two lookups pass, id is left at
    // R.id.switch_audio_guidance, and the message ends in id/switch_audio_guidance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
