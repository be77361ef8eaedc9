/*
 * Binds the workout tracker progress layout, whose root is a ConstraintLayout holding a single
 * required WorkoutProgressView. inflate inflates the layout and hands the root to bind, which
 * fails with a NullPointerException naming the id if that child is absent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.workout_tracker.views.WorkoutProgressView;

public final class FragmentWorkoutTrackerProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WorkoutProgressView progressView;

  public FragmentWorkoutTrackerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkoutProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutTrackerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutTrackerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here; attachment, when asked for,
    // goes through addView below, which needs a non-null parent.
    View root = inflater.inflate(2131558770, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutTrackerProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362654;
      WorkoutProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentWorkoutTrackerProgressBinding((ConstraintLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
