/*
 * Base class for CheckTempPasswordMailFragment that connects this Compose fragment to Hilt's
 * fragment component. Each onAttach overload first calls ensureContext, which builds the context
 * wrapper once. On the first attach only, guarded by injected, it fetches the generated component
 * and casts it to the injector interface. generatedComponent depends on componentManager, which is
 * created lazily with double-checked locking. getContext, the inflater and the default view model
 * factory go through Hilt's wrapper or factory.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_CheckTempPasswordMailFragment extends ComposeFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread skipping the lock in componentManager() sees the manager only
     * after it is fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Declared as a plain ContextWrapper, so ensureContext stores createContextWrapper's result
     * without a cast; the Activity onAttach check reads it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds isFragmentGetContextFixDisabled's result, read once when the wrapper is built and
     * consulted by getContext.
     */
    public boolean contextFixApplied;

    /**
     * Limits the component lookup to the first attach through either overload.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A null wrapper means first attach and passes; an existing wrapper tied to another
        // activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            // Set before the lookup, so even a failing lookup is never retried on a later attach.
            this.injected = true;
            CheckTempPasswordMailFragment_GeneratedInjector injector = (CheckTempPasswordMailFragment_GeneratedInjector) generatedComponent();
            CheckTempPasswordMailFragment fragment = (CheckTempPasswordMailFragment) this;
            // getClass() forces a dereference, so a null component throws NullPointerException
            // here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            CheckTempPasswordMailFragment_GeneratedInjector injector = (CheckTempPasswordMailFragment_GeneratedInjector) generatedComponent();
            CheckTempPasswordMailFragment fragment = (CheckTempPasswordMailFragment) this;
            injector.getClass();
        }
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first created, so later changes to the base
            // context do not update the flag.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix flag on, the cached wrapper is returned even after super.getContext() turns null.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Two threads that both read null serialize on the lock, and the inner check lets only the
     * first one construct the manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory, so view models Hilt does not know still resolve
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the superclass inflater's settings but swaps in a Hilt wrapper around
        // it, so views inflated in this fragment get that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
