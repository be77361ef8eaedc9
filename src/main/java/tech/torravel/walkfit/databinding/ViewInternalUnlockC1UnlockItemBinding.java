/*
 * Binds the view_internal_unlock_c1_unlock_item views, inflated directly into a caller's parent,
 * and exposes the tv_title text view.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewInternalUnlockC1UnlockItemBinding implements ViewBinding {
  public final View rootView;

  public final TextView tvTitle;

  public ViewInternalUnlockC1UnlockItemBinding(View rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewInternalUnlockC1UnlockItemBinding bind(View rootView) {
    // A missing tv_title throws NullPointerException naming the resource, so bind never returns a
    // binding whose tvTitle is null.
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewInternalUnlockC1UnlockItemBinding(rootView, tvTitle);
  }

  public static ViewInternalUnlockC1UnlockItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the views are added to it and it becomes the root. bind then
    // searches every descendant of parent, including views it held before.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_internal_unlock_c1_unlock_item, parent);
    return bind(parent);
  }
}
