/*
 * Base for WorkoutCompleteFragment that connects the fragment to its Hilt component. On attach it
 * wraps the host context in a FragmentContextWrapper and runs a once-only injection step guarded
 * by injected. From then on it hands that wrapper out from getContext and to the layout inflater,
 * so inflated views can reach the fragment's component. The component comes from a
 * FragmentComponentManager created lazily under lock, and view models are created through Hilt's
 * default factory wrapped around the base one.
 */
package tech.torravel.walkfit.ui.complete.workout;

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

public abstract class Hilt_WorkoutCompleteFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    public final Object lock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the injection step happens once per
     * instance even if both overloads run or the fragment attaches again.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built, so it can only be true once
     * contextWrapper exists.
     */
    public boolean contextFixApplied;

    @Override
    public final Context getContext() {
        // With no host context and the flag false, callers get null as from a plain fragment. With
        // the flag true, the wrapper from the earlier attach is returned instead.
        if (super.getContext() == null && !this.contextFixApplied)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once from the base context, which is non-null only after super.onAttach, so
            // this must run after attach. Later attaches reuse the same wrapper.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach has no wrapper and passes. A re-attach passes only if the wrapper's
        // activity is the same object as the new host, because the wrapper is never rebuilt.
        boolean isWrapped = (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity);
        Preconditions.checkState(isWrapped, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            WorkoutCompleteFragment_GeneratedInjector injector = (WorkoutCompleteFragment_GeneratedInjector) generatedComponent();
            WorkoutCompleteFragment fragment = (WorkoutCompleteFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            WorkoutCompleteFragment_GeneratedInjector injector = (WorkoutCompleteFragment_GeneratedInjector) generatedComponent();
            WorkoutCompleteFragment fragment = (WorkoutCompleteFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater rather than changing it, giving the clone a context wrapped
        // around this fragment so views inflated from it can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // second check under lock stops two threads from each creating a manager.
        if (this.componentManager == null)
            synchronized (this.lock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models bound in its map and hands all others to the base
        // factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
    }
}
