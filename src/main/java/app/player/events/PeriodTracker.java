package app.player.events;

import com.google.android.exoplayer2.k2_2;
import com.google.android.exoplayer2.w2_2;
import com.google.android.exoplayer2.y2_2;
import com.google.android.gms.internal.ads.bn;
import com.google.common.collect.o0_2;
import com.google.common.collect.s1_2;
import com.google.common.collect.t0_2;
import com.google.common.collect.x1_2;

import source.PeriodId;

import storage.StorageUtils;

import util.TimeUtil;

/**
 * Tracks media periods and the timelines they belong to.
 */
public final class PeriodTracker {

    public final w2_2 timeline;
    public o0_2 periods;
    public x1_2 periodTimelines;
    public PeriodId readingPeriod;
    public PeriodId loadingPeriod;
    public PeriodId playingPeriod;

    public PeriodTracker(w2_2 timeline) {
        this.timeline = timeline;
        this.periods = s1_2.f;
        this.periodTimelines = x1_2.h;
    }

    /**
     * The first match in list order wins; the reading period is tried only when the list is empty,
     * and null is returned when nothing matches.
     */
    public static PeriodId findPeriodToPlay(k2_2 player, o0_2 periods, PeriodId readingPeriod, w2_2 window){
        y2_2 timeline = player.F();
        int currentWindowIndex = player.i();
        // With a null current period uid no period can match, since equals(null) is false.
        Object currentPeriodUid = timeline.q() ? null : timeline.m(currentWindowIndex);
        int adGroupIndex = -1;
        if (!player.d() && !timeline.q()) {
            long positionMs =
                    TimeUtil.toMicros(player.getCurrentPosition());
            adGroupIndex = timeline.f(currentWindowIndex, window).b(positionMs - window.g());
        }
        for (int i = 0; i < periods.size(); i++) {
            PeriodId period = (PeriodId) periods.get(i);
            if (isMatchingPeriod(period,
                    currentPeriodUid,
                    player.d(),
                    player.z(),
                    player.m(),
                    adGroupIndex)) return period;
        }
        if (periods.isEmpty() && readingPeriod != null && isMatchingPeriod(
                readingPeriod,
                currentPeriodUid,
                player.d(),
                player.z(),
                player.m(),
                adGroupIndex)
        ) return readingPeriod;
        return null;
    }

    /**
     * A period matches only with the same uid; during an ad, ad group and ad index must also
     * match, otherwise it must be a content period, ad group -1, with the same window sequence
     * number.
     */
    public static boolean isMatchingPeriod(PeriodId eventPeriodId, Object currentPeriodUid, boolean isPlayingAd, int currentAdGroupIndex, int currentAdIndexInAdGroup, int currentWindowSequenceNumber) {
        if (!eventPeriodId.periodUid.equals(currentPeriodUid)) {
            return false;
        }
        return (isPlayingAd
                && eventPeriodId.adGroupIndex == currentAdGroupIndex
                && eventPeriodId.adIndexInAdGroup == currentAdIndexInAdGroup)
                || (!isPlayingAd
                && eventPeriodId.adGroupIndex == -1
                && eventPeriodId.windowSequenceNumber == currentWindowSequenceNumber);
    }

    /**
     * Records the period against the given timeline if that timeline still has its uid; otherwise
     * keeps the stored timeline, and drops the period when none was stored.
     */
    public final void notifyPeriod(bn i, PeriodId mediaPeriodId, y2_2 timeline) {
        if (mediaPeriodId == null) return;
        if (timeline.b(mediaPeriodId.periodUid) != -1) i.k(mediaPeriodId, timeline);
        else {
            y2_2 storedTimeline = (y2_2) periodTimelines.get(mediaPeriodId);
            if (storedTimeline != null) i.k(mediaPeriodId, storedTimeline);
        }
    }

    /**
     * Rebuilds the period-to-timeline map from scratch, so any period not visited here loses its
     * stored timeline.
     */
    public final void updatePeriods(y2_2 timeline) {
        bn builder = t0_2.a();
        // With no period list, the reading, loading and playing periods are recorded, each skipped
        // when equal to one already recorded, so none is added twice.
        if (periods.isEmpty()) {
            notifyPeriod(builder, readingPeriod, timeline);
            if (!StorageUtils.areEqual(loadingPeriod, readingPeriod)) notifyPeriod(builder, loadingPeriod, timeline);
            if (!StorageUtils.areEqual(playingPeriod, readingPeriod)
                    && !StorageUtils.areEqual(playingPeriod, loadingPeriod))
                notifyPeriod(builder, playingPeriod, timeline);
        }
        else {
            for (int i = 0; i < periods.size(); i++) notifyPeriod(builder, (PeriodId) periods.get(i), timeline);
            // The playing period is added separately when it is not in the list.
            if (!periods.contains(playingPeriod)) notifyPeriod(builder, playingPeriod, timeline);
        }
        periodTimelines = builder.i();
    }
}
