/*
 * Base of FreeWalkSummaryFragment (onAttach casts itself to that class) that links the Compose
 * fragment to Hilt. It lazily makes a FragmentComponentManager and wraps the host context once in
 * a FragmentContextWrapper. getContext and cloned inflaters both hand out that wrapper. onAttach
 * builds the wrapper, then runs the injection step once, refusing re-attachment to a different
 * activity. Default view models come from Hilt's fragment factory.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary;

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

public abstract class Hilt_FreeWalkSummaryFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    /**
     * Created once by initializeComponentContext and returned by every later getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Set at the same moment as componentContext; when true, getContext returns the wrapper even
     * after the fragment has lost its host context.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in componentManager() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Dedicated lock object, separate from the fragment instance's own monitor.
     */
    public final Object componentManagerLock = new Object();

    /**
     * onAttach(Context) can lead to onAttach(Activity) as well, so this flag keeps the
     * cast-and-inject step to one run per instance.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily create the component manager under a lock (double-checked)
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
        // Ensures the manager exists before asking it for the component that onAttach casts.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching; a fragment
        // moved to another activity fails the check below with that message.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before the injected check, so the wrapper is created even on a repeat attach that
        // skips injection.
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Valid because FreeWalkSummaryFragment_GeneratedInjector is installed in
        // FragmentComponent, the component this manager builds.
        FreeWalkSummaryFragment_GeneratedInjector freeWalkSummaryFragment_GeneratedInjector = (FreeWalkSummaryFragment_GeneratedInjector) generatedComponent();
        // Fails with ClassCastException if this object is not a FreeWalkSummaryFragment.
        FreeWalkSummaryFragment freeWalkSummaryFragment = (FreeWalkSummaryFragment) this;
        freeWalkSummaryFragment_GeneratedInjector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FreeWalkSummaryFragment_GeneratedInjector freeWalkSummaryFragment_GeneratedInjector = (FreeWalkSummaryFragment_GeneratedInjector) generatedComponent();
        FreeWalkSummaryFragment freeWalkSummaryFragment = (FreeWalkSummaryFragment) this;
        freeWalkSummaryFragment_GeneratedInjector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a fragment-bound wrapper lets views inflated here reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Detached with the flag unset means super.getContext() is null and so is the result;
        // otherwise the wrapper comes back, not the raw context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Depends on super.getContext(), so it is only meaningful after super.onAttach; any call after
     * the first does nothing.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
