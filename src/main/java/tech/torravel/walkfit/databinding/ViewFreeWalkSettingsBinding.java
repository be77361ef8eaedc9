/*
 * Binds the free-walk settings panel, a NestedScrollView that holds a settings ConstraintLayout
 * and a WorkoutGpsSettingsView. inflate creates the tree and hands it to bind. bind looks up the
 * two children by id and throws, naming the first one that is absent, so a returned binding is
 * always complete.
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

import tech.torravel.walkfit.ui.workout.views.WorkoutGpsSettingsView;

public final class ViewFreeWalkSettingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WorkoutGpsSettingsView layoutGpsSettings;

  @NonNull
  public final ConstraintLayout layoutSettings;

  /**
   * This refers to the same NestedScrollView as rootView, since the scroll view is the layout
   * root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public ViewFreeWalkSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull WorkoutGpsSettingsView layoutGpsSettings,
      @NonNull ConstraintLayout layoutSettings, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutGpsSettings = layoutGpsSettings;
    this.layoutSettings = layoutSettings;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeWalkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeWalkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_free_walk_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeWalkSettingsBinding bind(@NonNull View rootView) {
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

      // The scroll view is taken from the root instead of being looked up, and this line runs only
      // after both children resolve, so a root that is not a NestedScrollView surfaces as
      // ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ViewFreeWalkSettingsBinding((NestedScrollView) rootView, layoutGpsSettings,
          layoutSettings, scrollView);
    }
    // id holds the id of the lookup that returned null, for example layout_settings when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
