/*
 * Hilt wiring that a Compose fragment extends. Attaching builds a context wrapper bound to this
 * fragment, and getContext, the layout inflater and the default view model factory all go through
 * Hilt's helpers. The component manager is created once under a lock, the first time it is needed.
 * componentContext is built once from the attached context and reused afterwards, so getContext
 * only returns a wrapper after the fragment has been attached.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v2;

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
 * Hilt base for CancellationUnlock2Fragment. It builds the fragment component lazily and injects
 * once on attach.
 */
public abstract class Hilt_CancellationUnlock2Fragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    /**
     * Serves as the lock for the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Volatile so the double-checked read in componentManager() never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set to true on the first attach, so that a later attach through either overload does not
     * fetch the injector again.
     */
    public boolean injected = false;

    /**
     * Read from the fragment's context when componentContext is built. While it is false, a
     * detached fragment's getContext returns null.
     */
    public boolean disableGetContextFix;

    /**
     * Null until initializeComponentContext first runs. It is never reset, so every later attach
     * reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper =
                componentContext;
        // A first attach has no wrapper yet and passes. A later attach passes only if it comes
        // from the activity the wrapper was built for; otherwise checkState fails with the message
        // below.
        if (fragmentContextWrapper == null
                || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            contextMatches = true;
        } else {
            contextMatches = false;
        }
        Preconditions.checkState(
                contextMatches,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Inject only once per instance.
        if (!injected) {
            injected = true;
            CancellationUnlock2Fragment_GeneratedInjector injector = ((CancellationUnlock2Fragment_GeneratedInjector) generatedComponent());
            CancellationUnlock2Fragment cancellationUnlock2Fragment = (CancellationUnlock2Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads share this guard, so if one attach leads into the other, only the first
        // one fetches the injector.
        if (!injected) {
            injected = true;
            CancellationUnlock2Fragment_GeneratedInjector injector = ((CancellationUnlock2Fragment_GeneratedInjector) generatedComponent());
            CancellationUnlock2Fragment cancellationUnlock2Fragment = (CancellationUnlock2Fragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapper bound to this fragment, not the plain inflater
        // context.
        return layoutInflater.cloneInContext((
                FragmentComponentManager.createContextWrapper(layoutInflater, this)));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // This is double-checked locking. The unlocked read skips the lock once the manager
        // exists, and the second read inside the lock keeps two threads from each building one.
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
        // Goes through componentManager(), so the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, the real context is null and the flag is still false, so null is
        // returned. After detach, the flag read at attach decides between returning null and
        // returning the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Runs only once. The wrapper and the flag are both set from the attached context and then
        // kept.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = ((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this));
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
