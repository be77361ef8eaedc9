/*
 * Holds Dagger metadata for MigrateToSingleSourceOfHealthDataWorker and has no members. Its empty
 * scope and qualifier annotations mark the worker as unscoped and unqualified.
 */
package tech.torravel.walkfit.domain_impl.integrations.worker;

import dagger.internal.DaggerGenerated;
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
public final class MigrateToSingleSourceOfHealthDataWorker_Factory {
}
