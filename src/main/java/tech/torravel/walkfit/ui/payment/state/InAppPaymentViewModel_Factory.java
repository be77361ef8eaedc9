/*
 * Dagger Factory for InAppPaymentViewModel with no fields and no dependency providers; get is its
 * only member.
 */
package tech.torravel.walkfit.ui.payment.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata describe a binding that is neither scoped nor qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPaymentViewModel_Factory implements Factory<InAppPaymentViewModel> {
  @Override
  public final InAppPaymentViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
