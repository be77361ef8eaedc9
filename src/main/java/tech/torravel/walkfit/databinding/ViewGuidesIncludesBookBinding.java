/*
 * Wraps a parent that holds the view_guides_includes_book views and exposes its txt_tip text view,
 * failing at once when that view is absent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewGuidesIncludesBookBinding implements ViewBinding {
  public final View rootView;

  public final TextView txtTip;

  public ViewGuidesIncludesBookBinding(View rootView, TextView txtTip) {
    this.rootView = rootView;
    this.txtTip = txtTip;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewGuidesIncludesBookBinding bind(View rootView) {
    // findChildViewById searches below rootView, not rootView itself. On a miss the message
    // carries the full resource name of txt_tip rather than its number.
    TextView txtTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip);
    if (txtTip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewGuidesIncludesBookBinding(rootView, txtTip);
  }

  public static ViewGuidesIncludesBookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the views and returns parent, so bind then
    // searches all of parent's descendants.
    inflater.inflate(R.layout.view_guides_includes_book, parent);
    return bind(parent);
  }
}
