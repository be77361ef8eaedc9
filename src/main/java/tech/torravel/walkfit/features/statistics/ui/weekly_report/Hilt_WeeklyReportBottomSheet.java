/*
 * Base class that wires Hilt into the weekly report bottom sheet fragment. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater so lookups reach that
 * component, and routes default view model creation through Hilt's fragment factory. Both onAttach
 * overloads build the context wrapper first and share the injected flag, so the attach-time
 * component lookup runs at most once per instance.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment;

public abstract class Hilt_WeeklyReportBottomSheet extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and reused afterwards; onAttach(Activity) requires any
     * later attach to resolve to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds what isFragmentGetContextFixDisabled returned for the base context when the wrapper
     * was built; getContext reads it when no base context exists.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
        // A second attach with a different activity fails here, because the cached wrapper would
        // still point at the old one.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must be this sheet's injector and this must be the sheet itself.
            WeeklyReportBottomSheet_GeneratedInjector injector = (WeeklyReportBottomSheet_GeneratedInjector) generatedComponent();
            WeeklyReportBottomSheet sheet = (WeeklyReportBottomSheet) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must be this sheet's injector and this must be the sheet itself.
            WeeklyReportBottomSheet_GeneratedInjector injector = (WeeklyReportBottomSheet_GeneratedInjector) generatedComponent();
            WeeklyReportBottomSheet sheet = (WeeklyReportBottomSheet) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context makes views inflated from this inflater see the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the unlocked read skips locking once the manager exists, and the second
        // check under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as the fallback for view models
        // it does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and contextFixEnabled false, returns null rather than wrapping a
        // missing context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
