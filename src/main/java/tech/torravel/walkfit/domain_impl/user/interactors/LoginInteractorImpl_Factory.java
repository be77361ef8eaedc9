/*
 * Dagger Factory behind the LoginInteractorImpl binding; Dagger calls get() for each request, and
 * the empty metadata annotations mark the binding as unscoped and free of qualifiers.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginInteractorImpl_Factory implements Factory<LoginInteractorImpl> {
  @Override
  public LoginInteractorImpl get() {
    throw null;
  }
}
