/*
 * Lets a bottom sheet dialog fragment take part in Hilt injection. On attach, it wraps the
 * fragment's context in a FragmentContextWrapper and injects the fragment through the component
 * from a lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * wrapped context, so lookups and inflated views see the fragment's component. View model creation
 * is routed through Hilt's fragment factory. The injected flag and the contextWrapper field are
 * shared by every entry point, so wrapping and injection each happen once per instance.
 */
package tech.torravel.walkfit.ui.music_apps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseBottomSheetDialogFragment;

public abstract class Hilt_MusicAppsBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set by the first initContextWrapper call and never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, taken when the
     * wrapper was made. While it is false, getContext returns null once the host context is gone.
     */
    public boolean fragmentGetContextFixed;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching this instance to a different activity. An existing wrapper must
        // resolve to the same activity, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads share this flag, so whichever reaches it first injects and the
        // other skips. The flag is set before inject runs.
        if (!this.injected) {
            this.injected = true;
            ((MusicAppsBottomSheetDialog_GeneratedInjector) generatedComponent()).inject((MusicAppsBottomSheetDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MusicAppsBottomSheetDialog_GeneratedInjector) generatedComponent()).inject((MusicAppsBottomSheetDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper, so views inflated from it can resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext because the overridden getContext calls back into this method.
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: a volatile read, then a recheck under componentManagerLock, so
        // racing threads end up sharing one manager.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the host context is null and the flag is false, this returns null like a plain
        // fragment. Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !fragmentGetContextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
