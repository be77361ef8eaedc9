/*
 * Binds a labelled switch merged into a caller's container: inflate attaches the layout's views to
 * parent and binds parent. bind finds the SwitchMaterial before the label text, so the switch's id
 * is reported when both are missing.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewSwitchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SwitchMaterial switchView;

  /**
   * Takes the switch before the label, matching bind's lookup order rather than the field
   * declaration order.
   */
  public ViewSwitchBinding(@NonNull View rootView, @NonNull SwitchMaterial switchView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362018;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = 2131362856;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewSwitchBinding(rootView, switchView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null because parent is both the inflation target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the return value is not needed since parent is bound
    // next.
    inflater.inflate(2131559750, parent);
    return ViewSwitchBinding.bind(parent);
  }
}
