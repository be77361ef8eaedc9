/*
 * Wraps the item_month_day layout, a ConstraintLayout holding a plain filled-circle view, a
 * circular progress view and a day label. bind looks up all three by ID and keeps all three. It
 * throws, naming the ID, at the first one absent.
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

import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

public final class ItemMonthDayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so its lookup needs no cast and any element type under circle_filled is
   * accepted.
   */
  public final View circleFilled;

  public final TextView dayText;

  public final CircleProgressView progressView;

  /**
   * The parameter order differs from the field declaration order: the progress view comes before
   * the day text. bind follows this order, so callers must too.
   */
  public ItemMonthDayBinding(ConstraintLayout rootView, View circleFilled,
      CircleProgressView progressView, TextView dayText) {
    this.rootView = rootView;
    this.circleFilled = circleFilled;
    this.progressView = progressView;
    this.dayText = dayText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemMonthDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMonthDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, which bind later casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_month_day, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMonthDayBinding bind(View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // A null lookup jumps to the throw with id unchanged. Checks run in order: circle_filled, then
    // progress, then txt_day.
    missingId: {
      id = R.id.circle_filled;
      // With no cast, this lookup can fail only when the ID is absent, never because of the view's
      // type.
      View circleFilled = ViewBindings.findChildViewById(rootView, R.id.circle_filled);
      if (circleFilled == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = (CircleProgressView) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_day);
      if (txtDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new ItemMonthDayBinding((ConstraintLayout) rootView, circleFilled, progress, txtDay);
    }
    // Names the missing view in "package:id/entry" form, for example ending in ":id/txt_day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
