/*
 * Wraps the one-value goal layout, whose top view is itself a ValuePicker, so root and valuePicker
 * refer to the same object. inflate builds the view and passes it to bind, which only checks for
 * null and casts.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class FragmentFreeWalkGoalOneValueBinding implements ViewBinding {
    public final ValuePicker root;
    public final ValuePicker valuePicker;

    public FragmentFreeWalkGoalOneValueBinding(ValuePicker valuePicker2, ValuePicker valuePicker3) {
        root = valuePicker2;
        valuePicker = valuePicker3;
    }

    /**
     * No child lookup is needed; a null view throws with the message rootView, and a view that is
     * not a ValuePicker fails the cast.
     */
    public static FragmentFreeWalkGoalOneValueBinding bind(View view) {
        if (view != null) {
            ValuePicker valuePicker2 = (ValuePicker)view;
            return new FragmentFreeWalkGoalOneValueBinding(valuePicker2, valuePicker2);
        }
        throw new NullPointerException("rootView");
    }

    public static FragmentFreeWalkGoalOneValueBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the caller must pass a non-null viewGroup, since the view is inflated detached
     * and added to it afterwards.
     */
    public static FragmentFreeWalkGoalOneValueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_free_walk_goal_one_value, viewGroup, false);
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
