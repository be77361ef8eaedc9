/*
 * Binds one training-plan list item whose root is a card, giving typed access to its premium
 * badge, preview image, title and workout-count text. Callers either build the layout through
 * inflate, which always ends in bind, or hand an existing root straight to bind. bind resolves
 * each child by id in a fixed order. It either returns a binding with every field set or throws,
 * so a returned instance never holds a null view.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ItemTrainingPlanBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because the layout root itself is the card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkoutsAmount;

  public ItemTrainingPlanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView ivPremium,
      @NonNull AppCompatImageView ivPreview, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkoutsAmount) {
    this.rootView = rootView;
    this.card = card;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.tvTitle = tvTitle;
    this.tvWorkoutsAmount = tvWorkoutsAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout params. Attaching
    // happens through addView, and only when asked; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_training_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingPlanBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException instead of the missing-id error.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.iv_premium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workouts_amount;
      TextView tvWorkoutsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutsAmount == null) {
        break missingId;
      }

      return new ItemTrainingPlanBinding((MaterialCardView) rootView, card, ivPremium, ivPreview,
          tvTitle, tvWorkoutsAmount);
    }
    // id still holds the lookup that came back null. If iv_preview is absent, the labeled block is
    // left at that check and the message ends with a name such as <package>:id/iv_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
