/*
 * Binds a field showing a title and a value, with no error text. It follows the same flow as the
 * other field bindings: inflate adds the layout under a required parent and binds that parent. The
 * IDs here are tv_title and tv_value, not the txt_title and txt_value used by the static field
 * layout.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileStaticNavigateFieldBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * Holds the view with ID tv_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ViewProfileStaticNavigateFieldBinding(@NonNull View root, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewProfileStaticNavigateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views must be added into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views to parent; the returned view is not used.
    inflater.inflate(R.layout.view_profile_static_navigate_field, parent);
    // The parent becomes the binding root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileStaticNavigateFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Title is resolved before value, so a layout missing both reports tv_title.
      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewProfileStaticNavigateFieldBinding(rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
