/*
 * Carries two ids and one influence object through Android parcels, nesting each influence as a
 * parcelable of its own. equals compares all five fields and allows null influences. hashCode adds
 * 0 for each null influence. The ids are final, but the three influence fields stay public and
 * assignable after construction.
 */
package onesignal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Token holding two ids plus at most one of directInfluence, indirectInfluence or influenceSource,
 * depending on the constructor used; the other two start as null.
 */
public final class Token implements Parcelable, Cloneable {

    public final String firstId;
    public final String secondId;
    /**
     * Non-final, so other code may replace or clear this after construction, unlike the two ids.
     */
    public OutcomeInfluence directInfluence;
    public InfluenceIds indirectInfluence;
    public InfluenceTag influenceSource;

    /**
     * The three constructors differ only in their third parameter type, so passing a literal null
     * there is ambiguous at compile time and needs a cast.
     */
    public Token(String firstId, String secondId, OutcomeInfluence directInfluence) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.directInfluence = directInfluence;
    }

    public Token(String firstId, String secondId, InfluenceIds indirectInfluence) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.indirectInfluence = indirectInfluence;
    }

    public Token(String firstId, String secondId, InfluenceTag influenceSource) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.influenceSource = influenceSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Token token = (Token) o;
        return Objects.equals(firstId, token.firstId) &&
                Objects.equals(secondId, token.secondId) &&
                Objects.equals(directInfluence, token.directInfluence) &&
                Objects.equals(indirectInfluence, token.indirectInfluence) &&
                Objects.equals(influenceSource, token.influenceSource);
    }

    @Override
    public int hashCode() {
        int result = firstId.hashCode();
        result = 31 * result + secondId.hashCode();
        result = 31 * result + (directInfluence != null ? directInfluence.hashCode() : 0);
        result = 31 * result + (indirectInfluence != null ? indirectInfluence.hashCode() : 0);
        result = 31 * result + (influenceSource != null ? influenceSource.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstId);
        dest.writeString(secondId);
        // writeParcelable records the object's class name before its contents, or a null marker,
        // so an absent influence comes back as null after reading.
        dest.writeParcelable(directInfluence, flags);
        dest.writeParcelable(indirectInfluence, flags);
        dest.writeParcelable(influenceSource, flags);
    }

    public Token(Parcel in) {
        firstId = in.readString();
        secondId = in.readString();
        // Each read passes the class loader of the expected type so the recorded class name can be
        // resolved. The three reads must keep the write order: direct, indirect, then source.
        directInfluence = in.readParcelable(OutcomeInfluence.class.getClassLoader());
        indirectInfluence = in.readParcelable(InfluenceIds.class.getClassLoader());
        influenceSource = in.readParcelable(InfluenceTag.class.getClassLoader());
    }

    /**
     * Copy constructor that duplicates each non-null influence object, so the copy does not share
     * them with the source token.
     */
    public Token(Token token) {
        this.firstId = token.firstId;
        this.secondId = token.secondId;
        this.directInfluence = token.directInfluence != null ? new OutcomeInfluence(token.directInfluence) : null;
        this.indirectInfluence = token.indirectInfluence != null ? new InfluenceIds(token.indirectInfluence) : null;
        this.influenceSource = token.influenceSource != null ? new InfluenceTag(token.influenceSource) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild tokens, including their nested influences, from a
     * parcel.
     */
    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
