/*
 * Binds the fragment_ob_plan_ready_all_set_a layout, keeping its root ConstraintLayout and nine
 * required children in final fields: a MaterialButton, four PlanEDataView instances, an
 * AppCompatImageView, a FrameLayout, a LinearLayout and a TextView. inflate produces the view tree
 * and delegates to bind, and bind resolves the children in a fixed order before calling the
 * constructor, so callers only ever get a fully populated instance or an exception.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.onboarding.plan_ready.e2.PlanEDataView;

public final class FragmentObPlanReadyAllSetABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * goal, level, stepGoal and targetWeight share the PlanEDataView type and differ only by ID, so
   * swapping IDs in the layout would swap what each field refers to without any error here.
   */
  @NonNull
  public final PlanEDataView goal;

  @NonNull
  public final AppCompatImageView imgHuman;

  @NonNull
  public final FrameLayout layoutImgHuman;

  @NonNull
  public final LinearLayout layoutTargetZones;

  @NonNull
  public final PlanEDataView level;

  @NonNull
  public final PlanEDataView stepGoal;

  @NonNull
  public final PlanEDataView targetWeight;

  @NonNull
  public final TextView txtTitle;

  public FragmentObPlanReadyAllSetABinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull PlanEDataView goal,
      @NonNull AppCompatImageView imgHuman,
      @NonNull FrameLayout layoutImgHuman,
      @NonNull LinearLayout layoutTargetZones,
      @NonNull PlanEDataView level,
      @NonNull PlanEDataView stepGoal,
      @NonNull PlanEDataView targetWeight,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.goal = goal;
    this.imgHuman = imgHuman;
    this.layoutImgHuman = layoutImgHuman;
    this.layoutTargetZones = layoutTargetZones;
    this.level = level;
    this.stepGoal = stepGoal;
    this.targetWeight = targetWeight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObPlanReadyAllSetABinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObPlanReadyAllSetABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ob_plan_ready_all_set_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObPlanReadyAllSetABinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null ends the block; if only step_goal is
    // missing, the six earlier lookups succeed, id holds R.id.step_goal when the break happens,
    // and target_weight and txt_title are skipped.
    missingId: {
      // findChildViewById returns a generic type that is cast to the local's declared type, so a
      // view with this ID that is not a MaterialButton raises ClassCastException here rather than
      // the missing-view message.
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.goal;
      PlanEDataView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.img_human;
      AppCompatImageView imgHuman = ViewBindings.findChildViewById(rootView, id);
      if (imgHuman == null) {
        break missingId;
      }

      id = R.id.layout_img_human;
      FrameLayout layoutImgHuman = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgHuman == null) {
        break missingId;
      }

      id = R.id.layout_target_zones;
      LinearLayout layoutTargetZones = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetZones == null) {
        break missingId;
      }

      id = R.id.level;
      PlanEDataView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.step_goal;
      PlanEDataView stepGoal = ViewBindings.findChildViewById(rootView, id);
      if (stepGoal == null) {
        break missingId;
      }

      id = R.id.target_weight;
      PlanEDataView targetWeight = ViewBindings.findChildViewById(rootView, id);
      if (targetWeight == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentObPlanReadyAllSetABinding((ConstraintLayout) rootView, btnContinue, goal, imgHuman, layoutImgHuman, layoutTargetZones, level, stepGoal, targetWeight, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
