/*
 * Maps each list entry to its title, and its single companion instance serves as the join
 * transform in ListPrefSaver.
 */
package com.code.app.view.more.settings

import com.code.app.view.main.listinput.ListInputItem

/**
 * Converts list item into String representation
 */
class ListItemValueMapper : (ListInputItem) -> String {
    override fun invoke(listItem: ListInputItem): String = listItem.title

    companion object {
        val instance: ListItemValueMapper = ListItemValueMapper()
    }
}
