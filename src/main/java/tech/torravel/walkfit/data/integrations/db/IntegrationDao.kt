/*
 * Declares the Room queries for the integrations table. It reads the selected source once or as a
 * stream, streams one source's connected flag, and deletes rows whose source is not in a list.
 * replaceAll chains that delete with the inherited saveAll in one transaction.
 */
package tech.torravel.walkfit.data.integrations.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class IntegrationDao : BaseDao<IntegrationEntity>() {

    @Query(
        """
            SELECT source
            FROM integrations
            WHERE selected = 1
            LIMIT 1
        """
    )
    abstract suspend fun getSelectedSource(): String?

    @Query(
        """
            SELECT source
            FROM integrations
            WHERE selected = 1
            LIMIT 1
        """
    )
    abstract fun observeSelectedSource(): Flow<String?>

    @Query(
        """
            SELECT connected
            FROM integrations
            WHERE source = :source
            LIMIT 1
        """
    )
    abstract fun observeConnected(source: String): Flow<Boolean>

    @Query(
        """
            DELETE 
            FROM integrations
            WHERE source NOT IN (:sources)
        """
    )
    abstract fun deleteNotIn(sources: ArrayList<String>)

    @Transaction
    open suspend fun replaceAll(list: ArrayList<IntegrationEntity>) {
        // Deleting first means that with stored A, B, C and list [B, D], rows A and C are removed
        // before saveAll writes B and D.
        deleteNotIn(sources = list.mapTo(arrayListOf()) { it.source })
        saveAll(list)
    }
}
