/*
 * Dagger factory class whose only member, get, is the single point through which a
 * TestaniaFlowAnalyticsTracker.Factory instance is requested.
 */
package tech.torravel.walkfit.data.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestaniaFlowAnalyticsTracker_Factory_Factory implements Factory<TestaniaFlowAnalyticsTracker.Factory> {
  @Override
  public final TestaniaFlowAnalyticsTracker.Factory get() {
    throw null;
  }
}
