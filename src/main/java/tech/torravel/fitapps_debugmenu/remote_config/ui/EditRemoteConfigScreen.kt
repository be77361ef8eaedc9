/*
 * Renders an editable tree of a remote config and saves it through a controller. The screen
 * collects the controller's config flow and, once it is non-null, hands the root object to
 * RootContent. From there MultiItemsContent headers nest recursively, and objects and arrays
 * render their children through ObjectContent, ArrayContent and PrimitiveContent. Adding, removing
 * and editing all change the model's snapshot lists and mutable states in place, so Compose
 * recomposes the affected branch and the Save button passes no data from the UI. Adding starts
 * from SelectElementTypeMenu, whose pick is stored per container and either opens AddElementDialog
 * or, for arrays of containers, appends an empty one at once.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.utils.ToastUtils

/**
 * Entry composable: it turns the controller's save events into toasts and renders the tree only
 * once a config has been emitted.
 */
@Composable
fun EditRemoteConfigScreen(
    modifier: Modifier = Modifier,
    viewModel: EditRemoteConfigController,
) {
    val currentContext = LocalContext.current
    // Keyed on Unit, the effect starts once when the screen enters composition. Its coroutine, and
    // the child launched inside it, is cancelled when the screen leaves, so the collector ends
    // with the screen.
    LaunchedEffect(Unit) {
        launch {
            viewModel.saveEventFlow.collect {
                // Checks for cancellation before using the context, so an emission that arrives
                // while the screen is being torn down shows no toast.
                currentCoroutineContext().ensureActive()
                // Shows one toast per emission of saveEventFlow; the emitted value itself is not
                // read.
                ToastUtils.showToast(currentContext, "success")
            }
        }
    }

    // configFlow is read as nullable state. While its value is null, nothing below is composed,
    // not even the Save button.
    val state = viewModel.configFlow.collectAsState()

    state.value?.let {
        RootContent(
            root = it,
            onSave = viewModel::saveConfig,
            modifier = modifier
        )
    }
}

/**
 * Lays out the root object above a full-width Save button.
 */
@Composable
fun RootContent(
    root: RemoteConfigUiModel.Object,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The background is applied before the 16 dp padding and the system bar insets, so the surface
    // colour fills behind the bars while the content is inset by both.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface, RectangleShape)
            .padding(16.dp)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // weight(1f) gives the scrolling tree all the height left after the button, which keeps
        // Save pinned at the bottom however long the tree grows.
        ObjectContent(
            title = "root",
            obj = root,
            // The root object itself can't be removed
            onRemove = { ToastUtils.showToast(context, "Root can't be removed") },
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        )

        // Edits are already written into the model's state holders, so the click only calls
        // onSave, with no arguments.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onSave
        ) {
            Text(text = "Save")
        }
    }
}

/**
 * Collects a key, a value or both. Callers choose which fields appear and receive null for any
 * hidden field.
 */
@Composable
fun AddElementDialog(
    title: String,
    showKeyField: Boolean,
    showValueField: Boolean,
    onDismiss: () -> Unit,
    onAdd: (String?, String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Both fields start null and live only while the dialog is in composition. Callers remove the
    // dialog on dismiss, so each opening starts with empty fields.
    val key = remember { mutableStateOf<String?>(null) }
    val value = remember { mutableStateOf<String?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    val keyText = key.value
                    val valueText = value.value
                    if ((showKeyField && keyText.isNullOrBlank()) || (showValueField && valueText == null)) {
                        // A shown key must be non-blank, but a shown value only has to have been
                        // typed into. Example: key "a" with a value typed and then erased gives
                        // value "" and passes; key "  " fails.
                        ToastUtils.showToast(context, "Fill in all fields")
                    } else {
                        // Adds first, then dismisses. Dismissing drops the dialog together with
                        // its remembered fields.
                        onAdd(keyText, valueText)
                        onDismiss()
                    }
                }
            ) {
                Text(text = "Add")
            }
        },
        modifier = modifier,
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(text = "Cancel")
            }
        },
        title = { Text(text = title) },
        text = {
            Column(modifier = Modifier.padding(top = 8.dp)) {
                if (showKeyField) {
                    TextField(
                        value = key.value ?: "",
                        onValueChange = { key.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Key") },
                        singleLine = true
                    )
                }
                if (showValueField) {
                    TextField(
                        value = value.value ?: "",
                        onValueChange = { value.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Value") },
                        singleLine = true
                    )
                }
            }
        }
    )
}

/**
 * Object node: remembers which add dialog is open and turns the dialog result into a keyed entry
 * in entities.
 */
@Composable
fun ObjectContent(
    title: String,
    obj: RemoteConfigUiModel.Object,
    onRemove: () -> Unit,
    modifier: Modifier,
) {
    // null means no dialog is shown; a non-null type selects which dialog is composed below.
    val showMenu = remember {
        mutableStateOf<AddElementType?>(null)
    }

    when (showMenu.value) {
        null -> Unit
        // key and value are non-null here because the dialog requires both fields, so orEmpty only
        // satisfies the types.
        AddElementType.PRIMITIVE -> AddElementDialog(
            title = "Adding simple item",
            showKeyField = true,
            showValueField = true,
            onDismiss = { showMenu.value = null },
            onAdd = { key, value ->
                obj.entities.add(key.orEmpty() to RemoteConfigUiModel.Primitive(mutableStateOf(value.orEmpty())))
            }
        )

        // Arrays and objects are added empty, so only a key is asked for.
        AddElementType.ARRAY -> AddElementDialog(
            title = "Adding array",
            showKeyField = true,
            showValueField = false,
            onDismiss = { showMenu.value = null },
            onAdd = { key, _ ->
                obj.entities.add(key.orEmpty() to RemoteConfigUiModel.Array(SnapshotStateList()))
            }
        )

        AddElementType.OBJECT -> AddElementDialog(
            title = "Adding object",
            showKeyField = true,
            showValueField = false,
            onDismiss = { showMenu.value = null },
            onAdd = { key, _ ->
                obj.entities.add(key.orEmpty() to RemoteConfigUiModel.Object(SnapshotStateList()))
            }
        )
    }

    // Keys are not checked for duplicates. Removal passes key and item as one Pair, so list
    // removal matches both parts together.
    MultiItemsContent(
        title = "$title: object",
        list = obj.entities,
        expanded = obj.expanded.value,
        onToggle = { obj.expanded.value = !obj.expanded.value },
        onAdd = { showMenu.value = it },
        onRemove = onRemove,
        onRemoveItem = { key, item -> obj.entities.remove(key to item) },
        modifier = modifier
    )
}

/**
 * Array node: offers the same add menu as objects, but entries have no key and are labelled by
 * their position.
 */
@Composable
fun ArrayContent(
    title: String,
    array: RemoteConfigUiModel.Array,
    onRemove: () -> Unit,
    modifier: Modifier,
) {
    val showMenu = remember {
        mutableStateOf<AddElementType?>(null)
    }

    when (showMenu.value) {
        null -> Unit
        // An array primitive needs only a value. The key field is hidden and its null result is
        // ignored.
        AddElementType.PRIMITIVE -> AddElementDialog(
            title = "Adding simple item",
            showKeyField = false,
            showValueField = true,
            onDismiss = { showMenu.value = null },
            onAdd = { _, value ->
                array.items.add(RemoteConfigUiModel.Primitive(mutableStateOf(value.orEmpty())))
            }
        )

        // No dialog is shown for containers. The effect, keyed on the chosen type, clears the
        // selection and appends an empty array in one step. Clearing removes the effect from
        // composition, so picking the same type again starts a new effect.
        AddElementType.ARRAY -> LaunchedEffect(key1 = showMenu.value) {
            showMenu.value = null
            array.items.add(RemoteConfigUiModel.Array(SnapshotStateList()))
        }

        // Does the same as the branch above, but appends an empty object.
        AddElementType.OBJECT -> LaunchedEffect(key1 = showMenu.value) {
            showMenu.value = null
            array.items.add(RemoteConfigUiModel.Object(SnapshotStateList()))
        }
    }

    // Labels are rebuilt from indices on every composition, so after "item 0" is removed, the next
    // item is shown as "item 0". Removal uses the item itself, not its label.
    MultiItemsContent(
        title = "$title: array",
        list = array.items.mapIndexed { index, item -> "item $index" to item },
        expanded = array.expanded.value,
        onToggle = { array.expanded.value = !array.expanded.value },
        onAdd = { showMenu.value = it },
        onRemove = onRemove,
        onRemoveItem = { _, item -> array.items.remove(item) },
        modifier = modifier
    )
}

/**
 * Leaf row: a key label and an editable text field side by side, with deletion behind a long
 * press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PrimitiveContent(
    title: String,
    primitive: RemoteConfigUiModel.Primitive,
    onRemove: () -> Unit,
    modifier: Modifier
) {
    // Whether the Delete menu for this row is open.
    val long = remember { mutableStateOf(false) }

    // With indication null and an empty onClick, a tap does nothing visible; only a long press
    // acts.
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = { long.value = true },
                onClick = {}
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Label and field each take half of the row. A long label stays on one line and scrolls
        // sideways instead of wrapping.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        // Each keystroke writes straight into the primitive's state, with no local copy held by
        // this row.
        TextField(
            value = primitive.state.value,
            onValueChange = { primitive.state.value = it },
            modifier = Modifier.weight(1f),
            singleLine = true
        )
        DropdownMenu(
            expanded = long.value,
            onDismissRequest = { long.value = false },
        ) {
            DropdownMenuItem(
                onClick = {
                    long.value = false
                    onRemove()
                }
            ) {
                Text(text = "Delete")
            }
        }
    }
}

/**
 * Shared header-and-children layout for objects and arrays: a tap toggles the children, a long
 * press offers Delete and the plus icon adds an element.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MultiItemsContent(
    title: String,
    list: List<Pair<String, RemoteConfigUiModel>>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onAdd: (AddElementType) -> Unit,
    onRemove: () -> Unit,
    onRemoveItem: (String, RemoteConfigUiModel) -> Unit,
    modifier: Modifier,
) {
    // Whether the Delete menu for this container is open.
    val long = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        // heightIn with a 40 dp minimum keeps the header easy to tap even when the title is short.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { long.value = true },
                    onClick = onToggle
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "$title. Tap to ${if (expanded) "collapse" else "expand"}",
                modifier = Modifier
                    .weight(1f),
                style = MaterialTheme.typography.body1
            )
            SelectElementTypeMenu(
                onSelect = onAdd
            )
            // The colour is read here because the Canvas draw lambda is not composable and cannot
            // read the theme.
            val color = MaterialTheme.colors.onSurface
            var arrowModifier: Modifier = Modifier
                .padding(start = 16.dp)
                .size(width = 18.dp, height = 8.dp)
            // The triangle is drawn pointing up, so a 180 degree rotation makes it point down
            // while collapsed.
            if (!expanded) {
                arrowModifier = arrowModifier.rotate(180f)
            }
            Canvas(modifier = arrowModifier) {
                // On the 18 by 8 dp canvas, the path runs from bottom-left (0, 8) to top-centre
                // (9, 0) to bottom-right (18, 8), in pixels after density conversion.
                val arrow = Path().apply {
                    moveTo(0f, size.height)
                    lineTo(size.width / 2, 0f)
                    lineTo(size.width, size.height)
                    close()
                }
                drawPath(arrow, color)
            }
        }

        // Deletion is handed to the parent, which owns the list that holds this container; at the
        // root, RootContent passes a toast instead.
        DropdownMenu(
            expanded = long.value,
            onDismissRequest = { long.value = false }
        ) {
            DropdownMenuItem(
                onClick = {
                    long.value = false
                    onRemove()
                }
            ) {
                Text(text = "Delete")
            }
        }

        // Children are composed only while expanded, and they appear and disappear with an
        // animation.
        AnimatedVisibility(visible = expanded) {
            val lineColor = MaterialTheme.colors.onSurface
            Column(
                modifier = Modifier.drawBehind {
                    drawLine(
                        color = lineColor,
                        start = Offset.Zero,
                        end = Offset(0f, size.height),
                        strokeWidth = 1.dp.toPx()
                    )
                }
            ) {
                // Recursion point: each child is dispatched by its type, and containers render
                // MultiItemsContent again one level deeper.
                list.forEach { item ->
                    val currentModifier = Modifier.padding(start = ItemSpacing)
                    when (val deep = item.second) {
                        is RemoteConfigUiModel.Array -> {
                            ArrayContent(
                                title = item.first,
                                array = deep,
                                onRemove = { onRemoveItem(item.first, deep) },
                                modifier = currentModifier,
                            )
                        }

                        is RemoteConfigUiModel.Object -> {
                            ObjectContent(
                                title = item.first,
                                obj = deep,
                                onRemove = { onRemoveItem(item.first, deep) },
                                modifier = currentModifier
                            )
                        }

                        is RemoteConfigUiModel.Primitive -> {
                            PrimitiveContent(
                                title = item.first,
                                primitive = deep,
                                onRemove = { onRemoveItem(item.first, deep) },
                                modifier = currentModifier
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A plus icon that opens a menu of element types and reports the chosen type to onSelect.
 */
@Composable
fun SelectElementTypeMenu(
    onSelect: (AddElementType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectMenuExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
    ) {
        Icon(
            modifier = modifier
                .size(32.dp)
                .clickable {
                    selectMenuExpanded.value = true
                },
            painter = painterResource(id = android.R.drawable.ic_input_add),
            contentDescription = null,
        )
        DropdownMenu(
            expanded = selectMenuExpanded.value,
            onDismissRequest = { selectMenuExpanded.value = false },
            modifier = modifier
        ) {
            // Lists one entry per AddElementType constant, in declaration order and labelled with
            // readableName. The menu closes before the callback runs.
            AddElementType.values().forEach { type ->
                DropdownMenuItem(
                    onClick = {
                        selectMenuExpanded.value = false
                        onSelect(type)
                    }
                ) {
                    Text(text = type.readableName)
                }
            }
        }
    }
}

/**
 * Start indent added at each nesting level in MultiItemsContent.
 */
private val ItemSpacing = 10.dp
