/*
 * Binds the fragment_ob_name_a layout: inflate builds the layout and hands its root to bind, which
 * checks four child ids in order and wraps the ConstraintLayout root together with three of them.
 * A missing child stops bind with a NullPointerException naming that id, so a returned binding has
 * no null field.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.victorminerva.widget.edittext.AutofitEdittext;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObNameABinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so the layout's top view must be one.
   */
  public final ConstraintLayout rootView;

  public final Button btnContinue;

  /**
   * AutofitEdittext comes from an outside widget library; the layout must declare that class under
   * R.id.edit_name for the cast in bind to pass.
   */
  public final AutofitEdittext editName;

  public final TextView txtError;

  public FragmentObNameABinding(ConstraintLayout rootView, Button btnContinue,
      AutofitEdittext editName, TextView txtError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editName = editName;
    this.txtError = txtError;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentObNameABinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObNameABinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand, so the layout root is returned either way;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ob_name_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObNameABinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AutofitEdittext editName = (AutofitEdittext) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // txt_title must exist for bind to succeed, yet the view found here is not kept in any
      // field.
      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentObNameABinding((ConstraintLayout) rootView, btnContinue, editName,
          txtError);
    }
    // id still holds the last lookup attempted, which is the one that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
