/*
 * Base class for HistoryActivityListFragment that attaches the fragment to Hilt's
 * FragmentComponent. On attach it wraps the host context once in a FragmentContextWrapper, which
 * getContext then returns, and it marks the fragment as injected. The layout inflater is cloned
 * into a separate wrapper. The component comes from a FragmentComponentManager that is created
 * lazily under a lock. View models default to Hilt's fragment factory layered over the factory
 * that ComposeFragment supplies.
 */
package tech.torravel.walkfit.features.history.ui.list;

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

public abstract class Hilt_HistoryActivityListFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked null check in componentManager sees a fully built manager set by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards the first creation of componentManager in componentManager(); it is final so every
    * thread locks the same object.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Set on the first onAttach so the component lookup runs only once per instance, whichever
    * overload gets there first.
    */
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Returns null while there is no host context, unless an earlier ensureContextWrapper read
      // the fix as disabled; in that case the wrapper built at attach keeps being returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   /**
    * Built from the host context on the first onAttach, or on the first getContext once a host
    * exists, and reused after that.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Read from the host context at the same moment contextWrapper is built; false until then.
    */
   public boolean disableGetContextFix;

   public final void ensureContextWrapper() {
      // Only the first call builds the wrapper, so a later attach reuses the old one;
      // onAttach(Activity) checks that the old wrapper still belongs to the same activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Both onAttach overloads can run for a single attach, and this flag stops the component
      // lookup from repeating.
      if (!this.injected) {
         this.injected = true;
         ((HistoryActivityListFragment_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
      // A wrapper left from an earlier attach must point at this same activity; a fragment carried
      // over to a new activity fails here with IllegalStateException.
      Preconditions.checkState(
         currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((HistoryActivityListFragment_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater's own context, so views inflated here are tied to this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // Goes through componentManager(), so the first call here also creates the manager.
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps ComposeFragment's default factory so Hilt builds the view models it knows about and
      // hands any others to the wrapped factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
