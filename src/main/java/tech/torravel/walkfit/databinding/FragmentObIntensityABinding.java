/*
 * Binds the fragment_ob_intensity_a layout, which must contain seventeen identified children: two
 * MaterialButtons, several feedback containers, a card, icons and texts, and two seek bars and two
 * progress views of different classes. inflate creates the tree unattached and passes it to bind.
 * bind looks up the children in alphabetical ID order and stops at the first one that is absent,
 * so a layout lacking even one of these IDs cannot be bound by this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.ui.onboarding.intensity.IntensityProgressView;
import tech.torravel.walkfit.ui.onboarding.intensity.IntensitySeekBar;
import tech.torravel.walkfit.ui.onboarding.intensity.a.IntensityAProgressView;
import tech.torravel.walkfit.ui.onboarding.intensity.a.IntensityASeekBar;

public final class FragmentObIntensityABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout containerLayoutFeedback;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialCardView feedbackCard;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final AppCompatImageView feedbackIcon;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final AppCompatImageView imgFeedback;

  /**
   * Both seek bar fields are required together, IntensityASeekBar here and IntensitySeekBar in
   * sliderIntensity, so the layout must hold one view of each type under separate IDs.
   */
  @NonNull
  public final IntensityASeekBar intensitySeekBar;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutValueFeedback;

  /**
   * progress and progressView are separate required views of different classes,
   * IntensityProgressView and IntensityAProgressView, found under the progress and progress_view
   * IDs.
   */
  @NonNull
  public final IntensityProgressView progress;

  @NonNull
  public final IntensityAProgressView progressView;

  @NonNull
  public final IntensitySeekBar sliderIntensity;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView valueText;

  /**
   * Takes the views in the order bind finds them, alphabetical by ID. The parameters are
   * positional, so adding a view means updating this signature, the field list and the call at the
   * end of bind together, or views of the same type could be silently swapped.
   */
  public FragmentObIntensityABinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull LinearLayout containerLayoutFeedback,
      @NonNull MaterialButton continueButton,
      @NonNull MaterialCardView feedbackCard,
      @NonNull LinearLayout feedbackContainer,
      @NonNull AppCompatImageView feedbackIcon,
      @NonNull TextView feedbackTitle,
      @NonNull AppCompatImageView imgFeedback,
      @NonNull IntensityASeekBar intensitySeekBar,
      @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutValueFeedback,
      @NonNull IntensityProgressView progress,
      @NonNull IntensityAProgressView progressView,
      @NonNull IntensitySeekBar sliderIntensity,
      @NonNull TextView txtFeedback,
      @NonNull TextView txtValue,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.containerLayoutFeedback = containerLayoutFeedback;
    this.continueButton = continueButton;
    this.feedbackCard = feedbackCard;
    this.feedbackContainer = feedbackContainer;
    this.feedbackIcon = feedbackIcon;
    this.feedbackTitle = feedbackTitle;
    this.imgFeedback = imgFeedback;
    this.intensitySeekBar = intensitySeekBar;
    this.layoutFeedback = layoutFeedback;
    this.layoutValueFeedback = layoutValueFeedback;
    this.progress = progress;
    this.progressView = progressView;
    this.sliderIntensity = sliderIntensity;
    this.txtFeedback = txtFeedback;
    this.txtValue = txtValue;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObIntensityABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObIntensityABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives its root. With attachToParent
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob_intensity_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObIntensityABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed. For example, if btn_continue and
      // container_layout_feedback are present but continue_button is missing, id holds
      // R.id.continue_button at the break and the remaining fourteen lookups are skipped.
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container_layout_feedback;
      LinearLayout containerLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (containerLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.feedback_card;
      MaterialCardView feedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCard == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      AppCompatImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      AppCompatImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.intensity_seek_bar;
      // Assigning the result to IntensityASeekBar casts the view, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      IntensityASeekBar intensitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (intensitySeekBar == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_value_feedback;
      LinearLayout layoutValueFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutValueFeedback == null) {
        break missingId;
      }

      id = R.id.progress;
      IntensityProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_view;
      IntensityAProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.slider_intensity;
      // This lookup expects the plain IntensitySeekBar under its own ID. Both seek bars must exist
      // together for binding to succeed.
      IntensitySeekBar sliderIntensity = ViewBindings.findChildViewById(rootView, id);
      if (sliderIntensity == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so every @NonNull field is
      // filled. The root cast to ConstraintLayout happens last.
      return new FragmentObIntensityABinding((ConstraintLayout) rootView, btnContinue, containerLayoutFeedback, continueButton, feedbackCard, feedbackContainer, feedbackIcon, feedbackTitle, imgFeedback, intensitySeekBar, layoutFeedback, layoutValueFeedback, progress, progressView, sliderIntensity, txtFeedback, txtValue, valueText);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
