/*
 * Hilt base class for WorkoutTrackerProgressFragment. On attach it checks the host activity,
 * builds a fragment context wrapper once, and injects the fragment once through
 * WorkoutTrackerProgressFragment_GeneratedInjector. The component comes from a lazily created
 * FragmentComponentManager that both generatedComponent and injection use. getContext reuses the
 * wrapper stored in fragmentContext, and onGetLayoutInflater clones the inflater around a wrapper
 * of its own. View models get Hilt's fragment factory layered over the inherited default.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.progress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.walkfit.ui.base.BaseBindToServiceFragment;

public abstract class Hilt_WorkoutTrackerProgressFragment<VB extends ViewBinding> extends BaseBindToServiceFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Built lazily in componentManager; volatile so a manager set under the lock is seen by threads
    * that read it without the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContext;
      boolean sameContext;
      // Fails only when a wrapper already exists and its activity differs from the one attaching
      // now; on first attach fragmentContext is null, so the check passes.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Set before injecting, so the fragment is injected at most once per instance, whichever
      // onAttach overload runs and however often it runs.
      if (!this.injected) {
         this.injected = true;
         ((WorkoutTrackerProgressFragment_GeneratedInjector) this.generatedComponent()).injectFragment((WorkoutTrackerProgressFragment) this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((WorkoutTrackerProgressFragment_GeneratedInjector) this.generatedComponent()).injectFragment((WorkoutTrackerProgressFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return inflater;
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once a manager exists, and the
      // inner check stops two threads from each creating one.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Null until initContextWrapper first runs; once set, nothing here replaces it.
    */
   public ViewComponentManager.FragmentContextWrapper fragmentContext;
   public boolean contextFixApplied;

   public final void initContextWrapper() {
      if (this.fragmentContext == null) {
         Context baseContext = super.getContext();
         this.fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      // Returns null only when there is no base context and contextFixApplied is false; otherwise
      // returns the stored wrapper, creating it first if needed.
      if (super.getContext() == null && !this.contextFixApplied) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.fragmentContext;
      }

      return context;
   }
}
