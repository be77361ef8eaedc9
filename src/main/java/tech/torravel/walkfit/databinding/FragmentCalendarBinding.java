/*
 * Binds the calendar screen. A ConstraintLayout root holds next-month and previous-month buttons,
 * a premium-unlock view, a progress bar, a goal-type tab layout and a ViewPager2. bind finds each
 * of the six children in a fixed order, stores every one, and throws a NullPointerException naming
 * the first one that is missing. Both inflate overloads create the layout and end in bind, so an
 * instance always has all six views.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.widgets.FreemiumUnlockPremiumView;
import tech.torravel.walkfit.ui.widgets.GoalTypeTabLayout;

public final class FragmentCalendarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The month buttons must be AppCompatImageButton or a subclass to pass the casts in bind.
     */
    public final AppCompatImageButton btnNextMonth;
    public final AppCompatImageButton btnPreviousMonth;
    public final FreemiumUnlockPremiumView freemium;
    public final ProgressBar progress;
    /**
     * GoalTypeTabLayout is a custom class, and the view under R.id.tab_layout must be one for the
     * cast in bind to succeed.
     */
    public final GoalTypeTabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentCalendarBinding(ConstraintLayout rootView, AppCompatImageButton btnNextMonth, AppCompatImageButton btnPreviousMonth, FreemiumUnlockPremiumView freemium, ProgressBar progress, GoalTypeTabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnNextMonth = btnNextMonth;
        this.btnPreviousMonth = btnPreviousMonth;
        this.freemium = freemium;
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous success, so later views are only searched once
     * earlier ones exist. If both buttons, freemium and progress are present but tab_layout is
     * missing, id equals R.id.tab_layout when the loop of checks ends and the exception names it.
     */
    public static FragmentCalendarBinding bind(View rootView) {
        int id = R.id.btn_next_month;
        AppCompatImageButton btnNextMonth = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_next_month);
        if (btnNextMonth != null) {
            id = R.id.btn_previous_month;
            AppCompatImageButton btnPreviousMonth = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_previous_month);
            if (btnPreviousMonth != null) {
                id = R.id.freemium;
                FreemiumUnlockPremiumView freemium = (FreemiumUnlockPremiumView) ViewBindings.findChildViewById(rootView, R.id.freemium);
                if (freemium != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                    if (progress != null) {
                        id = R.id.tab_layout;
                        GoalTypeTabLayout tabLayout = (GoalTypeTabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                        if (tabLayout != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found. A different root type therefore raises
                                // ClassCastException here, not the missing-view exception.
                                return new FragmentCalendarBinding((ConstraintLayout) rootView, btnNextMonth, btnPreviousMonth, freemium, progress, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the id held in id back to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and attach off gives the root its layout params. The explicit
        // addView keeps the returned root as bind's input, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
