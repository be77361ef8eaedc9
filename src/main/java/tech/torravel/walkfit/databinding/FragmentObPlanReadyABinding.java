/*
 * Binds the fragment_ob_plan_ready_a layout, holding its root ConstraintLayout and five required
 * TextViews in final fields. Both inflate overloads end in bind, which looks up every child before
 * the constructor runs, so an instance exists only when all five were found.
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

public final class FragmentObPlanReadyABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTargetWeight;

  @NonNull
  public final TextView txtWeek1;

  @NonNull
  public final TextView txtWeek2;

  @NonNull
  public final TextView txtWeek3;

  @NonNull
  public final TextView txtWeek4;

  public FragmentObPlanReadyABinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTargetWeight,
      @NonNull TextView txtWeek1,
      @NonNull TextView txtWeek2,
      @NonNull TextView txtWeek3,
      @NonNull TextView txtWeek4) {
    this.rootView = rootView;
    this.txtTargetWeight = txtTargetWeight;
    this.txtWeek1 = txtWeek1;
    this.txtWeek2 = txtWeek2;
    this.txtWeek3 = txtWeek3;
    this.txtWeek4 = txtWeek4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObPlanReadyABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObPlanReadyABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so the inflater
    // can still build LayoutParams from parent; passing true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ob_plan_ready_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObPlanReadyABinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that came back null;
    // with txt_target_weight and txt_week1 present but txt_week2 absent, the exception names
    // txt_week2's resource and txt_week3 and txt_week4 are never searched.
    missingId: {
      id = R.id.txt_target_weight;
      TextView txtTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetWeight == null) {
        break missingId;
      }

      id = R.id.txt_week1;
      TextView txtWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek1 == null) {
        break missingId;
      }

      id = R.id.txt_week2;
      TextView txtWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek2 == null) {
        break missingId;
      }

      id = R.id.txt_week3;
      TextView txtWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek3 == null) {
        break missingId;
      }

      id = R.id.txt_week4;
      TextView txtWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek4 == null) {
        break missingId;
      }

      return new FragmentObPlanReadyABinding((ConstraintLayout) rootView, txtTargetWeight, txtWeek1, txtWeek2, txtWeek3, txtWeek4);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
