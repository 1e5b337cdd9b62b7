package com.code.app.view.download.interactor;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import domain.UseCaseFunction;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.internal.operators.observable.y_2;

import ya.Intrinsics;

/**
 * Holds one image Uri. execute() expects a Context as its argument and throws ClassCastException
 * for any other type.
 */
public final class ImageFileSource implements UseCaseFunction {
    public final Uri imageFile;

    public ImageFileSource(@NonNull final Uri imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        this.imageFile = imageFile;
    }

    @NonNull
    @Override
    public final Flowable execute(Object repository) {
        Context repo = (Context) repository;
        Intrinsics.checkNotNullParameter(repo, "repo");
        // Wraps a WallpaperSetter that holds both the context and this source, so the Uri is read
        // from here.
        return y_2.g(new WallpaperSetter(repo, this));
    }
}
