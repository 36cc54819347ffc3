/*
 * Immutable manifest: timing fields plus an ordered list of periods, with times in milliseconds.
 * getPeriodDuration works out a period's length from the start time of the period after it, or
 * from the total duration for the last period. filterStreams builds a new manifest that keeps only
 * the representations named by the given stream keys. It drops periods that no key names, and
 * pulls later start times and the total duration earlier by the lengths of the dropped periods.
 */
package manifest;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import util.TimeUtil;

public final class MediaManifest implements filter.AdReflection {
    @Nullable
    public final NativeDownloadListener serviceDescription;
    public final long startTime;

    public final long duration;

    public final long minBufferTime;

    public final boolean dynamic;
    public final long timeShiftBufferDepth;
    public final long availableStartTime;

    public final long refreshInterval;

    public final long presentationDelay;

    @Nullable
    public final DislikeCallback programInformation;
    @Nullable
    public final UtcTiming utcTiming;

    @Nullable
    public final Uri location;

    /**
     * Durations are found by subtracting the start times of neighbouring entries, so they come out
     * negative unless the entries are in ascending start order.
     */
    public final List<Period> periods;
    public MediaManifest(
            long startTime,
            long duration,
            long minBufferTime,
            boolean dynamic,
            long timeShiftBufferDepth,
            long availableStartTime,

            long refreshInterval,

            long presentationDelay,
            @Nullable UtcTiming utcTiming,
            @Nullable NativeDownloadListener serviceDescription,
            @Nullable DislikeCallback programInformation,
            @Nullable Uri location,
            List<Period> periods) {
        this.startTime = startTime;
        this.duration = duration;
        this.minBufferTime = minBufferTime;
        this.dynamic = dynamic;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.availableStartTime = availableStartTime;
        this.refreshInterval = refreshInterval;
        this.presentationDelay = presentationDelay;
        this.utcTiming = utcTiming;
        this.serviceDescription = serviceDescription;
        this.location = location;
        this.programInformation = programInformation;
        this.periods = periods;
    }

    // -9223372036854775807L marks an unset time
    public final long getPeriodDuration(int index) {
        // Example: starts 0, 10000, 25000 with duration 40000 give 10000, 15000 and
        // 40000-25000=15000; if duration is unset, the last period's length is unset too. The
        // index must be in range.
        return index == periods.size() - 1
                ? (duration == -9223372036854775807L ? -9223372036854775807L : duration - periods.get(index).startTime)
                : periods.get(index + 1).startTime - periods.get(index).startTime;
    }

    public final long getPeriodDurationUs(int periodIndex) {
        return TimeUtil.msToUs(getPeriodDuration(periodIndex));
    }

    public final Period getPeriod(int index) {
        return periods.get(index);
    }

    public final int getPeriodCount() {
        return periods.size();
    }


    @Override
    public final Object filterStreams(List list) {
        LinkedList streams = new LinkedList(list);
        // StreamKey orders by period, then group, then stream index, so each period's keys sit
        // together and, inside them, each group's keys sit together.
        Collections.sort(streams);
        // trailing sentinel key
        streams.add(new StreamKey(-1, -1, -1));
        ArrayList<Period> filteredPeriods = new ArrayList<>();
        long shiftMs = 0L;
        for (int periodIndex = 0; periodIndex < getPeriodCount(); ++periodIndex) {
            // A period that no key names is not copied, and its length goes into shiftMs instead.
            if (((StreamKey) streams.peek()).periodIndex == periodIndex) {
                Period period = getPeriod(periodIndex);
                List<ResultAdapter> adaptations = period.adaptationSets;
                StreamKey sk = (StreamKey) streams.poll();
                int pIndex = sk.periodIndex;
                ArrayList<ResultAdapter> filteredAdaptations = new ArrayList<>();
                do {
                    int gIndex = sk.groupIndex;
                    // groupIndex and streamIndex must be valid indexes into this period's lists;
                    // duplicate keys copy the same representation twice.
                    ResultAdapter srcGroup = adaptations.get(gIndex);
                    List<ResultViewModel> allReps = srcGroup.representations;
                    ArrayList<ResultViewModel> keptReps = new ArrayList<>();
                    do {
                        ResultViewModel src = allReps.get(sk.streamIndex);
                        keptReps.add(src);
                        sk = (StreamKey) streams.poll();
                    } while (sk.periodIndex == pIndex && sk.groupIndex == gIndex);
                    filteredAdaptations.add(new ResultAdapter(srcGroup.id, srcGroup.name, keptReps, srcGroup.visible, srcGroup.minWidth, srcGroup.minHeight));
                } while (sk.periodIndex == pIndex);
                // The key that ended the loop belongs to a later period or is the sentinel, so it
                // goes back on the front for the next peek.
                streams.addFirst(sk);
                // Start time moves earlier by the lengths of all dropped periods before this one.
                filteredPeriods.add(new Period(period.id, period.startTime - shiftMs, filteredAdaptations, period.visible));
                continue;
            }
            long periodDurationMs = getPeriodDuration(periodIndex);
            // A dropped period with an unset length adds nothing to the shift.
            if (periodDurationMs == -9223372036854775807L) continue;
            shiftMs += periodDurationMs;
        }
        long newDuration = this.duration;
        // An unset total duration stays unset rather than being shifted.
        if (newDuration != -9223372036854775807L) {
            newDuration -= shiftMs;
        }
        return new MediaManifest(this.startTime, newDuration, this.minBufferTime, this.dynamic, this.timeShiftBufferDepth, this.availableStartTime, this.refreshInterval, this.presentationDelay, this.utcTiming, this.serviceDescription, this.programInformation, this.location, filteredPeriods);
    }
}
