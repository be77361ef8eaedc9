/*
 * Hilt base for WorkoutProgramFragment on top of ComposeFragment. It holds one lazily created
 * FragmentComponentManager and one cached FragmentContextWrapper, and it runs injection at most
 * once. Whichever of M or N runs first sets up the wrapper and calls the generated injector; the
 * other sees injected already true. u exposes the cached wrapper, U wraps the inflater's context,
 * and h wraps the inherited view-model factory with Hilt's fragment factory.
 */
package tech.torravel.walkfit.features.workout.program.ui.program;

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

public abstract class Hilt_WorkoutProgramFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the first, lock-free null check in componentManager observes a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Computed with the wrapper in initContextWrapper and read only by u.
     */
    public boolean contextFixEnabled;

    public boolean injected = false;

    public final void initContextWrapper() {
        // Runs once per instance: after the wrapper is set, later calls return at once.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition is true on the first pass, since contextWrapper is still null, or when the
        // wrapper maps back to the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // The flag flips before inject, so the injection happens once across both M and N.
            injected = true;
            WorkoutProgramFragment_GeneratedInjector injector = (WorkoutProgramFragment_GeneratedInjector) this.generatedComponent();
            WorkoutProgramFragment fragment = (WorkoutProgramFragment) this;
            injector.inject();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            WorkoutProgramFragment_GeneratedInjector injector = (WorkoutProgramFragment_GeneratedInjector) this.generatedComponent();
            WorkoutProgramFragment fragment = (WorkoutProgramFragment) this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made per call, so it is not the same object that u returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking after creation; the inner check under the lock prevents a
        // duplicate manager when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: an absent inherited context with contextFixEnabled false returns null rather
        // than a wrapper around null.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
