/*
 * Dagger-generated factory for DeleteAllIntradayRecordsInteractorImpl, which the component reads
 * whenever the implementation is injected; the empty scope and qualifier metadata mean an
 * unscoped, unqualified binding.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAllIntradayRecordsInteractorImpl_Factory implements Factory<DeleteAllIntradayRecordsInteractorImpl> {
  @Override
  public final DeleteAllIntradayRecordsInteractorImpl get() {
    throw null;
  }
}
