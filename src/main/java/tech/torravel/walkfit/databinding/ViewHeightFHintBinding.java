/*
 * Inflates or wraps the view_height_f_hint layout and exposes only its ConstraintLayout root. bind
 * still requires the emoji, title and description text views, so a layout lacking any of them is
 * rejected.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewHeightFHintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ViewHeightFHintBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHeightFHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHeightFHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params here. The root is attached by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_height_f_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHeightFHintBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child is present.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Checks run in the order emoji, description, title, so when several are missing the first
      // of them is the one named in the exception.
      id = R.id.txt_emoji;
      TextView txtEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txt_hint_description;
      TextView txtHintDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHintDescription == null) {
        break missingId;
      }

      id = R.id.txt_hint_title;
      TextView txtHintTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHintTitle == null) {
        break missingId;
      }

      return new ViewHeightFHintBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
