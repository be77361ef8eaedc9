/*
 * Groups two Dagger modules for FreeWalkCompleteViewModel, BindsModule and KeyModule; both carry
 * InstallIn and declare no members.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class FreeWalkCompleteViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
