/*
 * Dagger factory class whose only member, get, is the single point through which a
 * WalkAnalyticsTracker instance is requested.
 */
package tech.torravel.walkfit.data.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WalkAnalyticsTracker_Factory implements Factory<WalkAnalyticsTracker> {
  @Override
  public final WalkAnalyticsTracker get() {
    throw null;
  }
}
