/*
 * Base fragment that ties PersonalDetailsNavFragment to Hilt's fragment component. On the first
 * onAttach it wraps the host context and fetches the component through a FragmentComponentManager
 * that is built lazily. It then sets injected, so later attaches skip that step. getContext
 * returns the wrapped context, and the layout inflater is cloned with it, so views made through
 * either see the fragment's component. The default view model factory is Hilt's fragment factory
 * wrapped around the base one.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_PersonalDetailsNavFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

  /**
   * Created once by initContextWrapper and kept afterwards. onAttach(Activity) checks that the
   * wrapper's activity matches the newly attached one.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set only inside initContextWrapper, together with contextWrapper. getContext reads it to
   * decide whether to return null when the base context is gone.
   */
  public boolean contextFixEnabled;

  /**
   * Declared volatile so the unlocked null check in componentManager sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures the component lookup in onAttach runs only on the first attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // On the first attach contextWrapper is still null, so the check passes. A later attach to a
    // different activity fails it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PersonalDetailsNavFragment_GeneratedInjector injector = (PersonalDetailsNavFragment_GeneratedInjector) this.generatedComponent();
      PersonalDetailsNavFragment fragment = (PersonalDetailsNavFragment) this;
      // The injector declares no members, so only its presence is checked.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PersonalDetailsNavFragment_GeneratedInjector injector = (PersonalDetailsNavFragment_GeneratedInjector) this.generatedComponent();
      PersonalDetailsNavFragment fragment = (PersonalDetailsNavFragment) this;
      // The injector declares no members, so only its presence is checked.
      injector.getClass();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around the component-aware wrapper, so inflated views get that wrapper
    // as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: even if several threads call this together, the manager is built at
    // most once.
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

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Reads the flag from the same base context the wrapper was created from.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, the base context is null and contextFixEnabled is still false, so
    // this returns null. contextFixEnabled can only become true once a wrapper exists, so when it
    // is true this path returns that earlier wrapper even if the base context is null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
