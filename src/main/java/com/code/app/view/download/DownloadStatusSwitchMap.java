/*
 * Builds a lookup table from each DownloadStatus constant's ordinal to a case number from 1 to 10,
 * for switch statements over download status.
 */
package com.code.app.view.download;

import com.code.app.downloader.model.DownloadStatus;

public abstract class DownloadStatusSwitchMap {
   /**
    * Indexed by ordinal; for example, the slot at PAUSED.ordinal() holds 6. Slots for constants
    * not assigned below keep the int default of 0.
    */
   public static final int[] $SwitchMap$com$code$app$downloader$model$DownloadStatus;

   static {
      int[] mapping = new int[DownloadStatus.values().length];
      // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
      // slot at 0 while the rest are still filled.
      try {
         mapping[DownloadStatus.STARTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.CONNECTING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.DOWNLOADING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.ADDED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.QUEUED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.PAUSED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.PROCESSING.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.COMPLETED.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.ERROR.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DownloadStatus.CANCELLED.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$code$app$downloader$model$DownloadStatus = mapping;
   }
}
