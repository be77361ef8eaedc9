/*
 * Binds the fragment_ob_target_w8_set_f layout, holding its root ConstraintLayout plus seven
 * required children: a LinearLayout, a ToggleView and five TextViews. Both inflate overloads end
 * in bind, which looks up each ID in declaration order and throws before construction if any is
 * absent, so no field of a returned instance is null.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.widgets.ToggleView;

public final class FragmentObTargetW8SetFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutHint;

  /**
   * ToggleView comes from the ui.widgets package; the element with ID toggle_view must be of this
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToggleView toggleView;

  @NonNull
  public final TextView txtCurrentValue;

  @NonNull
  public final TextView txtEmoji;

  @NonNull
  public final TextView txtEstimatedDate;

  @NonNull
  public final TextView txtHintDescription;

  @NonNull
  public final TextView txtHintTitle;

  public FragmentObTargetW8SetFBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutHint,
      @NonNull ToggleView toggleView,
      @NonNull TextView txtCurrentValue,
      @NonNull TextView txtEmoji,
      @NonNull TextView txtEstimatedDate,
      @NonNull TextView txtHintDescription,
      @NonNull TextView txtHintTitle) {
    this.rootView = rootView;
    this.layoutHint = layoutHint;
    this.toggleView = toggleView;
    this.txtCurrentValue = txtCurrentValue;
    this.txtEmoji = txtEmoji;
    this.txtEstimatedDate = txtEstimatedDate;
    this.txtHintDescription = txtHintDescription;
    this.txtHintTitle = txtHintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObTargetW8SetFBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and the caller must add the
    // view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObTargetW8SetFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; the method adds the view itself when requested, and
    // calling with true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ob_target_w8_set_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObTargetW8SetFBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the block exits with id still set to it; if txt_estimated_date is absent,
    // the four lookups from layout_hint through txt_emoji succeed first, the message names
    // txt_estimated_date, and the two hint TextViews are not checked.
    missingId: {
      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.toggle_view;
      ToggleView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.txt_current_value;
      TextView txtCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentValue == null) {
        break missingId;
      }

      id = R.id.txt_emoji;
      TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txt_estimated_date;
      TextView txtEstimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedDate == null) {
        break missingId;
      }

      id = R.id.txt_hint_description;
      TextView txtHintDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtHintDescription == null) {
        break missingId;
      }

      id = R.id.txt_hint_title;
      TextView txtHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHintTitle == null) {
        break missingId;
      }

      return new FragmentObTargetW8SetFBinding((ConstraintLayout) rootView, layoutHint, toggleView, txtCurrentValue, txtEmoji, txtEstimatedDate, txtHintDescription, txtHintTitle);
    }
    // The exception is a NullPointerException carrying the resource name, so a caller that catches
    // it sees which layout ID is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
