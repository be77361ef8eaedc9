/*
 * Adds Hilt injection to an expanded Compose bottom sheet. On first attach it creates a context
 * wrapper, lazily builds a FragmentComponentManager, obtains the fragment component from it and
 * calls the generated injector once. getContext and onGetLayoutInflater return wrappers tied to
 * this sheet instead of the raw host context, and the default ViewModel factory goes through Hilt.
 * Both onAttach overloads share the injected flag, so injection happens once whichever runs first.
 */
package tech.torravel.walkfit.features.home.ui.share.preview;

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
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

public abstract class Hilt_ShareMotivationPreviewBottomSheet extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created lazily in componentManager under componentManagerLock; volatile makes the unlocked
     * first null check see a complete object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped to true before inject() is called, so the attach overload that runs second, or a
     * re-attach of the same instance, skips injection.
     */
    public boolean injected = false;

    // Context handed out by getContext(), wrapped so that it resolves to this fragment's component.
    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // generatedComponent must return an object implementing the injector interface, or
            // this cast throws ClassCastException.
            ShareMotivationPreviewBottomSheet_GeneratedInjector injector = (ShareMotivationPreviewBottomSheet_GeneratedInjector) generatedComponent();
            ShareMotivationPreviewBottomSheet sheet = (ShareMotivationPreviewBottomSheet) this;
            injector.inject(sheet);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ShareMotivationPreviewBottomSheet_GeneratedInjector injector = (ShareMotivationPreviewBottomSheet_GeneratedInjector) generatedComponent();
            ShareMotivationPreviewBottomSheet sheet = (ShareMotivationPreviewBottomSheet) this;
            injector.inject(sheet);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise the
        // wrapper is built if needed and returned, even after detach.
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
        // Builds a new wrapper around the inflater on every call instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Checked again inside the lock so only one manager is ever created per
                    // instance.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
