/*
 * Dagger factory type for FreeWalkNotificationHelper, with no scope. Its qualifier metadata
 * records that an injected dependency carries Hilt's application Context qualifier.
 */
package tech.torravel.walkfit.features.free_walk.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FreeWalkNotificationHelper_Factory implements Factory<FreeWalkNotificationHelper> {
  @Override
  public final FreeWalkNotificationHelper get() {
    throw new NullPointerException();
  }
}
