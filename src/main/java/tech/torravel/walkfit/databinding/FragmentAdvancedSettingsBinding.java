/*
 * Binds the advanced-settings screen. Its LinearLayout root holds an included app bar, a button
 * for fixing step counting and a layout shown when accurate counting is done. bind wraps the
 * included app bar in its own ViewAppbarBinding, then checks three more children, and throws a
 * NullPointerException naming the first one absent. Both inflate overloads finish by calling bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentAdvancedSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This field holds a nested binding for the included app bar, not the raw view, so callers
     * reach its widgets through that binding.
     */
    public final ViewAppbarBinding appBar;
    public final Button btnFixStepCounting;
    public final LinearLayout layoutAccurateStepCountingDone;

    public FragmentAdvancedSettingsBinding(LinearLayout rootView, ViewAppbarBinding appBar, Button btnFixStepCounting, LinearLayout layoutAccurateStepCountingDone) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnFixStepCounting = btnFixStepCounting;
        this.layoutAccurateStepCountingDone = layoutAccurateStepCountingDone;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The app bar view is wrapped by ViewAppbarBinding.bind as soon as it is found, so that nested
     * bind runs before the remaining lookups. tv_accurate_step_counting_description must exist but
     * is not stored. If it alone is missing, the exception names it after the earlier three
     * succeeded.
     */
    public static FragmentAdvancedSettingsBinding bind(View rootView) {
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            ViewAppbarBinding appBar2 = ViewAppbarBinding.bind(appBar);
            id = R.id.btn_fix_step_counting;
            Button btnFixStepCounting = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_fix_step_counting);
            if (btnFixStepCounting != null) {
                id = R.id.layout_accurate_step_counting_done;
                LinearLayout layoutAccurateStepCountingDone = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_accurate_step_counting_done);
                if (layoutAccurateStepCountingDone != null) {
                    id = R.id.tv_accurate_step_counting_description;
                    TextView tvAccurateStepCountingDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_accurate_step_counting_description);
                    if (tvAccurateStepCountingDescription != null) {
                        // The root is cast to LinearLayout only at this point, so a different root
                        // type throws ClassCastException after all children were found.
                        return new FragmentAdvancedSettingsBinding((LinearLayout) rootView, appBar2, btnFixStepCounting, layoutAccurateStepCountingDone);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAdvancedSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAdvancedSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach off gives the root layout params. The manual addView keeps
        // bind's input as the inflated root. attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_advanced_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
