/*
 * Hilt base for PersonalDetailsFragment, built on ComposeFragment. The first onAttach call lazily
 * creates a FragmentComponentManager under a lock, casts its component to
 * PersonalDetailsFragment_GeneratedInjector and runs inject() once. A FragmentContextWrapper built
 * from the host context is served by getContext() and used to clone the layout inflater. The
 * default ViewModel factory is passed through DefaultViewModelFactories together with this
 * fragment.
 */
package tech.torravel.walkfit.features.settings.personal_details;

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

public abstract class Hilt_PersonalDetailsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureContextWrapper and kept for the fragment's life; onAttach(Activity)
   * checks it against the new activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile because componentManager reads it outside the lock; the lock only guards the first
   * creation.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before inject() so the Activity and Context onAttach overloads cannot both inject.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes trivially on first attach because contextWrapper is still null; on a later attach
    // FragmentComponentManager.b of the existing wrapper must be this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PersonalDetailsFragment_GeneratedInjector injector = (PersonalDetailsFragment_GeneratedInjector) this.generatedComponent();
      // Casts to the concrete fragment type that the injector fills in
      PersonalDetailsFragment fragment = (PersonalDetailsFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PersonalDetailsFragment_GeneratedInjector injector = (PersonalDetailsFragment_GeneratedInjector) this.generatedComponent();
      // Casts to the concrete fragment type that the injector fills in
      PersonalDetailsFragment fragment = (PersonalDetailsFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a new FragmentContextWrapper makes inflated views see this fragment's context
    // rather than the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The second null test inside the lock keeps two threads from both creating a manager.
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
      // Computed once, when the wrapper is first created; it is not refreshed later.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false; otherwise the wrapper
    // is built if needed and returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
