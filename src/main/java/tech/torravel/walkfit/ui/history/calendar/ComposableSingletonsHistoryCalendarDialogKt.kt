/*
 * Exposes eight composable lambdas as top-level values, each pointing at the same-numbered value
 * in this package. The odd-numbered ones draw a month grid, a single day or the navigation
 * buttons. Each even-numbered one puts the odd one before it on a Surface.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable

val composableLambda1: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt1
val composableLambda2: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt2
val composableLambda3: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt3
val composableLambda4: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt4
val composableLambda5: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt5
val composableLambda6: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt6
val composableLambda7: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt7
val composableLambda8: @Composable () -> Unit = ComposableSingletonsHistoryCalendarDialogKt8
