/*
 * Binds the onboarding screen's view tree, whose top element is a FrameLayout, to fields for the
 * app bar, its container, the progress area, the sectioned progress bar and the toolbar. Callers
 * get an instance from inflate, which creates the layout and hands its root to bind, or from bind
 * on a root they already hold. bind checks the five children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.widgets.progress.SectionProgressBar;

public final class ActivityOnboardingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppBarLayout appBar;
    public final FrameLayout appBarContainer;
    public final FrameLayout layoutProgressBar;
    /**
     * SectionProgressBar is a custom widget, so the view under R.id.progress must be that class or
     * a subclass, or the cast in bind fails.
     */
    public final SectionProgressBar progress;
    public final Toolbar toolbar;

    public ActivityOnboardingBinding(FrameLayout rootView, AppBarLayout appBar, FrameLayout appBarContainer, FrameLayout layoutProgressBar, SectionProgressBar progress, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarContainer = appBarContainer;
        this.layoutProgressBar = layoutProgressBar;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * All five looked-up children end up in the result, so the constructor sees no nulls. If
     * app_bar, app_bar_container and layout_progress_bar are found but progress is missing, id is
     * R.id.progress when control reaches the throw below.
     */
    public static ActivityOnboardingBinding bind(View rootView) {
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            id = R.id.app_bar_container;
            FrameLayout appBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_container);
            if (appBarContainer != null) {
                id = R.id.layout_progress_bar;
                FrameLayout layoutProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layout_progress_bar);
                if (layoutProgressBar != null) {
                    id = R.id.progress;
                    SectionProgressBar progress = (SectionProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                    if (progress != null) {
                        // The root is cast here, between the progress and toolbar lookups, so a
                        // root that is not a FrameLayout raises ClassCastException before the
                        // toolbar is ever looked up.
                        FrameLayout frameLayout = (FrameLayout) rootView;
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            return new ActivityOnboardingBinding(frameLayout, appBar, appBarContainer, layoutProgressBar, progress, toolbar);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its full resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach off gives the root proper layout params. The root
        // is added by hand so that bind receives the root and not the parent.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
