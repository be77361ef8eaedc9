/*
 * Generic base class, over the fragment's ViewBinding type, that connects FreeWalkTrackerFragment
 * to a Hilt FragmentComponent on top of BaseBindToServiceFragment. Attaching creates a single
 * context wrapper and then injects the fragment once, through a component fetched from a lazily
 * built, lock-guarded FragmentComponentManager. getContext and inflation return wrappers that
 * carry the component. The default view model factory is wrapped so Hilt builds keyed view models
 * such as FreeWalkViewModel first.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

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

import tech.torravel.walkfit.ui.base.BaseBindToServiceFragment;

public abstract class Hilt_FreeWalkTrackerFragment<VB extends ViewBinding> extends BaseBindToServiceFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Lazily made by ensureContextWrapper and kept for the fragment's life, so getContext always
   * returns the same object once it exists.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captured from FragmentGetContextFix together with the wrapper. When false, getContext yields
   * null while the underlying fragment has no context.
   */
  public boolean contextFixed;

  /**
   * Volatile is what makes the first, unlocked null test in componentManager safe to read
   * without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs. The AndroidX onAttach(Context) path also calls onAttach(Activity), and
   * this flag stops the second overload from injecting again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // True only when no wrapper exists yet or the existing wrapper's activity is this one, which
    // rules out reattaching a retained fragment to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FreeWalkTrackerFragment_GeneratedInjector) this.generatedComponent()).inject((FreeWalkTrackerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FreeWalkTrackerFragment_GeneratedInjector) this.generatedComponent()).inject((FreeWalkTrackerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a new FragmentContextWrapper, so views this fragment inflates
    // resolve to a context linked to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily create the component manager under double-checked locking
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
    // Wraps the inherited factory. Hilt serves the view models it has keys for and hands any other
    // class to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Once the fragment is detached and contextFixed is false, null is returned. Otherwise the
    // wrapper is created if needed and returned, even if it is stale.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
