/*
 * Holds the title and value text views of view_profile_static_field. inflate adds the layout into
 * the caller's parent and binds that parent, so getRoot returns the parent. bind finds both views
 * below it and throws, naming the absent id, if either is missing.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ViewProfileStaticFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView propTitle;

  @NonNull
  public final TextView propValue;

  public ViewProfileStaticFieldBinding(@NonNull View rootView,
      @NonNull TextView propTitle,
      @NonNull TextView propValue) {
    this.rootView = rootView;
    this.propTitle = propTitle;
    this.propValue = propValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileStaticFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null; the returned view is ignored since it is the parent.
    inflater.inflate(R.layout.view_profile_static_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileStaticFieldBinding bind(@NonNull View rootView) {
    int id;
    // If prop_title is found but prop_value is not, id holds the prop_value id at the break, and
    // the message names it.
    missingId: {
      id = R.id.prop_title;
      TextView propTitle = ViewBindings.findChildViewById(rootView, id);
      if (propTitle == null) {
        break missingId;
      }

      id = R.id.prop_value;
      TextView propValue = ViewBindings.findChildViewById(rootView, id);
      if (propValue == null) {
        break missingId;
      }

      return new ViewProfileStaticFieldBinding(rootView, propTitle, propValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
