/*
 * Dagger factory holder for SendUserGoalsWorker that carries only empty scope and qualifier
 * metadata. The worker itself is built through its assisted factory.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SendUserGoalsWorker_Factory {
}
