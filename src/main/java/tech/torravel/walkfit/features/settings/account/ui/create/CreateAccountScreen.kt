package tech.torravel.walkfit.features.settings.account.ui.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTopAppBar

/**
 * A top-level val, so one lambda instance serves every use.
 */
internal val CreateAccountTopBarLambda: @Composable() () -> Unit = @Composable { WalkTopAppBar(title = stringResource(R.string.title_create_account)) }
