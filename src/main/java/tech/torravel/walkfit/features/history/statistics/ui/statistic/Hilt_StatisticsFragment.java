/*
 * Adds Hilt injection to a Compose fragment. On the first attach it wraps the host context, gets
 * the fragment component from a lazily created FragmentComponentManager and calls the generated
 * injector once. getContext and the layout inflater then hand out wrappers tied to this fragment,
 * and the default ViewModel factory is routed through Hilt. Both onAttach overloads share the
 * injected flag and contextWrapper, so whichever runs first injects and the other skips it.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_StatisticsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock and declared volatile, so the unlocked null check in
     * componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before inject() runs, so the second onAttach overload does not inject again; androidx
     * Fragment.onAttach(Context) may itself call onAttach(Activity).
     */
    public boolean injected = false;

    // Context handed out by getContext(), wrapped so that it resolves to this fragment's component.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when
        // FragmentComponentManager.b of the existing wrapper is this same activity; the message
        // names the rejected case, re-attaching with a different Context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            StatisticsFragment_GeneratedInjector injector = (StatisticsFragment_GeneratedInjector) generatedComponent();
            StatisticsFragment fragment = (StatisticsFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            StatisticsFragment_GeneratedInjector injector = (StatisticsFragment_GeneratedInjector) generatedComponent();
            StatisticsFragment fragment = (StatisticsFragment) this;
            injector.inject(fragment);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true the wrapper made during attach is returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check stops two threads that both saw null from each creating a
            // manager.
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
}
