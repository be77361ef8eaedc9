/*
 * Binds the fragment_ob_intensity_b layout to eight required children: four TextViews, a
 * ConstraintLayout named layoutData, the next MaterialButton, an IntensitySeekBar and a
 * LinearLayout named tooltip. inflate produces the unattached tree and defers to bind. bind finds
 * the children in alphabetical ID order and throws for the first ID that has no view.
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

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.onboarding.intensity.IntensitySeekBar;

public final class FragmentObIntensityBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final IntensitySeekBar seekBar;

  /**
   * tooltip is held as a LinearLayout, so the view placed under this ID must be a LinearLayout or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout tooltip;

  @NonNull
  public final TextView weightLoss;

  @NonNull
  public final TextView workoutIntensity;

  public FragmentObIntensityBBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull ConstraintLayout layoutData,
      @NonNull TextView levelTitle,
      @NonNull MaterialButton nextButton,
      @NonNull IntensitySeekBar seekBar,
      @NonNull LinearLayout tooltip,
      @NonNull TextView weightLoss,
      @NonNull TextView workoutIntensity) {
    this.rootView = rootView;
    this.description = description;
    this.layoutData = layoutData;
    this.levelTitle = levelTitle;
    this.nextButton = nextButton;
    this.seekBar = seekBar;
    this.tooltip = tooltip;
    this.weightLoss = weightLoss;
    this.workoutIntensity = workoutIntensity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObIntensityBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObIntensityBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so bind always gets this layout's own root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ob_intensity_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObIntensityBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_data;
      // layoutData is itself a ConstraintLayout found among the root's descendants. It is a
      // different view from rootView, which is what getRoot returns.
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      // For example, with description, layout_data and level_title present but next_button
      // missing, id is R.id.next_button at the break, the last four lookups never run, and the
      // exception message carries next_button's resource name.
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      IntensitySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tooltip;
      LinearLayout tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.weight_loss;
      TextView weightLoss = ViewBindings.findChildViewById(rootView, id);
      if (weightLoss == null) {
        break missingId;
      }

      id = R.id.workout_intensity;
      TextView workoutIntensity = ViewBindings.findChildViewById(rootView, id);
      if (workoutIntensity == null) {
        break missingId;
      }

      // The constructor's parameter order mirrors the lookup order, so adding or removing a view
      // means changing the fields, the constructor and this call together.
      return new FragmentObIntensityBBinding((ConstraintLayout) rootView, description, layoutData, levelTitle, nextButton, seekBar, tooltip, weightLoss, workoutIntensity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
