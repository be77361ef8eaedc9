package tech.torravel.walkfit.shared.utils

import android.content.Context
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

interface WearableNodesManager {
    suspend fun getConnectedNodes(): Set<Node>

    /** Reachable nodes that advertise the capability; empty when the lookup fails. */
    suspend fun getNodes(capability: String): Set<Node>

    /** Whether any node with the capability is reachable, re-emitted as the set changes. */
    fun isNodeConnectedFlow(capability: String): Flow<Boolean>

    /** Passes the flow on only while a node with the capability is reachable, nothing otherwise. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> flowForCapableNodes(capability: String, startFlow: Flow<T>): Flow<T> =
        isNodeConnectedFlow(capability).flatMapLatest { isConnected -> if (isConnected) startFlow else emptyFlow() }

    companion object {
        /**
         * Callers pass only a Context; the implementation type stays hidden behind the interface.
         */
        fun create(context: Context): WearableNodesManager =
            WearableNodesManagerImpl(context)
    }
}
