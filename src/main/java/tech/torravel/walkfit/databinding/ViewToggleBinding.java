/*
 * Binds a toggle layout merged into a caller's container: inflate attaches the views to parent and
 * binds parent. bind requires a TabLayout at one id before constructing the binding, which keeps
 * only the root.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ViewToggleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewToggleBinding(@NonNull View rootView, @NonNull TabLayout toggle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362786;
      TabLayout toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewToggleBinding(rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because parent receives the inflated views and is the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131559752, parent);
    return ViewToggleBinding.bind(parent);
  }
}
