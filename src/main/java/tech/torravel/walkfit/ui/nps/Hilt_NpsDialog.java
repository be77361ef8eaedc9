/*
 * Adds Hilt injection and context wrapping to a dialog built on BaseNpsDialog. Whichever onAttach
 * overload runs first builds the wrapper context once. It then injects the dialog a single time
 * through the component that generatedComponent() creates lazily, and the injected flag stops
 * later attaches from injecting again. getContext() returns that wrapper, and
 * onGetLayoutInflater() returns an inflater cloned into a fresh wrapper, in place of the host's
 * own context. The superclass ViewModel factory is passed through DefaultViewModelFactories.b.
 */
package tech.torravel.walkfit.ui.nps;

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

import tech.torravel.fitapps_nps.ui.BaseNpsDialog;

public abstract class Hilt_NpsDialog extends BaseNpsDialog implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by ensureContextWrapper and then reused; getContext() returns this same
     * instance on every call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    /**
     * Volatile so that a thread reading it outside the lock in componentManager() sees a fully
     * assigned manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition is true on the first attach, while no wrapper exists yet, or when
        // FragmentComponentManager.b of the existing wrapper is this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextWrapper();
        // Both overloads can run for one attach, and the flag makes sure only the first of them
        // injects.
        if (!injected) {
            injected = true;
            ((NpsDialog_GeneratedInjector) generatedComponent()).inject((NpsDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NpsDialog_GeneratedInjector) generatedComponent()).inject((NpsDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second null check inside the lock keeps two racing threads from each
                    // building a manager.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and contextFixEnabled false, this returns null without building a
        // wrapper.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
