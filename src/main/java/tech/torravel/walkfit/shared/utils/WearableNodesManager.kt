package tech.torravel.walkfit.shared.utils

import android.content.Context
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.flow.Flow

interface WearableNodesManager {
    suspend fun getConnectedNodes(): Set<Node>

    fun observeMessages(path: String): Flow<MessageEvent>

    suspend fun sendMessage(path: String): Int

    companion object {
        /**
         * Callers pass only a Context; the implementation type stays hidden behind the interface.
         */
        fun create(context: Context): WearableNodesManager =
            WearableNodesManagerImpl(context)
    }
}
