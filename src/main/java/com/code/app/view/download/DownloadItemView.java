/*
 * Custom ConstraintLayout row that shows one download's state. The constructor resolves tint
 * colours and status strings once. onFinishInflate then binds the child views by id and sets the
 * progress bar's scale. The set* methods push a DownloadItem's update into those views. Each
 * getter throws IllegalStateException until onFinishInflate has stored its child, so the update
 * methods only work after inflation. setDownloadState picks one tint and one message per status
 * and applies them to the button, progress bar, description and, outside dark mode, the size text.
 * setProgress, setSpeed and setETA refresh the numeric parts, and setSpeed and setETA hide their
 * texts unless the status is DOWNLOADING.
 */
package com.code.app.view.download;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.utils.FileUtils;
import com.videodownloader.imgurvideodownloader.R;
import app.download.helpers.DownloadHelper;
import app.download.helpers.ReportFormatter;

import java.io.FileNotFoundException;
import java.util.Locale;

public final class DownloadItemView extends ConstraintLayout {
    /**
     * Progress bar scale. A fractional progress is multiplied by this, so 1000 gives steps of 0.1
     * percent.
     */
    public final int progressMax;
    public final ColorStateList normalTint;
    public final ColorStateList iconTint;
    public final ColorStateList errorTint;
    public final ColorStateList completedTint;
    public final String failedMessage;
    public final String pausedMessage;
    public final String queuedMessage;
    public final String cancellingMessage;
    public final String connectingMessage;
    public final String downloadingMessage;
    public final String processingMessage;
    /**
     * Holds the same DownloadHelper.isImgurSource() result that picks normalTint's colour. When
     * true, setDownloadState never changes the size text's colour.
     */
    public final boolean isDarkMode;

    public DownloadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.progressMax = 1000;
        
        Resources resources = getContext().getResources();
        // Only normalTint depends on the source check; the other three tints come from fixed
        // colour resources.
        int tintColorResId = DownloadHelper.isImgurSource() ? R.color.colorPrimary : R.color.text_valid;
        
        // API 23 and later use the theme-aware getColor(int, Theme) with a null theme, and older
        // levels use the single-argument form. The same split repeats for each tint below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = resources.getColor(tintColorResId, null);
            this.normalTint = ColorStateList.valueOf(color);
        } else {
            this.normalTint = ColorStateList.valueOf(resources.getColor(tintColorResId));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = resources.getColor(R.color.colorIconTint, null);
            this.iconTint = ColorStateList.valueOf(color);
        } else {
            this.iconTint = ColorStateList.valueOf(resources.getColor(R.color.colorIconTint));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = resources.getColor(R.color.text_error, null);
            this.errorTint = ColorStateList.valueOf(color);
        } else {
            this.errorTint = ColorStateList.valueOf(resources.getColor(R.color.text_error));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = resources.getColor(R.color.text_completed, null);
            this.completedTint = ColorStateList.valueOf(color);
        } else {
            this.completedTint = ColorStateList.valueOf(resources.getColor(R.color.text_completed));
        }

        // Status strings are resolved once here, so each setDownloadState call only reads a cached
        // field.
        this.failedMessage = resources.getString(R.string.message_failed);
        this.pausedMessage = resources.getString(R.string.message_paused);
        this.queuedMessage = resources.getString(R.string.message_queued);
        this.cancellingMessage = resources.getString(R.string.message_cancelling);
        this.connectingMessage = resources.getString(R.string.message_connecting);
        this.downloadingMessage = resources.getString(R.string.message_downloading);
        resources.getString(R.string.message_completed);
        this.processingMessage = resources.getString(R.string.message_processing);
        this.isDarkMode = DownloadHelper.isImgurSource();
    }

    /**
     * Child views bound in onFinishInflate. They stay null until then, and the matching getters
     * throw rather than return null.
     */
    public ProgressBar progressBar;
    public TextView tvPercent;
    public TextView tvDownloaded;
    public TextView tvDescription;
    public TextView tvETA;
    public TextView tvSpeed;
    public ImageButton ibDownload;
    public ImageView ivThumb;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview binding is skipped, so the fields stay null and the
        // progress bar max is not set.
        if (isInEditMode()) {
            return;
        }

        // Each lookup is cast to its widget type. A wrong type throws ClassCastException here,
        // while a missing id stores null, which only surfaces when the getter is later called.
        View progressBarView = findViewById(R.id.progressBar);
        setProgressBar((ProgressBar) progressBarView);

        View tvPercentView = findViewById(R.id.tvPercent);
        setTvPercent((TextView) tvPercentView);

        View tvDownloadedView = findViewById(R.id.tvDownloaded);
        setTvDownloaded((TextView) tvDownloadedView);

        View tvDescriptionView = findViewById(R.id.tvDescription);
        setTvDescription((TextView) tvDescriptionView);

        View tvETAView = findViewById(R.id.tvETA);
        setTvETA((TextView) tvETAView);

        View tvSpeedView = findViewById(R.id.tvSpeed);
        setTvSpeed((TextView) tvSpeedView);

        View ibDownloadView = findViewById(R.id.ibDownload);
        setIbDownload((ImageButton) ibDownloadView);

        View ivThumbView = findViewById(R.id.ivThumb);
        setIvThumb((ImageView) ivThumbView);

        // Must come after the binds above, because getProgressBar throws while its field is null.
        getProgressBar().setMax(progressMax);
    }

    /**
     * Returns the bound bar or throws IllegalStateException. Every getter below follows this
     * pattern, so calling an update method before inflation fails at once.
     */
    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) return progressBar;
        throw new IllegalStateException("lateinit property progressBar has not been initialized");
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final TextView getTvPercent() {
        TextView tvPercent = this.tvPercent;
        if (tvPercent != null) return tvPercent;
        throw new IllegalStateException("lateinit property tvPercent has not been initialized");
    }

    public final void setTvPercent(TextView textView) {
        this.tvPercent = textView;
    }

    public final TextView getTvDownloaded() {
        TextView tvDownloaded = this.tvDownloaded;
        if (tvDownloaded != null) return tvDownloaded;
        throw new IllegalStateException("lateinit property tvDownloaded has not been initialized");
    }

    public final void setTvDownloaded(TextView textView) {
        this.tvDownloaded = textView;
    }

    public final TextView getTvDescription() {
        TextView tvDescription = this.tvDescription;
        if (tvDescription != null) return tvDescription;
        throw new IllegalStateException("lateinit property tvDescription has not been initialized");
    }

    public final void setTvDescription(TextView textView) {
        this.tvDescription = textView;
    }

    public final TextView getTvETA() {
        TextView tvETA = this.tvETA;
        if (tvETA != null) return tvETA;
        throw new IllegalStateException("lateinit property tvETA has not been initialized");
    }

    public final void setTvETA(TextView textView) {
        this.tvETA = textView;
    }

    public final TextView getTvSpeed() {
        TextView tvSpeed = this.tvSpeed;
        if (tvSpeed != null) return tvSpeed;
        throw new IllegalStateException("lateinit property tvSpeed has not been initialized");
    }

    public final void setTvSpeed(TextView textView) {
        this.tvSpeed = textView;
    }

    public final ImageButton getIbDownload() {
        ImageButton ibDownload = this.ibDownload;
        if (ibDownload != null) return ibDownload;
        throw new IllegalStateException("lateinit property ibDownload has not been initialized");
    }

    public final void setIbDownload(ImageButton imageButton) {
        this.ibDownload = imageButton;
    }

    public final ImageView getIvThumb() {
        ImageView ivThumb = this.ivThumb;
        if (ivThumb != null) return ivThumb;
        throw new IllegalStateException("lateinit property ivThumb has not been initialized");
    }

    public final void setIvThumb(ImageView imageView) {
        this.ivThumb = imageView;
    }

    /**
     * Scales the fractional progress twice: by progressMax for the bar and by 100 for the label.
     * For example, 0.375 gives bar value 375 and label 37, formatted with "%d%%" under a US locale
     * as "37%".
     */
    public final void setProgress(DownloadItem download) {
        int progress = (int) (download.update.getProgress() * this.progressMax);
        getProgressBar().setProgress(progress);

        TextView tvPercent = getTvPercent();
        int percent = (int) (download.update.getProgress() * 100);
        String str;
        // A negative fraction yields a negative percent, which clears the label instead of showing
        // a minus value.
        if (percent < 0) {
            str = "";
        } else {
            str = ReportFormatter.format(new Object[]{percent}, 1, Locale.US, "%d%%", "format(locale, format, *args)");
        }
        tvPercent.setText(str);

        // While bytes remain, the label shows downloaded against total through
        // FileUtils.formatProgress. Once downloaded reaches or passes total, only the total size
        // is shown. setDownloadState repeats this rule.
        if (download.update.getDownloaded() < download.update.getTotal()) {
            TextView tvDownloaded = getTvDownloaded();
            tvDownloaded.setText(FileUtils.formatProgress(download.update.getDownloaded(), download.update.getTotal()));
        } else {
            TextView tvDownloaded2 = getTvDownloaded();
            tvDownloaded2.setText(FileUtils.formatFileSize(download.update.getTotal()));
        }
    }

    /**
     * Maps the status to one tint, one message and the button's selected flag, and applies them to
     * several views. Then it loads a thumbnail for completed items and rewrites the size text
     * based on whether the file exists.
     */
    public final void setDownloadState(DownloadItem downloadItem) {
        ColorStateList tint;
        String message;
        // Only the branches for ordinals 4, 2 and 3 mark the button selected; every other branch
        // clears it.
        boolean downloaderIconSelected;

        // Cases are DownloadStatus ordinals
        switch (downloadItem.update.getStatus().ordinal()) {
            // This status shows the update's own message, or an empty string when it has none.
            case 5:
                message = downloadItem.update.getMessage();
                if (message == null) {
                    message = "";
                }
                tint = this.iconTint;
                downloaderIconSelected = false;
                break;
            case 4:
                tint = this.normalTint;
                message = this.downloadingMessage;
                downloaderIconSelected = true;
                break;
            // The error text is chosen in priority order. File too large comes first. Next is a
            // FileNotFoundException, thrown directly or as the immediate cause (one level only).
            // Otherwise the generic failed message is used.
            case 11:
                tint = this.errorTint;
                Throwable exception = downloadItem.update.getError();
                if (DownloadHelper.isFileTooLarge(exception)) {
                    message = getContext().getString(R.string.error_download_item_file_too_large);
                } else {
                    boolean isFileNotFound = (exception instanceof FileNotFoundException) ||
                            ((exception == null || exception.getCause() == null) ? false : exception.getCause() instanceof FileNotFoundException);
                    if (isFileNotFound) {
                        message = getContext().getString(R.string.error_download_item_file_not_found);
                    } else {
                        message = this.failedMessage;
                    }
                }
                downloaderIconSelected = false;
                break;
            case 6:
            case 8:
                tint = this.iconTint;
                message = this.pausedMessage;
                downloaderIconSelected = false;
                break;
            case 7:
                tint = this.iconTint;
                message = this.cancellingMessage;
                downloaderIconSelected = false;
                break;
            case 2:
            case 3:
                tint = this.normalTint;
                message = this.connectingMessage;
                downloaderIconSelected = true;
                break;
            case 12:
                tint = this.normalTint;
                message = this.processingMessage;
                downloaderIconSelected = false;
                break;
            // Any ordinal not listed above falls back to the queued message with the neutral icon
            // tint.
            default:
                tint = this.iconTint;
                message = this.queuedMessage;
                downloaderIconSelected = false;
                break;
        }

        // The same tint colours the button and the progress bar. For a completed item whose file
        // is missing, the bar is recoloured further down.
        getIbDownload().setImageTintList(tint);
        getIbDownload().setSelected(downloaderIconSelected);
        getProgressBar().setProgressTintList(tint);

        if (!this.isDarkMode) {
            getTvDownloaded().setTextColor(tint);
        }

        // The description uses only the tint's default colour and is made VISIBLE (0) on every
        // call.
        int textColor = tint.getDefaultColor();
        getTvDescription().setText(message);
        getTvDescription().setTextColor(textColor);
        getTvDescription().setVisibility(0);

        // The image source is the thumbnail URL, or the local file path when the URL is null or
        // empty. Glide cross-fades the image in, centre-crops it and shows a transparent
        // placeholder while loading.
        if (downloadItem.update.getStatus() == DownloadStatus.COMPLETED) {
            String thumbnail = downloadItem.update.getThumbnailUrl();
            String imageUrl = (thumbnail == null || thumbnail.length() == 0) ? downloadItem.update.getFilePath() : downloadItem.update.getThumbnailUrl();
            Glide.with(this)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop().placeholder(R.color.transparent))
                .into(getIvThumb());
        }

        // If the file exists, the size text follows the same downloaded-versus-total rule as
        // setProgress. If it is missing, only a COMPLETED item changes: it shows a not-found
        // message, uses the error colour outside dark mode, and puts completedTint on the bar. A
        // missing file in any other status leaves the size text as it was.
        if (downloadItem.update.fileExists()) {
            if (downloadItem.update.getDownloaded() < downloadItem.update.getTotal()) {
                TextView tvDownloaded = getTvDownloaded();
                tvDownloaded.setText(FileUtils.formatProgress(downloadItem.update.getDownloaded(), downloadItem.update.getTotal()));
            } else {
                TextView tvDownloaded2 = getTvDownloaded();
                tvDownloaded2.setText(FileUtils.formatFileSize(downloadItem.update.getTotal()));
            }
        } else if (downloadItem.update.getStatus() == DownloadStatus.COMPLETED) {
            getTvDownloaded().setText(R.string.error_file_not_found);
            if (!this.isDarkMode) {
                getTvDownloaded().setTextColor(this.errorTint);
            }
            getProgressBar().setProgressTintList(this.completedTint);
        }
    }

    /**
     * Shows an arbitrary message in the description with the neutral icon colour, whatever the
     * current status.
     */
    public final void setDownloadStatusMessage(String message) {
        int textColor = this.iconTint.getDefaultColor();
        getTvDescription().setText(message);
        getTvDescription().setTextColor(textColor);
        getTvDescription().setVisibility(0);
    }

    /**
     * Only DOWNLOADING shows a speed; any other status sets the label GONE (8). Visibility is
     * written only when it differs from the target value.
     */
    public final void setSpeed(DownloadItem downloadItem) {
        if (downloadItem.update.getStatus() == DownloadStatus.DOWNLOADING) {
            TextView tvSpeed = getTvSpeed();
            long speed = downloadItem.update.getDownloadedBytesPerSecond();
            String speedFormatted;
            // A negative rate clears the label.
            if (speed < 0L) {
                speedFormatted = "";
            } else {
                // Units step by 1000, not 1024. For example, 1,500,000 B/s gives 1500 KB/s and 1.5
                // MB/s, so the MB/s branch formats 1.5 through FileUtils.decimalFormat. A rate of
                // 500 B/s falls through to "500 B/s".
                double speedKBps = speed / 1000.0;
                double speedMBps = speedKBps / 1000.0;

                if (speedMBps >= 1.0) {
                    String formatted = FileUtils.decimalFormat.format(speedMBps);
                    speedFormatted = ReportFormatter.format(new Object[]{formatted}, 1, Locale.US, "%s MB/s", "format(locale, format, *args)");
                } else if (speedKBps >= 1.0) {
                    String formatted = FileUtils.decimalFormat.format(speedKBps);
                    speedFormatted = ReportFormatter.format(new Object[]{formatted}, 1, Locale.US, "%s KB/s", "format(locale, format, *args)");
                } else {
                    speedFormatted = ReportFormatter.format(new Object[]{Long.valueOf(speed)}, 1, Locale.US, "%d B/s", "format(locale, format, *args)");
                }
            }
            tvSpeed.setText(speedFormatted);
            if (getTvSpeed().getVisibility() != 0) {
                getTvSpeed().setVisibility(0);
            }
        } else if (getTvSpeed().getVisibility() != 8) {
            getTvSpeed().setVisibility(8);
        }
    }

    /**
     * Like setSpeed, shown only while DOWNLOADING. Before any byte has arrived, the connecting
     * message is shown in place of an estimate.
     */
    public final void setETA(DownloadItem downloadItem) {
        if (downloadItem.update.getStatus() == DownloadStatus.DOWNLOADING) {
            TextView tvETA = getTvETA();
            String etaFormatted;
            if (downloadItem.update.getDownloaded() == 0L) {
                etaFormatted = this.connectingMessage;
            } else {
                long etaMillis = downloadItem.update.getEtaInMillis();
                if (etaMillis < 0L) {
                    etaFormatted = "";
                } else {
                    // Splits the time into whole hours, minutes and seconds. For 3,725,000 ms:
                    // 3725 s, then 1 h with 125 s left, then 2 min and 5 s, shown as "ETA 1h 2m".
                    // For 125,000 ms the minutes branch gives "ETA  2m  5s", because %2d pads
                    // single digits with a space.
                    int totalSeconds = (int) (etaMillis / 1000);
                    long hours = totalSeconds / 3600;
                    int remainingSeconds = totalSeconds - (int) (3600 * hours);
                    long minutes = remainingSeconds / 60;
                    int seconds = remainingSeconds - (int) (60 * minutes);

                    // Seconds are dropped once hours are shown; under a minute, only seconds
                    // appear.
                    if (hours > 0) {
                        etaFormatted = ReportFormatter.format(new Object[]{Long.valueOf(hours), Long.valueOf(minutes)}, 2, Locale.US, "ETA %dh %dm", "format(locale, format, *args)");
                    } else if (minutes > 0) {
                        etaFormatted = ReportFormatter.format(new Object[]{Long.valueOf(minutes), Integer.valueOf(seconds)}, 2, Locale.US, "ETA %2dm %2ds", "format(locale, format, *args)");
                    } else {
                        etaFormatted = ReportFormatter.format(new Object[]{Integer.valueOf(seconds)}, 1, Locale.US, "ETA %ds", "format(locale, format, *args)");
                    }
                }
            }
            tvETA.setText(etaFormatted);
            // The colour is reset on every call, so the label always uses the neutral icon tint.
            getTvETA().setTextColor(this.iconTint.getDefaultColor());
            if (getTvETA().getVisibility() != 0) {
                getTvETA().setVisibility(0);
            }
        } else if (getTvETA().getVisibility() != 8) {
            getTvETA().setVisibility(8);
        }
    }
}
