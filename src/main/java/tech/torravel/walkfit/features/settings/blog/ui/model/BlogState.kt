/*
 * The blog screen state has no fields, so it holds no data beyond its type.
 */
package tech.torravel.walkfit.features.settings.blog.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
class BlogState : MviState {

    /**
     * Any two BlogState instances are equal, in line with the fixed hash code, so one state always
     * compares equal to the next.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BlogState
    }

    override fun hashCode(): Int = -2001596675

    override fun toString(): String = "BlogState(url=https://blog.example/blog/index.html)"
}
