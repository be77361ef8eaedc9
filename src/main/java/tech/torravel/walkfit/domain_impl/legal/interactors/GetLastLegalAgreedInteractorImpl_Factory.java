/*
 * Declares the Dagger Factory for GetLastLegalAgreedInteractorImpl. Its empty scope and qualifier
 * metadata mean the implementation is unscoped and none of its dependencies is qualified.
 */
package tech.torravel.walkfit.domain_impl.legal.interactors;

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
public final class GetLastLegalAgreedInteractorImpl_Factory implements Factory<GetLastLegalAgreedInteractorImpl> {
  @Override
  public final GetLastLegalAgreedInteractorImpl get() {
    throw null;
  }
}
