/*
 * Binds a title and value pair of text views merged into a caller's container; inflate adds the
 * layout to parent and binds parent, so rootView is that container. bind looks up the title before
 * the value and throws a NullPointerException naming the first id not found.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPropertyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ViewPropertyBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362861;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362864;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here; the lookups above already
      // required it to contain both text views.
      return new ViewPropertyBinding(rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent since parent is both the inflation target and the view that gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131559748, parent);
    return ViewPropertyBinding.bind(parent);
  }
}
