/*
 * Binds a read-only profile field with title, value and error texts. inflate adds the layout's
 * views into a required parent and binds that parent, so the parent becomes the root. bind
 * resolves tv_error, txt_title and txt_value in that order and throws a NullPointerException
 * naming the first one missing; otherwise it returns a binding with all three texts set.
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

public final class ViewProfileStaticFieldBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * Holds the view with ID tv_error; the two other texts use the txt_ prefix instead.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ViewProfileStaticFieldBinding(@NonNull View root, @NonNull TextView errorText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.root = root;
    this.errorText = errorText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewProfileStaticFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because inflating into the parent needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views under parent because a non-null parent makes the two-argument inflate
    // attach by default.
    inflater.inflate(R.layout.view_profile_static_field, parent);
    // Binds parent, so all lookups search the parent's subtree and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileStaticFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Error text is checked first, so if it and the title are both absent the message names
      // tv_error.
      id = R.id.tv_error;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewProfileStaticFieldBinding(rootView, errorText, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
