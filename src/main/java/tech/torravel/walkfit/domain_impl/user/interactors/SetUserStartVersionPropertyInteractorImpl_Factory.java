/*
 * Dagger Factory through which the graph obtains SetUserStartVersionPropertyInteractorImpl via
 * get(); with empty scope and qualifier metadata, the binding is unscoped and takes no qualified
 * inputs.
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
public final class SetUserStartVersionPropertyInteractorImpl_Factory implements Factory<SetUserStartVersionPropertyInteractorImpl> {
  @Override
  public SetUserStartVersionPropertyInteractorImpl get() {
    throw null;
  }
}
