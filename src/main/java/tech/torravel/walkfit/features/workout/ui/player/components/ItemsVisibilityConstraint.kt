package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.linkHorizontalAnchor

class ItemsVisibilityConstraint(
    private val items: PersistentList<*>,
    private val controlsVisible: Boolean
) : (ConstrainScope) -> Unit {
    /**
     * Start and end are pinned to the parent, so the width follows the parent minus 16dp on each
     * side.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Привязываем начало и конец к родителю с отступами 16dp
        start.linkTo(anchor = parent.start, margin = 16.dp)
        end.linkTo(anchor = parent.end, margin = 16.dp)

        // Устанавливаем вертикальные ограничения
        linkHorizontalAnchor(bottom, parent.bottom, 5.dp)

        // Отображаем Items только если контролы видимы и есть элементы для отображения
        visibility =
            if (controlsVisible && items.isNotEmpty()) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
    }
}
