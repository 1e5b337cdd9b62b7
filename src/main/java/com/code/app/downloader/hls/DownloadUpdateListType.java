/*
 * Describes the generic type List<? extends DownloadUpdate> so that Gson can read a JSON array
 * into a list of download updates.
 */
package com.code.app.downloader.hls;

import com.code.app.downloader.model.DownloadUpdate;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class DownloadUpdateListType extends TypeToken<List<? extends DownloadUpdate>> {
}
