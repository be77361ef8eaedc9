/*
 * Injection factory type for GuidesPaymentViewModel; its empty scope and qualifier metadata mean
 * the binding is unscoped and has no qualified inputs.
 */
package tech.torravel.walkfit.ui.payment.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidesPaymentViewModel_Factory implements Factory<GuidesPaymentViewModel> {
  @Override
  public GuidesPaymentViewModel get() {
    throw null;
  }
}
