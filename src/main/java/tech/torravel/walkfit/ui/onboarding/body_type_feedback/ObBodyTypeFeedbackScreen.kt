/*
 * Renders an onboarding feedback screen that shows the user's current and goal body types side by
 * side, then a list of feature cards, with a "got it" button that is enabled after a delay.
 * ObBodyTypeFeedbackScreen reads the user from an activity-scoped SignUpViewModel and the screen
 * config from the onboarding action delegate. It fills in gender-based defaults for missing body
 * types and passes plain values to ObBodyTypeFeedbackScreenContent. The content maps each body
 * type to an item with title and icon resources, builds the title, and picks one of two feature
 * lists by variant. BodyTypeImages and FeatureItem draw the figures and the cards.
 */
package tech.torravel.walkfit.ui.onboarding.body_type_feedback

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.FemaleActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.FemaleTargetBodyType
import tech.torravel.walkfit.models.user.enums.body_type.MaleActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.MaleTargetBodyType
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.body_type.g.actual.createActualBodyTypeItems
import tech.torravel.walkfit.ui.onboarding.body_type.g.target.createTargetBodyTypeItems
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

/**
 * Entry point that binds the view model and delegate state to the stateless content composable. A
 * button click clears the delegate's flow-finished listener.
 */
@Composable
fun ObBodyTypeFeedbackScreen(
    modifier: Modifier = Modifier,
    signUpViewModel: SignUpViewModel = run {
        // The default scopes the view model to the hosting activity's store, so every caller that
        // asks that store for a SignUpViewModel gets the same instance and user state. The context
        // must resolve to a ComponentActivity, or the cast throws.
        val context = LocalContext.current
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(viewModelStoreOwner = activity)
    },
) {
    val onBoardingActionDelegate = rememberOnBoardingActionDelegate()
    // Collecting as state recomposes this screen on each user emission, and that in turn re-keys
    // the remembered body types below.
    val user by signUpViewModel.mutableUserFlow.collectAsState()

    // The variant that selects the feature list comes from this config.
    val noVersion = onBoardingActionDelegate.rememberCurrentScreenConfigAs<ScreenConfig.BodyTypeFeedback.NoVersion>()

    // If the user has no actual body type, the default is EXTRA from the male or female enum,
    // chosen by isMale.
    val actualBodyType = remember(user) {
        user.actualBodyType ?: if (user.isMale) MaleActualBodyType.EXTRA else FemaleActualBodyType.EXTRA
    }
    // The target fallback depends on gender: SHREDDED for male and CURVY for female.
    val targetBodyType = remember(user) {
        user.targetBodyType ?: if (user.isMale) MaleTargetBodyType.SHREDDED else FemaleTargetBodyType.CURVY
    }
    val isMale = user.isMale
    val itemsVariant = noVersion.itemsVariant
    // The lambda is remembered per delegate so the content receives the same instance across
    // recompositions. When invoked, it passes null to setOnFlowFinishedListener.
    val actionDelegateCallback: () -> Unit = remember(onBoardingActionDelegate) {
        { onBoardingActionDelegate.setOnFlowFinishedListener(null) }
    }

    ObBodyTypeFeedbackScreenContent(
        actualBodyType = actualBodyType,
        targetBodyType = targetBodyType,
        isMale = isMale,
        onClick = actionDelegateCallback,
        itemsVariant = itemsVariant,
        modifier = modifier,
    )
}

/**
 * Stateless content that turns body types and a variant into the title, the figure images, the
 * feature cards and the bottom button.
 */
@Composable
fun ObBodyTypeFeedbackScreenContent(
    onClick: () -> Unit,
    targetBodyType: TargetBodyType?,
    actualBodyType: ActualBodyType?,
    isMale: Boolean,
    itemsVariant: ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant?,
    modifier: Modifier = Modifier,
) {
    // The item set is keyed by body type and differs for male and female, so isMale must match the
    // enum family of the body types passed in.
    val targetBodyTypeItems = BodyTypeItemData.createTargetBodyTypeItems(isMale)
    val targetItem = remember(targetBodyTypeItems, targetBodyType) {
        // A null type, or a type with no entry in the item set, ends composition with
        // IllegalStateException through error().
        targetBodyType?.let { targetBodyTypeItems[it] }
            ?: error("Can't find item for $targetBodyType actual target type")
    }
    val actualBodyTypeItems = BodyTypeItemData.createActualBodyTypeItems(isMale)
    val actualItem = remember(actualBodyTypeItems, actualBodyType) {
        actualBodyType?.let { actualBodyTypeItems[it] }
            ?: error("Can't find item for $actualBodyType actual body type")
    }
    // The button starts disabled on every entry into composition.
    var isButtonEnabled by remember { mutableStateOf(false) }

    // The button becomes enabled only after a short delay
    LaunchedEffect(Unit) {
        // The key Unit means this runs once per entry into composition and is not restarted by
        // recomposition. The button unlocks 2000 ms after the screen appears.
        delay(2000)
        isButtonEnabled = true
    }

    // The Box lets the button overlay the bottom of the scrolling column, because children
    // declared later are drawn on top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title format string takes the actual body type first and the target second, both
            // lowercased. For example, item titles reading "Slim" and "Fit" are passed as "slim"
            // and "fit".
            OnBoardingTitle(
                text = stringResource(
                    id = R.string.ob_bt1_body_feedback_title_v1,
                    formatArgs = arrayOf(
                        stringResource(id = actualItem.titleRes).lowercase(),
                        stringResource(id = targetItem.titleRes).lowercase(),
                    ),
                ),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
            )
            BodyTypeImages(
                actualBodyTypePainter = painterResource(id = actualItem.iconRes),
                targetBodyTypePainter = painterResource(id = targetItem.iconRes),
                modifier = Modifier
                    .padding(vertical = 32.dp),
            )
            // The list is rebuilt only when itemsVariant changes. Each variant yields three cards
            // that share the first icon but differ in strings and in the later icons.
            val items = remember(itemsVariant) {
                when (itemsVariant) {
                    ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.VAR1 -> {
                        listOf(
                            FeatureItemModel(
                                iconRes = R.drawable.ic_settings_24,
                                titleRes = R.string.ob_bt1_body_feedback_advantage1_title_v1,
                                descriptionRes = R.string.ob_bt1_body_feedback_advantage1_description_v1,
                            ),
                            FeatureItemModel(
                                iconRes = R.drawable.ic_power_off_24,
                                titleRes = R.string.ob_bt1_body_feedback_advantage2_title_v1,
                                descriptionRes = R.string.ob_bt1_body_feedback_advantage2_description_v1,
                            ),
                            FeatureItemModel(
                                iconRes = R.drawable.ic_rocket_24,
                                titleRes = R.string.ob_bt1_body_feedback_advantage3_title_v1,
                                descriptionRes = R.string.ob_bt1_body_feedback_advantage3_description_v1,
                            ),
                        )
                    }

                    ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.VAR2 -> {
                        listOf(
                            FeatureItemModel(
                                iconRes = R.drawable.ic_settings_24,
                                titleRes = R.string.ob_bt1_body_feedback_advantage1_title_v2,
                                descriptionRes = R.string.ob_bt1_body_feedback_advantage1_description_v2,
                            ),
                            FeatureItemModel(
                                iconRes = R.drawable.ic_rocket_24,
                                titleRes = R.string.ob_bt1_body_feedback_advantage2_title_v2,
                                descriptionRes = R.string.ob_bt1_body_feedback_advantage2_description_v2,
                            ),
                            FeatureItemModel(
                                iconRes = R.drawable.ic_trending_24,
                                titleRes = R.string.ob_bt1_body_feedback_advantage3_title_v2,
                                descriptionRes = R.string.ob_bt1_body_feedback_advantage3_description_v2,
                            ),
                        )
                    }

                    // A null variant has no list and throws NoWhenBranchMatchedException during
                    // composition.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            // The bottom padding lets the last card scroll up past the button that is drawn over
            // the bottom of the Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = Dimens.Button.minWidth),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items.forEach { item ->
                    FeatureItem(
                        titleText = stringResource(item.titleRes),
                        descriptionText = stringResource(item.descriptionRes),
                        iconPainter = painterResource(item.iconRes),
                    )
                }
            }
        }
        // The background is applied before the padding, so the gradient fills the whole padded
        // strip, including the 16 dp side and 24 dp vertical margins, behind the button.
        WalkButton(
            text = stringResource(R.string.got_it),
            onClick = { onClick() },
            modifier = Modifier
                .background(WalkGradients.primaryGradient())
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            enabled = isButtonEnabled,
        )
    }
}

/**
 * Draws a backdrop image with the two body figures on top, spaced across the width, and fades the
 * top and bottom edges into the surface color.
 */
@Composable
fun BodyTypeImages(
    actualBodyTypePainter: Painter,
    targetBodyTypePainter: Painter,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the Box from its children's intrinsic heights, so the row of
    // figures, which fills the Box, gets the backdrop's height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        val context = LocalContext.current
        // The drawable is loaded once per context with the context's theme, and then handed to
        // Coil as the painter model.
        val image = remember(key1 = context) {
            context.resources.getDrawable(R.drawable.img_turf, context.theme)
        }
        // The fixed aspect ratio derives the backdrop's height from the full width, and that
        // height sets how tall the figures are drawn.
        Image(
            painter = rememberAsyncImagePainter(model = image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.7272727f),
        )
        // The figures take their scaled widths first, and the remaining width is split 20:28:20
        // among the spacers. For example, 680 px left over gives 200, 280 and 200 px.
        Row(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            Spacer(modifier = Modifier.weight(20f))
            // FillHeight scales the figure to the row's height, and wrapContentWidth keeps its
            // natural width at that scale.
            Image(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(),
                painter = actualBodyTypePainter,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
            Spacer(modifier = Modifier.weight(28f))
            Image(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(),
                painter = targetBodyTypePainter,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
            Spacer(modifier = Modifier.weight(20f))
        }
        // A 20 dp strip that fades from opaque surface at the top edge to transparent, blending
        // the backdrop into the background above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colors.surface,
                            MaterialTheme.colors.surface.copy(alpha = 0f),
                        ),
                    ),
                ),
        )
        // The mirror strip at the bottom goes from transparent to opaque surface, so the backdrop
        // blends into the cards below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colors.surface.copy(alpha = 0f),
                            MaterialTheme.colors.surface,
                        ),
                    ),
                ),
        )
    }
}

/**
 * A single feature card: a 28 dp icon, then a title and a description stacked in a column that
 * takes the remaining width.
 */
@Composable
fun FeatureItem(
    titleText: String,
    descriptionText: String,
    iconPainter: Painter,
    modifier: Modifier = Modifier,
) {
    // Elevation 0 keeps the card flat, with only the small shape and the surface color setting it
    // apart.
    Surface(
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(28.dp),
            )
            // Weight 1 lets the text column take all width left after the icon and its 16 dp end
            // padding, so long text wraps instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The theme must provide a WalkExtraTypography through LocalExtraTypography, or
                // this throws IllegalStateException when the card is composed.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration",
                    )
                Text(text = titleText, style = extraTypography.subtitle)
                // Only the description is wrapped in MediumContentAlpha. The title keeps the
                // default content alpha.
                MediumContentAlpha {
                    Text(text = descriptionText, style = extraTypography.caption)
                }
            }
        }
    }
}

/**
 * Previews call the content directly with fixed arguments, so they need no view model or action
 * delegate. The variant and gender are set by hand.
 */
@Preview
@Composable
private fun ObBodyTypeFeedbackScreenContentMaleActualBodyTypePreview() {
    ObBodyTypeFeedbackScreenContent(
        actualBodyType = null,
        targetBodyType = MaleTargetBodyType.SHREDDED,
        onClick = {},
        itemsVariant = ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.VAR1,
        isMale = true,
    )
}

/**
 * Supplies a male actual type with no target type.
 */
@Preview
@Composable
private fun ObBodyTypeFeedbackScreenContentMaleTargetBodyTypePreview() {
    ObBodyTypeFeedbackScreenContent(
        actualBodyType = MaleActualBodyType.EXTRA,
        targetBodyType = null,
        onClick = {},
        itemsVariant = ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.VAR1,
        isMale = true,
    )
}

/**
 * Female counterpart of the male preview above, with CURVY as the target type.
 */
@Preview
@Composable
private fun ObBodyTypeFeedbackScreenContentFemaleActualBodyTypePreview() {
    ObBodyTypeFeedbackScreenContent(
        actualBodyType = null,
        targetBodyType = FemaleTargetBodyType.CURVY,
        onClick = {},
        itemsVariant = ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.VAR1,
        isMale = false,
    )
}

/**
 * Supplies a female actual type with no target type.
 */
@Preview
@Composable
private fun ObBodyTypeFeedbackScreenContentFemaleTargetBodyTypePreview() {
    ObBodyTypeFeedbackScreenContent(
        actualBodyType = FemaleActualBodyType.EXTRA,
        targetBodyType = null,
        onClick = {},
        itemsVariant = ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.VAR1,
        isMale = false,
    )
}

/**
 * Passes both male types together with a null items variant.
 */
@Preview
@Composable
private fun FeatureItemsPreview() {
    ObBodyTypeFeedbackScreenContent(
        actualBodyType = MaleActualBodyType.EXTRA,
        targetBodyType = MaleTargetBodyType.SHREDDED,
        onClick = {},
        itemsVariant = null,
        isMale = true,
    )
}
