/*
 * Wraps Unit in an activity click callback that ignores the activity it is given.
 */
package tech.torravel.walkfit.ui.history.list

@JvmInline
private value class NoOpActivityClickLambda(private val unit: Unit) : (HistoryActivityListItem.Activity) -> Unit {

    @Suppress("EmptyFunctionBlock")
    override fun invoke(activity: HistoryActivityListItem.Activity) {
    }

}
