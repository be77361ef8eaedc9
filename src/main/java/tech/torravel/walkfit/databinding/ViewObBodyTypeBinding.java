/*
 * Binds the view_ob_body_type views, inflated directly into a caller's parent, and keeps only the
 * root. bind checks that img_icon and txt_title exist and have the expected classes but exposes
 * neither.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewObBodyTypeBinding implements ViewBinding {
  public final View rootView;

  public ViewObBodyTypeBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewObBodyTypeBinding bind(View rootView) {
    int id;
    missingId: {
      // img_icon is checked before txt_title, so when both are missing the message names img_icon.
      id = R.id.img_icon;
      AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewObBodyTypeBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewObBodyTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to parent and
    // parent is what bind receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ob_body_type, parent);
    return bind(parent);
  }
}
