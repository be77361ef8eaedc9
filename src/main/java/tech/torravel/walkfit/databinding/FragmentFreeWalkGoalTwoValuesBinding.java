/*
 * Binds the two-value goal layout, a LinearLayout root holding a first and a second ValuePicker.
 * inflate produces the view and defers to bind, which requires both pickers by id and either
 * returns a full binding or throws naming the first id it could not find.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class FragmentFreeWalkGoalTwoValuesBinding implements ViewBinding {
    public final LinearLayout root;
    public final ValuePicker valuePickerFirst;
    public final ValuePicker valuePickerSecond;

    public FragmentFreeWalkGoalTwoValuesBinding(LinearLayout linearLayout, ValuePicker valuePicker, ValuePicker valuePicker2) {
        root = linearLayout;
        valuePickerFirst = valuePicker;
        valuePickerSecond = valuePicker2;
    }

    public static FragmentFreeWalkGoalTwoValuesBinding bind(View view) {
        // i tracks the id being looked up, so if value_picker_first is found and
        // value_picker_second is not, the exception names value_picker_second.
        int i = R.id.value_picker_first;
        ValuePicker valuePicker = (ValuePicker) ViewBindings.findChildViewById(view, i);
        if (valuePicker != null) {
            i = R.id.value_picker_second;
            ValuePicker valuePicker2 = (ValuePicker) ViewBindings.findChildViewById(view, i);
            if (valuePicker2 != null) {
                // The root is cast to LinearLayout, so binding a view of another type throws
                // ClassCastException here.
                return new FragmentFreeWalkGoalTwoValuesBinding((LinearLayout)view, valuePicker, valuePicker2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentFreeWalkGoalTwoValuesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent only supplies layout params, then attaches manually when z
     * is true, which needs a non-null viewGroup.
     */
    public static FragmentFreeWalkGoalTwoValuesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_free_walk_goal_two_values, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
