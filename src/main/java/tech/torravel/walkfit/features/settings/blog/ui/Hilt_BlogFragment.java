/*
 * Base class for BlogFragment that ties it to Hilt's fragment component. On attach it wraps the
 * host context once, builds the component through a lazily created FragmentComponentManager, and
 * sets injected so this happens only once. getContext and onGetLayoutInflater hand out wrapped
 * contexts built for this fragment, and the view model factory is wrapped so Hilt can construct
 * view models. The wrapper, the flag and the manager are per-instance state shared by all these
 * methods.
 */
package tech.torravel.walkfit.features.settings.blog.ui;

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

public abstract class Hilt_BlogFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper from the attach context and then kept; onAttach(Activity)
   * checks any later activity against the activity found through it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Copied from isFragmentGetContextFixDisabled when the wrapper is made; when true, getContext
   * keeps returning the wrapper even after super.getContext() becomes null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set on the first attach so that a repeat onAttach does not fetch the injector again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the same activity that the existing wrapper belongs to,
    // otherwise the wrapper and component would stay tied to the old activity; a mismatch throws
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; resolving the injector still builds the component.
      BlogFragment_GeneratedInjector injector = (BlogFragment_GeneratedInjector) generatedComponent();
    }
  }

  /**
   * Context overload: does the same one-time setup but skips the activity check.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; resolving the injector still builds the component.
      BlogFragment_GeneratedInjector injector = (BlogFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // When the flag is false, a detached fragment reports no context, as a plain Fragment does;
    // when it is true, the stored wrapper is returned instead.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // Only the first call creates the wrapper, and the flag is read from that same context, so
    // neither changes afterwards.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager exists, callers skip the lock, and the second check
    // inside the lock stops two threads from each creating one.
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
    // Both onAttach casts go through here, so every caller gets the one component held by the
    // manager.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build view models found in its view model map, while
    // other view models fall back to the factory that was passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
