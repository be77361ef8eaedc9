/*
 * Hooks DeleteDataWarningFragment into Hilt. On attach it wraps the host context, lazily builds a
 * FragmentComponentManager and fetches the fragment component once, guarded by injected. The
 * wrapper then backs getContext and the layout inflater, and the default ViewModel factory goes
 * through Hilt so Hilt view models can be created.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning;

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

public abstract class Hilt_DeleteDataWarningFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context by ensureContextWrapper and returned by getContext
   * afterwards; it is null until the first attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is false, getContext
   * returns null while the fragment is detached.
   */
  public boolean contextFixEnabled;

  /**
   * Volatile so the double-checked lock in componentManager sees a fully built manager without
   * locking on every call.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes the component lookup run only on the first onAttach, even if both overloads fire or the
   * fragment attaches again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Rejects a reattach to an activity other than the one the existing wrapper came from, so a
    // stale context is never reused.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      DeleteDataWarningFragment_GeneratedInjector injector = (DeleteDataWarningFragment_GeneratedInjector) generatedComponent();
      DeleteDataWarningFragment fragment = (DeleteDataWarningFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      DeleteDataWarningFragment_GeneratedInjector injector = (DeleteDataWarningFragment_GeneratedInjector) generatedComponent();
      DeleteDataWarningFragment fragment = (DeleteDataWarningFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt-wrapped context so that views inflated by this fragment can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * @return The manager of the component that injects dependencies
   */
  @Override
  public final FragmentComponentManager componentManager() {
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
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached (super context null) and the flag is false, this returns null like a plain
    // Fragment. Otherwise it returns the cached wrapper, building it first if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
