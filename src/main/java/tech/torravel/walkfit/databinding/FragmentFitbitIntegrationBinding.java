/*
 * Confirms that the Fitbit integration screen has its connect and skip buttons, logo and watches
 * images, and description and title texts. The resulting holder keeps only the ConstraintLayout
 * root. The inflate overloads create the layout and pass it to bind, which throws a
 * NullPointerException naming the first required child it cannot find.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFitbitIntegrationBinding implements ViewBinding {
    /**
     * This is the only field kept, so the buttons and texts checked in bind have to be found again
     * from this root by callers.
     */
    public final ConstraintLayout rootView;

    public FragmentFitbitIntegrationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * All six lookups are presence checks only, and none of their results reaches the constructor.
     * The casts still apply, so each view must be the listed class. If btn_connect, btn_skip and
     * img_logo are found but img_watches is not, the exception names img_watches and the two text
     * views are not searched.
     */
    public static FragmentFitbitIntegrationBinding bind(View rootView) {
        int id = R.id.btn_connect;
        MaterialButton btnConnect = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_connect);
        if (btnConnect != null) {
            id = R.id.btn_skip;
            MaterialButton btnSkip = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_skip);
            if (btnSkip != null) {
                id = R.id.img_logo;
                AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_logo);
                if (imgLogo != null) {
                    id = R.id.img_watches;
                    AppCompatImageView imgWatches = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_watches);
                    if (imgWatches != null) {
                        id = R.id.txt_description;
                        TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_description);
                        if (txtDescription != null) {
                            id = R.id.txt_title;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                            if (txtTitle != null) {
                                // The root is cast to ConstraintLayout only after all six checks
                                // pass, so a wrong root type throws ClassCastException at this
                                // point.
                                return new FragmentFitbitIntegrationBinding((ConstraintLayout) rootView);
                            }
                        }
                    }
                }
            }
        }
        // The missing id is turned into its resource name so the message says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFitbitIntegrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFitbitIntegrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. The manual addView afterwards keeps
        // bind's argument as the inflated root, and it requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fitbit_integration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
