/*
 * Lets the Compose-based FreeWalkActivitySplitsFragment join the fragment component. onAttach
 * creates a context wrapper bound to this fragment and injects once through the lazily built
 * component manager. getContext and the cloned layout inflater then expose the wrapper, so that
 * contexts derived from this fragment resolve to its component. The default ViewModel factory is
 * wrapped so Hilt view models can be created here.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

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

public abstract class Hilt_FreeWalkActivitySplitsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile, paired with componentLock, so that a manager created on one thread is visible to
     * the unlocked read on another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents double injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    /**
     * The wrapper and the fix flag are taken from the first base context seen and are never
     * replaced afterwards.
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
        // The check rejects reattaching this instance to a new activity, because the existing
        // wrapper would still point at the old one.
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
        // The inflater's own context is wrapped, so views inflated from it see this fragment as
        // the owner of the component.
        return u.cloneInContext(FragmentComponentManager.createContextWrapper(u, this));
    }

    private void inject() {
        if (!this.injected) {
            // The flag is marked before injecting, so that reentry during injection returns early.
            this.injected = true;
            ((FreeWalkActivitySplitsFragment_GeneratedInjector) this.generatedComponent()).inject((FreeWalkActivitySplitsFragment) this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from both creating a
            // manager.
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
        // Hilt-bound view models come from this fragment's component, and the rest go to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless contextFixApplied keeps the earlier wrapper
        // available.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
