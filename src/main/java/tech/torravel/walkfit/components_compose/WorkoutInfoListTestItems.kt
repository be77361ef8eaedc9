package tech.torravel.walkfit.components_compose

import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem

// The numbered test items of the workout info list previews (WorkoutInfoListContent3, 5 and 7).
// The index is the key; the data class's string form ("TestItem(index=1)") goes into the row title.

internal data class WorkoutInfoListLambda2TestItem(val index: Int) : LazyLayoutKeyItem {
    override val key: Any get() = index
}

internal data class WorkoutInfoListLambda4TestItem(val index: Int) : LazyLayoutKeyItem {
    override val key: Any get() = index
}

internal data class WorkoutInfoListLambda7TestItem(val index: Int) : LazyLayoutKeyItem {
    override val key: Any get() = index
}
