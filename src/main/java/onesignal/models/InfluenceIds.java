/*
 * Immutable pair of string ids that can be copied and passed through Android parcels. equals
 * compares both ids, and hashCode folds them together with the usual multiply-by-31 scheme. The
 * Parcel constructor must read the fields in the same order that writeToParcel writes them.
 */
package onesignal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class InfluenceIds implements Parcelable, Cloneable {

    public final String firstId;
    public final String secondId;

    public InfluenceIds(String firstId, String secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InfluenceIds ids = (InfluenceIds) o;
        return Objects.equals(firstId, ids.firstId) &&
                Objects.equals(secondId, ids.secondId);
    }

    @Override
    public int hashCode() {
        int result = firstId.hashCode();
        result = 31 * result + secondId.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, first id then second, must match the reads in the Parcel constructor, or the
        // two ids would come back swapped.
        dest.writeString(firstId);
        dest.writeString(secondId);
    }

    public InfluenceIds(Parcel in) {
        firstId = in.readString();
        secondId = in.readString();
    }

    /**
     * Strings are immutable, so sharing them leaves the copy independent of the source.
     */
    public InfluenceIds(InfluenceIds ids) {
        this.firstId = ids.firstId;
        this.secondId = ids.secondId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<InfluenceIds> CREATOR = new Creator<InfluenceIds>() {
        @Override
        public InfluenceIds createFromParcel(Parcel in) {
            return new InfluenceIds(in);
        }

        @Override
        public InfluenceIds[] newArray(int size) {
            return new InfluenceIds[size];
        }
    };
}
