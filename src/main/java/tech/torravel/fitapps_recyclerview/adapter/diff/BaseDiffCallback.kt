package tech.torravel.fitapps_recyclerview.adapter.diff

import androidx.recyclerview.widget.DiffUtil

/** Diff callback of a [tech.torravel.fitapps_recyclerview.adapter.BaseListAdapter]. */
abstract class BaseDiffCallback<T : Any> : DiffUtil.ItemCallback<T>()
