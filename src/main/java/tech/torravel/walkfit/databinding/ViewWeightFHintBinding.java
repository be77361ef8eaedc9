/*
 * Binds the hint layout's emoji, title and description text views, with a ConstraintLayout as the
 * root. inflate creates a standalone root and attaches it to a parent only when asked. bind checks
 * every required id before it casts the root and builds the binding.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewWeightFHintBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtEmoji;

  @NonNull
  public final TextView txtHintDescription;

  @NonNull
  public final TextView txtHintTitle;

  public ViewWeightFHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtEmoji,
      @NonNull TextView txtHintDescription, @NonNull TextView txtHintTitle) {
    this.rootView = rootView;
    this.txtEmoji = txtEmoji;
    this.txtHintDescription = txtHintDescription;
    this.txtHintTitle = txtHintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightFHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightFHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching is done by the
    // explicit addView below, and bind always receives the inflated root, never parent.
    View root = inflater.inflate(R.layout.view_weight_f_hint, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightFHintBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (emoji, description, title); the first one that returns
    // null breaks out with id still set to that view's id.
    missingId: {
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

      // The ConstraintLayout cast runs only after all three children are found, so a missing child
      // is reported before a wrong root type would raise ClassCastException.
      return new ViewWeightFHintBinding((ConstraintLayout) rootView, txtEmoji, txtHintDescription,
          txtHintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
