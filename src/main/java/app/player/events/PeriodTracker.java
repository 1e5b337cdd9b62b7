/*
 * Keeps the queue of media period ids plus the reading, loading and playing ids, and maps each to
 * the timeline it is known in. updatePeriods rebuilds that map when a new timeline arrives,
 * carrying forward entries for periods the new timeline lacks, while the static findPeriodToPlay
 * picks the tracked period matching the player's current position.
 */
package app.player.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import storage.StorageUtils;


/**
 * Tracks media periods and the timelines they belong to.
 */
public final class PeriodTracker {

    public final Timeline.Period timeline;
    /**
     * Ordered period ids; when empty, the reading, loading and playing fields are used instead in
     * both updatePeriods and findPeriodToPlay.
     */
    public ImmutableList periods;
    /**
     * Replaced wholesale by updatePeriods; notifyPeriod reads the previous map, so it must stay
     * intact until the new one is built.
     */
    public ImmutableMap periodTimelines;
    public MediaPeriodId readingPeriod;
    public MediaPeriodId loadingPeriod;
    public MediaPeriodId playingPeriod;

    public PeriodTracker(Timeline.Period timeline) {
        this.timeline = timeline;
        this.periods = ImmutableList.of();
        this.periodTimelines = ImmutableMap.of();
    }

    public static MediaPeriodId findPeriodToPlay(Player player, ImmutableList periods, MediaPeriodId readingPeriod, Timeline.Period window){
        Timeline timeline = player.getCurrentTimeline();
        int currentWindowIndex = player.getCurrentPeriodIndex();
        // With an empty timeline the uid is null, and since equals(null) is false no period can
        // match, so the method returns null.
        Object currentPeriodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(currentWindowIndex);
        int adGroupIndex = -1;
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            long positionMs =
                    Util.msToUs(player.getCurrentPosition());
            // getPeriod fills window before the argument is evaluated, so the offset comes from
            // the current period; e.g. position 5,000 ms becomes 5,000,000 us, minus an offset of
            // 1,000,000 us, searching from 4,000,000 us.
            adGroupIndex = timeline.getPeriod(currentWindowIndex, window).getAdGroupIndexAfterPositionUs(positionMs - window.getPositionInWindowUs());
        }
        // Returns the first queued period that matches, so queue order decides between candidates.
        for (int i = 0; i < periods.size(); i++) {
            MediaPeriodId period = (MediaPeriodId) periods.get(i);
            if (isMatchingPeriod(period,
                    currentPeriodUid,
                    player.isPlayingAd(),
                    player.getCurrentAdGroupIndex(),
                    player.getCurrentAdIndexInAdGroup(),
                    adGroupIndex)) return period;
        }
        // readingPeriod is tried only when the queue is empty; with a non-empty queue and no match
        // the result is null.
        if (periods.isEmpty() && readingPeriod != null && isMatchingPeriod(
                readingPeriod,
                currentPeriodUid,
                player.isPlayingAd(),
                player.getCurrentAdGroupIndex(),
                player.getCurrentAdIndexInAdGroup(),
                adGroupIndex)
        ) return readingPeriod;
        return null;
    }

    /**
     * A period matches only with the same uid; during an ad, ad group and ad index must also
     * match, otherwise it must be a content period, ad group -1, with the same next ad group
     * index.
     */
    public static boolean isMatchingPeriod(MediaPeriodId eventPeriodId, Object currentPeriodUid, boolean isPlayingAd, int currentAdGroupIndex, int currentAdIndexInAdGroup, int currentWindowSequenceNumber) {
        if (!eventPeriodId.periodUid.equals(currentPeriodUid)) {
            return false;
        }
        return (isPlayingAd
                && eventPeriodId.adGroupIndex == currentAdGroupIndex
                && eventPeriodId.adIndexInAdGroup == currentAdIndexInAdGroup)
                || (!isPlayingAd
                && eventPeriodId.adGroupIndex == -1
                && eventPeriodId.nextAdGroupIndex == currentWindowSequenceNumber);
    }

    public final void notifyPeriod(ImmutableMap.Builder i, MediaPeriodId mediaPeriodId, Timeline timeline) {
        // Null ids are skipped, so unset reading, loading or playing fields add nothing.
        if (mediaPeriodId == null) return;
        // A period still present in the new timeline maps to it; otherwise its previously stored
        // timeline is kept, and if none was stored the id is dropped.
        if (timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) i.put(mediaPeriodId, timeline);
        else {
            Timeline storedTimeline = (Timeline) periodTimelines.get(mediaPeriodId);
            if (storedTimeline != null) i.put(mediaPeriodId, storedTimeline);
        }
    }

    public final void updatePeriods(Timeline timeline) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        // Equal ids are skipped before put, since buildOrThrow throws on repeated keys.
        if (periods.isEmpty()) {
            notifyPeriod(builder, readingPeriod, timeline);
            if (!StorageUtils.areEqual(loadingPeriod, readingPeriod)) notifyPeriod(builder, loadingPeriod, timeline);
            if (!StorageUtils.areEqual(playingPeriod, readingPeriod)
                    && !StorageUtils.areEqual(playingPeriod, loadingPeriod))
                notifyPeriod(builder, playingPeriod, timeline);
        }
        else {
            for (int i = 0; i < periods.size(); i++) notifyPeriod(builder, (MediaPeriodId) periods.get(i), timeline);
            // The playing period is added separately only when the queue does not contain it.
            if (!periods.contains(playingPeriod)) notifyPeriod(builder, playingPeriod, timeline);
        }
        periodTimelines = builder.buildOrThrow();
    }
}
