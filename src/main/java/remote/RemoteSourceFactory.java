package remote;

import app.mapping.MediaMapper;

import factory.Factory;

/** Provides the mapper from the remote sources' media answers to media files. */
public final class RemoteSourceFactory implements Factory<MediaMapper> {
    public static final RemoteSourceFactory INSTANCE = new RemoteSourceFactory();

    private RemoteSourceFactory() {
    }

    @Override
    public MediaMapper get() {
        return new MediaMapper();
    }
}
