/*
 * Dagger factory that the component calls when an IsUnpaidFreemiumUserInteractorImpl is needed.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsUnpaidFreemiumUserInteractorImpl_Factory implements Factory<IsUnpaidFreemiumUserInteractorImpl> {
  @Override
  public IsUnpaidFreemiumUserInteractorImpl get() {
    // throw null raises a NullPointerException, so each get call ends here without an instance.
    throw null;
  }
}
