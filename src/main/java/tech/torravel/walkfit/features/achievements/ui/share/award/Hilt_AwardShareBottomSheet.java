/*
 * Base class for AwardShareBottomSheet that connects the bottom sheet to Hilt's fragment
 * component. On attach, ensureContext builds the context wrapper once. On the first attach only,
 * guarded by the injected flag, the code fetches the generated component and casts it to the
 * injector interface. The component manager behind generatedComponent is built lazily with
 * double-checked locking on componentManagerLock. getContext, the layout inflater and the default
 * view model factory are all routed through Hilt's wrapper or factory instead of the superclass
 * ones.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award;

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

public abstract class Hilt_AwardShareBottomSheet
        extends ComposeExpandedBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor that guards the one-time construction of componentManager; because it is final,
     * every thread locks the same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Wrapper around the host context, built once by ensureContext and returned by getContext; the
     * Activity onAttach check compares its activity with the newly attached one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
     * wrapper is built; when true, getContext keeps returning the wrapper after super.getContext()
     * becomes null.
     */
    public boolean contextFixApplied;
    /**
     * Makes the component lookup in either onAttach overload run at most once per instance, even
     * if both overloads are called.
     */
    public boolean injected = false;

    /**
     * Attach path for an Activity host: before any other work it checks that a re-attach uses the
     * same activity as the existing wrapper.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; if a wrapper already
        // exists, a different activity throws IllegalStateException with this message.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Builds the wrapper now, so getContext returns it from this point on.
        ensureContext();
        if (!injected) {
            // The flag is set before the lookup, so a later attach skips the lookup even if this
            // one throws.
            injected = true;
            // The component from generatedComponent() must implement the injector interface, or this cast throws
            // ClassCastException.
            AwardShareBottomSheet_GeneratedInjector generatedComponent = (AwardShareBottomSheet_GeneratedInjector) generatedComponent();
            AwardShareBottomSheet bottomSheetDialogFragmentUnsafeCasted = (AwardShareBottomSheet) this;
            // getClass() dereferences the component, so a null component fails here with
            // NullPointerException.
            generatedComponent.getClass();
        }
    }

    /**
     * Attach path for a Context host; it runs the same wrapper and one-time lookup steps, without
     * the same-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            AwardShareBottomSheet_GeneratedInjector generatedComponent = (AwardShareBottomSheet_GeneratedInjector) generatedComponent();
            AwardShareBottomSheet bottomSheetDialogFragmentUnsafeCasted = (AwardShareBottomSheet) this;
            generatedComponent.getClass();
        }
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // The cast assumes createContextWrapper returns a FragmentContextWrapper at runtime;
            // otherwise it throws ClassCastException.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context only once, because later calls find the wrapper
            // already set and skip this block.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while super.getContext() is null and the fix flag is off; otherwise the cached wrapper
        // is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    /**
     * Double-checked locking: the unlocked read avoids the monitor once the manager exists, and
     * the second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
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

    /**
     * Delegates to the lazily built manager, so the first call here also creates it.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hilt's fragment factory wraps the superclass default factory: Hilt view models come from the
     * component, and other view models still use the default factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns a clone of the superclass inflater bound to a Hilt context wrapper for this
     * fragment, so views inflated through it get that wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }
}
