package tech.torravel.walkfit.ui.settings.guides

/**
 * Turns one row's click into a no-argument action bound to that item.
 */
class GuideItemAction(
    private val callback: (GuideItemData) -> Unit,
    private val itemData: GuideItemData,
    // 0 wraps an item click, any other value a download click; both invoke the callback the same way.
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() = callback(itemData)
}
