/*
 * Gives the bottom sheet its Hilt wiring: a context wrapper tied to this fragment, a component
 * built on first use, and a single injection when it attaches. M and N share contextWrapper and
 * the injected flag, so whichever runs first builds the wrapper and injects, and the other adds
 * nothing. Injection casts the result of e to ShareDailyMotivationBottomSheet_GeneratedInjector
 * and calls inject.
 */
package tech.torravel.walkfit.features.home.ui.share.quote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

public abstract class Hilt_ShareDailyMotivationBottomSheet extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unlocked null check in e sees a manager that another thread published
     * under componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Guards against injecting more than once.
    public boolean injected = false;

    public boolean contextNeedsFix;


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
            contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when FragmentComponentManager.b of
        // the existing wrapper is this same activity. A second attach with a different activity
        // fails the check before the wrapper is reused.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ShareDailyMotivationBottomSheet_GeneratedInjector injector = (ShareDailyMotivationBottomSheet_GeneratedInjector) generatedComponent();
            // The cast checks that this instance is the type the injector serves.
            ShareDailyMotivationBottomSheet sheet = (ShareDailyMotivationBottomSheet) this;
            // Runs at most once per instance because injected is set before the call, and N shares
            // that flag.
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ShareDailyMotivationBottomSheet_GeneratedInjector injector = (ShareDailyMotivationBottomSheet_GeneratedInjector) generatedComponent();
            // The cast checks that this instance is the type the injector serves.
            ShareDailyMotivationBottomSheet sheet = (ShareDailyMotivationBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh context wrapper instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(/* fragment = */ this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, contextNeedsFix is still false, so a null super.getContext() returns
        // null. If the wrapper was built while contextNeedsFix came out true, a later null
        // super.getContext() still returns that wrapper.
        if (super.getContext() == null && !contextNeedsFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
