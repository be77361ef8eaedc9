/*
 * Binds the fragment_ob_plan_ready_f layout, keeping its root ConstraintLayout and four required
 * TextViews in final fields; inflate builds the tree and bind looks up each child by ID, throwing
 * before construction if one is absent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class FragmentObPlanReadyFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFirstWeek;

  @NonNull
  public final TextView txtLastWeek;

  @NonNull
  public final TextView txtPlanReady;

  @NonNull
  public final TextView txtYourTarget;

  public FragmentObPlanReadyFBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFirstWeek,
      @NonNull TextView txtLastWeek,
      @NonNull TextView txtPlanReady,
      @NonNull TextView txtYourTarget) {
    this.rootView = rootView;
    this.txtFirstWeek = txtFirstWeek;
    this.txtLastWeek = txtLastWeek;
    this.txtPlanReady = txtPlanReady;
    this.txtYourTarget = txtYourTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObPlanReadyFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObPlanReadyFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build LayoutParams; attaching is done by addView
    // afterwards so the returned root is the inflated layout itself, and attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ob_plan_ready_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObPlanReadyFBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the first failed lookup; if txt_plan_ready is missing, txt_first_week
    // and txt_last_week are found first, the message names txt_plan_ready, and txt_your_target is
    // never checked.
    missingId: {
      id = R.id.txt_first_week;
      TextView txtFirstWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstWeek == null) {
        break missingId;
      }

      id = R.id.txt_last_week;
      TextView txtLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWeek == null) {
        break missingId;
      }

      id = R.id.txt_plan_ready;
      TextView txtPlanReady = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanReady == null) {
        break missingId;
      }

      id = R.id.txt_your_target;
      TextView txtYourTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtYourTarget == null) {
        break missingId;
      }

      // All four TextView fields share one type, so the argument order here must match the
      // constructor's parameter order or views would land in the wrong fields with no error.
      return new FragmentObPlanReadyFBinding((ConstraintLayout) rootView, txtFirstWeek, txtLastWeek, txtPlanReady, txtYourTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
