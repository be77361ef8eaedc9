/*
 * Holds the free-walk tracker layout as a set of typed, non-null view references. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by ID
 * in a fixed order and binds the settings child as its own nested binding. A missing child stops
 * binding at once with an exception naming that ID, so a caller never gets a partly filled
 * binding.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.fitapps_core_android.ui.widgets.pager_indicator.WormDotsIndicator;
import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerControlsView;
import tech.torravel.walkfit.ui.workout.views.WorkoutSettingsSnapView;

public final class FragmentFreeWalkTrackerBinding implements ViewBinding {
@NonNull
public final CoordinatorLayout root;
@NonNull
public final FreeWalkTrackerControlsView controls;
@NonNull
public final FrameLayout bottomContainer;
@NonNull
public final FrameLayout bottomSheet;
@NonNull
public final LinearLayout controllersLayout;
@NonNull
public final ConstraintLayout dataLayout;
@NonNull
public final ConstraintLayout layoutProperties;
@NonNull
public final WormDotsIndicator pagerIndicator;
@NonNull
public final FrameLayout pagerIndicatorContainer;
@NonNull
public final Flow propertiesFlow;
/**
 * Holds the nested binding for the settings child rather than a View, so that child's own views
 * are reached through this object.
 */
@NonNull
public final ViewFreeWalkSettingsBinding settings;
@NonNull
public final ViewPager2 viewPager;
@NonNull
public final WorkoutSettingsSnapView snapView;

/**
 * Only stores the given references and does no lookups or checks, so any other caller must pass
 * views from the same tree.
 */
public FragmentFreeWalkTrackerBinding(@NonNull CoordinatorLayout root,
    @NonNull FreeWalkTrackerControlsView controls, @NonNull FrameLayout bottomContainer,
    @NonNull FrameLayout bottomSheet, @NonNull LinearLayout controllersLayout,
    @NonNull ConstraintLayout dataLayout, @NonNull ConstraintLayout propertiesLayout,
    @NonNull WormDotsIndicator pagerIndicator, @NonNull FrameLayout pagerIndicatorContainer,
    @NonNull Flow propertiesFlow, @NonNull ViewFreeWalkSettingsBinding settings,
    @NonNull ViewPager2 viewPager, @NonNull WorkoutSettingsSnapView snapView) {
  this.root = root;
  this.controls = controls;
  this.bottomContainer = bottomContainer;
  this.bottomSheet = bottomSheet;
  this.controllersLayout = controllersLayout;
  this.dataLayout = dataLayout;
  this.layoutProperties = propertiesLayout;
  this.pagerIndicator = pagerIndicator;
  this.pagerIndicatorContainer = pagerIndicatorContainer;
  this.propertiesFlow = propertiesFlow;
  this.settings = settings;
  this.viewPager = viewPager;
  this.snapView = snapView;
}

@Override
@NonNull
public View getRoot() {
  return root;
}

/**
 * Short form that inflates without a parent, so the root gets no layout parameters from a
 * container and is not attached anywhere.
 */
@NonNull
public static FragmentFreeWalkTrackerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentFreeWalkTrackerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false here and attaching below lets the parent supply layout parameters during
  // inflation, while the add itself happens only on request.
  View root = inflater.inflate(R.layout.fragment_free_walk_tracker, parent, false);
  // When attachToParent is true, parent must be non-null, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentFreeWalkTrackerBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup sets id first and breaks out of this block on failure, so after the block id holds
  // the first ID that was not found.
  missingId: {
    // card_controllers must exist but is not kept; a layout without it fails binding even though
    // no field refers to it.
    id = R.id.card_controllers;
    MaterialCardView cardControllers = ViewBindings.findChildViewById(rootView, id);
    if (cardControllers == null) {
      break missingId;
    }

    id = R.id.controllers;
    FreeWalkTrackerControlsView controls = ViewBindings.findChildViewById(rootView, id);
    if (controls == null) {
      break missingId;
    }

    id = R.id.layout_bottom_container;
    FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
    if (bottomContainer == null) {
      break missingId;
    }

    id = R.id.layout_bottom_sheet;
    FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheet == null) {
      break missingId;
    }

    // Checked only for presence, like card_controllers, and then dropped.
    id = R.id.layout_card_controllers;
    LinearLayout layoutCardControllers = ViewBindings.findChildViewById(rootView, id);
    if (layoutCardControllers == null) {
      break missingId;
    }

    id = R.id.layout_controllers;
    LinearLayout controllersLayout = ViewBindings.findChildViewById(rootView, id);
    if (controllersLayout == null) {
      break missingId;
    }

    id = R.id.layout_data;
    ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
    if (dataLayout == null) {
      break missingId;
    }

    id = R.id.layout_properties;
    ConstraintLayout propertiesLayout = ViewBindings.findChildViewById(rootView, id);
    if (propertiesLayout == null) {
      break missingId;
    }

    id = R.id.pager_indicator;
    WormDotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
    if (pagerIndicator == null) {
      break missingId;
    }

    id = R.id.pager_indicator_container;
    FrameLayout pagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
    if (pagerIndicatorContainer == null) {
      break missingId;
    }

    id = R.id.properties_flow;
    Flow propertiesFlow = ViewBindings.findChildViewById(rootView, id);
    if (propertiesFlow == null) {
      break missingId;
    }

    id = R.id.settings;
    View settings = ViewBindings.findChildViewById(rootView, id);
    if (settings == null) {
      break missingId;
    }
    // The nested settings view is bound before view_pager and view_snap are checked, so any
    // failure it raises comes ahead of those lookups.
    ViewFreeWalkSettingsBinding settingsBinding = ViewFreeWalkSettingsBinding.bind(settings);

    id = R.id.view_pager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      break missingId;
    }

    id = R.id.view_snap;
    WorkoutSettingsSnapView viewSnap = ViewBindings.findChildViewById(rootView, id);
    if (viewSnap == null) {
      break missingId;
    }

    // The root is cast to CoordinatorLayout, so a layout whose top view is another type fails here
    // with a ClassCastException after all lookups pass.
    return new FragmentFreeWalkTrackerBinding((CoordinatorLayout) rootView, controls,
        bottomContainer, bottomSheet, controllersLayout, dataLayout, propertiesLayout,
        pagerIndicator, pagerIndicatorContainer, propertiesFlow, settingsBinding, viewPager,
        viewSnap);
  }
  // Reached only through a break; for example, if view_pager is absent the message ends with the
  // resource name id/view_pager.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
