/*
 * Marks a range of an AnnotatedString under construction as the privacy policy link: it underlines
 * characters from start inclusive to end exclusive and attaches a string annotation tagged
 * policy_url that holds the URL, so a click handler can find it by tag.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

private class PolicyLinkAnnotator(private val builder: AnnotatedString.Builder) : (Int, Int) -> Unit {
            override fun invoke(start: Int, end: Int) {
                builder.addStyle(
                    SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    ),
                    start,
                    end,
                )

                builder.addStringAnnotation(
                    tag = "policy_url",
                    start = start,
                    end = end,
                    annotation = "https://legal.policies.example/page/privacy-policy",
                )
            }
        }
