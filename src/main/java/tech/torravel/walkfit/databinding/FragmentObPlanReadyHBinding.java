/*
 * Binds the fragment_ob_plan_ready_h layout, keeping its root ConstraintLayout and its one
 * required TextView with ID text_view; inflate delegates to bind, which throws rather than return
 * a binding when that view is absent.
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
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class FragmentObPlanReadyHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public FragmentObPlanReadyHBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObPlanReadyHBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout_ attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObPlanReadyHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ob_plan_ready_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObPlanReadyHBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean text_view was not found, and id still holds
    // R.id.text_view for the message.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new FragmentObPlanReadyHBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
