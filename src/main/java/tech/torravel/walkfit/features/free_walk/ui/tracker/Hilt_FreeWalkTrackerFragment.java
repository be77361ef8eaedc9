/*
 * Base class for FreeWalkTrackerFragment that attaches it to a Hilt fragment component. The first
 * onAttach wraps the host context and fetches the component through the lazily built component
 * manager. getContext and onGetLayoutInflater then hand out context wrappers tied to this
 * fragment. getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment
 * factory, with the superclass factory as its delegate. The injected flag limits the component
 * lookup to once per instance across both onAttach overloads.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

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

public abstract class Hilt_FreeWalkTrackerFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    public Hilt_FreeWalkTrackerFragment() {
        super();
        injected = false;
        componentManagerLock = new Object();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach is allowed only to the activity the existing wrapper belongs to; a
        // different activity fails the check with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement the injector
            // interface, so attaching fails early.
            FreeWalkTrackerFragment_GeneratedInjector injector = (FreeWalkTrackerFragment_GeneratedInjector) generatedComponent();
            FreeWalkTrackerFragment fragment = (FreeWalkTrackerFragment) this;
            // The injector declares no members; only a non-null component is required.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check and goes straight to setting up the wrapper.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FreeWalkTrackerFragment_GeneratedInjector injector = (FreeWalkTrackerFragment_GeneratedInjector) generatedComponent();
            FreeWalkTrackerFragment fragment = (FreeWalkTrackerFragment) this;
            // The injector declares no members; only a non-null component is required.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater r = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around the inflater, which lets
        // them reach this fragment's component.
        return r.cloneInContext(FragmentComponentManager.createContextWrapper(r, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and contextWrapperFixed is false, for example
        // before the first attach; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily creates the component manager under a lock (double-checked).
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
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    /**
     * Volatile so that the unlocked read in componentManager never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Final and set in the constructor, so every thread locks on the same object.
     */
    public final Object componentManagerLock;

    /**
     * Set at most once, in ensureContextWrapper, and never cleared in this class, so later
     * attaches reuse it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextWrapperFixed;

    public boolean injected;
}
