/*
 * Holds a named, ordered list of screen entries.
 */
package tech.torravel.walkfit.models.testania

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import kotlin.reflect.KClass

@Immutable
@Parcelize
data class TestaniaFlow(
    val flowName: String,
    val data: List<ScreenData>,
) : Parcelable {
    /**
     * Returns the first entry whose screen is an instance of type, subclasses included, and throws
     * IllegalStateException if none matches.
     */
    fun findScreen(type: KClass<out TestaniaFlowScreen>): ScreenData {
        return data.firstOrNull { type.isInstance(it.screen) }
            ?: error("Can't find $type screen in flow")
    }
}
