/*
 * Binds the step_goal screen, whose ConstraintLayout root holds a button, several texts, a
 * progress bar and two wheel pickers. Both inflate overloads inflate the layout detached and then
 * call bind. bind finds each view below the root in a fixed order, casts the root to
 * ConstraintLayout and returns the holder. The first id it cannot find ends in an exception that
 * names it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;
import com.weigan.wheelview.WheelView;

public final class StepGoalBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind does the one cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout layoutStepGoal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtEmoji;

  @NonNull
  public final TextView txtStepGoalDescription;

  @NonNull
  public final TextView txtStepGoalRecommended;

  @NonNull
  public final TextView txtStepGoalTitle;

  @NonNull
  public final WheelView wheelStepGoal;

  @NonNull
  public final WheelView wheelView;

  public StepGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull LinearLayout layoutStepGoal,
      @NonNull ProgressBar progressBar,
      @NonNull TextView txtEmoji,
      @NonNull TextView txtStepGoalDescription,
      @NonNull TextView txtStepGoalRecommended,
      @NonNull TextView txtStepGoalTitle,
      @NonNull WheelView wheelStepGoal,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutStepGoal = layoutStepGoal;
    this.progressBar = progressBar;
    this.txtEmoji = txtEmoji;
    this.txtStepGoalDescription = txtStepGoalDescription;
    this.txtStepGoalRecommended = txtStepGoalRecommended;
    this.txtStepGoalTitle = txtStepGoalTitle;
    this.wheelStepGoal = wheelStepGoal;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_
   * attributes are not applied and the caller must attach the returned view itself.
   */
  @NonNull
  public static StepGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params. Attaching
    // is left to addView below, because with attachment the inflater would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.step_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id on that view. The code after the block turns it into a name such as
    // package:id/wheel_view.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_step_goal;
      LinearLayout layoutStepGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepGoal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_emoji;
      TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txt_step_goal_description;
      TextView txtStepGoalDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepGoalDescription == null) {
        break missingId;
      }

      id = R.id.txt_step_goal_recommended;
      TextView txtStepGoalRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtStepGoalRecommended == null) {
        break missingId;
      }

      id = R.id.txt_step_goal_title;
      TextView txtStepGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepGoalTitle == null) {
        break missingId;
      }

      id = R.id.wheel_step_goal;
      WheelView wheelStepGoal = ViewBindings.findChildViewById(rootView, id);
      if (wheelStepGoal == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast assumes the step_goal root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new StepGoalBinding((ConstraintLayout) rootView, btnContinue, layoutStepGoal, progressBar, txtEmoji, txtStepGoalDescription, txtStepGoalRecommended, txtStepGoalTitle, wheelStepGoal, wheelView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
