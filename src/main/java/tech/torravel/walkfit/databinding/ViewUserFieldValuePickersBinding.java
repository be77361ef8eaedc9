/*
 * Binds two value pickers and the separator text view from the user-field picker layout. The
 * layout is inflated directly into a given parent, so that parent becomes the binding root. bind
 * looks up each id in turn and throws, naming the first missing id, if any lookup fails.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class ViewUserFieldValuePickersBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ValuePicker numberPicker;

  @NonNull
  public final ValuePicker numberPickerDecimal;

  @NonNull
  public final TextView txtDot;

  public ViewUserFieldValuePickersBinding(@NonNull View rootView,
      @NonNull ValuePicker numberPicker, @NonNull ValuePicker numberPickerDecimal,
      @NonNull TextView txtDot) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.numberPickerDecimal = numberPickerDecimal;
    this.txtDot = txtDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserFieldValuePickersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent: the next line attaches the layout's views into parent and bind
    // then searches parent, so there is nothing to bind without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_field_value_pickers, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserFieldValuePickersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after this block knows which view was not
    // found; lookups stop at the first failure.
    missingId: {
      id = R.id.number_picker;
      // The cast throws ClassCastException if a view with this id exists but is not a ValuePicker,
      // a different failure from the missing-view path below.
      ValuePicker numberPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_decimal;
      ValuePicker numberPickerDecimal = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDecimal == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      return new ViewUserFieldValuePickersBinding(rootView, numberPicker, numberPickerDecimal,
          txtDot);
    }
    // Resolves the id that failed into its resource name so the thrown message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
