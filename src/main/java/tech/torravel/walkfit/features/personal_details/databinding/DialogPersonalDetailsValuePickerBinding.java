/*
 * Binds the personal-details value picker dialog: two value pickers with a dot text between them,
 * plus done and title texts, under a ConstraintLayout root. inflate creates the root, attaches it
 * to a parent only when asked, and passes it to bind. bind finds each of the five children by id
 * in order and throws with the first missing id's name.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class DialogPersonalDetailsValuePickerBinding implements ViewBinding {
  /**
   * The dialog's root view; bind casts the given view to ConstraintLayout, so only a view of that
   * type can be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ValuePicker numberPicker;

  @NonNull
  public final ValuePicker numberPickerDecimal;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtTitle;

  /**
   * Keeps the views exactly as given; bind is what ensures they exist and have the right types.
   */
  public DialogPersonalDetailsValuePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValuePicker numberPicker, @NonNull ValuePicker numberPickerDecimal,
      @NonNull TextView txtDone, @NonNull TextView txtDot, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.numberPickerDecimal = numberPickerDecimal;
    this.txtDone = txtDone;
    this.txtDot = txtDot;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalDetailsValuePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalDetailsValuePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here because attachToRoot is false; it is needed only when attachToParent
    // makes the code below call addView on it.
    View root = inflater.inflate(R.layout.dialog_personal_details_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalDetailsValuePickerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break out of this block reports exactly the first
    // missing view, e.g. txt_done if both pickers exist but txt_done does not.
    missingId: {
      id = R.id.number_picker;
      ValuePicker numberPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_decimal;
      // The decimal picker is required too; a layout with only number_picker makes bind throw
      // here.
      ValuePicker numberPickerDecimal = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDecimal == null) {
        break missingId;
      }

      id = R.id.txt_done;
      TextView txtDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast follows the five lookups, so a missing child is reported before a root of
      // the wrong type fails.
      return new DialogPersonalDetailsValuePickerBinding((ConstraintLayout) rootView,
          numberPicker, numberPickerDecimal, txtDone, txtDot, txtTitle);
    }
    // The numeric id is resolved to its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
