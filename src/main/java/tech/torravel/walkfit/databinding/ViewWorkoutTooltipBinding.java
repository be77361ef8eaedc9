/*
 * Checks that the tooltip layout holds a chevron icon and a tip text, then wraps only the root
 * view. bind throws naming the first of the two ids it cannot find. inflate attaches the layout to
 * a parent and binds against that parent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.R;

/** @noinspection ALL */
public final class ViewWorkoutTooltipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Only the root is kept. The icon and text that bind finds are not stored, so callers must look
   * them up again.
   */
  public ViewWorkoutTooltipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, R.id.chevronIcon);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tipText);
      if (tipText == null) {
        break missingId;
      }

      return new ViewWorkoutTooltipBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWorkoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent becomes the binding's root because bind is passed the parent, not a separate
    // inflated view.
    inflater.inflate(R.layout.view_workout_tooltip, parent);
    return bind(parent);
  }
}
