/*
 * Keeps its own copy of a time interval's four fields, compares and hashes by them, prints them
 * and decides expiry against the current clock. The constructor merges two optional intervals, so
 * later changes to either source do not affect the holder.
 */
package app.selmerel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import com.zenralix.mpsp.nano.PreferenceProto;

import prefs.PreferenceStore;

public final class TimeIntervalHolder implements PreferenceStore.ExpiryInfo {
    public final PreferenceProto.TimeInterval interval;

    /**
     * When interval is null, every field comes from timeInterval, which must then be non-null;
     * passing two nulls throws NullPointerException.
     */
    public TimeIntervalHolder(PreferenceProto.TimeInterval interval, PreferenceProto.TimeInterval timeInterval) {
        this.interval = new PreferenceProto.TimeInterval();
        if (interval == null) {
            this.interval.start = timeInterval.start;
            this.interval.end = timeInterval.end;
            this.interval.step = timeInterval.step;
            this.interval.period = timeInterval.period;
        } else {
            this.interval.start = interval.start;
            this.interval.end = interval.end;
            this.interval.step = interval.step;
            this.interval.period = interval.period;
            // the second interval only contributes its last occurrence
            if (timeInterval != null) {
                this.interval.period = timeInterval.period;
            }
        }
    }

    /**
     * Holders are equal when all four fields match, consistent with hashCode, which hashes the
     * same four fields.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        boolean z = true;
        if (!(other instanceof TimeIntervalHolder)) {
            return false;
        }
        TimeIntervalHolder other2 = (TimeIntervalHolder) other;
        if (this.interval.start != other2.interval.start || this.interval.end != other2.interval.end || this.interval.step != other2.interval.step || this.interval.period != other2.interval.period) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.interval.start, this.interval.end, this.interval.step, this.interval.period);
    }

    @NonNull
    @Override
    public final String toString() {
        // The printed labels differ from the field names: start prints as interval, end as offset,
        // step as firstOccur and period as lastOccur.
        StringBuilder builder = new StringBuilder("TimeInterval{interval=");
        builder.append(this.interval.start);
        builder.append(", offset=");
        builder.append(this.interval.end);
        builder.append(", firstOccur=");
        builder.append(this.interval.step);
        builder.append(", lastOccur=");
        return builder.append(this.interval.period).append("}").toString();
    }

    /**
     * A positive period makes expiry depend on period plus start, otherwise on step plus end.
     * Example: period 0, step 1000, end 500 at clock 2000 gives 1500 < 2000, so it is expired. A
     * sum equal to the clock is not expired.
     */
    public final boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interval.period > 0) {
            return this.interval.period + this.interval.start < currentTimeMillis;
        }
        return this.interval.step + this.interval.end < currentTimeMillis;
    }
}
