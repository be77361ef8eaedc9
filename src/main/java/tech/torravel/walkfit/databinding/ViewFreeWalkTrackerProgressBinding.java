/*
 * Binds the free-walk progress display: a circular CircleProgressView with its arrow, the progress
 * text and title, and goal widgets grouped under a ConstraintLayout Group next to a no-goal label.
 * The layout is inflated directly into the caller's parent, and bind then runs over that parent,
 * so rootView is the parent and not a view the layout owns. bind resolves nine ids in order and
 * throws on the first absent one. Seven of them are kept, while inner_circle and tv_goal_title are
 * only checked for presence.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.widgets.progress.ProgressArrowView;
import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

public final class ViewFreeWalkTrackerProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This is a ConstraintLayout Group, so visibility set on it applies to the views it references
   * rather than to a view of its own.
   */
  @NonNull
  public final Group groupGoal;

  @NonNull
  public final CircleProgressView progressLeft;

  @NonNull
  public final ProgressArrowView progressLeftArrow;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvNoGoal;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final MaterialTextView txtProgressTitle;

  public ViewFreeWalkTrackerProgressBinding(@NonNull View rootView, @NonNull Group groupGoal,
      @NonNull CircleProgressView progressLeft, @NonNull ProgressArrowView progressLeftArrow,
      @NonNull TextView tvGoalValue, @NonNull TextView tvNoGoal, @NonNull TextView txtProgress,
      @NonNull MaterialTextView txtProgressTitle) {
    this.rootView = rootView;
    this.groupGoal = groupGoal;
    this.progressLeft = progressLeft;
    this.progressLeftArrow = progressLeftArrow;
    this.tvGoalValue = tvGoalValue;
    this.tvNoGoal = tvNoGoal;
    this.txtProgress = txtProgress;
    this.txtProgressTitle = txtProgressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeWalkTrackerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with a message naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root and no attach flag adds the layout's views to parent, which is why
    // bind is given parent.
    inflater.inflate(R.layout.view_free_walk_tracker_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreeWalkTrackerProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_goal;
      Group groupGoal = ViewBindings.findChildViewById(rootView, id);
      if (groupGoal == null) {
        break missingId;
      }

      // This view must exist, but only the null check uses it; the same holds for tv_goal_title
      // below.
      id = R.id.inner_circle;
      View innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.progress_left;
      CircleProgressView progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_left_arrow;
      ProgressArrowView progressLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (progressLeftArrow == null) {
        break missingId;
      }

      id = R.id.tv_goal_title;
      TextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_no_goal;
      TextView tvNoGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGoal == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_progress_title;
      MaterialTextView txtProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root as long as all nine
      // ids are found beneath it.
      return new ViewFreeWalkTrackerProgressBinding(rootView, groupGoal, progressLeft,
          progressLeftArrow, tvGoalValue, tvNoGoal, txtProgress, txtProgressTitle);
    }
    // With groupGoal and innerCircle present but progress_left absent, id is R.id.progress_left
    // here and the message ends in id/progress_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
