/*
 * Inflates the view_guides_a_books_bundle layout, or wraps one inflated elsewhere, and checks its
 * required child views before handing out typed references to them. Both inflate overloads end in
 * bind, which is the only place ids are looked up.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewGuidesABooksBundleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout layoutCirclePlus;

  public ViewGuidesABooksBundleBinding(ConstraintLayout rootView, FrameLayout layoutCirclePlus) {
    this.rootView = rootView;
    this.layoutCirclePlus = layoutCirclePlus;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewGuidesABooksBundleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGuidesABooksBundleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take its layout params from parent,
    // yet the layout's own root is returned. It is then added by hand, so attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_guides_a_books_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGuidesABooksBundleBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break lets the code below report the first
    // missing view. All three views must exist, though only layoutCirclePlus reaches the
    // constructor.
    missingId: {
      id = R.id.layout_book_healthy_eating;
      LinearLayout layoutBookHealthyEating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBookHealthyEating == null) {
        break missingId;
      }

      id = R.id.layout_circle_plus;
      FrameLayout layoutCirclePlus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCirclePlus == null) {
        break missingId;
      }

      id = R.id.layout_extra__books_set;
      LinearLayout layoutExtraBooksSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraBooksSet == null) {
        break missingId;
      }

      return new ViewGuidesABooksBundleBinding((ConstraintLayout) rootView, layoutCirclePlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
