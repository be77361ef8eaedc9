/*
 * Runs one of two debug resets, chosen by kind. Kind 0 expects a Ref.ObjectRef that holds a
 * CacheSection.CacheInfo and refreshes the size text of each CacheInfo in that row's parent. Any
 * other kind expects a TestaniaSection, clears its testania cache and drops the cached flow name.
 * Both branches return Unit.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DebugResetAction(private val kind: Int, private val target: Any?) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The ref must be filled before invoke; an empty ref throws from checkNotNull, and
                // a target of another type throws from the cast.
                val cacheViewText = checkNotNull((target as Ref.ObjectRef<*>).element)
                val parent = (cacheViewText as CacheSection.CacheInfo).parent as ViewGroup
                // Refresh every cache row placed in the same container
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (child is CacheSection.CacheInfo) {
                        child.updateSizeText()
                    }
                }
                return Unit
            }
            else -> {
                val section = target as TestaniaSection
                val vm = section.viewModel
                vm.testania.clearCache()
                // Passing null removes the stored flow name, so no cached flow survives the
                // cleared cache.
                vm.debugPrefsManager.setCachedTestaniaFlowName(null)
                return Unit
            }
        }
    }
}
