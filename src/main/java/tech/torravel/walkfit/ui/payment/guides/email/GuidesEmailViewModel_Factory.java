/*
 * Dagger Factory for GuidesEmailViewModel with no fields and no dependency providers; get is its
 * only member.
 */
package tech.torravel.walkfit.ui.payment.guides.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata describe an unscoped, unqualified binding.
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
public final class GuidesEmailViewModel_Factory implements Factory<GuidesEmailViewModel> {
  @Override
  public final GuidesEmailViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
