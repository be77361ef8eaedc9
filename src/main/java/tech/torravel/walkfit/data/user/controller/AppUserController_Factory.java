/*
 * Dagger Factory for AppUserController; the empty ScopeMetadata leaves it unscoped, so every
 * injection triggers a fresh get call.
 */
package tech.torravel.walkfit.data.user.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUserController_Factory implements Factory<AppUserController> {
  @Override
  public AppUserController get() {
    throw null;
  }
}
