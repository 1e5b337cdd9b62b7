/*
 * Applies a radio option from the sort menu to the list view model and refreshes the list. The
 * group name decides whether the option sets the sort field or the sort direction.
 */
package com.code.app.view.download

import android.widget.RadioButton
import com.videodownloader.imgurvideodownloader.R
import com.code.app.view.download.SortDirection as OrderBy
import com.code.app.view.download.SortField as SortBy

class SortOptionSelectedAction(private val fragment: DownloadListFragment) :
    (RadioButton, String) -> Unit {
  private val groupSort = "sort_by"

  override fun invoke(optionView: RadioButton, group: String) {
    // Any group other than sort_by is treated as the order group.
    if (group == groupSort) {
      // Options are matched by view ids compared against string resource ids, and an unknown id
      // sorts by MODIFIED.
      fragment.viewModel.sortBy =
          when (optionView.id) {
            R.string.title_sort_by_name -> SortBy.NAME
            R.string.title_sort_by_added -> SortBy.MODIFIED
            R.string.title_sort_file_size -> SortBy.SIZE
            else -> SortBy.MODIFIED
          }
    } else {
      // Only title_order_desc gives DESC; any other id gives ASC.
      fragment.viewModel.orderBy =
          when (optionView.id) {
            R.string.title_order_desc -> OrderBy.DESC
            else -> OrderBy.ASC
          }
    }

    fragment.refreshList()
  }
}
