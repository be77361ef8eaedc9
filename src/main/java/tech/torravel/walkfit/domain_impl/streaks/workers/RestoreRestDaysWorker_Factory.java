/*
 * Class with no members for the restore worker, carrying only Dagger metadata recording no
 * qualifier and no scope.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RestoreRestDaysWorker_Factory {
}
