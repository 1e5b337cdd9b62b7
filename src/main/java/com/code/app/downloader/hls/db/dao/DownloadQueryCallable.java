/*
 * Turns the result of one RoomSQLiteQuery into an ArrayList of HlsDownload objects, packaged as a
 * Callable. call() hands the work to query(), which runs the query through StorageUtils.query on
 * the DAO's database. It looks up every column's index by name once, then walks the cursor row by
 * row, mapping the 33 columns into the HlsDownload constructor. The cursor and the query are given
 * up in finally blocks, so every run that obtained a cursor ends with both closed or released. The
 * operation number picks a switch branch, but both branches read rows the same way.
 */
package com.code.app.downloader.hls.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.android.play.core.assetpacks.q0_2;

import download.HlsDownload;

import storage.StorageUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DownloadQueryCallable implements Callable {
    /**
     * Chooses the branch in query() and call(): 0 takes the first case and every other value takes
     * the default, and the two branches do identical work.
     */
    public final int operation;
    /**
     * Holds the DAO, not the Room database itself; query() reaches the database through the DAO's
     * database field, which is what StorageUtils.query receives.
     */
    public final DownloadDaoImpl database;
    /**
     * Released by query() once its cursor has been closed, on each run in which the cursor was
     * obtained.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values; no query runs until call() or query() is invoked.
     */
    public DownloadQueryCallable(DownloadDaoImpl database, RoomSQLiteQuery query, int operation) {
        this.operation = operation;
        this.database = database;
        this.query = query;
    }

    /**
     * Returns one HlsDownload per cursor row, in the order the cursor yields them; an empty result
     * gives an empty list, not null. If reading a row throws, cleanup still runs, the exception
     * propagates, and the rows read so far are lost with the local list.
     */
    public final ArrayList query() {
        int operation = this.operation;
        RoomSQLiteQuery query = this.query;
        DownloadDaoImpl dao = this.database;
        // Both cases are line-for-line the same, so any change to the column mapping has to be
        // made in both, or the result would start to depend on operation.
        switch (operation) {
            case 0:
                {
                    // The cursor is obtained before the try, so if this call throws there is
                    // nothing to close and query.release() is not called.
                    Cursor cursor = StorageUtils.query(dao.database, query);
                    ArrayList list;
                    try {
                        // Each index is looked up by column name once, before any row is read, and
                        // reused for every row, so the mapping does not depend on the order of
                        // columns in the result.
                        int uidIndex = q0_2.p(cursor, "uid");
                        int urlIndex = q0_2.p(cursor, "url");
                        int origUrlIndex = q0_2.p(cursor, "orig_url");
                        int titleIndex = q0_2.p(cursor, "title");
                        int fileIndex = q0_2.p(cursor, "file");
                        int thumbnailIndex = q0_2.p(cursor, "thumbnail");
                        int groupUidIndex = q0_2.p(cursor, "group_uid");
                        int groupTitleIndex = q0_2.p(cursor, "group_title");
                        int mimeTypeIndex = q0_2.p(cursor, "mime_type");
                        int isImageIndex = q0_2.p(cursor, "isImage");
                        int isVideoIndex = q0_2.p(cursor, "isVideo");
                        int createdAtIndex = q0_2.p(cursor, "createdAt");
                        int metadataIndex = q0_2.p(cursor, "metadata");
                        int downloadedBytesIndex = q0_2.p(cursor, "downloadedBytes");
                        int totalSizeIndex = q0_2.p(cursor, "totalSize");
                        int statusIndex = q0_2.p(cursor, "status");
                        int totalSegmentsIndex = q0_2.p(cursor, "totalSegments");
                        int downloadedSegmentsIndex = q0_2.p(cursor, "downloadedSegments");
                        int downloadedSegmentsFilePosIndex = q0_2.p(cursor, "downloadedSegmentsFilePos");
                        int regionLengthIndex = q0_2.p(cursor, "regionLength");
                        int regionStartIndex = q0_2.p(cursor, "regionStart");
                        int regionEndIndex = q0_2.p(cursor, "regionEnd");
                        int fileUriIndex = q0_2.p(cursor, "fileUri");
                        int bandwidthIndex = q0_2.p(cursor, "bandwidth");
                        int mediaUrlIndex = q0_2.p(cursor, "mediaUrl");
                        int typeIndex = q0_2.p(cursor, "type");
                        int downloadParentIdIndex = q0_2.p(cursor, "downloadParentId");
                        int mediaDownloadedBytesIndex = q0_2.p(cursor, "mediaDownloadedBytes");
                        int mediaTotalSizeIndex = q0_2.p(cursor, "mediaTotalSize");
                        int mediaStatusIndex = q0_2.p(cursor, "mediaStatus");
                        int mediaTotalSegmentsIndex = q0_2.p(cursor, "mediaTotalSegments");
                        int mediaDownloadedSegmentsIndex = q0_2.p(cursor, "mediaDownloadedSegments");
                        int mediaDownloadedSegmentsFilePosIndex = q0_2.p(cursor, "mediaDownloadedSegmentsFilePos");
                        // Sized to the cursor's row count so adding rows never grows the backing
                        // array; for a three-row result the list starts with capacity 3 and ends
                        // with size 3.
                        list = new ArrayList<>(cursor.getCount());
                        // A fresh cursor sits before the first row, so the first moveToNext lands
                        // on row 0 and the loop stops when it returns false; with zero rows the
                        // body never runs.
                        while (cursor.moveToNext()) {
                            // uid, url, origUrl, title and file are read without an isNull check,
                            // unlike the optional columns below.
                            int uid = cursor.getInt(uidIndex);
                            String url = cursor.getString(urlIndex);
                            String origUrl = cursor.getString(origUrlIndex);
                            String title = cursor.getString(titleIndex);
                            String file = cursor.getString(fileIndex);
                            // For optional text columns a database NULL is turned into a Java null
                            // explicitly, so nothing relies on what getString returns for NULL.
                            String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                            String groupUid = cursor.isNull(groupUidIndex) ? null : cursor.getString(groupUidIndex);
                            String groupTitle = cursor.isNull(groupTitleIndex) ? null : cursor.getString(groupTitleIndex);
                            String mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                            // Booleans are stored as integers: 0 gives false, and any other value,
                            // such as 1 or 2, gives true.
                            boolean isImage = cursor.getInt(isImageIndex) != 0;
                            boolean isVideo = cursor.getInt(isVideoIndex) != 0;
                            // createdAt and the byte and size counters are read as 64-bit longs,
                            // while the segment counts below are read as ints.
                            long createdAt = cursor.getLong(createdAtIndex);
                            String metadata = cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex);
                            long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                            long totalSize = cursor.getLong(totalSizeIndex);
                            String status = cursor.getString(statusIndex);
                            int totalSegments = cursor.getInt(totalSegmentsIndex);
                            int downloadedSegments = cursor.getInt(downloadedSegmentsIndex);
                            long downloadedSegmentsFilePos = cursor.getLong(downloadedSegmentsFilePosIndex);
                            // Nullable numeric columns go into a boxed Long, so NULL and 0 stay
                            // distinct: a stored NULL gives regionLength null, while a stored 0
                            // gives a Long of 0.
                            Long regionLength;
                            if (cursor.isNull(regionLengthIndex)) {
                                regionLength = null;
                            } else {
                                regionLength = cursor.getLong(regionLengthIndex);
                            }
                            Long regionStart;
                            if (cursor.isNull(regionStartIndex)) {
                                regionStart = null;
                            } else {
                                regionStart = cursor.getLong(regionStartIndex);
                            }
                            Long regionEnd;
                            if (cursor.isNull(regionEndIndex)) {
                                regionEnd = null;
                            } else {
                                regionEnd = cursor.getLong(regionEndIndex);
                            }
                            String fileUri;
                            if (cursor.isNull(fileUriIndex)) {
                                fileUri = null;
                            } else {
                                fileUri = cursor.getString(fileUriIndex);
                            }
                            Long bandwidth;
                            if (cursor.isNull(bandwidthIndex)) {
                                bandwidth = null;
                            } else {
                                bandwidth = cursor.getLong(bandwidthIndex);
                            }
                            String mediaUrl;
                            if (cursor.isNull(mediaUrlIndex)) {
                                mediaUrl = null;
                            } else {
                                mediaUrl = cursor.getString(mediaUrlIndex);
                            }
                            // type and downloadParentId are primitive ints with no null check, so
                            // unlike regionStart or bandwidth they can never come back as null.
                            int type = cursor.getInt(typeIndex);
                            int downloadParentId = cursor.getInt(downloadParentIdIndex);
                            long mediaDownloadedBytes = cursor.getLong(mediaDownloadedBytesIndex);
                            long mediaTotalSize = cursor.getLong(mediaTotalSizeIndex);
                            String mediaStatus = cursor.getString(mediaStatusIndex);
                            int mediaTotalSegments = cursor.getInt(mediaTotalSegmentsIndex);
                            int mediaDownloadedSegments = cursor.getInt(mediaDownloadedSegmentsIndex);
                            long mediaDownloadedSegmentsFilePos = cursor.getLong(mediaDownloadedSegmentsFilePosIndex);
                            // Arguments are passed by position; neighbours of the same type, such
                            // as downloadedBytes and totalSize, could be swapped without a compile
                            // error, so any edit here must follow the HlsDownload constructor's
                            // parameter order.
                            list.add(new HlsDownload(uid, url, origUrl, title, file, thumbnail, groupUid, groupTitle,
                                    mimeType, isImage, isVideo, createdAt, metadata, downloadedBytes, totalSize, status,
                                    totalSegments, downloadedSegments, downloadedSegmentsFilePos, regionLength,
                                    regionStart, regionEnd, fileUri, bandwidth, mediaUrl, type, downloadParentId,
                                    mediaDownloadedBytes, mediaTotalSize, mediaStatus, mediaTotalSegments,
                                    mediaDownloadedSegments, mediaDownloadedSegmentsFilePos));
                        }
                    } finally {
                        // Runs on success and on failure: the cursor is closed first, then
                        // query.release() is called, even when a row fails to read.
                        cursor.close();
                        query.release();
                    }
                    // Reached only after the finally block has closed the cursor and released the
                    // query.
                    return list;
                }
            // Taken for every operation other than 0, including negative values, and repeats case
            // 0 exactly.
            default:
                {
                    Cursor cursor = StorageUtils.query(dao.database, query);
                    ArrayList list;
                    try {
                        int uidIndex = q0_2.p(cursor, "uid");
                        int urlIndex = q0_2.p(cursor, "url");
                        int origUrlIndex = q0_2.p(cursor, "orig_url");
                        int titleIndex = q0_2.p(cursor, "title");
                        int fileIndex = q0_2.p(cursor, "file");
                        int thumbnailIndex = q0_2.p(cursor, "thumbnail");
                        int groupUidIndex = q0_2.p(cursor, "group_uid");
                        int groupTitleIndex = q0_2.p(cursor, "group_title");
                        int mimeTypeIndex = q0_2.p(cursor, "mime_type");
                        int isImageIndex = q0_2.p(cursor, "isImage");
                        int isVideoIndex = q0_2.p(cursor, "isVideo");
                        int createdAtIndex = q0_2.p(cursor, "createdAt");
                        int metadataIndex = q0_2.p(cursor, "metadata");
                        int downloadedBytesIndex = q0_2.p(cursor, "downloadedBytes");
                        int totalSizeIndex = q0_2.p(cursor, "totalSize");
                        int statusIndex = q0_2.p(cursor, "status");
                        int totalSegmentsIndex = q0_2.p(cursor, "totalSegments");
                        int downloadedSegmentsIndex = q0_2.p(cursor, "downloadedSegments");
                        int downloadedSegmentsFilePosIndex = q0_2.p(cursor, "downloadedSegmentsFilePos");
                        int regionLengthIndex = q0_2.p(cursor, "regionLength");
                        int regionStartIndex = q0_2.p(cursor, "regionStart");
                        int regionEndIndex = q0_2.p(cursor, "regionEnd");
                        int fileUriIndex = q0_2.p(cursor, "fileUri");
                        int bandwidthIndex = q0_2.p(cursor, "bandwidth");
                        int mediaUrlIndex = q0_2.p(cursor, "mediaUrl");
                        int typeIndex = q0_2.p(cursor, "type");
                        int downloadParentIdIndex = q0_2.p(cursor, "downloadParentId");
                        int mediaDownloadedBytesIndex = q0_2.p(cursor, "mediaDownloadedBytes");
                        int mediaTotalSizeIndex = q0_2.p(cursor, "mediaTotalSize");
                        int mediaStatusIndex = q0_2.p(cursor, "mediaStatus");
                        int mediaTotalSegmentsIndex = q0_2.p(cursor, "mediaTotalSegments");
                        int mediaDownloadedSegmentsIndex = q0_2.p(cursor, "mediaDownloadedSegments");
                        int mediaDownloadedSegmentsFilePosIndex = q0_2.p(cursor, "mediaDownloadedSegmentsFilePos");
                        list = new ArrayList<>(cursor.getCount());
                        // As in case 0, each pass reads one row and appends one HlsDownload, so
                        // the final list size equals the row count.
                        while (cursor.moveToNext()) {
                            int uid = cursor.getInt(uidIndex);
                            String url = cursor.getString(urlIndex);
                            String origUrl = cursor.getString(origUrlIndex);
                            String title = cursor.getString(titleIndex);
                            String file = cursor.getString(fileIndex);
                            String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                            String groupUid = cursor.isNull(groupUidIndex) ? null : cursor.getString(groupUidIndex);
                            String groupTitle = cursor.isNull(groupTitleIndex) ? null : cursor.getString(groupTitleIndex);
                            String mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                            boolean isImage = cursor.getInt(isImageIndex) != 0;
                            boolean isVideo = cursor.getInt(isVideoIndex) != 0;
                            long createdAt = cursor.getLong(createdAtIndex);
                            String metadata = cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex);
                            long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                            long totalSize = cursor.getLong(totalSizeIndex);
                            String status = cursor.getString(statusIndex);
                            int totalSegments = cursor.getInt(totalSegmentsIndex);
                            int downloadedSegments = cursor.getInt(downloadedSegmentsIndex);
                            long downloadedSegmentsFilePos = cursor.getLong(downloadedSegmentsFilePosIndex);
                            Long regionLength;
                            if (cursor.isNull(regionLengthIndex)) {
                                regionLength = null;
                            } else {
                                regionLength = cursor.getLong(regionLengthIndex);
                            }
                            Long regionStart;
                            if (cursor.isNull(regionStartIndex)) {
                                regionStart = null;
                            } else {
                                regionStart = cursor.getLong(regionStartIndex);
                            }
                            Long regionEnd;
                            if (cursor.isNull(regionEndIndex)) {
                                regionEnd = null;
                            } else {
                                regionEnd = cursor.getLong(regionEndIndex);
                            }
                            String fileUri;
                            if (cursor.isNull(fileUriIndex)) {
                                fileUri = null;
                            } else {
                                fileUri = cursor.getString(fileUriIndex);
                            }
                            Long bandwidth;
                            if (cursor.isNull(bandwidthIndex)) {
                                bandwidth = null;
                            } else {
                                bandwidth = cursor.getLong(bandwidthIndex);
                            }
                            String mediaUrl;
                            if (cursor.isNull(mediaUrlIndex)) {
                                mediaUrl = null;
                            } else {
                                mediaUrl = cursor.getString(mediaUrlIndex);
                            }
                            int type = cursor.getInt(typeIndex);
                            int downloadParentId = cursor.getInt(downloadParentIdIndex);
                            long mediaDownloadedBytes = cursor.getLong(mediaDownloadedBytesIndex);
                            long mediaTotalSize = cursor.getLong(mediaTotalSizeIndex);
                            String mediaStatus = cursor.getString(mediaStatusIndex);
                            int mediaTotalSegments = cursor.getInt(mediaTotalSegmentsIndex);
                            int mediaDownloadedSegments = cursor.getInt(mediaDownloadedSegmentsIndex);
                            long mediaDownloadedSegmentsFilePos = cursor.getLong(mediaDownloadedSegmentsFilePosIndex);
                            list.add(new HlsDownload(uid, url, origUrl, title, file, thumbnail, groupUid, groupTitle,
                                    mimeType, isImage, isVideo, createdAt, metadata, downloadedBytes, totalSize, status,
                                    totalSegments, downloadedSegments, downloadedSegmentsFilePos, regionLength,
                                    regionStart, regionEnd, fileUri, bandwidth, mediaUrl, type, downloadParentId,
                                    mediaDownloadedBytes, mediaTotalSize, mediaStatus, mediaTotalSegments,
                                    mediaDownloadedSegments, mediaDownloadedSegmentsFilePos));
                        }
                    } finally {
                        // The cursor is closed and query.release() is called whether reading succeeded
                        // or threw.
                        cursor.close();
                        query.release();
                    }
                    // Every value has already been copied out of the cursor, so the returned list
                    // stays usable after the cursor is closed.
                    return list;
                }
        }
    }

    /**
     * Returns the ArrayList from query() as an Object; failures from the query or from reading
     * rows are not caught here and pass straight out.
     */
    @Override
    public final Object call() {
        // Both branches call the same method, so operation does not change what call() returns;
        // the branch that matters is chosen again inside query().
        switch (this.operation) {
            case 0:
                return this.query();
            default:
                return this.query();
        }
    }
}
