/*
 * Base class that wires WorkoutExerciseActivityDetailsFragment into Hilt. On attach it wraps the
 * host context and then injects the fragment once, through the FragmentComponent held by a lazily
 * built FragmentComponentManager. getContext hands out that same wrapper, and the layout inflater
 * is cloned into a Hilt context wrapper. View models are created through a factory that Hilt lays
 * over the superclass default. The context wrapper, the injected flag and disableGetContextFix are
 * shared state: they are set on first attach and read by every later call.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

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

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_WorkoutExerciseActivityDetailsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built at most once, on the first attach or getContext call that sees a host context, and
     * kept for the fragment's lifetime; getContext returns it in place of the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Read from the host context only when the wrapper is built; when true, getContext keeps
     * returning the old wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;

    public final void initContextWrapper() {
        // Uses super.getContext because the overridden getContext calls back into this method and
        // would recurse.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity fails this state check, since its wrapper
        // and component stay bound to the first activity; a first attach passes because no wrapper
        // exists yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before inject runs, so injection happens at most once per instance
            // across both onAttach overloads, and a failed inject is not retried on a later
            // attach.
            this.injected = true;
            ((WorkoutExerciseActivityDetailsFragment_GeneratedInjector) generatedComponent()).inject((WorkoutExerciseActivityDetailsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WorkoutExerciseActivityDetailsFragment_GeneratedInjector) generatedComponent()).inject((WorkoutExerciseActivityDetailsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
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

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before any wrapper exists the flag is still false, so a fragment with no host context
        // returns null here instead of building a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
