/*
 * Binds the fragment_ob_plan_ready_e2 layout, holding its root ConstraintLayout and eighteen
 * required children in final fields: a plain View, a MaterialButton, four PlanEDataView instances,
 * six AppCompatImageView images, two FrameLayouts, a Lottie animation view and three TextViews.
 * Both inflate overloads produce the tree and pass its root to bind, which checks every ID before
 * the constructor runs, so no field is null in a returned instance.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.onboarding.plan_ready.e2.PlanEDataView;

public final class FragmentObPlanReadyE2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding accessor, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under background_plan_data and no cast can
   * fail for this field.
   */
  @NonNull
  public final View backgroundPlanData;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final PlanEDataView goal;

  /**
   * The six image fields are independent lookups; nothing here ties them to layoutImgGirl or
   * layoutTargetZones, so their nesting is defined only by the layout resource.
   */
  @NonNull
  public final AppCompatImageView imgBelly;

  @NonNull
  public final AppCompatImageView imgButtockes;

  @NonNull
  public final AppCompatImageView imgCalfs;

  @NonNull
  public final AppCompatImageView imgGirl;

  @NonNull
  public final AppCompatImageView imgHips;

  @NonNull
  public final AppCompatImageView imgLegs;

  @NonNull
  public final FrameLayout layoutImgGirl;

  @NonNull
  public final FrameLayout layoutTargetZones;

  @NonNull
  public final PlanEDataView level;

  /**
   * The element with ID lottie_view must be a LottieAnimationView or a subclass, else the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final PlanEDataView stepGoal;

  @NonNull
  public final PlanEDataView targetWeight;

  @NonNull
  public final TextView txtChartInfoAfter;

  @NonNull
  public final TextView txtChartInfoNow;

  @NonNull
  public final TextView txtTitle;

  public FragmentObPlanReadyE2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundPlanData,
      @NonNull MaterialButton btnContinue,
      @NonNull PlanEDataView goal,
      @NonNull AppCompatImageView imgBelly,
      @NonNull AppCompatImageView imgButtockes,
      @NonNull AppCompatImageView imgCalfs,
      @NonNull AppCompatImageView imgGirl,
      @NonNull AppCompatImageView imgHips,
      @NonNull AppCompatImageView imgLegs,
      @NonNull FrameLayout layoutImgGirl,
      @NonNull FrameLayout layoutTargetZones,
      @NonNull PlanEDataView level,
      @NonNull LottieAnimationView lottieView,
      @NonNull PlanEDataView stepGoal,
      @NonNull PlanEDataView targetWeight,
      @NonNull TextView txtChartInfoAfter,
      @NonNull TextView txtChartInfoNow,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundPlanData = backgroundPlanData;
    this.btnContinue = btnContinue;
    this.goal = goal;
    this.imgBelly = imgBelly;
    this.imgButtockes = imgButtockes;
    this.imgCalfs = imgCalfs;
    this.imgGirl = imgGirl;
    this.imgHips = imgHips;
    this.imgLegs = imgLegs;
    this.layoutImgGirl = layoutImgGirl;
    this.layoutTargetZones = layoutTargetZones;
    this.level = level;
    this.lottieView = lottieView;
    this.stepGoal = stepGoal;
    this.targetWeight = targetWeight;
    this.txtChartInfoAfter = txtChartInfoAfter;
    this.txtChartInfoNow = txtChartInfoNow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObPlanReadyE2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are ignored
    // and the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObPlanReadyE2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root manually after inflating with attachToParent false keeps bind working on the
    // inflated root rather than on parent, which the inflater returns instead when asked to
    // attach.
    View root = inflater.inflate(R.layout.fragment_ob_plan_ready_e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObPlanReadyE2Binding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in declaration order and the first missing one ends the block; with
    // img_hips absent, the seven lookups from background_plan_data to img_girl succeed, id is left
    // at R.id.img_hips, and the ten remaining IDs are not searched, so a layout with several
    // missing views reports only the earliest.
    missingId: {
      id = R.id.background_plan_data;
      View backgroundPlanData = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlanData == null) {
        break missingId;
      }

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

      id = R.id.img_belly;
      AppCompatImageView imgBelly = ViewBindings.findChildViewById(rootView, id);
      if (imgBelly == null) {
        break missingId;
      }

      id = R.id.img_buttockes;
      AppCompatImageView imgButtockes = ViewBindings.findChildViewById(rootView, id);
      if (imgButtockes == null) {
        break missingId;
      }

      id = R.id.img_calfs;
      AppCompatImageView imgCalfs = ViewBindings.findChildViewById(rootView, id);
      if (imgCalfs == null) {
        break missingId;
      }

      id = R.id.img_girl;
      AppCompatImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.img_hips;
      AppCompatImageView imgHips = ViewBindings.findChildViewById(rootView, id);
      if (imgHips == null) {
        break missingId;
      }

      id = R.id.img_legs;
      AppCompatImageView imgLegs = ViewBindings.findChildViewById(rootView, id);
      if (imgLegs == null) {
        break missingId;
      }

      id = R.id.layout_img_girl;
      FrameLayout layoutImgGirl = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgGirl == null) {
        break missingId;
      }

      id = R.id.layout_target_zones;
      FrameLayout layoutTargetZones = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetZones == null) {
        break missingId;
      }

      id = R.id.level;
      PlanEDataView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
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

      id = R.id.txt_chart_info_after;
      TextView txtChartInfoAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtChartInfoAfter == null) {
        break missingId;
      }

      id = R.id.txt_chart_info_now;
      TextView txtChartInfoNow = ViewBindings.findChildViewById(rootView, id);
      if (txtChartInfoNow == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; since several parameters
      // share a type, reordering one side without the other would bind views to the wrong fields
      // without any error.
      return new FragmentObPlanReadyE2Binding((ConstraintLayout) rootView, backgroundPlanData, btnContinue, goal, imgBelly, imgButtockes, imgCalfs, imgGirl, imgHips, imgLegs, layoutImgGirl, layoutTargetZones, level, lottieView, stepGoal, targetWeight, txtChartInfoAfter, txtChartInfoNow, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name from getResourceName, such as the
    // entry img_hips in the example above, rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
