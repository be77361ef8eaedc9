/*
 * Base class that adds Hilt to HistoryActivitySummaryFragment on top of ComposeFragment. On attach
 * it builds one FragmentContextWrapper around the host context and, once per instance, looks up
 * the fragment's component through a lazily created FragmentComponentManager. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt, so views and view models
 * reach the fragment's component. The Activity overload of onAttach rejects reattaching to a
 * different activity, because the wrapper is kept for the fragment's lifetime.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary;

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

public abstract class Hilt_HistoryActivitySummaryFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then kept and returned by getContext.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext returns the kept wrapper even after the real context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards the component lookup so that it runs at most once, even when both onAttach overloads
   * are called.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast works because Hilt installs HistoryActivitySummaryFragment_GeneratedInjector into
      // FragmentComponent, so the fragment's component implements it.
      HistoryActivitySummaryFragment_GeneratedInjector injector = ((HistoryActivitySummaryFragment_GeneratedInjector) generatedComponent());
      HistoryActivitySummaryFragment fragment = (HistoryActivitySummaryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      HistoryActivitySummaryFragment_GeneratedInjector injector = ((HistoryActivitySummaryFragment_GeneratedInjector) generatedComponent());
      HistoryActivitySummaryFragment fragment = (HistoryActivitySummaryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so that views inflated by this fragment can
    // reach the fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final void initContextWrapper() {
    // Built only on the first call; later attaches reuse it, which is why onAttach(Activity)
    // checks the activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, and consulted by getContext after detach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach, super.getContext() is null: with the fix enabled this returns null, and with
    // it disabled the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager is built, the volatile read skips the lock, and the
    // second check stops two threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models listed in Hilt's view model map are built by
    // Hilt; any other view model falls back to the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
