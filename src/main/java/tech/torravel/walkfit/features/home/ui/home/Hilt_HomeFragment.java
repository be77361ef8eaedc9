/*
 * Base class for HomeFragment that attaches the fragment to Hilt's FragmentComponent. Attaching
 * builds a context wrapper once, which getContext returns, and flags the fragment as injected. The
 * inflater is cloned into a fresh wrapper of its own. The component is read from a
 * FragmentComponentManager created lazily under a lock, and view models come from Hilt's fragment
 * factory over the factory ComposeFragment supplies.
 */
package tech.torravel.walkfit.features.home.ui.home;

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

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

public abstract class Hilt_HomeFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked read in componentManager() sees a manager that another thread has
    * fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Flipped on the first onAttach so the component lookup happens once, even when both overloads
    * run.
    */
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Gives null before there is a host; after detach it gives the stored wrapper only if
      // ensureContextWrapper found the fix disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   /**
    * Stays null until a host context exists, then is kept for the life of the instance.
    */
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;

   /**
    * Both fields are set together on the first call, and every later call leaves them untouched.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Setting the flag before the lookup keeps the second onAttach overload from repeating it.
      if (!this.injected) {
         this.injected = true;
         ((HomeFragment_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentWrapper = this.contextWrapper;
      // If an earlier attach left a wrapper, it must belong to this activity; otherwise checkState
      // throws IllegalStateException.
      Preconditions.checkState(
         currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((HomeFragment_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's context, not the stored wrapper, so views inflated by this fragment
      // resolve through its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Lock taken only while the manager is still null; the inner check stops a second thread
      // from replacing a manager the first thread already set.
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
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory builds the view models it has keys for and passes the rest to
      // ComposeFragment's factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
