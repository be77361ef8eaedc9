/*
 * Adds Hilt support to AdvancedSettingsFragment by wrapping its context, creating a
 * FragmentComponentManager when first needed and running injection once during attach. The attach
 * overrides M and N both call ensureContextWrapper and check the shared injected flag, so the
 * first to run injects and later ones skip. The component from e is cast to
 * AdvancedSettingsFragment_GeneratedInjector before inject is called.
 */
package tech.torravel.walkfit.features.settings.advanced.ui;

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

public abstract class Hilt_AdvancedSettingsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read without the lock in e. Being volatile makes a manager written under componentLock
     * visible to that read.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Guards against injecting more than once.
    public boolean injected = false;

    public boolean contextNeedsFix;


    /**
     * Builds the wrapper from the superclass context only while contextWrapper is null, and
     * records contextNeedsFix from that same context at that moment. Later calls are no-ops.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
            contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, or when FragmentComponentManager.b of the existing wrapper
        // is the same activity. A fragment attached again to a new activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AdvancedSettingsFragment_GeneratedInjector injector = (AdvancedSettingsFragment_GeneratedInjector) generatedComponent();
            // The cast checks that this instance is the type the injector serves.
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AdvancedSettingsFragment_GeneratedInjector injector = (AdvancedSettingsFragment_GeneratedInjector) generatedComponent();
            // The cast checks that this instance is the type the injector serves.
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) this;
            // Because injected is set before inject, a second attach callback never injects again.
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Not cached: every call returns a clone of the superclass inflater bound to a new
        // FragmentContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(/* fragment = */ this);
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while super.getContext() is null and contextNeedsFix is false. Otherwise it
        // returns the cached wrapper, building it first if missing.
        if (super.getContext() == null && !contextNeedsFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
