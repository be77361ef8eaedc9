/*
 * Base for FreeWalkCompleteFragment, a Compose-based fragment, that attaches a Hilt fragment
 * component and runs injection once on first attach. Either onAttach overload builds a
 * FragmentContextWrapper around the host context and then calls inject on the component, cast to
 * its entry point. getContext returns that wrapper, and U clones the inflater into a new wrapper,
 * so the fragment's context always leads back to its component. The default view-model factory is
 * wrapped so that Hilt can create view models.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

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

public abstract class Hilt_FreeWalkCompleteFragment extends ComposeFragment implements GeneratedComponentManagerHolder  {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, taken once when the wrapper is made;
   * getContext reads it when the base context is null.
   */
  public boolean contextWrapperFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition passed is false only when an earlier attach built a wrapper whose activity
    // differs from the one given now.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Setting injected first means that when both onAttach overloads fire, the second one skips
    // injection.
    if (!injected) {
      injected = true;
      FreeWalkCompleteFragment_GeneratedInjector injector = (FreeWalkCompleteFragment_GeneratedInjector) generatedComponent();
      // checks that this is a FreeWalkCompleteFragment
      FreeWalkCompleteFragment fragment = (FreeWalkCompleteFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This overload calls super.onAttach before building the wrapper and injecting, so the
    // superclass attach always runs first.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FreeWalkCompleteFragment_GeneratedInjector injector = (FreeWalkCompleteFragment_GeneratedInjector) generatedComponent();
      // checks that this is a FreeWalkCompleteFragment
      FreeWalkCompleteFragment fragment = (FreeWalkCompleteFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gets its own new wrapper on each call, not the stored contextWrapper, tying
    // inflated views to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated under the lock, so two threads that raced past the first null
        // check still create only one manager.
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
    // The superclass default factory is passed in as the delegate that Hilt's fragment factory
    // wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // Runs once: the wrapper is fixed to the base context present on first call, and a later
    // context change does not rebuild it.
    if (contextWrapper == null) {
      final Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      contextWrapperFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext is null; if contextWrapperFixed is false this
    // returns null, otherwise the earlier wrapper is returned.
    if (super.getContext() == null && !contextWrapperFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
