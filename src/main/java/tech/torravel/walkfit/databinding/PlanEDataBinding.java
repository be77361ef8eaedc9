/*
 * Holds typed references to the icon, title and value views of view_plan_e_data, so callers avoid
 * repeated view lookups. inflate adds the layout's views into a given parent and hands that parent
 * to bind. bind searches below that root for each view by id and builds the holder. If an id
 * cannot be found, bind throws an exception that names it.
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

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class PlanEDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  public PlanEDataBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgIcon,
      @NonNull TextView txtTitle,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanEDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent from a Java caller is
    // rejected here with an exception named parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_plan_e_data, parent);
    return bind(parent);
  }

  @NonNull
  public static PlanEDataBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up, and a break jumps past the return with it still set. The
    // message therefore names the first missing view; if txt_title is absent, it ends in the
    // package:id/txt_title name of that id.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new PlanEDataBinding(rootView, imgIcon, txtTitle, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
