/*
 * Immutable pair of a notification id and an app id that can be copied and sent through Android
 * parcels. equals accepts null in either field. hashCode starts from appId and folds in
 * notificationId, using 0 for a null id. The Parcel constructor reads notificationId, then appId,
 * matching writeToParcel.
 */
package onesignal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class InfluenceTag implements Parcelable, Cloneable {

    public final String notificationId;
    public final String appId;

    /**
     * The first argument is stored as notificationId.
     */
    public InfluenceTag(String id, String appId) {
        this.notificationId = id;
        this.appId = appId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InfluenceTag that = (InfluenceTag) o;
        return Objects.equals(appId, that.appId) &&
                Objects.equals(notificationId, that.notificationId);
    }

    @Override
    public int hashCode() {
        // With a null notificationId the result is 31 times appId's hash plus 0; for example, an
        // appId hash of 2 gives 62.
        int result = appId.hashCode();
        result = 31 * result + (notificationId != null ? notificationId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notificationId);
        dest.writeString(appId);
    }

    public InfluenceTag(Parcel in) {
        notificationId = in.readString();
        appId = in.readString();
    }

    public InfluenceTag(InfluenceTag tag) {
        this.notificationId = tag.notificationId;
        this.appId = tag.appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild tags from a parcel; newArray returns an array of
     * nulls.
     */
    public static final Creator<InfluenceTag> CREATOR = new Creator<InfluenceTag>() {
        @Override
        public InfluenceTag createFromParcel(Parcel in) {
            return new InfluenceTag(in);
        }

        @Override
        public InfluenceTag[] newArray(int size) {
            return new InfluenceTag[size];
        }
    };
}
