/*
 * Binds the fragment_ob_user_field_d layout on a LinearLayout root and keeps only the hint
 * container and the error label as fields. inflate builds the layout and passes its root to bind.
 * bind requires seven child views, among them a toggle view and a value-pickers view from the
 * app's own packages, and throws a NullPointerException naming the first id absent. Five of those
 * views are checked for presence and type but not stored.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.onboarding.user_field.UserFieldValuePickersView;
import tech.torravel.walkfit.ui.widgets.ToggleView;

public final class FragmentObUserFieldDBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  public final LinearLayout rootView;

  /**
   * FrameLayout found under R.id.container_hint; this binding leaves its content untouched.
   */
  public final FrameLayout containerHint;

  public final TextView txtError;

  public FragmentObUserFieldDBinding(LinearLayout rootView,
      FrameLayout containerHint, TextView txtError) {
    this.rootView = rootView;
    this.containerHint = containerHint;
    this.txtError = txtError;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentObUserFieldDBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObUserFieldDBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ob_user_field_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObUserFieldDBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container_hint;
      FrameLayout containerHint = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerHint == null) {
        break missingId;
      }

      id = R.id.toggle_units;
      // ToggleView and UserFieldValuePickersView are app classes, and the layout must declare
      // them, or subclasses, under these ids for the casts to pass.
      ToggleView toggleUnits = (ToggleView) ViewBindings.findChildViewById(rootView, id);
      if (toggleUnits == null) {
        break missingId;
      }

      id = R.id.txt_current_value;
      TextView txtCurrentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentValue == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.value_pickers;
      UserFieldValuePickersView valuePickers = (UserFieldValuePickersView) ViewBindings.findChildViewById(rootView, id);
      if (valuePickers == null) {
        break missingId;
      }

      // The root cast runs after all seven checks, so a wrong root type surfaces only once every
      // child is found.
      return new FragmentObUserFieldDBinding((LinearLayout) rootView, containerHint, txtError);
    }
    // Reached only through a break; id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
