/*
 * Binds the view_ob_body_type_old views, inflated directly into a caller's parent, and exposes
 * their icon and title views. inflate attaches the views to parent and binds parent as the root.
 * bind alone can also wrap a parent that was filled elsewhere.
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

public final class ViewObBodyTypeOldBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView imgIcon;

  public final TextView txtTitle;

  public ViewObBodyTypeOldBinding(View rootView, AppCompatImageView imgIcon, TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewObBodyTypeOldBinding bind(View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a break reports the missing view by its resource name. A
      // view found under that id but of another class throws ClassCastException at the cast.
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

      return new ViewObBodyTypeOldBinding(rootView, imgIcon, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewObBodyTypeOldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected because inflate both attaches the views to it and binds it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ob_body_type_old, parent);
    return bind(parent);
  }
}
