/*
 * Attaches FreeWalkTrackerProgressFragment to the fragment component and keeps the binding-typed
 * base class. On attach it builds one context wrapper tied to this fragment and then injects
 * through the component once. getContext and the layout inflater hand out that wrapper instead of
 * the host context, so lookups made from views and contexts reach this fragment's component. The
 * component manager is created lazily under a lock. The default ViewModel factory is routed
 * through Hilt.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.progress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.walkfit.ui.base.BaseBindToServiceFragment;

public abstract class Hilt_FreeWalkTrackerProgressFragment<VB extends ViewBinding> extends
        BaseBindToServiceFragment<VB> implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject because both onAttach overloads can run for a single attach, and injecting
     * twice would overwrite fields already set.
     */
    public boolean injected = false;

    /**
     * The wrapper is built only on the first call, and contextFixApplied is read at the same
     * moment, so both reflect the first attach.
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
        // Passes on a first attach because the wrapper is still null. It fails when this same
        // instance is attached again to a different activity.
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
        // Clones the inflater so that views inflated for this fragment get the wrapper as their
        // context and can reach its component.
        return u.cloneInContext(FragmentComponentManager.createContextWrapper(u, this));
    }

    private void inject() {
        if (!this.injected) {
            // The flag is set before the injector call so that a re-entrant attach during
            // injection does not inject a second time.
            this.injected = true;
            ((FreeWalkTrackerProgressFragment_GeneratedInjector) this.generatedComponent()).inject((FreeWalkTrackerProgressFragment) this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: only the first caller creates the manager, and later callers
            // return without taking the lock.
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
        // Wraps the base factory so that Hilt view models resolve through this fragment's
        // component and any others fall back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null unless contextFixApplied is set. In that case the
        // wrapper kept from the earlier attach is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
