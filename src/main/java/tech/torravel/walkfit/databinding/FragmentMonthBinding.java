/*
 * Binds the fragment_month layout, exposing a RecyclerView and the txt_month TextView under a
 * LinearLayout root. bind requires layout_days_container, recycler_view and txt_month in that
 * order, and throws a NullPointerException naming the first one absent. The inflate overloads
 * inflate the layout and then call bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMonthBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public final LinearLayout rootView;

    public final TextView txtMonth;

    public FragmentMonthBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.txtMonth = textView;
    }

    public static FragmentMonthBinding bind(View view) {
        int i = R.id.layout_days_container;
        // layout_days_container must be present as a FrameLayout but gets no field.
        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_days_container)) != null) {
            // The fully qualified R here is the same class as the imported R, so this is the same
            // id as a plain R.id.recycler_view.
            i = com.walkfit.weightloss.steptracker.pedometer.R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.walkfit.weightloss.steptracker.pedometer.R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.txt_month;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_month);
                if (textView != null) {
                    // The root is cast to LinearLayout; a different root type throws a
                    // ClassCastException instead of the missing-view message.
                    return new FragmentMonthBinding((LinearLayout) view, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMonthBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the view is added to viewGroup before bind runs, so viewGroup must be non-null,
     * and a failed bind leaves the view attached.
     */
    public static FragmentMonthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_month, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
