/*
 * Binds the feedback screen: an included app bar wrapped as its own binding, a send button and a
 * text input field under a LinearLayout root. bind checks the three children in order, keeps all
 * of them, and throws a NullPointerException naming the first one absent. The inflate overloads
 * create the layout and call bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This is the nested binding for the included app bar, not the view itself.
     */
    public final ViewAppbarBinding appBar;
    public final Button btnSend;
    public final TextInputEditText editFeedback;

    public FragmentFeedbackBinding(LinearLayout rootView, ViewAppbarBinding appBar, Button btnSend, TextInputEditText editFeedback) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSend = btnSend;
        this.editFeedback = editFeedback;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * ViewAppbarBinding.bind runs on the app bar view right after it is found, before the send
     * button is looked up. If the app bar and btn_send exist but edit_feedback does not, id is
     * R.id.edit_feedback at the throw.
     */
    public static FragmentFeedbackBinding bind(View rootView) {
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            ViewAppbarBinding appBar2 = ViewAppbarBinding.bind(appBar);
            id = R.id.btn_send;
            Button btnSend = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_send);
            if (btnSend != null) {
                id = R.id.edit_feedback;
                TextInputEditText editFeedback = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edit_feedback);
                if (editFeedback != null) {
                    // The root cast to LinearLayout happens only after every child is found.
                    return new FragmentFeedbackBinding((LinearLayout) rootView, appBar2, btnSend, editFeedback);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is off so that the parent only provides layout params, and the root is added by
        // hand. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
