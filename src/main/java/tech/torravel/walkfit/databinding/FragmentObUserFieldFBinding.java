/*
 * Wraps the fragment_ob_user_field_f layout, which has no child views looked up by ID, so the
 * binding holds only its LinearLayout root.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class FragmentObUserFieldFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public FragmentObUserFieldFBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObUserFieldFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObUserFieldFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attaching is done by addView after inflating, so parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ob_user_field_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObUserFieldFBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child IDs are checked, so any LinearLayout root is accepted. A root of another type fails
    // this cast with a ClassCastException.
    return new FragmentObUserFieldFBinding((LinearLayout) rootView);
  }
}
