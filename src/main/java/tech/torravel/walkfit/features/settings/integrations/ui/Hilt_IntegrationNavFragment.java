/*
 * Base class for IntegrationNavFragment that attaches it to Hilt's fragment component. Attaching
 * creates the context wrapper once, lazily builds a FragmentComponentManager and fetches the
 * component a single time, guarded by injected. The stored wrapper is what getContext returns, and
 * onGetLayoutInflater clones the inflater onto a wrapped context. The default view model factory
 * is replaced by one that lets Hilt build registered view models. All of these methods share the
 * wrapper, flag and manager fields of one fragment instance.
 */
package tech.torravel.walkfit.features.settings.integrations.ui;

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

public abstract class Hilt_IntegrationNavFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first attach context; a later onAttach(Activity) must come from the
   * activity found through this wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from isFragmentGetContextFixDisabled when the wrapper is built; when true, getContext
   * returns the wrapper even after detach leaves super.getContext() null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the lock-free null check in componentManager never sees a half-published
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock used only while creating componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Flips to true on the first attach, so later attaches do not fetch the injector again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the new activity must be the one behind it; otherwise the
    // fragment would keep a context from an earlier activity, and checkState throws
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; resolving the injector still builds the component.
      IntegrationNavFragment_GeneratedInjector injector = (IntegrationNavFragment_GeneratedInjector) generatedComponent();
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
      IntegrationNavFragment_GeneratedInjector injector = (IntegrationNavFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // When the flag is false, a detached fragment returns null as a plain Fragment does; when it
    // is true, the saved wrapper is still returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // The wrapper and the flag are set together from one context on the first call only, and stay
    // unchanged afterwards.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check is the fast path, and the check under the lock
    // ensures only one manager is ever created.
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
    // The manager owns the fragment component, so every call, including both onAttach casts,
    // returns the same object.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create view models from its view model map and hands all other view models to the
    // wrapped default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
