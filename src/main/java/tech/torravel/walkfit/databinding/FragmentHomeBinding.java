/*
 * Gives typed, final references to the views of the home-screen layout, so callers do not have to
 * look views up themselves. Callers get an instance from one of the inflate methods, which inflate
 * R.layout.fragment_home and hand the result to bind. They can also call bind on a view tree that
 * is already inflated. bind resolves every required child by ID and throws at the first one it
 * cannot find; otherwise it passes the views to the constructor, which only stores them. Instances
 * hold no other state, and getRoot returns the top FrameLayout.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;
import tech.torravel.walkfit.ui.widgets.DonationView;
import tech.torravel.walkfit.ui.widgets.FreemiumUnlockPremiumView;
import tech.torravel.walkfit.ui.widgets.property.ProgressPropertyView;

/**
 * Instances cannot change after construction, because every field is final and assigned once in
 * the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts the root it is given to FrameLayout, so if the
   * layout's top element is any other class, bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageButton btnCalendar;

  @NonNull
  public final ImageView btnPersonalPlan;

  @NonNull
  public final MaterialButton btnStartWorkout;

  /**
   * The calories, distance and duration fields all share the type ProgressPropertyView and differ
   * only by the ID bind uses to find them. If those IDs were swapped in the layout, the cast would
   * not catch it and each field would point at the wrong view.
   */
  @NonNull
  public final ProgressPropertyView caloriesPropertyView;

  @NonNull
  public final MaterialCardView cardTrainingPlan;

  @NonNull
  public final FreemiumUnlockPremiumView dailyGoalFreemium;

  @NonNull
  public final ProgressPropertyView distancePropertyView;

  @NonNull
  public final DonationView donation;

  @NonNull
  public final ProgressPropertyView durationPropertyView;

  @NonNull
  public final ImageView ivTrainingPlanPreview;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvDateTitle;

  @NonNull
  public final TextView tvTrainingPlanTitle;

  /**
   * Stores each argument as given and checks nothing. The non-null contract is kept by bind, which
   * calls this only after every lookup has succeeded. Several neighbouring parameters share a type
   * (three ProgressPropertyView, two ImageView), so arguments passed in the wrong order still
   * compile.
   */
  public FragmentHomeBinding(@NonNull FrameLayout root, @NonNull AppCompatImageButton btnCalendar,
      @NonNull ImageView btnPersonalPlan, @NonNull MaterialButton btnStartWorkout,
      @NonNull ProgressPropertyView caloriesPropertyView,
      @NonNull MaterialCardView cardTrainingPlan,
      @NonNull FreemiumUnlockPremiumView dailyGoalFreemium,
      @NonNull ProgressPropertyView distancePropertyView, @NonNull DonationView donation,
      @NonNull ProgressPropertyView durationPropertyView, @NonNull ImageView ivTrainingPlanPreview,
      @NonNull ConstraintLayout layoutContent, @NonNull PulseAnimationContainer pulsarContainer,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView tvDateTitle,
      @NonNull TextView tvTrainingPlanTitle) {
    this.root = root;
    this.btnCalendar = btnCalendar;
    this.btnPersonalPlan = btnPersonalPlan;
    this.btnStartWorkout = btnStartWorkout;
    this.caloriesPropertyView = caloriesPropertyView;
    this.cardTrainingPlan = cardTrainingPlan;
    this.dailyGoalFreemium = dailyGoalFreemium;
    this.distancePropertyView = distancePropertyView;
    this.donation = donation;
    this.durationPropertyView = durationPropertyView;
    this.ivTrainingPlanPreview = ivTrainingPlanPreview;
    this.layoutContent = layoutContent;
    this.pulsarContainer = pulsarContainer;
    this.recyclerView = recyclerView;
    this.tvDateTitle = tvDateTitle;
    this.tvTrainingPlanTitle = tvTrainingPlanTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object bind received as its root, typed as View to satisfy ViewBinding.
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, LayoutInflater would
    // return the parent instead of the layout's root, and bind would search and cast the wrong
    // view. The parent is still passed so it can supply LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The root is attached by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView, so callers who ask for attaching must give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation. It works on any view tree whose root and children match fragment_home,
   * wherever that tree was inflated.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break out of this labelled block skips the return at its end and goes straight to the
    // throw below. At that point id still holds the ID whose lookup came back null. For example,
    // if btn_calendar is found but btn_personal_plan is not, id equals R.id.btn_personal_plan when
    // the block exits.
    missingId: {
      id = R.id.btn_calendar;
      // The cast relies on the layout. If the view found under this ID is of another class,
      // ClassCastException is thrown here instead of the missing-view error.
      AppCompatImageButton btnCalendar = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_personal_plan;
      ImageView btnPersonalPlan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalPlan == null) {
        break missingId;
      }

      id = R.id.btn_start_workout;
      MaterialButton btnStartWorkout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartWorkout == null) {
        break missingId;
      }

      id = R.id.calories_property_view;
      ProgressPropertyView caloriesPropertyView = (ProgressPropertyView) ViewBindings.findChildViewById(rootView, id);
      if (caloriesPropertyView == null) {
        break missingId;
      }

      id = R.id.card_training_plan;
      MaterialCardView cardTrainingPlan = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTrainingPlan == null) {
        break missingId;
      }

      id = R.id.daily_goal_freemium;
      FreemiumUnlockPremiumView dailyGoalFreemium = (FreemiumUnlockPremiumView) ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalFreemium == null) {
        break missingId;
      }

      id = R.id.distance_property_view;
      ProgressPropertyView distancePropertyView = (ProgressPropertyView) ViewBindings.findChildViewById(rootView, id);
      if (distancePropertyView == null) {
        break missingId;
      }

      id = R.id.donation;
      DonationView donation = (DonationView) ViewBindings.findChildViewById(rootView, id);
      if (donation == null) {
        break missingId;
      }

      id = R.id.duration_property_view;
      ProgressPropertyView durationPropertyView = (ProgressPropertyView) ViewBindings.findChildViewById(rootView, id);
      if (durationPropertyView == null) {
        break missingId;
      }

      id = R.id.iv_training_plan_preview;
      ImageView ivTrainingPlanPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingPlanPreview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_daily_goal;
      LinearLayout layoutDailyGoal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyGoal == null) {
        break missingId;
      }

      id = R.id.layout_properties;
      LinearLayout layoutProperties = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProperties == null) {
        break missingId;
      }

      id = R.id.pulsar_container;
      PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(rootView, id);
      if (pulsarContainer == null) {
        break missingId;
      }

      id = com.walkfit.weightloss.steptracker.pedometer.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      MaterialTextView tvDateTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_training_plan_title;
      TextView tvTrainingPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_challenge;
      TextView tvYourChallenge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYourChallenge == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null, so each constructor
      // argument meets its non-null contract.
      return new FragmentHomeBinding((FrameLayout) rootView, btnCalendar, btnPersonalPlan,
          btnStartWorkout, caloriesPropertyView, cardTrainingPlan, dailyGoalFreemium,
          distancePropertyView, donation, durationPropertyView, ivTrainingPlanPreview, layoutContent,
          pulsarContainer, recyclerView, tvDateTitle, tvTrainingPlanTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
