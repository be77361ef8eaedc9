/*
 * Connects a ComposeFragment subclass to Hilt's fragment component. It wraps the host context once
 * in a FragmentContextWrapper through initContextWrapper. It then hands that wrapper out from
 * getContext and into the cloned layout inflater, so anything using the fragment's context sees
 * its component. The component manager is created lazily and shared; generatedComponent reads
 * through it. Both onAttach overloads build the wrapper before the one-time injection guarded by
 * the injected flag, and the default ViewModel factory is wrapped by Hilt.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock.c1;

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

public abstract class Hilt_PromoUnlockC1Fragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from super.getContext() when the wrapper is built; when true, getContext keeps returning
     * the wrapper after the host context becomes null.
     */
    public boolean contextFixNeeded;
    public boolean injected = false;
    /**
     * Volatile so the unlocked first check in componentManager never reads a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        // Before attachment the host context is null and the wrapper may not exist yet, so null is
        // returned unless contextFixNeeded was set earlier.
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views a context tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily create the component manager with double-checked locking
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Keeps injection to a single run even if attachment happens more than once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector declares no members; only its presence is checked
        ((PromoUnlockC1Fragment_GeneratedInjector) generatedComponent()).getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper parentContext = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach to a different
        // activity than the wrapper's fails here.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PromoUnlockC1Fragment_GeneratedInjector) generatedComponent()).getClass();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later calls keep the original context that
        // onAttach(Activity) compares against.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
