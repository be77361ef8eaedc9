/*
 * Hilt base class for WorkoutProgramFragment. It wraps the fragment's context so that it is tied
 * to the fragment's Hilt component, creates the component manager lazily, and runs injection once,
 * on the first attach. Both onAttach overloads build the wrapper before injecting, so getContext
 * and the inflater return the same wrapper. getDefaultViewModelProviderFactory hands the
 * superclass factory to Hilt as its fallback.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program;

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

public abstract class Hilt_WorkoutProgramFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
   /**
    * Built lazily in componentManager under componentManagerLock; volatile so the unlocked read
    * there never sees a half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set on the first attach through either onAttach overload, so the injection block runs at most
    * once per instance.
    */
   public boolean injected = false;
   /**
    * Created once in initializeComponentContext and returned by getContext instead of the host's
    * context.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * True when the get-context fix is disabled for the host; getContext then keeps returning the
    * wrapper after the base context is gone.
    */
   public boolean contextFixApplied;

   @Override
   public final Context getContext() {
      // After detach the base context is null, so this returns null, as a plain fragment would,
      // unless the fix is disabled.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      }
      this.initializeComponentContext();
      return this.contextWrapper;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a fragment-bound wrapper, so views it inflates resolve through
      // this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The injector has no members to inject; only the casts and the null check remain.
         WorkoutProgramFragment_GeneratedInjector injector = (WorkoutProgramFragment_GeneratedInjector)this.generatedComponent();
         WorkoutProgramFragment fragment = (WorkoutProgramFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
      // On a re-attach, the existing wrapper must point to this same activity; otherwise
      // checkState throws IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The injector has no members to inject; only the casts and the null check remain.
         WorkoutProgramFragment_GeneratedInjector injector = (WorkoutProgramFragment_GeneratedInjector)this.generatedComponent();
         WorkoutProgramFragment fragment = (WorkoutProgramFragment)this;
         injector.getClass();
      }

   }

   public final void initializeComponentContext() {
      // Only the first call does work; later calls keep the original wrapper and contextFixApplied
      // value.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager is set, and the
      // inner check stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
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
}
