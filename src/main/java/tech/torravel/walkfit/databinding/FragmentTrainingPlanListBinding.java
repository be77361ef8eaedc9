/*
 * Binds the training plan list layout, whose root is a MotionLayout. Inflation passes the root to
 * bind, which checks for the button container, the start-day button, the plan image, the plan list
 * and the two text views in that order. It throws naming the first one that is absent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.widgets.RoundImageView;

public final class FragmentTrainingPlanListBinding implements ViewBinding {
@NonNull
public final MotionLayout root;
@NonNull
public final MaterialButton startDayButton;
@NonNull
public final RoundImageView planImage;
/**
 * Refers to the same MotionLayout object as root, since bind fills it from the root view itself.
 */
@NonNull
public final MotionLayout contentLayout;
@NonNull
public final RecyclerView plansRecycler;
@NonNull
public final TextView description;
@NonNull
public final TextView title;

public FragmentTrainingPlanListBinding(@NonNull MotionLayout rootView,
    @NonNull MaterialButton startDayButton, @NonNull RoundImageView planImage,
    @NonNull MotionLayout contentLayout, @NonNull RecyclerView plansRecycler,
    @NonNull TextView description, @NonNull TextView title) {
  this.root = rootView;
  this.startDayButton = startDayButton;
  this.planImage = planImage;
  this.contentLayout = contentLayout;
  this.plansRecycler = plansRecycler;
  this.description = description;
  this.title = title;
}

@Override
@NonNull
public View getRoot() {
  return root;
}

@NonNull
public static FragmentTrainingPlanListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTrainingPlanListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_training_plan_list, parent, false);
  // Requires a non-null parent whenever attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTrainingPlanListBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // btn_container must exist for binding to succeed, but it is not stored in any field.
    id = R.id.btn_container;
    FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
    if (btnContainer == null) {
      break missingId;
    }

    id = R.id.btn_start_day;
    MaterialButton startDayButton = ViewBindings.findChildViewById(rootView, id);
    if (startDayButton == null) {
      break missingId;
    }

    id = R.id.iv_training_plan_image;
    RoundImageView planImage = ViewBindings.findChildViewById(rootView, id);
    if (planImage == null) {
      break missingId;
    }

    // Taken from the root rather than looked up by ID, so it cannot fail as a missing view; a root
    // of another type throws ClassCastException here instead.
    MotionLayout contentLayout = (MotionLayout) rootView;

    id = R.id.rv_training_plans;
    RecyclerView plansRecycler = ViewBindings.findChildViewById(rootView, id);
    if (plansRecycler == null) {
      break missingId;
    }

    id = R.id.tv_training_plan_description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      break missingId;
    }

    // If the title is the only missing view, every earlier check passes and the message names
    // id/tv_training_plan_title.
    id = R.id.tv_training_plan_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // The root is cast again for the first argument; both casts yield the same object.
    return new FragmentTrainingPlanListBinding((MotionLayout) rootView, startDayButton, planImage,
        contentLayout, plansRecycler, description, title);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
