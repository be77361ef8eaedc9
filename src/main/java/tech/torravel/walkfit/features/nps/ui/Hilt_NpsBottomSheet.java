/*
 * Hilt base for the NPS bottom sheet. It ties the fragment to a lazily built
 * FragmentComponentManager and wraps its Context and LayoutInflater in Hilt context wrappers. It
 * also routes default ViewModel creation through Hilt's factories. On attach, it first checks that
 * the host has not changed, then builds the context wrapper once, then marks the injector step
 * done so a later attach skips it. getContext depends on ensureContext having built
 * fragmentContext from the base fragment's context.
 */
package tech.torravel.walkfit.features.nps.ui;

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

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

public abstract class Hilt_NpsBottomSheet extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily in componentManager(); volatile so a thread that sees it non-null also sees
   * the fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the double-checked creation in componentManager(), so only one manager is built per
   * fragment instance.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so later attaches skip the injector lookup;
   * nothing in this class resets it.
   */
  public boolean injectorInjected = false;

  /**
   * Hilt wrapper around the base fragment's context; ensureContext builds it once and getContext
   * returns it.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContext;

  /**
   * Read by getContext to decide whether a fragment with no base context still returns the cached
   * wrapper.
   */
  public boolean contextFixApplied;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContext;
    // Passes on a first attach because fragmentContext is still null; on a later attach it fails
    // if the activity behind the earlier wrapper is not the one now passed in.
    Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Must follow super.onAttach so that super.getContext() is available when the wrapper is
    // built.
    ensureContext();
    if (!this.injectorInjected) {
      this.injectorInjected = true;
      // generatedComponent() creates the component manager on first use, and the cast expects the
      // component to implement this entry-point interface.
      NpsBottomSheet_GeneratedInjector npsBottomSheet_GeneratedInjector = (NpsBottomSheet_GeneratedInjector)generatedComponent();
      NpsBottomSheet npsBottomSheet = (NpsBottomSheet)this;
      npsBottomSheet_GeneratedInjector.getClass();
    } 
  }

  @Override
  public final void onAttach(Context context) {
    // Same steps as the Activity overload but without the host check; because of injectorInjected,
    // only the first overload to run does the injector step.
    super.onAttach(context);
    ensureContext();
    if (!this.injectorInjected) {
      this.injectorInjected = true;
      NpsBottomSheet_GeneratedInjector npsBottomSheet_GeneratedInjector = (NpsBottomSheet_GeneratedInjector)generatedComponent();
      NpsBottomSheet npsBottomSheet = (NpsBottomSheet)this;
      npsBottomSheet_GeneratedInjector.getClass();
    } 
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt context wrapper tied to this fragment, so views it inflates
    // get that wrapper as their context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the volatile field is set, and the locked recheck
    // stops two threads that both saw null from building two managers.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's fragment factory, so Hilt view models resolve through
    // Hilt while other view models still go to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null while the base fragment has no context, unless contextFixApplied is true; in
    // that case the wrapper is returned even after detach.
    if (super.getContext() == null && !this.contextFixApplied) {
      return null;
    }
    ensureContext();
    return this.fragmentContext;
  }

  public final void ensureContext() {
    // Runs its body only once; contextFixApplied is taken from the base context at that moment and
    // is not refreshed later.
    if (this.fragmentContext == null) {
      this.fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
}
