/*
 * Holds typed references to a setting row with a label, a value and a Spinner. bind checks for the
 * spinner, then the label, then the value text, and throws naming the first id it cannot find.
 * inflate attaches the layout to a parent and binds against that parent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.R;

/** @noinspection ALL */
public final class ViewWorkoutSettingSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView valueText;

  /**
   * The spinner comes first here, although it is declared after labelText among the fields.
   */
  public ViewWorkoutSettingSpinnerBinding(@NonNull View rootView, @NonNull Spinner spinner,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutSettingSpinnerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
      if (valueText == null) {
        break missingId;
      }

      return new ViewWorkoutSettingSpinnerBinding(rootView, spinner, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWorkoutSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the layout is attached to it and bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_workout_setting_spinner, parent);
    return bind(parent);
  }
}
