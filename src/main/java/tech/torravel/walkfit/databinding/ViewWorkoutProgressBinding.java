/*
 * Holds typed references to the views of the workout progress layout. bind looks up six child
 * views by id in a fixed order, throws on the first one it cannot find and names that id; it
 * builds the binding only when all six are found. inflate adds the layout into a given parent and
 * then binds against that parent, so the parent becomes the root. Every field is final and set
 * once in the constructor.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.R;
import tech.torravel.walkfit.ui.widgets.progress.ProgressArrowView;
import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

/** @noinspection ALL */
public final class ViewWorkoutProgressBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the parent ViewGroup, not a separate
   * layout root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CircleProgressView progressCircle;

  @NonNull
  public final ProgressArrowView progressArrow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters come in a different order from the fields, so a caller must follow this
   * signature: background, subtitle, title, value, circle, arrow.
   */
  public ViewWorkoutProgressBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull CircleProgressView progressCircle, @NonNull ProgressArrowView progressArrow) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.progressCircle = progressCircle;
    this.progressArrow = progressArrow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutProgressBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      CircleProgressView progressCircle = ViewBindings.findChildViewById(rootView, R.id.progressCircle);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progressArrow;
      ProgressArrowView progressArrow = ViewBindings.findChildViewById(rootView, R.id.progressArrow);
      if (progressArrow == null) {
        break missingId;
      }

      return new ViewWorkoutProgressBinding(rootView, backgroundView, subtitleText, titleText,
          valueText, progressCircle, progressArrow);
    }
    // Turns the int id into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are attached to it, which is why bind is then run
    // on the parent itself.
    inflater.inflate(R.layout.view_workout_progress, parent);
    return bind(parent);
  }
}
