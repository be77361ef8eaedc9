/*
 * Base for CongratsReachedLevelDialog, a bottom-sheet dialog, that hooks it into Hilt. On attach
 * it builds a wrapper context once, then fetches the fragment component a single time.
 * getContext() and onGetLayoutInflater() hand out that wrapper instead of the host context. The
 * component manager is built lazily under a lock. The view model factory is routed through Hilt.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats;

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

public abstract class Hilt_CongratsReachedLevelDialog extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext() and never cleared here; the onAttach(Activity) check compares
   * against its activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean usesFragmentGetContextFix;

  /**
   * volatile so the unlocked read in componentManager() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so the injector is fetched only once per instance even when
   * both run for one attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper exists yet; a later attach to a different
    // activity fails here, since the wrapper is tied to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      CongratsReachedLevelDialog_GeneratedInjector injector = (CongratsReachedLevelDialog_GeneratedInjector) generatedComponent();
      CongratsReachedLevelDialog dialog = (CongratsReachedLevelDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      CongratsReachedLevelDialog_GeneratedInjector injector = (CongratsReachedLevelDialog_GeneratedInjector) generatedComponent();
      CongratsReachedLevelDialog dialog = (CongratsReachedLevelDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation gets a clone whose context is a Hilt wrapper around the inflater, so inflated
    // views reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two racing threads from each building one.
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
    // View models whose keys are in Hilt's key set, such as the one registered by KeyModule, are
    // built by Hilt; others fall back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    // The wrapper and the flag are set together, only on the first call; later calls keep the
    // first host context.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context, null is returned unless usesFragmentGetContextFix is true; then the
    // wrapper kept from an earlier attach is returned instead.
    if (super.getContext() == null && !usesFragmentGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
}
