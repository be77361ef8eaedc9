/*
 * Hilt base for CongratsReachedLevelDialog on top of ComposeBottomSheetDialogFragment. It follows
 * the same pattern as the fragment bases: one FragmentComponentManager built on demand, one cached
 * FragmentContextWrapper around the inherited context, and a single injection guarded by a flag. M
 * and N both call initContextWrapper before checking injected, so the first of them to run
 * injects. u returns the cached wrapper, U gives the inflater a fresh wrapper, and h layers Hilt's
 * fragment factory over the inherited view-model factory.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats;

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

import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment;

public abstract class Hilt_CongratsReachedLevelDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published under the lock is visible to the unlocked read in
     * componentManager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Assigned once in initContextWrapper. It decides whether u returns null when the inherited
     * context is absent.
     */
    public boolean contextFixEnabled;

    public boolean injected = false;

    public final void initContextWrapper() {
        // The null guard makes this idempotent: the wrapper and flag are set on the first call
        // only, and M, N and u may each call it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when the existing wrapper's activity
        // is the one passed in now. Reattaching to a different activity breaks it.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Marking injected first means the second of M and N never reinjects, and a failed
            // injection is not retried.
            injected = true;
            CongratsReachedLevelDialog_GeneratedInjector injector = (CongratsReachedLevelDialog_GeneratedInjector) this.generatedComponent();
            CongratsReachedLevelDialog dialog = (CongratsReachedLevelDialog) this;
            injector.inject();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            CongratsReachedLevelDialog_GeneratedInjector injector = (CongratsReachedLevelDialog_GeneratedInjector) this.generatedComponent();
            CongratsReachedLevelDialog dialog = (CongratsReachedLevelDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new FragmentContextWrapper, separate from the cached
        // contextWrapper, before cloning it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentManagerLock, so concurrent first callers share a
        // single FragmentComponentManager.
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
        // The inherited factory becomes the delegate for view models that Hilt's factory does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: with no inherited context and contextFixEnabled false, the result is null and
        // no wrapper is created.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

}
