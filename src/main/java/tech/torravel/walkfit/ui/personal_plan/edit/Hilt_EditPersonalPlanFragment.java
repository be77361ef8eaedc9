/*
 * Supplies the plan-editing Compose fragment with a Hilt fragment component and a wrapped host
 * context. The first onAttach overload to run creates the wrapper via initContextWrapper. It also
 * resolves the component through generatedComponent, whose manager is created lazily. The injected
 * flag keeps repeated attaches from resolving it a second time. getContext hands back the wrapper,
 * onGetLayoutInflater clones the inflater into a new wrapper on every call, and the default
 * view-model factory is Hilt's fragment factory built over the superclass one.
 */
package tech.torravel.walkfit.ui.personal_plan.edit;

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

/**
 * Hilt base for the personal plan edit fragment: it wraps the fragment context and builds the fragment
 * component lazily, on first use.
 */
public abstract class Hilt_EditPersonalPlanFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Fixed from the host context when the wrapper is created; while the superclass context is
     * null, getContext returns a wrapper only if this is true.
     */
    public boolean usingFallbackContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (contextWrapper != null) {
            // Reached only once a wrapper exists, on a repeated attach, and fails if the new
            // activity differs from the one behind the existing wrapper.
            Preconditions.checkState(FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component is resolved.
            ((EditPersonalPlanFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component is resolved.
            ((EditPersonalPlanFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usingFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids locking after creation; the volatile field and the re-check
        // under the lock ensure only one manager is ever created.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null without building a wrapper when the superclass has no context and the flag
        // is false; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !usingFallbackContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
