/*
 * Hooks WorkoutExerciseActivityDetailsFragment into Hilt. On attach it wraps the host context,
 * builds a FragmentComponentManager on first use and injects the fragment once through its
 * injector interface. getContext and onGetLayoutInflater both hand out FragmentContextWrapper
 * objects tied to this fragment, so views and callers get that context and not the bare host
 * context. The default ViewModel factory is routed through DefaultViewModelFactories. Either
 * onAttach overload may run first; the injected flag and the null check in ensureContextWrapper
 * keep repeated calls from doing the work twice.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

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
     * Written at most once, by componentManager under componentManagerLock; volatile so the
     * unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second onAttach from the other overload never injects
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Holds when no wrapper exists yet or the existing wrapper resolves to this same activity;
        // a fragment reattached to a different activity makes it false.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing if an earlier onAttach already built the wrapper.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WorkoutExerciseActivityDetailsFragment_GeneratedInjector) generatedComponent()).injectFragment((WorkoutExerciseActivityDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WorkoutExerciseActivityDetailsFragment_GeneratedInjector) generatedComponent()).injectFragment((WorkoutExerciseActivityDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built on every call and not stored in contextWrapper, so each cloned
        // inflater hands this fragment's context to the views it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each creating a manager.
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
        // The superclass factory is passed in as the delegate that Hilt's fragment factory falls
        // back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Uses super.getContext(), because calling the overridden getContext here would
            // re-enter ensureContextWrapper while the wrapper is still null. The flag stores
            // whatever isFragmentGetContextFixDisabled returns.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null and no wrapper is
        // built around a null context. After detach, a false flag gives null and a true flag keeps
        // returning the old wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
