/*
 * Gathers eight content lambdas, each read from its own numbered holder object, under one object
 * so callers reach them by a single name.
 */
package tech.torravel.walkfit.features.home.ui.components

object ComposableSingletonsDailyGoalProgressItemKt {

    /**
     * Reading any field initializes this object and with it all eight holders.
     */
    val contentLambda1 = ComposableSingletonsDailyGoalProgressItemKt1.content

    val contentLambda2 = ComposableSingletonsDailyGoalProgressItemKt2.content

    val contentLambda3 = ComposableSingletonsDailyGoalProgressItemKt3.content

    val contentLambda4 = ComposableSingletonsDailyGoalProgressItemKt4.content

    val contentLambda5 = ComposableSingletonsDailyGoalProgressItemKt5.content

    val contentLambda6 = ComposableSingletonsDailyGoalProgressItemKt6.content

    val contentLambda7 = ComposableSingletonsDailyGoalProgressItemKt7.content

    val contentLambda8 = ComposableSingletonsDailyGoalProgressItemKt8.content
}
