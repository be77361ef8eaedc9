/*
 * Binds the training plan screen: the inflate methods create the tree and call bind, which
 * requires the app bar, the start-day button and its container, and the recycler view. The app bar
 * is wrapped in its own nested binding, and the first missing ID aborts binding with an exception
 * that names it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentTrainingPlanBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;
/**
 * A nested binding rather than a view, giving access to the app bar's own children.
 */
@NonNull
public final ViewAppbarBinding appBar;
@NonNull
public final MaterialButton startDayButton;
@NonNull
public final FrameLayout startDayLayout;
@NonNull
public final RecyclerView recyclerView;

public FragmentTrainingPlanBinding(@NonNull ConstraintLayout root,
    @NonNull ViewAppbarBinding appBar, @NonNull MaterialButton startDayButton,
    @NonNull FrameLayout startDayLayout, @NonNull RecyclerView recyclerView) {
  this.root = root;
  this.appBar = appBar;
  this.startDayButton = startDayButton;
  this.startDayLayout = startDayLayout;
  this.recyclerView = recyclerView;
}

@Override
@NonNull
public View getRoot() {
  return root;
}

@NonNull
public static FragmentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_training_plan, parent, false);
  // A true attachToParent needs a non-null parent, since addView is called on it without a check.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTrainingPlanBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      break missingId;
    }
    // The nested bind runs as soon as the app bar is found, before the button, container and list
    // are checked.
    ViewAppbarBinding appBind = ViewAppbarBinding.bind(appBar);

    // From here on, each failed lookup leaves id at the name reported below; for example, a
    // missing recycler_view gives a message ending in id/recycler_view.
    id = R.id.btn_start_day;
    MaterialButton startDayButton = ViewBindings.findChildViewById(rootView, id);
    if (startDayButton == null) {
      break missingId;
    }

    id = R.id.layout_btn_start_day;
    FrameLayout startDayLayout = ViewBindings.findChildViewById(rootView, id);
    if (startDayLayout == null) {
      break missingId;
    }

    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    // The root cast assumes a ConstraintLayout at the top of the layout.
    return new FragmentTrainingPlanBinding((ConstraintLayout) rootView, appBind, startDayButton,
        startDayLayout, recyclerView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
