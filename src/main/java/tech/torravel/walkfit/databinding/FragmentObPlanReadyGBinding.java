/*
 * Binds the fragment_ob_plan_ready_g layout and exposes four week labels on a ConstraintLayout
 * root. inflate creates the layout and calls bind. bind checks six child ids in order, including a
 * continue button and a Lottie animation view, and stops at the first one absent with a
 * NullPointerException naming it. Only the root and the four labels are stored, so the button and
 * the animation are checked for presence but not exposed as fields.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObPlanReadyGBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * txtWeek1 through txtWeek4 come from ids txt_week_1 to txt_week_4 in order, and the constructor
   * takes them in that same order.
   */
  public final TextView txtWeek1;

  public final TextView txtWeek2;

  public final TextView txtWeek3;

  public final TextView txtWeek4;

  public FragmentObPlanReadyGBinding(ConstraintLayout rootView,
      TextView txtWeek1, TextView txtWeek2, TextView txtWeek3,
      TextView txtWeek4) {
    this.rootView = rootView;
    this.txtWeek1 = txtWeek1;
    this.txtWeek2 = txtWeek2;
    this.txtWeek3 = txtWeek3;
    this.txtWeek4 = txtWeek4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentObPlanReadyGBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObPlanReadyGBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned; a non-null
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ob_plan_ready_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObPlanReadyGBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      // Cast to MaterialButton, so the layout must use that class for btn_continue even though the
      // view is not kept.
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.txt_week_1;
      TextView txtWeek1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWeek1 == null) {
        break missingId;
      }

      id = R.id.txt_week_2;
      TextView txtWeek2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWeek2 == null) {
        break missingId;
      }

      id = R.id.txt_week_3;
      TextView txtWeek3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWeek3 == null) {
        break missingId;
      }

      id = R.id.txt_week_4;
      TextView txtWeek4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWeek4 == null) {
        break missingId;
      }

      // view_lottie must be a LottieAnimationView and is checked last; if it alone is absent, the
      // error names view_lottie after all four labels were found.
      id = R.id.view_lottie;
      LottieAnimationView viewLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six lookups succeed.
      return new FragmentObPlanReadyGBinding((ConstraintLayout) rootView, txtWeek1, txtWeek2,
          txtWeek3, txtWeek4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
