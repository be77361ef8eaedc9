/*
 * Holds the two WheelView pickers and the text between them from view_user_field_wheels. inflate
 * adds the layout's views into a required parent and binds that parent, so the parent is the root.
 * bind returns the holder only when number_picker, number_picker_decimal and txt_dot are all
 * present below it; otherwise it throws naming the first absent one.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;
import com.weigan.wheelview.WheelView;

public final class ViewUserFieldWheelsBinding implements ViewBinding {
  /**
   * A plain View, because after inflate the root is the caller's parent rather than a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelView numberPicker;

  @NonNull
  public final WheelView numberPickerDecimal;

  @NonNull
  public final TextView txtDot;

  public ViewUserFieldWheelsBinding(@NonNull View rootView,
      @NonNull WheelView numberPicker,
      @NonNull WheelView numberPickerDecimal,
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
  public static ViewUserFieldWheelsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; nothing from the call needs keeping, because the
    // binding searches parent itself.
    inflater.inflate(R.layout.view_user_field_wheels, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserFieldWheelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number_picker;
      WheelView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_decimal;
      WheelView numberPickerDecimal = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDecimal == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ViewUserFieldWheelsBinding(rootView, numberPicker, numberPickerDecimal, txtDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
