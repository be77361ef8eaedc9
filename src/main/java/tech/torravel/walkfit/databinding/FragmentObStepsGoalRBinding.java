/*
 * Binds the fragment_ob_steps_goal_r layout, holding its root ConstraintLayout and eight required
 * children in final fields: a MaterialButton, a GlowContainerView, a LinearLayout, four TextViews
 * and a WheelView. Callers go through inflate, which inflates and hands the root to bind, or call
 * bind on an existing view; bind resolves the eight IDs in order and only then constructs the
 * instance.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;
import com.weigan.wheelview.WheelView;

import tech.torravel.walkfit.ui.widgets.GlowContainerView;

public final class FragmentObStepsGoalRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The type comes from the ui.widgets package; bind requires the view under glow_view to be this
   * class, else the typed lookup throws ClassCastException.
   */
  @NonNull
  public final GlowContainerView glowView;

  @NonNull
  public final LinearLayout layoutSelectedGoal;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEmoji;

  @NonNull
  public final TextView txtSteps;

  /**
   * Comes from an external wheel library; as with glowView, bind checks only the ID and type, not
   * any of its contents.
   */
  @NonNull
  public final WheelView wheelView;

  public FragmentObStepsGoalRBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull GlowContainerView glowView,
      @NonNull LinearLayout layoutSelectedGoal,
      @NonNull TextView txtCategoryName,
      @NonNull TextView txtDescription,
      @NonNull TextView txtEmoji,
      @NonNull TextView txtSteps,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.glowView = glowView;
    this.layoutSelectedGoal = layoutSelectedGoal;
    this.txtCategoryName = txtCategoryName;
    this.txtDescription = txtDescription;
    this.txtEmoji = txtEmoji;
    this.txtSteps = txtSteps;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObStepsGoalRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObStepsGoalRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive LayoutParams matching
    // parent's type while the method still returns the inflated ConstraintLayout rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_ob_steps_goal_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObStepsGoalRBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on break it names the first missing view; if
    // txt_emoji is missing, the five earlier views are found, the message names txt_emoji, and
    // txt_steps and wheel_view are not searched.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.glow_view;
      GlowContainerView glowView = ViewBindings.findChildViewById(rootView, id);
      if (glowView == null) {
        break missingId;
      }

      id = R.id.layout_selected_goal;
      LinearLayout layoutSelectedGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedGoal == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_emoji;
      TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txt_steps;
      TextView txtSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtSteps == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Four parameters share the TextView type, so the argument order must match the constructor
      // exactly.
      return new FragmentObStepsGoalRBinding((ConstraintLayout) rootView, btnContinue, glowView, layoutSelectedGoal, txtCategoryName, txtDescription, txtEmoji, txtSteps, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
