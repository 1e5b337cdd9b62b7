/*
 * Ties a file-source scheduler, post-execution thread and config loader into a BaseUseCase,
 * passing all three on unchanged.
 */
package app.usecase;

import com.code.app.data.AppConfigLoader;

import domain.BaseUseCase;

import executor.PostExecutionThread;

import files.FileSource;

public final class RepositoryUseCase extends BaseUseCase {

    public RepositoryUseCase(FileSource scheduler, PostExecutionThread postExecutionThread, AppConfigLoader repository) {
        super(scheduler, postExecutionThread, repository);
    }
}
