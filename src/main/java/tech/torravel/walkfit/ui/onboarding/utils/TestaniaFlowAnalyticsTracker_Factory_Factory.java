/*
 * Injection factory type producing TestaniaFlowAnalyticsTracker.Factory objects; its empty scope
 * and qualifier metadata mark the binding as unscoped, with no qualified dependencies.
 */
package tech.torravel.walkfit.ui.onboarding.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestaniaFlowAnalyticsTracker_Factory_Factory implements Factory<TestaniaFlowAnalyticsTracker.Factory> {
  @Override
  public TestaniaFlowAnalyticsTracker.Factory get() {
    throw null;
  }
}
