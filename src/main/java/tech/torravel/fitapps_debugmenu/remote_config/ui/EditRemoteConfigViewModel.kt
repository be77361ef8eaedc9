/*
 * Turns the raw remote-config JSON into an editable tree of RemoteConfigUiModel nodes and saves
 * the edited tree to debug preferences as a JSON string. On creation it reads the source on the IO
 * dispatcher, converts the result with fromJsonElement, and publishes it through configFlow.
 * saveConfig converts the current tree back with toJsonElement, stores the string and then emits
 * on saveEventFlow. A shared weak set records which leaves came from non-string primitives, so
 * numbers, booleans and null are written back unquoted.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource

class EditRemoteConfigViewModel(
    private val debugPrefManager: DebugPrefsManager,
    private val remoteConfigSource: RemoteConfigSource,
) : BaseViewModel(Dispatchers.IO), EditRemoteConfigController {

    private fun launchIO(block: suspend CoroutineScope.() -> Unit) = launch(block)

    /**
     * Stays null until init has loaded the config, and saveConfig does nothing while it is null.
     */
    private val mutableConfigFlow = MutableStateFlow<RemoteConfigUiModel.Object?>(null)
    override val configFlow: StateFlow<RemoteConfigUiModel.Object?> = mutableConfigFlow.asStateFlow()

    /**
     * Has no replay and no buffer, so a save event emitted while nothing is collecting is lost.
     */
    private val saveEvents = MutableSharedFlow<Unit>()
    override val saveEventFlow: SharedFlow<Unit> = saveEvents.asSharedFlow()

    init {
        launchIO {
            val json = remoteConfigSource.getRawJson()
            // The cast requires a JSON object at the top level; an array or primitive root throws
            // here.
            val root = fromJsonElement(json) as RemoteConfigUiModel.Object

            // The root is expanded before it is published, so the first tree that collectors see
            // is already open.
            withContext(Dispatchers.Main) {
                root.expanded.value = true
                mutableConfigFlow.value = root
            }
        }
    }

    override fun saveConfig() {
        launchIO {
            val config = mutableConfigFlow.value ?: return@launchIO
            // Duplicate keys keep the last value because associate overwrites earlier pairs.
            val json = JsonObject(
                config.entities.associate { (key, value) -> key to value.toJsonElement() }
            )
            val jsonStr = Json.encodeToString(JsonObject.serializer(), json)
            debugPrefManager.debugConfigJson = jsonStr

            // Emitted only after the preference write has returned.
            saveEvents.emit(Unit)
        }
    }

    /**
     * Always builds this view model, whatever class is requested; the unchecked cast holds only
     * for EditRemoteConfigViewModel requests.
     */
    internal class Factory @Inject constructor(
        private val debugPrefManager: DebugPrefsManager,
        private val remoteConfigSource: RemoteConfigSource,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            return EditRemoteConfigViewModel(
                debugPrefManager,
                remoteConfigSource
            ) as T
        }
    }

    companion object {
        // Text states of leaves that were read from non-string JSON values (numbers, booleans, null).
        private val nonStringStates: MutableSet<Any> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

        /**
         * Recurses through the tree. A leaf read as 5 and edited to 7 is written as the number 7,
         * while a leaf read as "5" is written as the string "5".
         */
        private fun RemoteConfigUiModel.toJsonElement(): JsonElement {
            return when (this) {
                is RemoteConfigUiModel.Object -> JsonObject(content = entities.associate { (key, value) -> key to value.toJsonElement() })
                is RemoteConfigUiModel.Array -> JsonArray(items.map { it.toJsonElement() })
                is RemoteConfigUiModel.Primitive -> if (state in nonStringStates) {
                    // If the edited text no longer parses to a primitive, as with { or [1], the
                    // value is written as a quoted string.
                    runCatching { Json.parseToJsonElement(state.value) }.getOrNull() as? JsonPrimitive
                        ?: JsonPrimitive(state.value)
                } else {
                    JsonPrimitive(state.value)
                }
            }
        }

        /**
         * Recurses in source key order. Each leaf keeps its primitive content as text, so 5, true
         * and null lose their type unless they are registered in nonStringStates.
         */
        private fun fromJsonElement(jsonElement: JsonElement): RemoteConfigUiModel {
            return when (jsonElement) {
                is JsonObject -> RemoteConfigUiModel.Object(
                    entities = jsonElement
                        .map { (key, value) -> key to fromJsonElement(value) }
                        .toMutableStateList()
                )
                is JsonPrimitive -> RemoteConfigUiModel.Primitive(
                    mutableStateOf(jsonElement.content).also { if (!jsonElement.isString) nonStringStates.add(it) }
                )
                is JsonArray -> RemoteConfigUiModel.Array(
                    items = jsonElement.map { fromJsonElement(it) }.toMutableStateList()
                )
            }
        }
    }
}
