package com.code.app.view.download

import androidx.lifecycle.ViewModelProvider

class CreateViewModelAction(private val fragment: DownloadListFragment) :
    () -> DownloadListViewModel {
  override fun invoke(): DownloadListViewModel {
    // Loads DownloadListViewModel for this fragment with the factory from injectorProvider.
    return ViewModelProvider(fragment, fragment.injectorProvider.get() as ViewModelProvider.Factory)
        .get(DownloadListViewModel::class.java)
  }
}
