/*
 * Renders text holding <a href=...>label</a> tags as plain text with styled, tappable labels. A
 * remembered pass strips each anchor down to its label and records the label's range and raw href.
 * A second remembered pass builds an AnnotatedString with one string annotation and one style per
 * link. onTextLayout stores the latest TextLayoutResult so a tap can be mapped to a character
 * offset, and the annotation found there passes its href to the click lambda. The same link list
 * also feeds the accessibility semantics.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.focusable
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.gestures.detectTapGestures
import kotlin.text.Regex

@Composable
fun BasicHtmlLinkedText(
    text: String,
    modifier: Modifier,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle,
    linkSpanStyle: SpanStyle,
    onLinkClick: ((tag: String) -> Unit)
) {
    // Replaces every <a href=...>...</a> with its inner text and keeps where each link ended up.
    val (textToSetup, spanInfoList) = remember(text) {
        // Both groups are lazy. Group 1 is everything after href= up to the first '>', quotes
        // included, and group 2 is the label up to the first </a>. One or more spaces must follow
        // "<a".
        val regex = Regex("<a +href=(.*?)>(.*?)</a>")
        val spanStartEndToRemove = mutableListOf<LinkInfo>()
        val matchedSpanPairs = regex.findAll(text).toList()
        var backText: String = text
        matchedSpanPairs.forEach { spanPair ->
            val wholeSpan = spanPair.value
            val link = spanPair.groupValues[1]
            val spanText = spanPair.groupValues[2]

            // Matches are handled left to right and earlier ones are already replaced, so this
            // index is in stripped-text coordinates. A repeated identical anchor resolves to its
            // next unreplaced copy.
            val backTextSpanStartIndex = backText.indexOf(wholeSpan)
            // This throws IllegalStateException if the match is no longer found in the text.
            check(backTextSpanStartIndex != -1)

            val spanReplaceIndex = backText.indexOf(wholeSpan)
            if (spanReplaceIndex >= 0) {
                backText = backText.replaceRange(
                    startIndex = spanReplaceIndex,
                    endIndex = spanReplaceIndex + wholeSpan.length,
                    replacement = spanText
                )
            }
            // Example: "See <a href=u>terms</a>" becomes "See terms" with range 4..9. Its last
            // value is one past the label and is used as an exclusive end below.
            spanStartEndToRemove.add(
                LinkInfo(
                    spanText = spanText,
                    url = link,
                    range = backTextSpanStartIndex..backTextSpanStartIndex + spanText.length
                )
            )
        }
        backText to spanStartEndToRemove
    }

    val linkedAnnotatedString = remember(textToSetup, spanInfoList, linkSpanStyle) {
        buildAnnotatedString {
            append(textToSetup)
            spanInfoList.forEach { linkInfo ->
                val start = linkInfo.range.first
                val end = linkInfo.range.last
                // The tag is the label and the annotation value is the href, so a tap hands the
                // href to the click lambda.
                addStringAnnotation(
                    tag = linkInfo.spanText,
                    annotation = linkInfo.url,
                    start = start,
                    end = end
                )
                addStyle(
                    style = linkSpanStyle,
                    start = start,
                    end = end
                )
            }
        }
    }

    val context = LocalContext.current
    // Holding the callback in state lets the lambda, which is created once below, always call the
    // latest onLinkClick without being rebuilt.
    val currentOnLinkClickState = rememberUpdatedState(onLinkClick)
    val linkClickLambda = remember {
        // This has no remember keys, so it is built once with the context of the first
        // composition.
        currentOnLinkClickState.toContextEffectLambda(context)
    }
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    BasicText(
        modifier = modifier
            .pointerInput(linkedAnnotatedString) {
                detectTapGestures(
                    onTap = { touchOffset ->
                        layoutResult.value?.let { textLayoutResult ->
                            val position = textLayoutResult.getOffsetForPosition(touchOffset)
                            // Only the first annotation at the tapped offset is used, and taps
                            // outside any link do nothing.
                            linkedAnnotatedString
                                .getStringAnnotations(start = position, end = position)
                                .firstOrNull()
                                ?.let { annotation -> linkClickLambda(annotation.item) }
                        }
                    }
                )
            }
            .focusable(enabled = true)
            .semantics(mergeDescendants = false) {
                // The same link list and click lambda are exposed to accessibility services.
                onLinkedAnnotatedStringSemanticsAccessibility(
                    linkInfoToRemoveList = spanInfoList,
                    onLinkClickContextEffectLambda = linkClickLambda
                )
            },
        text = linkedAnnotatedString,
        style = style,
        maxLines = maxLines,
        minLines = minLines,
        softWrap = softWrap,
        overflow = overflow,
        inlineContent = inlineContent,
        onTextLayout = remember(layoutResult, onTextLayout) {
            { value ->
                layoutResult.value = value
                // The layout is stored first so later taps map offsets against the current layout.
                // The caller's callback, if any, then receives the same result.
                onTextLayout?.invoke(value)
            }
        }
    )
}
