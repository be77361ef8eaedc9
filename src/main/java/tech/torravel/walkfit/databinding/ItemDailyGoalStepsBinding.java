/*
 * Wraps the item_daily_goal_steps layout, a ConstraintLayout with an arc progress view and step
 * texts. inflate creates the views and bind resolves them. bind requires four child IDs, throws on
 * the first absent one, and keeps three of them. Field names differ from the IDs: stepsProgress
 * comes from progress_steps, stepTotalCountText from txt_step_total_count, and stepsGoalText from
 * txt_steps_goal.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.widgets.progress.arc.DailyGoalArcProgress;

public final class ItemDailyGoalStepsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DailyGoalArcProgress stepsProgress;

  public final TextView stepTotalCountText;

  public final TextView stepsGoalText;

  /**
   * Stores arguments in parameter order without null checks. bind passes the progress view, then
   * the total-count text, then the goal text.
   */
  public ItemDailyGoalStepsBinding(ConstraintLayout rootView,
      DailyGoalArcProgress stepsProgress, TextView stepTotalCountText,
      TextView stepsGoalText) {
    this.rootView = rootView;
    this.stepsProgress = stepsProgress;
    this.stepTotalCountText = stepTotalCountText;
    this.stepsGoalText = stepsGoalText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDailyGoalStepsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDailyGoalStepsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means parent supplies only layout parameters. The returned
    // view is the layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_daily_goal_steps, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDailyGoalStepsBinding bind(View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks to the throw with id holding the failing ID. Checks run in the order
    // below, so progress_steps is reported ahead of any later missing ID.
    missingId: {
      id = R.id.progress_steps;
      DailyGoalArcProgress progressSteps = (DailyGoalArcProgress) ViewBindings.findChildViewById(rootView, R.id.progress_steps);
      if (progressSteps == null) {
        break missingId;
      }

      // The title text must be present for bind to succeed, but the constructor does not receive
      // it.
      id = R.id.txt_step_title;
      TextView txtStepTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_step_title);
      if (txtStepTitle == null) {
        break missingId;
      }

      id = R.id.txt_step_total_count;
      TextView txtStepTotalCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_step_total_count);
      if (txtStepTotalCount == null) {
        break missingId;
      }

      id = R.id.txt_steps_goal;
      TextView txtStepsGoal = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_steps_goal);
      if (txtStepsGoal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemDailyGoalStepsBinding((ConstraintLayout) rootView, progressSteps,
          txtStepTotalCount, txtStepsGoal);
    }
    // The message names the view in "package:id/entry" form, for example ending in
    // ":id/txt_steps_goal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
