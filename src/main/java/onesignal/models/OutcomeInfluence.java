/*
 * Immutable record of four strings (id, name, type and value) that can be copied and sent through
 * Android parcels. equals and hashCode both accept null in every field, so a partly filled
 * instance can still serve as a set or map key. Serialization writes and reads the four strings in
 * one fixed order: id, name, type, value.
 */
package onesignal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class OutcomeInfluence implements Parcelable, Cloneable {

    public final String id;
    public final String name;
    public final String type;
    public final String value;

    public OutcomeInfluence(String id, String name, String type, String value) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutcomeInfluence that = (OutcomeInfluence) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(type, that.type) &&
                Objects.equals(value, that.value);
    }

    /**
     * Fields are folded in a different order than equals compares them; this keeps the contract,
     * because equal objects have equal fields. With all four fields null, each step gives 31 times
     * 0 plus 0, so the hash is 0.
     */
    @Override
    public int hashCode() {
        // Every field may be null, as in equals.
        int result = Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(type);
        result = 31 * result + Objects.hashCode(value);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(value);
    }

    /**
     * The reads must follow the order used in writeToParcel, since parcel strings carry no names;
     * swapping two reads would silently exchange those fields.
     */
    public OutcomeInfluence(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        value = in.readString();
    }

    /**
     * All four fields are immutable strings, so copying the references yields an independent
     * instance.
     */
    public OutcomeInfluence(OutcomeInfluence influence) {
        this.id = influence.id;
        this.name = influence.name;
        this.type = influence.type;
        this.value = influence.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a parcel; newArray only allocates
     * an empty array.
     */
    public static final Creator<OutcomeInfluence> CREATOR = new Creator<OutcomeInfluence>() {
        @Override
        public OutcomeInfluence createFromParcel(Parcel in) {
            return new OutcomeInfluence(in);
        }

        @Override
        public OutcomeInfluence[] newArray(int size) {
            return new OutcomeInfluence[size];
        }
    };
}
