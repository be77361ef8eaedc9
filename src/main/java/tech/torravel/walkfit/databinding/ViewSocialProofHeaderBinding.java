/*
 * Binds view_social_proof_header, whose root is a LinearLayout holding two icons and a primary and
 * secondary text. The one-argument inflate forwards a null parent and no attachment to the
 * three-argument overload. That overload inflates detached, adds the root to the parent only on
 * request and then calls bind. bind finds the four views below the root and casts the root to
 * LinearLayout.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ViewSocialProofHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which getRoot returns directly; bind is where a root of another type
   * would fail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  public ViewSocialProofHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight,
      @NonNull TextView textPrimary,
      @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialProofHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialProofHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. A non-null parent still lends its layout
    // params, so the root's layout_ attributes apply even when it is not attached.
    View root = inflater.inflate(R.layout.view_social_proof_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialProofHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup breaks out with id set to its id. For example, a missing icon_right
    // skips the text_primary and text_secondary lookups, and the message names icon_right.
    missingId: {
      id = R.id.icon_left;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new ViewSocialProofHeaderBinding((LinearLayout) rootView, iconLeft, iconRight, textPrimary, textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
