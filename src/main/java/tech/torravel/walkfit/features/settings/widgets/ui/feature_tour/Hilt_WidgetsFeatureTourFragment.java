/*
 * Base class that connects a Compose fragment to a Hilt fragment component. Both onAttach
 * overloads wrap the host context once, then look up the component a single time.
 * onGetLayoutInflater and getContext hand out contexts that wrap this fragment, and
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's factories. The
 * component manager is created lazily under componentManagerLock and shared by generatedComponent.
 * The context wrapper is built only by initializeComponentContext, which both onAttach overloads
 * and getContext call.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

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

public abstract class Hilt_WidgetsFeatureTourFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by initializeComponentContext and kept across later attaches, so
     * onAttach(Activity) can check that a new attach targets the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set when the wrapper is built. When true, getContext keeps returning the wrapper even after
     * the fragment's own context becomes null.
     */
    public boolean usesGetContextFix;
    /**
     * Volatile so the double-checked null test in componentManager sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Lets the component lookup in onAttach run once per instance, even though both onAttach
     * overloads may be called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes only if the stored wrapper belongs to this same activity. A
        // fragment reattached to a different activity throws IllegalStateException here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // On the first attach this builds the wrapper before the component is read; on later
        // attaches it does nothing.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; the cast only checks the component type.
            WidgetsFeatureTourFragment_GeneratedInjector injector =
                    (WidgetsFeatureTourFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; the cast only checks the component type.
            WidgetsFeatureTourFragment_GeneratedInjector injector =
                    (WidgetsFeatureTourFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context that wraps both the
        // inflater's context and this fragment, so they can reach the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read keeps the common path free of locking. The second check inside the
        // lock stops two threads from each creating a manager.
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
        // Hilt's factory serves view models it has bindings for and falls back to the superclass
        // factory for all others.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // This uses super.getContext() because this class's own getContext returns the wrapper
            // and would call back into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With usesGetContextFix false the
        // result is null; with it true, the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !usesGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
