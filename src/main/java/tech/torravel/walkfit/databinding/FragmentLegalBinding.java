/*
 * Binds the fragment_legal layout, keeping only its LinearLayout root as a field while still
 * requiring an app bar and three SettingItemView children. bind checks these in order and throws a
 * NullPointerException naming the first one missing. The inflate overloads inflate the layout and
 * pass it to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;
import tech.torravel.walkfit.ui.settings.SettingItemView;

public final class FragmentLegalBinding implements ViewBinding {

    public final LinearLayout rootView;

    public FragmentLegalBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    /**
     * The app bar is handed to ViewAppbarBinding.bind, and the returned binding is dropped. Any
     * exception from that call leaves bind before the three setting items are checked.
     */
    public static FragmentLegalBinding bind(View view) {
        int i = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            ViewAppbarBinding.bind(appBar);
            i = R.id.privacy_policy;
            if (((SettingItemView) ViewBindings.findChildViewById(view, R.id.privacy_policy)) != null) {
                i = R.id.subscription_terms;
                if (((SettingItemView) ViewBindings.findChildViewById(view, R.id.subscription_terms)) != null) {
                    i = R.id.terms_of_use;
                    if (((SettingItemView) ViewBindings.findChildViewById(view, R.id.terms_of_use)) != null) {
                        // Casts the root to LinearLayout, so a different root type fails with a
                        // ClassCastException.
                        return new FragmentLegalBinding((LinearLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentLegalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the view is added before bind runs, so viewGroup must then be non-null.
     */
    public static FragmentLegalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_legal, viewGroup, false);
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
