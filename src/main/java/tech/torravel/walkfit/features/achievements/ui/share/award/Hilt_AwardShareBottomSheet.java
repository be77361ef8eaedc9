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

/**
 * Both attach paths cast this to AwardShareBottomSheet, so only that subclass may extend it.
 */
public abstract class Hilt_AwardShareBottomSheet
        extends ComposeExpandedBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock in m() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Shared by J and K so the injection block runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void J(Activity activity) {
        this.Y = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Once a wrapper exists, it must resolve to this same activity; attaching to another
        // activity breaks that rule.
        Preconditions.a(
                fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The component from m() must implement the injector interface, or this cast throws
            // ClassCastException.
            AwardShareBottomSheet_GeneratedInjector generatedComponent = (AwardShareBottomSheet_GeneratedInjector) m();
            AwardShareBottomSheet bottomSheetDialogFragmentUnsafeCasted = (AwardShareBottomSheet) this;
            generatedComponent.getClass();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureContext();
        if (!injected) {
            injected = true;
            AwardShareBottomSheet_GeneratedInjector generatedComponent = (AwardShareBottomSheet_GeneratedInjector) m();
            AwardShareBottomSheet bottomSheetDialogFragmentUnsafeCasted = (AwardShareBottomSheet) this;
            generatedComponent.getClass();
        }
    }

    /**
     * The wrapper and contextFixApplied are set only on the first call and are kept after that.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.r(), this);
            contextFixApplied = FragmentGetContextFix.a(super.r());
        }
    }

    @Override
    public final Context r() {
        // Null only while super.r() is null and the fix flag is off; otherwise the cached wrapper
        // is returned.
        if (super.r() == null && !contextFixApplied) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final Object m() {
        if (componentManager == null) {
            // Double-checked so at most one FragmentComponentManager is created per fragment.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.m();
    }

    @Override
    public final ViewModelProvider.Factory o() {
        return DefaultViewModelFactories.b(this, super.o());
    }

    @Override
    public final LayoutInflater R(Bundle bundle) {
        LayoutInflater layoutInflater = super.R(bundle);
        // Wraps a fresh context around each inflater; unlike contextWrapper, nothing here is
        // cached.
        return layoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(layoutInflater, this)
        );
    }
}
