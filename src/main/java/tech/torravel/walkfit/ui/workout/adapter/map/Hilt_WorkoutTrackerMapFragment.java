/*
 * Hooks WorkoutTrackerMapFragment into Hilt on top of BaseWorkoutTrackerMapFragment. Both onAttach
 * overloads first check or create the fragment's context wrapper, then inject the fragment once
 * through the component returned by generatedComponent. That component comes from a
 * FragmentComponentManager built lazily and shared across threads by a lock. getContext,
 * onGetLayoutInflater and the default ViewModel factory are overridden so that callers, inflated
 * views and view models all go through Hilt's fragment-level wrappers.
 */
package tech.torravel.walkfit.ui.workout.adapter.map;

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

import tech.torravel.walkfit.ui.workout.adapter.map.base.BaseWorkoutTrackerMapFragment;

/**
 * onAttach(Activity) is overridden even though Fragment deprecates it, and this suppresses the
 * resulting warning.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_WorkoutTrackerMapFragment extends BaseWorkoutTrackerMapFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the value of isFragmentGetContextFixDisabled. getContext reads it to decide whether a
     * detached fragment returns null.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so the lock-free first read in componentManager never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so that it runs only on the first attach, whichever overload fires first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Starts true, so a first attach with no wrapper yet always passes. The value turns false
        // only when an existing wrapper resolves to a different activity than the one now
        // attaching.
        boolean contextMatches = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WorkoutTrackerMapFragment_GeneratedInjector) generatedComponent()).injectFragment((WorkoutTrackerMapFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses the superclass getContext so this never calls back into the overridden
            // getContext below.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // Flag flipped before injecting, so a second overload in the same attach skips this
            // block.
            this.injected = true;
            ((WorkoutTrackerMapFragment_GeneratedInjector) generatedComponent()).injectFragment((WorkoutTrackerMapFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a new wrapper each time. That wrapper is separate from contextWrapper,
        // so views inflated here get this fragment's context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null check avoids locking once the manager exists; the inner check under the
        // lock keeps two racing threads to a single instance.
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
        // The base class factory goes in as the delegate for
        // DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached unless the flag is true. With a true flag, a fragment
        // detached after attaching keeps handing out its stored wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
