/*
 * Declares the Dagger Factory for GetLastMotivationShownDateInteractorImpl. Its empty scope and
 * qualifier metadata mean the interactor is unscoped and takes no qualified dependency.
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
public final class GetLastMotivationShownDateInteractorImpl_Factory implements Factory<GetLastMotivationShownDateInteractorImpl> {
  @Override
  public final GetLastMotivationShownDateInteractorImpl get() {
    throw null;
  }
}
