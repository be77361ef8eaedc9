/*
 * Dagger factory that the component calls when a SpecialPromoScheduleStrategy is injected.
 */
package tech.torravel.walkfit.notifications.strategy.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialPromoScheduleStrategy_Factory implements Factory<SpecialPromoScheduleStrategy> {
  @Override
  public SpecialPromoScheduleStrategy get() {
    // throw null raises a NullPointerException, so each get call ends here without an instance.
    throw null;
  }
}
