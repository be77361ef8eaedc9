/*
 * Injection factory type for EmailSubscriptionViewModel; its empty scope and qualifier metadata
 * mark the binding as unscoped, with no qualified dependencies.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailSubscriptionViewModel_Factory implements Factory<EmailSubscriptionViewModel> {
  @Override
  public EmailSubscriptionViewModel get() {
    throw null;
  }
}
