/*
 * Binds the fragment_ob_steps_goal_a layout behind typed fields. inflate builds the layout and
 * passes the root to bind. bind looks up ten child ids in a fixed order, casts each to its
 * declared type, and throws a NullPointerException naming the first id it cannot find. Seven of
 * the views found are kept along with the ConstraintLayout root; the container frame, the progress
 * bar and the title are checked but not stored.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class FragmentObStepsGoalABinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnContinue;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; bind finds it by
   * R.id.layout_step_goal.
   */
  public final ConstraintLayout layoutStepGoal;

  public final TextView txtEmoji;

  public final TextView txtStepGoalDescription;

  public final TextView txtStepGoalRecommended;

  public final TextView txtStepGoalTitle;

  /**
   * ValuePicker comes from a separate value-picker package; the cast in bind requires that class
   * under R.id.value_picker.
   */
  public final ValuePicker valuePicker;

  /**
   * The argument order must match the call in bind: button, nested layout, the four text views,
   * then the picker. Swapping two TextView arguments would still compile and would leave fields
   * pointing at the wrong labels.
   */
  public FragmentObStepsGoalABinding(ConstraintLayout rootView,
      MaterialButton btnContinue, ConstraintLayout layoutStepGoal,
      TextView txtEmoji, TextView txtStepGoalDescription,
      TextView txtStepGoalRecommended, TextView txtStepGoalTitle,
      ValuePicker valuePicker) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutStepGoal = layoutStepGoal;
    this.txtEmoji = txtEmoji;
    this.txtStepGoalDescription = txtStepGoalDescription;
    this.txtStepGoalRecommended = txtStepGoalRecommended;
    this.txtStepGoalTitle = txtStepGoalTitle;
    this.valuePicker = valuePicker;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentObStepsGoalABinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObStepsGoalABinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the layout root is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob_steps_goal_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObStepsGoalABinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_container_step_goal;
      // layout_container_step_goal must be a FrameLayout; it is required here but dropped from the
      // result.
      FrameLayout layoutContainerStepGoal = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerStepGoal == null) {
        break missingId;
      }

      id = R.id.layout_step_goal;
      ConstraintLayout layoutStepGoal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStepGoal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is likewise required and cast to ProgressBar but not stored.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_emoji;
      TextView txtEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txt_step_goal_description;
      TextView txtStepGoalDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStepGoalDescription == null) {
        break missingId;
      }

      id = R.id.txt_step_goal_recommended;
      TextView txtStepGoalRecommended = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStepGoalRecommended == null) {
        break missingId;
      }

      id = R.id.txt_step_goal_title;
      TextView txtStepGoalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStepGoalTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // txt_title is cast to AppCompatTextView, a narrower type than the TextView casts above, so
      // a plain TextView under this id would throw ClassCastException.
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.value_picker;
      ValuePicker valuePicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast to ConstraintLayout runs last.
      return new FragmentObStepsGoalABinding((ConstraintLayout) rootView, btnContinue,
          layoutStepGoal, txtEmoji, txtStepGoalDescription, txtStepGoalRecommended, txtStepGoalTitle,
          valuePicker);
    }
    // id holds the lookup that failed, so if only value_picker is absent the message names
    // value_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
