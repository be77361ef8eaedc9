/*
 * Binds one workout list item laid out in a ConstraintLayout, exposing its completed and premium
 * icons, its title and three PropertyView rows for calories, distance and time. inflate builds the
 * view tree and always passes it to bind; bind can also wrap a root that was inflated elsewhere.
 * Lookups run in a fixed order inside a labeled block, and the first one that comes back null ends
 * the block and becomes an exception naming that id. Callers therefore get either every view or an
 * exception.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.widgets.property.PropertyView;

public final class ItemWorkoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCompleted;

  @NonNull
  public final AppCompatImageView imgPremium;

  @NonNull
  public final TextView txtWorkoutTitle;

  @NonNull
  public final PropertyView workoutPropertyCalories;

  @NonNull
  public final PropertyView workoutPropertyDistance;

  @NonNull
  public final PropertyView workoutPropertyTime;

  public ItemWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCompleted, @NonNull AppCompatImageView imgPremium,
      @NonNull TextView txtWorkoutTitle, @NonNull PropertyView workoutPropertyCalories,
      @NonNull PropertyView workoutPropertyDistance, @NonNull PropertyView workoutPropertyTime) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.imgPremium = imgPremium;
    this.txtWorkoutTitle = txtWorkoutTitle;
    this.workoutPropertyCalories = workoutPropertyCalories;
    this.workoutPropertyDistance = workoutPropertyDistance;
    this.workoutPropertyTime = workoutPropertyTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params here.
    // The addView below is the only place the row joins the parent, and it fails when parent is
    // null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_completed;
      AppCompatImageView imgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleted == null) {
        break missingId;
      }

      id = R.id.img_premium;
      AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      // layout_icon must be present for binding to succeed, yet it is not stored in a field, so
      // callers cannot reach it through this binding.
      id = R.id.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.txt_workout_title;
      TextView txtWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.workout_property_calories;
      PropertyView workoutPropertyCalories = ViewBindings.findChildViewById(rootView, id);
      if (workoutPropertyCalories == null) {
        break missingId;
      }

      id = R.id.workout_property_distance;
      PropertyView workoutPropertyDistance = ViewBindings.findChildViewById(rootView, id);
      if (workoutPropertyDistance == null) {
        break missingId;
      }

      id = R.id.workout_property_time;
      PropertyView workoutPropertyTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutPropertyTime == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported by its id
      // before a wrong root type could raise ClassCastException.
      return new ItemWorkoutBinding((ConstraintLayout) rootView, imgCompleted, imgPremium,
          txtWorkoutTitle, workoutPropertyCalories, workoutPropertyDistance, workoutPropertyTime);
    }
    // id is reassigned before each lookup, so it names the view that failed: a missing
    // workout_property_distance yields a message ending in id/workout_property_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
