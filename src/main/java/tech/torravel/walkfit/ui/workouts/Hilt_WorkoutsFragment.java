/*
 * Hilt base class for WorkoutsFragment, a Compose fragment. On attach it checks the host activity,
 * builds a fragment context wrapper once, and on the first attach only, casts the generated
 * component to WorkoutsFragment_GeneratedInjector. A lazily created FragmentComponentManager
 * supplies that component. getContext returns the stored wrapper, onGetLayoutInflater clones the
 * inflater around a wrapper, and view models use Hilt's fragment factory over the inherited
 * default.
 */
package tech.torravel.walkfit.ui.workouts;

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

public abstract class Hilt_WorkoutsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
   /**
    * Set only inside componentManager; volatile so a manager created under the lock is visible to
    * threads that read it without locking.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContext;
      boolean sameContext;
      // Only a second attach to a different activity fails here; the first attach sees a null
      // wrapper and passes.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Stops the attach by throwing when the check failed, before any wrapper is built or
      // injection runs.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members to inject; only the casts and the null check remain.
         WorkoutsFragment_GeneratedInjector injector = (WorkoutsFragment_GeneratedInjector) this.generatedComponent();
         WorkoutsFragment fragment = (WorkoutsFragment) this;
         injector.getClass();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The Context overload skips the activity check and goes straight to the wrapper and the
      // one-time injection steps.
      if (!this.injected) {
         this.injected = true;
         WorkoutsFragment_GeneratedInjector injector = (WorkoutsFragment_GeneratedInjector) this.generatedComponent();
         WorkoutsFragment fragment = (WorkoutsFragment) this;
         injector.getClass();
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
      // Double-checked locking: the fast path avoids the lock once a manager exists, and the inner
      // check ensures only one manager is ever stored.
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
      // Hilt's fragment factory is given the inherited default factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public ViewComponentManager.FragmentContextWrapper fragmentContext;
   public boolean contextFixApplied;

   /**
    * Builds the wrapper from the base context and reads the context-fix flag together, only while
    * fragmentContext is null, so later calls do nothing.
    */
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
      // Example: before attach with the flag false, super.getContext() is null and this returns
      // null; with the flag true, it returns the wrapper, built on the first call.
      if (super.getContext() == null && !this.contextFixApplied) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.fragmentContext;
      }

      return context;
   }
}
