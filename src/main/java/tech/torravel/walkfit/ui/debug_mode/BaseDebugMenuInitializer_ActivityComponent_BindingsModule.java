/*
 * Tells Dagger that any request for BaseDebugMenuInitializer inside ActivityComponent is met with
 * the DebugMenuInitializer binding. No instance of this interface is ever made.
 */
package tech.torravel.walkfit.ui.debug_mode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface BaseDebugMenuInitializer_ActivityComponent_BindingsModule{
  @Binds
  BaseDebugMenuInitializer bindDebugMenuInitializer(DebugMenuInitializer implementation);
}
