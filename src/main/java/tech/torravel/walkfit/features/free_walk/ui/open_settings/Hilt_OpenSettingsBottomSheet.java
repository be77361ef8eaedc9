/*
 * Base of OpenSettingsBottomSheet (onAttach casts itself to that class) that connects the bottom
 * sheet to Hilt. A FragmentComponentManager is made on first use and builds the fragment's
 * component. The host context is wrapped once in a FragmentContextWrapper, and both getContext and
 * cloned layout inflaters hand out that wrapper. onAttach creates the wrapper and then runs the
 * one-time injection step, checking on later attaches that the activity has not changed. Default
 * view model creation goes through Hilt's fragment factory.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings;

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

public abstract class Hilt_OpenSettingsBottomSheet extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Null until initializeComponentContext first runs; after that every getContext call returns
     * this same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read once, together with componentContext; when true, getContext skips its detached check
     * and returns the wrapper even though super.getContext() is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked first null check in componentManager() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Private monitor for the creation in componentManager(), so the fragment's own monitor is not
     * used.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads can run during one attach, so this flag keeps the cast-and-inject
     * step to a single run per instance.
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
        // Calls componentManager() first, so the manager exists before its component is asked for;
        // onAttach casts the result to the injector interface.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper left over from an earlier attach means this instance is being attached again;
        // its activity must be the new one, so reusing the fragment in a second activity fails the
        // check below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Placed after super.onAttach and before the injected check, so the wrapper exists even
        // when injection has already run.
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast works because OpenSettingsBottomSheet_GeneratedInjector is installed in
        // FragmentComponent, which is the component this manager builds.
        OpenSettingsBottomSheet_GeneratedInjector openSettingsBottomSheet_GeneratedInjector = (OpenSettingsBottomSheet_GeneratedInjector) generatedComponent();
        // Throws ClassCastException if the runtime object is not an OpenSettingsBottomSheet.
        OpenSettingsBottomSheet openSettingsBottomSheet = (OpenSettingsBottomSheet) this;
        openSettingsBottomSheet_GeneratedInjector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        OpenSettingsBottomSheet_GeneratedInjector openSettingsBottomSheet_GeneratedInjector = (OpenSettingsBottomSheet_GeneratedInjector) generatedComponent();
        OpenSettingsBottomSheet openSettingsBottomSheet = (OpenSettingsBottomSheet) this;
        openSettingsBottomSheet_GeneratedInjector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapper bound to this fragment, so views it
        // inflates see the fragment's component rather than the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null and null is returned unless the flag is set;
        // otherwise the wrapper is returned, never the raw host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as the delegate for view models
        // that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Must run after super.onAttach, because both steps read super.getContext(); only the first
     * call does any work.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
