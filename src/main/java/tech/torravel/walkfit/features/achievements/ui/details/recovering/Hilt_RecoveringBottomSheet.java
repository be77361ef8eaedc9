/*
 * Connects RecoveringBottomSheet, a Compose bottom sheet dialog, to Hilt's fragment component. On
 * attach, ensureContext builds a FragmentContextWrapper once, and the injected flag lets the
 * injection step run only on the first attach. componentManager() lazily creates a single
 * FragmentComponentManager under componentLock, and both generatedComponent() and the injection
 * step go through it. getContext() and onGetLayoutInflater() hand out contexts wrapped for the
 * fragment, and view models come from Hilt's factory layered over the default one.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering;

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

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

public abstract class Hilt_RecoveringBottomSheet extends ComposeExpandedBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Built by ensureContext and then kept; getContext() returns it, and the Activity onAttach
     * uses it to check which activity it belongs to.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext() keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean hasContextFix;
    /**
     * Volatile so that the unlocked read in componentManager() sees a fully built manager set by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only to guard the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection block runs once even if both overloads
     * are called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach is allowed only to the same activity the wrapper already points at; a
        // different activity fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The cast fails at runtime if the component from generatedComponent() does not implement the injector
            // interface.
            RecoveringBottomSheet_GeneratedInjector injector = (RecoveringBottomSheet_GeneratedInjector) generatedComponent();
            RecoveringBottomSheet sheet = (RecoveringBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // This is the same one-time injection as the Activity overload, but it has no
        // same-activity check.
        if (!injected) {
            injected = true;
            RecoveringBottomSheet_GeneratedInjector injector = (RecoveringBottomSheet_GeneratedInjector) generatedComponent();
            RecoveringBottomSheet sheet = (RecoveringBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fragment-bound wrapper, so views inflated through it see this
        // fragment's context rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Every caller gets the component held by the one shared manager, so repeated calls reach
        // the same component.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Builds the wrapper once. Later calls keep it even if super.getContext() then returns a different
        // context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // hasContextFix stays false until a wrapper is built, so a null base context returns null
        // here. After that, the cached wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
