/*
 * Connects GoalAchievementFragment, a Compose fragment, to Hilt's fragment component. On either
 * onAttach, ensureContext builds a FragmentContextWrapper once, and the injected flag limits the
 * injection step to the first attach. componentManager() lazily creates one
 * FragmentComponentManager under componentLock, and generatedComponent() and the injection step
 * both read it. getContext() and onGetLayoutInflater() return contexts wrapped for this fragment,
 * and getDefaultViewModelProviderFactory() layers Hilt's factory over the default one.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement;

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

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_GoalAchievementFragment extends ComposeFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Created by ensureContext and never replaced afterwards; the Activity onAttach uses it to
     * confirm a repeat attach targets the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext() keeps
     * returning the wrapper after the base context goes null.
     */
    public boolean hasContextFix;
    /**
     * Volatile so that the unlocked null check in componentManager() cannot see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once even if the fragment receives
     * both calls.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper remembers the first activity, so attaching again to a different activity
        // fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component from generatedComponent() does not implement this injector
            // interface.
            GoalAchievementFragment_GeneratedInjector injector = ((GoalAchievementFragment_GeneratedInjector) generatedComponent());
            GoalAchievementFragment fragment = ((GoalAchievementFragment) this);
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // This runs the same one-time injection as the Activity overload, without the
        // same-activity check.
        if (!injected) {
            injected = true;
            GoalAchievementFragment_GeneratedInjector injector = ((GoalAchievementFragment_GeneratedInjector) generatedComponent());
            GoalAchievementFragment fragment = ((GoalAchievementFragment) this);
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a fragment-bound wrapper, so views it inflates see this
        // fragment's context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test avoids locking once set, and the inner test stops
        // two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // All callers reach the component owned by the one shared manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Creates the wrapper only once. A later change in super.getContext() does not replace it.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Until ensureContext runs, hasContextFix is false, so a null base context returns null.
        // After that, the wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
