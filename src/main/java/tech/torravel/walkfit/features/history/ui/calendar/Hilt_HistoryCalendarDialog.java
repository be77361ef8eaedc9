/*
 * Base class for HistoryCalendarDialog, a bottom sheet dialog fragment, that connects it to a Hilt
 * fragment component. Attaching creates a context wrapper once and looks up the component once,
 * cast to HistoryCalendarDialog_GeneratedInjector. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then expose that wrapper and Hilt's view model factory. The
 * component manager is created on first use under componentManagerLock.
 */
package tech.torravel.walkfit.features.history.ui.calendar;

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

public abstract class Hilt_HistoryCalendarDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public Hilt_HistoryCalendarDialog() {
        super();
        // Starts false; whichever onAttach overload runs first sets it, and later attaches skip
        // the component lookup.
        injected = false;
        componentManagerLock = new Object();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Once a wrapper exists, attaching to a different activity fails this check, so the
        // wrapper cannot refer to an activity other than the current one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HistoryCalendarDialog_GeneratedInjector injector = (HistoryCalendarDialog_GeneratedInjector) generatedComponent();
            HistoryCalendarDialog dialog = (HistoryCalendarDialog) this;
            // The injector declares no members; only a non-null component is required.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HistoryCalendarDialog_GeneratedInjector injector = (HistoryCalendarDialog_GeneratedInjector) generatedComponent();
            HistoryCalendarDialog dialog = (HistoryCalendarDialog) this;
            // The injector declares no members; only a non-null component is required.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater r = super.onGetLayoutInflater(savedInstanceState);
        // Clones the superclass inflater instead of changing it, which gives inflated views a
        // context that carries this dialog.
        return r.cloneInContext(FragmentComponentManager.createContextWrapper(r, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily creates the component manager under a lock (double-checked).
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
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first created; getContext uses it to decide whether a
            // missing host context yields null.
            contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // For example, before any attach super.getContext() is null, so with the flag false this
        // returns null instead of creating a wrapper.
        if (super.getContext() == null && !contextWrapperFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Volatile so the unlocked null check in componentManager sees a fully constructed manager
     * that another thread has published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextWrapperFixed;

    /**
     * Never reset here, so a reattached dialog does not look up its component again.
     */
    public boolean injected;
}
