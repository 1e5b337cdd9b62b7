/*
 * A use case that adds nothing to BaseUseCase beyond its constructor, which hands a FileSource, a
 * PostExecutionThread and a Context to the base class and then rejects any null argument.
 */
package com.code.app.view.download.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import executor.PostExecutionThread;

import domain.BaseUseCase;

import files.FileSource;

import ya.Intrinsics;

public final class DownloadInteractor extends BaseUseCase {

    public DownloadInteractor(
        @NonNull FileSource scheduler,
        @NonNull PostExecutionThread postExecutionThread,
        @NonNull Context repository
    ) {
        super(scheduler, postExecutionThread, repository);
        // These checks run only after super(...), so the base constructor has already received the
        // arguments by the time a null is rejected.
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(repository, "repository");
    }
}
