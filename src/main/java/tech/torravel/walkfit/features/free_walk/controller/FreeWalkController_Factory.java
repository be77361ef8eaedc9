/*
 * Dagger factory type for FreeWalkController. Its scope metadata records Hilt's service scope, so
 * the controller binding belongs to a service component.
 */
package tech.torravel.walkfit.features.free_walk.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkController_Factory implements Factory<FreeWalkController> {
  @Override
  public final FreeWalkController get() {
    throw new NullPointerException();
  }
}
