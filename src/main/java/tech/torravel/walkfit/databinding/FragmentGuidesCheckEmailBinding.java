/*
 * Binds the guides check-email layout, a ConstraintLayout with a close image and a check-inbox
 * text. bind requires three child ids in order, btn_close, txt_check_inbox and txt_great, and
 * throws naming the first one missing; inflate builds the layout and passes it to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentGuidesCheckEmailBinding implements ViewBinding {
    public final AppCompatImageView btnClose;
    public final ConstraintLayout root;
    public final TextView txtCheckInbox;

    public FragmentGuidesCheckEmailBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView) {
        root = constraintLayout;
        btnClose = appCompatImageView;
        txtCheckInbox = textView;
    }

    public static FragmentGuidesCheckEmailBinding bind(View view) {
        int i = R.id.btn_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.txt_check_inbox;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // txt_great is only tested for presence: a missing one makes bind throw, but the
                // binding stores no field for it.
                i = R.id.txt_great;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    // Casting the root to ConstraintLayout means a layout with a different top
                    // view type fails here.
                    return new FragmentGuidesCheckEmailBinding((ConstraintLayout)view, appCompatImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentGuidesCheckEmailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets false, so the view is attached only by the explicit addView when z is
     * true; that call needs a non-null viewGroup.
     */
    public static FragmentGuidesCheckEmailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_guides_check_email, viewGroup, false);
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
