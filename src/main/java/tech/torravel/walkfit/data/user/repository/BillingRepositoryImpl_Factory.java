/*
 * Dagger factory type for BillingRepositoryImpl, served through Factory.get(); its annotations
 * record no scope or qualifier.
 */
package tech.torravel.walkfit.data.user.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  @Override
  public BillingRepositoryImpl get() {
    throw null;
  }
}
