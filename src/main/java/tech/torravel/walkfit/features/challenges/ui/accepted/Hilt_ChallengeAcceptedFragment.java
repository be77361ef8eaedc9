/*
 * Ties ChallengeAcceptedFragment to Hilt's fragment component. Attaching creates a
 * FragmentContextWrapper around the host context, lazily builds the component manager and performs
 * the injection step once. From then on, getContext() yields the wrapper, inflaters are cloned
 * into a wrapper context, and view models are obtained through Hilt's fragment factory. Because
 * the wrapper is kept, the instance stays bound to the first activity it attaches to.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted;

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

public abstract class Hilt_ChallengeAcceptedFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set once by FragmentGetContextFix; when true, getContext() keeps returning the wrapper even if
   * super.getContext() is null.
   */
  public boolean contextFixApplied;

  /**
   * volatile so the double-checked creation in componentManager() publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Whichever onAttach overload runs first sets this flag, so the injection step happens once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
    // The check runs before ensureContextWrapper, which never replaces an existing wrapper.
    // Attaching to another activity would otherwise keep the earlier context; here it fails with
    // this message instead.
    Preconditions.checkState(
      fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ChallengeAcceptedFragment_GeneratedInjector) generatedComponent()).getClass();
      ChallengeAcceptedFragment challengeAcceptedFragment = (ChallengeAcceptedFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ChallengeAcceptedFragment_GeneratedInjector) generatedComponent()).getClass();
      ChallengeAcceptedFragment challengeAcceptedFragment = (ChallengeAcceptedFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Giving the inflater a wrapper context lets views it inflates find this fragment's component
    // through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking once the manager exists. The second, under the lock,
    // stops two threads from each constructing a manager.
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
    // Hilt's factory builds view models in its key set and hands the others to the factory from
    // super.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before the first attach both values are unset, so null is returned, matching the base
    // fragment. Otherwise callers get the Hilt wrapper instead of the base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag reflects the context present when the wrapper was first created and is never
      // recomputed.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
