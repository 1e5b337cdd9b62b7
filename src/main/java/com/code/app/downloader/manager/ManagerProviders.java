package com.code.app.downloader.manager;

import com.code.app.view.download.filelist.FileInfoListViewModel;

import factory.Factory;

import thread.SchedulerConfig;

/** Providers of the dependency graph that need no other dependency. */
public final class ManagerProviders {
    /** Provides the thread results are delivered on (the UI thread). */
    public static final Factory<SchedulerConfig> EXECUTION_FACTORY = SchedulerConfig::new;
    /** Provides a new file list view model on each get(). */
    public static final Factory<FileInfoListViewModel> FILE_INFO_LIST_VIEW_MODEL_FACTORY = FileInfoListViewModel::new;

    private ManagerProviders() {
    }
}
