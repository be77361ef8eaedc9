/*
 * Dagger factory class for SyncUserWorker; its metadata annotations list no scope and no qualifier
 * for the worker.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SyncUserWorker_Factory {
}
