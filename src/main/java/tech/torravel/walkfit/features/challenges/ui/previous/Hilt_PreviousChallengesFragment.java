/*
 * Base class that links PreviousChallengesFragment to Hilt's fragment component. Attaching creates
 * a single context wrapper and runs injection at most once; afterwards getContext and the layout
 * inflater give out contexts wrapped around this fragment, the component manager is built lazily
 * under a lock, and the default view model factory is wrapped for Hilt.
 */
package tech.torravel.walkfit.features.challenges.ui.previous;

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

public abstract class Hilt_PreviousChallengesFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once by ensureContextWrapper from the host context and kept afterwards;
   * onAttach(Activity) uses it to compare against the previous host activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_PreviousChallengesFragment() {
    super();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper from an earlier attach belongs to a different
    // activity, since that wrapper stays tied to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
            == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  private void inject() {
    this.ensureContextWrapper();
    // inject runs from both onAttach overloads, so this flag keeps the injection body to the first
    // call only.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component and fragment types are checked.
      PreviousChallengesFragment_GeneratedInjector injector = (PreviousChallengesFragment_GeneratedInjector) generatedComponent();
      PreviousChallengesFragment fragment = (PreviousChallengesFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater's context around this fragment, letting inflated views reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores whether the FragmentGetContextFix flag is disabled for the host context; getContext
      // depends on this value.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // If there is no host context, null comes back only when the stored flag is false; otherwise
    // the existing wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public boolean contextFixApplied;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field keeps racing threads from creating two
      // managers.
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

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models in Hilt's key set are built by Hilt and any other
    // class falls through to the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
