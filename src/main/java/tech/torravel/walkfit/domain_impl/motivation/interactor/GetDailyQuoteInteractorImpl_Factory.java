/*
 * Declares the Dagger Factory for GetDailyQuoteInteractorImpl. Its empty scope and qualifier
 * metadata mark the interactor as unscoped and mark none of its dependencies as qualified.
 */
package tech.torravel.walkfit.domain_impl.motivation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDailyQuoteInteractorImpl_Factory implements Factory<GetDailyQuoteInteractorImpl> {
  @Override
  public final GetDailyQuoteInteractorImpl get() {
    throw null;
  }
}
