/*
 * Base class that connects GoalsPersonalDetailsFragment to a Hilt fragment component. On the first
 * onAttach it builds the component lazily under a double-checked lock, casts it to the generated
 * injector and calls inject(); the injected flag makes sure this happens only once. It wraps the
 * host context in a FragmentContextWrapper, and both getContext() and layout inflation hand out
 * contexts bound to this fragment. It also routes default ViewModel creation through
 * DefaultViewModelFactories.
 */
package tech.torravel.walkfit.features.settings.personal_details;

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

import tech.torravel.walkfit.components.base.WalkFragment;

abstract class Hilt_GoalsPersonalDetailsFragment<VB extends ViewBinding> extends WalkFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and never reset in this class, so a later attach compares
   * the new activity against it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captured when the wrapper is built and decides whether getContext() still returns the wrapper
   * once super.getContext() is null.
   */
  public boolean contextFixApplied;

  /**
   * Declared volatile so a thread that skips the lock in componentManager still sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before inject() runs, so a second onAttach call (the Activity and Context
   * overloads can both fire) never injects twice.
   */
  public boolean injected = false;

  public Hilt_GoalsPersonalDetailsFragment() {
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On first attach contextWrapper is null and the check passes; later it requires
    // FragmentComponentManager.b of the existing wrapper to be this same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      GoalsPersonalDetailsFragment_GeneratedInjector injector = (GoalsPersonalDetailsFragment_GeneratedInjector) this.generatedComponent();
      // Only checks that this is the concrete fragment type
      GoalsPersonalDetailsFragment fragment = (GoalsPersonalDetailsFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      GoalsPersonalDetailsFragment_GeneratedInjector injector = (GoalsPersonalDetailsFragment_GeneratedInjector) this.generatedComponent();
      // Only checks that this is the concrete fragment type
      GoalsPersonalDetailsFragment fragment = (GoalsPersonalDetailsFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater gets a fresh FragmentContextWrapper, so views inflated for this fragment see
    // a context bound to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two racing threads from each creating one.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Read only once, together with the wrapper, so later changes in super.getContext() do not
      // update this flag.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with contextFixApplied false the caller
    // gets null instead of the old wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
