/*
 * Gives a Compose bottom sheet dialog Hilt injection. The first onAttach builds a context wrapper,
 * asks generatedComponent for the fragment component and runs the generated injector exactly once.
 * From then on getContext returns the wrapper, inflated views get their own wrapper, and
 * ViewModels default to a Hilt-routed factory. The injected flag and contextWrapper are shared by
 * both attach paths, so the order in which the overloads run does not matter.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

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

import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment;

public abstract class Hilt_WeeklyReportBottomSheet extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    // Context handed out by getContext(), wrapped so that it resolves to this fragment's component.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Only assigned inside ensureContextWrapper, together with the wrapper, so when it is true a
     * wrapper already exists and getContext can keep returning it after the host context is gone.
     */
    public boolean contextFixEnabled;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Captures the host context at first call; later calls reuse this wrapper, so it keeps
            // that first context for the life of this instance.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects a second attach whose activity differs from the one the existing wrapper was
        // made for, as the message says; a first attach always passes because the wrapper is still
        // null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            WeeklyReportBottomSheet_GeneratedInjector injector = (WeeklyReportBottomSheet_GeneratedInjector) generatedComponent();
            WeeklyReportBottomSheet sheet = (WeeklyReportBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        // Superclass attach runs first and may itself trigger onAttach(Activity), which will
        // already have injected by the time the check below runs.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            WeeklyReportBottomSheet_GeneratedInjector injector = (WeeklyReportBottomSheet_GeneratedInjector) generatedComponent();
            WeeklyReportBottomSheet sheet = (WeeklyReportBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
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
        // The superclass default factory is fetched on every call and handed with this sheet to
        // DefaultViewModelFactories.b, whose result is returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
