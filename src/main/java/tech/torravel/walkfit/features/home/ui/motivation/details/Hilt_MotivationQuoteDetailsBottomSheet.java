/*
 * Gives the quote details bottom sheet its Hilt fragment component and a context that carries it.
 * On attach it builds a context wrapper once and reaches the sheet's injector from the component,
 * guarded so this happens a single time. A lazily created component manager backs
 * generatedComponent. getContext, the layout inflater and the view model factory each hand Hilt's
 * wrappers to callers in place of the plain ones.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

public abstract class Hilt_MotivationQuoteDetailsBottomSheet extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix "disabled" flag read on first attach; getContext uses it to
   * choose between null and the cached wrapper once the host context is gone.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, a later attach must come from the same activity; a fragment kept
    // across activities fails here with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      // Set before the injector is reached, so when both onAttach overloads run for one attach the
      // injection step runs at most once.
      injected = true;
      // The injector declares no members, so only the component and this instance are checked.
      MotivationQuoteDetailsBottomSheet_GeneratedInjector injector = (MotivationQuoteDetailsBottomSheet_GeneratedInjector) generatedComponent();
      MotivationQuoteDetailsBottomSheet sheet = (MotivationQuoteDetailsBottomSheet) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component and this instance are checked.
      MotivationQuoteDetailsBottomSheet_GeneratedInjector injector = (MotivationQuoteDetailsBottomSheet_GeneratedInjector) generatedComponent();
      MotivationQuoteDetailsBottomSheet sheet = (MotivationQuoteDetailsBottomSheet) this;
      injector.getClass();
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked first read safe, and the
    // second check under componentLock keeps two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // If the flag is false and the fragment has no host context, this returns null like a plain
    // fragment; otherwise it returns the wrapper, building it first if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models registered in Hilt's key set are built by Hilt
    // and all others fall through to that factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
