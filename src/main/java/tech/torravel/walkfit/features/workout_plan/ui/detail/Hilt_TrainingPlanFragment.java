/*
 * Base for TrainingPlanFragment, a Compose fragment, that ties it to Hilt. Attaching builds one
 * wrapper context and fetches the fragment component a single time, guarded by the injected flag.
 * Layout inflation and getContext() use that wrapper. The component manager is created lazily
 * behind a lock, and view model creation goes through Hilt's factory first.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail;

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

public abstract class Hilt_TrainingPlanFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created by initContext() on first use and kept for the fragment's lifetime; getContext()
   * returns it in place of the raw host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean usesFragmentGetContextFix;

  /**
   * volatile so threads skipping the lock in componentManager() never see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads check and set this, so the injector block runs at most once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists, or when re-attached to the same
    // activity; a different activity makes the check fail.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      TrainingPlanFragment_GeneratedInjector injector = (TrainingPlanFragment_GeneratedInjector) generatedComponent();
      TrainingPlanFragment fragment = (TrainingPlanFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      TrainingPlanFragment_GeneratedInjector injector = (TrainingPlanFragment_GeneratedInjector) generatedComponent();
      TrainingPlanFragment fragment = (TrainingPlanFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a Hilt wrapper context cloned from the inflater, which links them to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check is the fast path; the locked recheck means only one
    // FragmentComponentManager is ever stored.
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
    // Hilt's factory builds view models present in its key set and hands any other class to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    // Only the first call builds the wrapper and reads the flag from the host context at that
    // time.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // If the fragment has no host context and usesFragmentGetContextFix is false, null is
    // returned. Otherwise the existing wrapper is returned, and it is built first if absent.
    if (super.getContext() == null && !usesFragmentGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
}
