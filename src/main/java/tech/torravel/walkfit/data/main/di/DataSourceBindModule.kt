package tech.torravel.walkfit.data.main.di

import androidx.room.RoomDatabase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.data.main.db.PersistenceDatabase

/**
 * Bindings declared here are available application-wide through SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceBindModule {

    /** Repositories that run transactions take the app's one database as a RoomDatabase. */
    @Binds
    abstract fun bindRoomDatabase(database: PersistenceDatabase): RoomDatabase
}
