/*
 * Shows the onboarding tag picker: a title, an optional subtitle, a scrollable centered flow of
 * selectable tag chips, and a bottom button over them. ObTagsScreen reads the activity-scoped
 * SignUpViewModel's user state and the current Tags.NoVersion screen config, then hands plain
 * values and callbacks to the stateless ObTagsScreenContent. Each chip click goes to the view
 * model's toggleTag, and the chips show whatever tag set the user state holds. TagItem animates
 * each chip's background, text and border colors together when its selected flag changes.
 */
package tech.torravel.walkfit.ui.onboarding.tags.no_version

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.collections.immutable.toPersistentSet
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_core_android.extention.getPreviousContext
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
fun ObTagsScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The default view model comes from the activity behind getPreviousContext, so every call
        // with that owner gets the same SignUpViewModel instance. The cast throws
        // ClassCastException if that context is not a ComponentActivity, and it runs once because
        // it sits inside remember.
        val context = LocalContext.current
        val activity = remember { context.getPreviousContext() as ComponentActivity }
        viewModel(SignUpViewModel::class.java, activity, null, activity.defaultViewModelProviderFactory)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // collectAsState without an initial value takes a StateFlow, so the first frame already shows
    // the flow's current user.
    val user by model.mutableUserFlow.collectAsState()
    // The config's tags, title and subtitle decide which chips appear and which text resources are
    // drawn.
    val screen = delegate.rememberCurrentScreenConfigAs<ScreenConfig.Tags.NoVersion>()
    val userTags = user.tags
    // A null tag set becomes an empty set, so nothing is selected and the next button starts
    // disabled. The value is recomputed only when the user's tag set changes.
    val initialTags = remember(userTags) { userTags ?: persistentSetOf<UserTag>() }
    // The next-click lambda below is remembered once per delegate; each tag click has already
    // saved the selection on the user.
    val currentTags = rememberUpdatedState(initialTags)
    // toPersistentSet builds a new set on every recomposition, but remember compares keys by
    // equality, so the title map is rebuilt only when the tags actually differ.
    ObTagsScreenContent(
        allTags = screen.tags.toPersistentSet(),
        title = screen.title,
        subtitle = screen.subtitle,
        selectedTags = initialTags,
        onTagClick = remember(model) { { tag: UserTag -> model.toggleTag(tag) } },
        onNextClick = remember(delegate, currentTags) { { delegate.setOnFlowFinishedListener(null) } },
        modifier = modifier
    )
}

@Composable
fun ObTagsScreenContent(
    allTags: PersistentSet<UserTag>,
    title: ScreenConfig.Tags.NoVersion.Title,
    subtitle: ScreenConfig.Tags.NoVersion.Subtitle,
    selectedTags: PersistentSet<UserTag>,
    onTagClick: (UserTag) -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Maps each enabled tag to the string resource of its title, keeping the set's order
    val tagTitles = remember(allTags) {
        // The persistent map builder keeps insertion order, so the chips in the flow row appear in
        // the same order as allTags.
        val builder = persistentMapOf<UserTag, Int>().builder()
        for (tag in allTags) {
            // The when covers every UserTag with no else branch, so adding an enum value without a
            // title resource stops compilation.
            val titleRes = when (tag) {
                UserTag.WEIGHT_LOSS -> 2132018646
                UserTag.FAT_BURN -> 2132018639
                UserTag.STRESS_REDUCTION -> 2132018644
                UserTag.BETTER_SHAPE -> 2132018635
                UserTag.BACK_PAIN -> 2132018633
                UserTag.IMPROVE_PHYSIQUE -> 2132018641
                UserTag.HEART_HEALTH -> 2132018640
                UserTag.ENERGIZING -> 2132018638
                UserTag.BETTER_SLEEP -> 2132018636
                UserTag.ENDURANCE -> 2132018637
                UserTag.BETTER_RELAXATION -> 2132018634
                UserTag.MOBILITY -> 2132018642
                UserTag.RECOVERY -> 2132018643
                UserTag.AGILITY -> 2132018632
            }
            builder.put(tag, titleRes)
        }
        builder.build()
    }

    // The Box stacks the button on top of the column, so the tag list runs underneath the button's
    // gradient.
    Box(modifier = modifier.statusBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The when is exhaustive over both title variants, so each one maps to exactly one
            // string resource.
            val titleRes = when (title) {
                ScreenConfig.Tags.NoVersion.Title.FOCUS -> 2132018647
                ScreenConfig.Tags.NoVersion.Title.GOAL -> 2132018648
            }
            OnBoardingTitle(
                stringResource(titleRes),
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            // For INACTIVE nothing is drawn, and the tag area starts directly under the title.
            when (subtitle) {
                ScreenConfig.Tags.NoVersion.Subtitle.ACTIVE -> {
                    val subtitleText = stringResource(2132018645)
                    MaterialTheme.typography
                    // Composition throws IllegalStateException if the surrounding theme does not
                    // provide WalkExtraTypography, so this content must sit inside that theme.
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    AutoSizeTextString(
                        text = subtitleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                        style = typography.onboardingSubtitle
                    )
                }

                ScreenConfig.Tags.NoVersion.Subtitle.INACTIVE -> Unit
            }
            // This Box takes the remaining height and centers the flow row in it, so a short list
            // of tags sits in the middle of the free space.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The bottom padding equals the button height, so the last row can scroll up past
                // the button that overlays the bottom of the screen.
                FlowRow(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = Dimens.Button.height),
                    mainAxisAlignment = MainAxisAlignment.Center,
                    mainAxisSpacing = 12.dp,
                    crossAxisSpacing = 12.dp
                ) {
                    for ((tag, tagTitleRes) in tagTitles) {
                        // key ties each chip's remembered values and its color transition to its
                        // tag rather than to its position, so a changed tag list does not move
                        // animation state onto the wrong chip.
                        key(tag) {
                            // Selection is looked up again only when the selected set or the tag
                            // changes. With selected {FAT_BURN}, the FAT_BURN chip gets true and
                            // every other chip gets false.
                            val selected = remember(selectedTags, tag) { selectedTags.contains(tag) }
                            val tagTitle = stringResource(tagTitleRes)
                            // Each chip gets its own remembered lambda that binds its tag, so
                            // TagItem receives only a no-argument click handler.
                            val onClick = remember(onTagClick, tag) { { onTagClick(tag) } }
                            TagItem(tagTitle, selected, onClick)
                        }
                    }
                }
            }
        }
        // The button is enabled only while at least one tag is selected. An empty set, for example
        // right after a null user tag set, leaves it disabled.
        WalkButton(
            stringResource(2132017233),
            remember(onNextClick) { { onNextClick() } },
            selectedTags.isNotEmpty(),
            Modifier
                .background(WalkGradients.bottomButtonBackground())
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun TagItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One transition drives all three colors, so they start and finish together. The label names
    // the chip's text for animation tooling.
    val transition = updateTransition(selected, label = "Animate \"$text\" item selection")
    val backgroundColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    }
    val textColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
    }
    // A selected chip gets a transparent border. An unselected chip takes tagBorder from
    // WalkExtraColors, and that lookup throws IllegalStateException if the theme does not provide
    // them.
    val borderColor by transition.animateColor { isSelected ->
        if (isSelected) {
            Color.Transparent
        } else {
            MaterialTheme.colors
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            colors.tagBorder
        }
    }
    // The border is always 1dp wide. Only its color animates, so switching between states changes
    // appearance, not stroke width.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        val color = textColor
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The click target is the Text with its 16dp padding inside the Surface. A long title is
        // kept to one line and cut off with an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(16.dp),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.tagTitle
        )
    }
}

@Preview
@Composable
private fun TagsPreview() {
    // The preview keeps its own selection in local state, so chips can be toggled without a view
    // model.
    val currentTags: MutableState<PersistentSet<UserTag>> = remember { mutableStateOf(persistentSetOf<UserTag>()) }
    ObTagsScreenContent(
        allTags = UserTag.values().asIterable().toPersistentSet(),
        title = ScreenConfig.Tags.NoVersion.Title.FOCUS,
        subtitle = ScreenConfig.Tags.NoVersion.Subtitle.ACTIVE,
        selectedTags = currentTags.value,
        onTagClick = remember {
            { tag: UserTag ->
                val tags = currentTags.value
                // Persistent sets return new instances, and assigning one to the state triggers
                // recomposition. For example, clicking ENDURANCE on {} gives {ENDURANCE}, and
                // clicking it again gives {} and disables the button.
                currentTags.value = if (tags.contains(tag)) tags.remove(tag) else tags.add(tag)
            }
        },
        onNextClick = remember { {} }
    )
}
