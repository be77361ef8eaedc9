package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import fd.t_2;

import l5.ViewBinding;

/**
 * Only the root is kept. bind still demands six child ids before returning.
 */
public final class FragmentFitbitIntegrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentFitbitIntegrationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks run btn_connect, btn_skip, img_logo, img_watches, txt_description, txt_title. The
     * first null ends the chain and its id is reported.
     */
    public static FragmentFitbitIntegrationBinding bind(View rootView) {
        int id = R.id.btn_connect;
        MaterialButton btnConnect = (MaterialButton) t_2.i(R.id.btn_connect, rootView);
        if (btnConnect != null) {
            id = R.id.btn_skip;
            MaterialButton btnSkip = (MaterialButton) t_2.i(R.id.btn_skip, rootView);
            if (btnSkip != null) {
                id = R.id.img_logo;
                AppCompatImageView imgLogo = (AppCompatImageView) t_2.i(R.id.img_logo, rootView);
                if (imgLogo != null) {
                    id = R.id.img_watches;
                    AppCompatImageView imgWatches = (AppCompatImageView) t_2.i(R.id.img_watches, rootView);
                    if (imgWatches != null) {
                        id = R.id.txt_description;
                        TextView txtDescription = (TextView) t_2.i(R.id.txt_description, rootView);
                        if (txtDescription != null) {
                            id = R.id.txt_title;
                            TextView txtTitle = (TextView) t_2.i(R.id.txt_title, rootView);
                            if (txtTitle != null) {
                                // The root cast comes last, so a wrong root type is only caught
                                // after every child is found.
                                return new FragmentFitbitIntegrationBinding((ConstraintLayout) rootView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form, so a missing logo yields a message
        // ending ":id/img_logo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFitbitIntegrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFitbitIntegrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fitbit_integration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
