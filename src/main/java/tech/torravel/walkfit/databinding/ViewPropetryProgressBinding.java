/*
 * Checks that a progress property layout, merged into a caller's container, contains an image, a
 * CircleProgressView and title and value text views, then binds the container. inflate attaches
 * the layout's views to parent and passes parent to bind, so rootView is that container. The
 * binding exposes only the root; a missing child throws a NullPointerException naming its id.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

public final class ViewPropetryProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPropetryProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropetryProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, progress, title, value; the first one absent is the one reported.
      id = 2131362393;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362649;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = 2131362863;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362864;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewPropetryProgressBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPropetryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected because parent receives the inflated views and is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131559749, parent);
    return ViewPropetryProgressBinding.bind(parent);
  }
}
