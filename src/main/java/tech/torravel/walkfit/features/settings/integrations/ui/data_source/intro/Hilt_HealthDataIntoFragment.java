/*
 * Serves as the base class that ties HealthDataIntoFragment to Hilt. On attach it wraps the host
 * context, lazily creates one FragmentComponentManager and runs the injection step. getContext and
 * onGetLayoutInflater return wrappers bound to this fragment's component.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment factory.
 * The injected flag makes the injection step run once, even when both onAttach overloads are
 * called.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_HealthDataIntoFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and reused afterwards. getContext returns it in place of
   * the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds whether FragmentGetContextFix reports the fix disabled. When true, getContext keeps
   * returning the wrapper even after super.getContext() has become null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile, so the double-checked creation in componentManager() publishes a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object guarding the first creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set on the first onAttach call of either overload, so a later call skips the injection step.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity. Otherwise
    // checkState throws, so the fragment cannot move to a new activity while keeping the old
    // wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Builds the wrapper before the component is requested, so later getContext calls return it.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast confirms the fragment component implements the entry point. A component without
      // it fails here with ClassCastException.
      HealthDataIntoFragment_GeneratedInjector injector = (HealthDataIntoFragment_GeneratedInjector) this.generatedComponent();
      HealthDataIntoFragment fragment = (HealthDataIntoFragment) this;
      // The injector declares no members, so only its presence is checked.
      Objects.requireNonNull(injector);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload skips the activity check and only ensures the wrapper and the one-time
    // injection step.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      HealthDataIntoFragment_GeneratedInjector injector = (HealthDataIntoFragment_GeneratedInjector) this.generatedComponent();
      HealthDataIntoFragment fragment = (HealthDataIntoFragment) this;
      // The injector declares no members, so only its presence is checked.
      Objects.requireNonNull(injector);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context wrapper, so views inflated for this fragment can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists. The second
    // check under the lock stops two threads from each building one.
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
    // Asks the manager, which builds the fragment component or returns the one it already holds.
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt builds the view models registered in its map and
    // leaves other types to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads the flag once, together with the wrapper creation, so later changes to the flag are
      // not picked up.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext() {
    // With no host context, for example before attach, null is returned unless contextFixApplied
    // is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
