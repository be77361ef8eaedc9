/*
 * Adds Hilt injection and context wrapping on top of ComposeBottomSheetDialogFragment for
 * IntegrationsPromoDialog. M and N each build the shared FragmentContextWrapper, then get the
 * component from generatedComponent, cast it to the generated injector and inject. The injected
 * flag lets only the first of them inject. u and U give out wrappers bound to this dialog
 * fragment, and h routes view model creation through Hilt's default fragment factory.
 */
package tech.torravel.walkfit.ui.integrations;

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

public abstract class Hilt_IntegrationsPromoDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled only when the wrapper is
     * built; u returns null only when this is false and the inherited u gives null.
     */
    public boolean contextFixApplied;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set true before the injector call, so the second of M and N on the same instance skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field: two threads that both see null enter
            // one at a time, and the second finds the manager set, so only one is created.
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

    /**
     * Builds the wrapper only on the first call, from the inherited u at that moment; later calls
     * keep it even if that value changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet, or when the wrapper's activity is this
        // same activity; attaching again to a different activity breaks it.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            IntegrationsPromoDialog_GeneratedInjector injector = (IntegrationsPromoDialog_GeneratedInjector) generatedComponent();
            IntegrationsPromoDialog fragment = (IntegrationsPromoDialog) this;
            injector.injectPromoDialog(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            IntegrationsPromoDialog_GeneratedInjector injector = (IntegrationsPromoDialog_GeneratedInjector) generatedComponent();
            IntegrationsPromoDialog fragment = (IntegrationsPromoDialog) this;
            injector.injectPromoDialog(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
