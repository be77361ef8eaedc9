/*
 * Base for BatteryWhitelistDialog, a bottom alert dialog, that gives it a Hilt fragment component
 * and injects it once on first attach. Both onAttach overloads build a FragmentContextWrapper
 * around the host context, then cast generatedComponent to the injector entry point and call
 * inject. getContext returns that wrapper, and the inflater from U is cloned into a fresh wrapper,
 * so inflated views and context lookups reach the fragment's component. View models come from a
 * Hilt-aware default factory.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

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

import tech.torravel.fitapps_dialog.alert.AlertBottomDialog;

public abstract class Hilt_BatteryWhitelistDialog extends AlertBottomDialog implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is built;
     * getContext uses it to choose between returning null and returning the wrapper once the base
     * context is gone.
     */
    public boolean contextWrapperFixed;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper only once per instance, over whatever super.getContext returns at that
     * moment; later calls leave it unchanged even if the base context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed is false only when a wrapper already exists and belongs to a
        // different activity than this one, which is the case the message describes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is set before inject, so when both onAttach overloads run only the first one
        // injects.
        if (!injected) {
            injected = true;
            ((BatteryWhitelistDialog_GeneratedInjector) generatedComponent()).inject(((BatteryWhitelistDialog) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BatteryWhitelistDialog_GeneratedInjector) generatedComponent()).inject(((BatteryWhitelistDialog) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, separate from contextWrapper, so
        // views inflated through the clone get a context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Double-checked: only the first thread inside the lock creates the manager, and
                // the volatile field lets other threads see the finished object.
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
        // Passes the superclass factory to Hilt's fragment factory as the delegate, so Hilt view
        // models and ordinary ones are both created through the result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext is null; with contextWrapperFixed false this
        // returns null, and with it true the old wrapper is still returned.
        if (super.getContext() == null && !contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
