/*
 * Connects MusicAppsSheetDialog to Hilt's fragment component. On attach it calls super first so a
 * context exists, wraps that context once, and runs the component lookup a single time. A lazily
 * created FragmentComponentManager backs generatedComponent(). getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then return Hilt-aware wrappers instead of the plain
 * framework objects.
 */
package tech.torravel.walkfit.features.workout.ui.music;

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

public abstract class Hilt_MusicAppsSheetDialog extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and never replaced; getContext returns it instead of the
     * framework context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix at the same time as the wrapper; when true, getContext keeps
     * returning the wrapper even while the superclass context is null.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Limits the component lookup to one run, even though both onAttach overloads can fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // contextWrapper is never rebuilt, so attaching to a different activity would leave it
        // wrapping the old one; checkState fails with this message instead.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MusicAppsSheetDialog_GeneratedInjector injector = (MusicAppsSheetDialog_GeneratedInjector) generatedComponent();
            MusicAppsSheetDialog dialog = (MusicAppsSheetDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MusicAppsSheetDialog_GeneratedInjector injector = (MusicAppsSheetDialog_GeneratedInjector) generatedComponent();
            MusicAppsSheetDialog dialog = (MusicAppsSheetDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context that wraps both the inflater's context
        // and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The field is volatile and checked a second time under the lock, so concurrent first
        // callers still create only one FragmentComponentManager.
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models listed in its key set and passes every other class
        // to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // contextFixApplied is set only in ensureContextWrapper, right after the wrapper is
        // assigned. So if the super context is null and execution gets past this check, the
        // wrapper already exists.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
