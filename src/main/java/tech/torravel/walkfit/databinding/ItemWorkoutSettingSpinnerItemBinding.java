/*
 * Binds a spinner item layout whose root is a single TextView, so bind does no child lookup and
 * only casts the root after a null check.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemWorkoutSettingSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemWorkoutSettingSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutSettingSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutSettingSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the TextView itself is returned; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(2131559079, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutSettingSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView itemText = (TextView) rootView;

    return new ItemWorkoutSettingSpinnerItemBinding(itemText);
  }
}
