/*
 * Base class that wires AccountSettingsNavFragment into Hilt. On attach it wraps the host context
 * in a FragmentContextWrapper and builds a FragmentComponentManager lazily. It runs the one-time
 * injection step, routes getContext and layout inflation through the wrapper, and hands view model
 * creation to Hilt's factory. The context wrapper, the component manager and the injectionDone
 * flag are shared across both onAttach overloads and getContext.
 */
package tech.torravel.walkfit.features.settings.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_AccountSettingsNavFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper and then reused. onAttach(Activity) compares the activity
     * found in it against any later host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Despite its name, this holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the
     * attached context. When it is true, getContext keeps returning the wrapper even after the
     * fragment is detached.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so the unsynchronised first check in componentManager() sees a fully published
     * instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first. AndroidX's onAttach(Context) also calls
     * onAttach(Activity), so without this flag the injection step would run twice.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag is true. In that case the existing
        // wrapper, or a freshly built one, is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment was already wrapped for one activity and is
        // now attached to another, which happens when a fragment instance is retained across
        // hosts.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The fragment has no injected members; only the component and fragment types are checked.
            AccountSettingsNavFragment_GeneratedInjector injector = (AccountSettingsNavFragment_GeneratedInjector) this.generatedComponent();
            AccountSettingsNavFragment fragment = (AccountSettingsNavFragment) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The fragment has no injected members; only the component and fragment types are checked.
            AccountSettingsNavFragment_GeneratedInjector injector = (AccountSettingsNavFragment_GeneratedInjector) this.generatedComponent();
            AccountSettingsNavFragment fragment = (AccountSettingsNavFragment) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt context wrapper, so views inflated for this fragment get
        // the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Builds the wrapper only once. A later attach reuses it, so the context flag is also read
        // only once.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-registered view models are built by Hilt's
        // factory, while others fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
