/*
 * Connects FreeWalkCompleteFragment to Hilt through ComposeFragment's lifecycle hooks. On attach,
 * injectIfNeeded wraps the host context. The fragment component, which componentManager creates
 * lazily, is then cast to FreeWalkCompleteFragment_GeneratedInjector once. getContext, the
 * inflater from onGetLayoutInflater and the default ViewModel factory all route through Hilt's
 * FragmentComponentManager, so views and view models reach the fragment's component. The state
 * shared across these calls is the wrapper, the manager and the injected flag; together they keep
 * repeated attaches from redoing work.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete;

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

public abstract class Hilt_FreeWalkCompleteFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapped with this fragment. It is made once by injectIfNeeded, then reused and
   * returned from getContext.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * True when Hilt's getContext fix is disabled. In that case getContext keeps returning the
   * wrapper even after super.getContext has become null.
   */
  public boolean getContextFix;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first attach. Fragment's onAttach(Context) can call onAttach(Activity), so both
   * overloads may run on one attach, and this flag keeps the injector cast to a single run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // A first attach passes because the wrapper is still null. A later attach passes only if it is
    // to the same activity the wrapper was built from.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!injected) {
      injected = true;
      FreeWalkCompleteFragment_GeneratedInjector injector = (FreeWalkCompleteFragment_GeneratedInjector) generatedComponent();
      FreeWalkCompleteFragment fragment = (FreeWalkCompleteFragment) this;
      // only the null check on the injector is left of the injection
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      FreeWalkCompleteFragment_GeneratedInjector injector = (FreeWalkCompleteFragment_GeneratedInjector) generatedComponent();
      FreeWalkCompleteFragment fragment = (FreeWalkCompleteFragment) this;
      // only the null check on the injector is left of the injection
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater in a Hilt-aware wrapper gives every view it inflates a context tied to
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two racing threads from each creating a manager.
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
    // Hilt's factory builds the view models in its key set and falls back to the superclass
    // factory for any other class.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectIfNeeded() {
    // Only the first call does any work. getContextFix is read from whatever host context exists
    // at that moment.
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach while the fix is enabled, super.getContext is null, so null
    // is returned instead of a stale wrapper.
    if (super.getContext() == null && !getContextFix) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }
}
