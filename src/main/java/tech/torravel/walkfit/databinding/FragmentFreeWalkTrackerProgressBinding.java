/*
 * Binds the free-walk progress layout: inflate builds the tree, and bind finds the single required
 * progress child and pairs it with the root, which must be a ConstraintLayout.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkTrackerProgressView;

public final class FragmentFreeWalkTrackerProgressBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;
@NonNull
public final FreeWalkTrackerProgressView progress;

public FragmentFreeWalkTrackerProgressBinding(@NonNull ConstraintLayout root,
    @NonNull FreeWalkTrackerProgressView progress) {
  this.root = root;
  this.progress = progress;
}

@Override
@NonNull
public View getRoot() {
  return root;
}

@NonNull
public static FragmentFreeWalkTrackerProgressBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentFreeWalkTrackerProgressBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_free_walk_tracker_progress, parent, false);
  // attachToParent true requires a non-null parent; the layout is inflated unattached and added
  // afterwards.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentFreeWalkTrackerProgressBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // If progress is missing, the block is left with id still set to it, and the exception below
    // names id/progress.
    id = R.id.progress;
    FreeWalkTrackerProgressView progress = ViewBindings.findChildViewById(rootView, id);
    if (progress == null) {
      break missingId;
    }

    // Casts the root without checking, so a layout rooted in another view type throws
    // ClassCastException here.
    return new FragmentFreeWalkTrackerProgressBinding((ConstraintLayout) rootView, progress);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
