/*
 * Attaches the bottom-sheet dialog HistoryCalendarDialog to the fragment component. onAttach wraps
 * the host context in a wrapper tied to this dialog and then runs a one-time injection through a
 * component manager that is created lazily. getContext and the cloned layout inflater return that
 * wrapper, so that view-level lookups reach this dialog's component. The default ViewModel factory
 * is replaced by one that can build Hilt view models.
 */
package tech.torravel.walkfit.ui.history.calendar;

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

public abstract class Hilt_HistoryCalendarDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so that the double-checked creation in componentManager publishes the manager
     * safely across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true once injection has started, so a later onAttach call skips it.
     */
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper; contextFixApplied is read from the same base context
     * at that point.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes for a first attach or a reattach to the same activity, and fails for a different
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater u = super.onGetLayoutInflater(bundle);
        // Views inflated for the dialog get the wrapper context, which carries this dialog for
        // component lookup.
        return u.cloneInContext(FragmentComponentManager.createContextWrapper(u, this));
    }

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // HistoryCalendarDialog_GeneratedInjector.
            HistoryCalendarDialog_GeneratedInjector injector = (HistoryCalendarDialog_GeneratedInjector) this.generatedComponent();
            // Checks that this instance is a HistoryCalendarDialog before injecting
            HistoryCalendarDialog dialog = (HistoryCalendarDialog) this;
            injector.inject();
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Only the first caller creates the manager, and every caller shares it afterwards.
            synchronized (this.componentLock) {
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
        // Combines Hilt's view model bindings with the base factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null while detached unless contextFixApplied is set; otherwise the wrapper is created if
        // needed and returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
