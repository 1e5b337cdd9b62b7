package com.code.app.view.download

import util.ViewModelLoader

class CreateViewModelAction(private val fragment: DownloadListFragment) :
    () -> DownloadListViewModel {
  override fun invoke(): DownloadListViewModel {
    // Loads DownloadListViewModel for this fragment with the factory from vmFactory.
    return ViewModelLoader(fragment, fragment.vmFactory.get())
        .load(DownloadListViewModel::class.java)
  }
}
