/*
 * Implements Dagger's Factory interface for EnqueuePeriodWorkersInteractor with no fields or
 * providers; get() is its only member and takes no inputs.
 */
package tech.torravel.walkfit.domain.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueuePeriodWorkersInteractor_Factory implements Factory<EnqueuePeriodWorkersInteractor> {

    @Override
    public EnqueuePeriodWorkersInteractor get() {
        throw null;
    }
}
