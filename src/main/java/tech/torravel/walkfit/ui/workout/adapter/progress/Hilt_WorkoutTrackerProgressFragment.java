/*
 * Hooks WorkoutTrackerProgressFragment into Hilt. It extends BaseBindToServiceFragment and passes
 * the VB view binding type through unchanged. Attaching builds a FragmentContextWrapper once,
 * creates the FragmentComponentManager lazily under a lock, and injects the fragment a single time
 * through its injector interface. Later context lookups, layout inflation and default ViewModel
 * creation all go through Hilt's wrappers, so they see the fragment-scoped context and factory.
 */
package tech.torravel.walkfit.ui.workout.adapter.progress;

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

/**
 * Suppresses the deprecation warning raised by overriding onAttach(Activity).
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_WorkoutTrackerProgressFragment<VB extends ViewBinding> extends BaseBindToServiceFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContextWrapper around the superclass context; returned by getContext,
     * and compared with the activity in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    /**
     * Null until the first componentManager call; volatile so threads reading it outside the
     * lock see a fully constructed object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Stays true when no wrapper exists yet. It becomes false only when a wrapper from an
        // earlier attach belongs to a different activity than the one passed in.
        boolean contextMatches = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // Marked before injecting, so whichever onAttach overload runs second skips injection.
            this.injected = true;
            ((WorkoutTrackerProgressFragment_GeneratedInjector) generatedComponent()).injectFragment((WorkoutTrackerProgressFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads super.getContext() directly, because the overridden getContext calls this
            // method and would recurse while the wrapper is still null.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WorkoutTrackerProgressFragment_GeneratedInjector) generatedComponent()).injectFragment((WorkoutTrackerProgressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call and not stored. The cloned inflater gives inflated views
        // a context bound to this fragment.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids the lock on later calls; the check under the lock keeps a racing
        // second thread from replacing the manager.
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
        // Hands the superclass factory to DefaultViewModelFactories as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Unattached with the flag false gives null. Unattached with the flag true still builds or
        // returns the wrapper, even though the wrapped context may be null.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
