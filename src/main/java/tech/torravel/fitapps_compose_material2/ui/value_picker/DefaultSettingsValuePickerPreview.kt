/*
 * Builds an interactive preview of the Material ValuePicker over a hundred values, with controls
 * to move its selection. One remembered picker state is shared by the picker, the value readout
 * and the six step buttons. A checkbox flips a remembered flag. Each button passes that flag, the
 * remembered coroutine scope and a target index to the private scrollTo extension. That extension
 * reads the flag at click time and either animates to the index or jumps there at once.
 */
package tech.torravel.fitapps_compose_material2.ui.value_picker

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState

@Preview
@Composable
private fun DefaultSettingsValuePickerPreview() {
    Surface {
        Column(
            modifier = Modifier.background(
                color = Color.Black.copy(alpha = 0.1f),
                shape = RectangleShape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Index i holds i * 100, so the list runs from 0 to 9900, and index 5 holds 500.
            // remember keeps the same list instance across recompositions.
            val options = remember { buildList { for (i in 0..99) add(i * 100) } }
            val coroutineScope = rememberCoroutineScope()
            // The initial value 500 is one of the options: it is the element at index 5.
            val state = rememberValuePickerState(
                values = options,
                initialValue = 500
            )
            // The checkbox and every button share this one flag. The buttons read it when clicked,
            // not when composed, so toggling the checkbox takes effect on the next click.
            val animateState = remember { mutableStateOf(false) }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = animateState.value,
                    onCheckedChange = { animateState.value = it }
                )
                Text(text = "animate")
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each target is computed from currentIndex at the moment of the click and is not
                // clamped here. For example, currentIndex 20 with "+5" targets index 25, and with
                // "-10" targets index 10.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { state.scrollTo(coroutineScope, animateState, state.currentIndex - 10) }
                ) {
                    Text(text = "-10")
                }
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { state.scrollTo(coroutineScope, animateState, state.currentIndex - 5) }
                ) {
                    Text(text = "-5")
                }
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { state.scrollTo(coroutineScope, animateState, state.currentIndex - 1) }
                ) {
                    Text(text = "-1")
                }
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { state.scrollTo(coroutineScope, animateState, state.currentIndex + 1) }
                ) {
                    Text(text = "+1")
                }
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { state.scrollTo(coroutineScope, animateState, state.currentIndex + 5) }
                ) {
                    Text(text = "+5")
                }
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { state.scrollTo(coroutineScope, animateState, state.currentIndex + 10) }
                ) {
                    Text(text = "+10")
                }
            }
            // Shows the picker state's current value as text, above the divider line.
            Text(
                text = state.currentValue.value.toString(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            // Draws a 1 dp gray rule across the full width, between the readout and the picker.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        color = Color.Gray,
                        shape = RectangleShape
                    )
            )
            // Here horizontalAlignment is null, so contentAlignment is also null, and ValuePicker
            // falls back to CenterHorizontally. Black unselectedTextColor becomes textColor
            // through its default. postfixContent is an empty lambda rather than null, so
            // BasicValuePicker gets a non-null bottomContent that draws nothing.
            ValuePicker(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
                postfix = ValuePickerPostfix(
                    text = "cm",
                    textStyle = TextStyle(fontSize = 16.sp),
                    spacing = 16.dp,
                ),
                textStyle = TextStyle(
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    letterSpacing = 0.01.em,
                    lineHeight = 40.sp
                ),
                unselectedTextColor = Color.Black,
                horizontalAlignment = null,
                prefixContent = { },
                postfixContent = { }
            )
        }
    }
}

/**
 * Moves the picker to index in one of two ways, chosen from animateState at the moment of the
 * call. In animated mode it launches animateScrollToIndex with a default spring in the given
 * scope, so the click handler returns without waiting for the animation. Otherwise it calls
 * scrollToItem directly on the caller's thread. The index is forwarded as given, with no range
 * check here.
 */
private fun ValuePickerStateImpl<*>.scrollTo(
    coroutineScope: CoroutineScope,
    animateState: MutableState<Boolean>,
    index: Int
) {
    // Because the flag is read at call time, a click made while an earlier animation is still
    // running follows whatever the checkbox shows at that moment.
    if (animateState.value) {
        coroutineScope.launch {
            animateScrollToIndex(
                index = index,
                animationSpec = spring()
            )
        }
    } else {
        // This path uses no coroutineScope.
        scrollToItem(
            index = index
        )
    }
}
