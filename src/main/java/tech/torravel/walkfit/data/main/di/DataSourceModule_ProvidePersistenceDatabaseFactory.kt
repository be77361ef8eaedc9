/*
 * Builds the Room database stored as walkfit.db for DataSourceModule through the static
 * providePersistenceDatabase, with the migrations that DatabaseMigration creates.
 */
package tech.torravel.walkfit.data.main.di

import android.content.Context
import androidx.room.Room
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import tech.torravel.walkfit.core.extensions.isDebug
import tech.torravel.walkfit.data.main.db.DatabaseMigration
import tech.torravel.walkfit.data.main.db.PersistenceDatabase

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class DataSourceModule_ProvidePersistenceDatabaseFactory :
    Factory<PersistenceDatabase> {
    override public fun get(): PersistenceDatabase = throw NullPointerException()

    public companion object {
        @JvmStatic
        public fun providePersistenceDatabase(
            instance: DataSourceModule,
            context: Context,
            databaseMigration: DatabaseMigration,
        ): PersistenceDatabase {
            // The application context keeps the process-wide database from holding on to an
            // Activity.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                PersistenceDatabase::class.java,
                "walkfit.db",
            )
            // Outside debug builds a missing migration rebuilds the database instead of crashing
            if (!context.isDebug()) {
                builder.fallbackToDestructiveMigration()
            }
            // Registered migrations still run whenever they cover the version jump. Only an
            // uncovered jump falls back to a rebuild or, in debug builds, fails on open.
            builder.addMigrations(*databaseMigration.createMigrations())
            // build does not open the file; Room opens it and runs migrations on first access.
            return builder.build()
        }
    }
}
