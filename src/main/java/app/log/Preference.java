package app.log;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.EnumOrdinals;

/**
 * A named setting value with a mode.
 */
public final class Preference implements Parcelable {

    /**
     * The setting name.
     */
    public String name;

    /**
     * The setting value.
     */
    public String settingValue;

    /**
     * The setting mode.
     */
    public int mode;

    /**
     * Constructs a setting.
     *
     * @param settingName  The setting name.
     * @param settingValue The setting value.
     * @param mode         The specified setting mode.
     */
    public Preference(final String settingName, final String settingValue, final int mode) {
        super();

        this.name = settingName;
        this.settingValue = settingValue;
        this.mode = mode;

        return;
    }

    /**
     * Constructs a setting from a parcel.
     *
     * @param parcel The parcel holding the supporting data.
     */
    public Preference(final Parcel parcel) {
        super();

        this.name = "";
        this.settingValue = "";
        this.mode = 3;
        this.name = parcel.readString();
        this.settingValue = parcel.readString();
        this.mode = EnumOrdinals.values(3)[parcel.readInt()];

        return;
    }


    /**
     * Describes the content of the instance.
     *
     * @return Always 0.
     * @see android.os.Parcelable.Creator
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Stores this settings instance into a parcel for later use.
     *
     * @param destination The target location for the marshaled settings instance.
     * @param flags       Context flags for indicating their nature.
     */
    @Override
    public final void writeToParcel(final Parcel destination, final int flags) {
        destination.writeString(this.name);
        destination.writeString(this.settingValue);
        destination.writeInt(EnumOrdinals.ordinal(this.mode));

        return;
    }

    /**
     * Creates instances from parcels.
     */
    public static final Parcelable.Creator<Preference> CREATOR =
            new Parcelable.Creator() {
                @Override
                public final Preference createFromParcel(final Parcel source) {
                    return new Preference(source);
                }

                @Override
                public final Preference[] newArray(final int size) {
                    return new Preference[size];
                }
            };

    public Preference() {
        super();

        this.name = "";
        this.settingValue = "";
        this.mode = 3;
    }

    @Override
    public final boolean equals(final Object object) {
        boolean result;

        result = false;

        if (this == object) {
            result = true;
        } else if ((null != object) && (Preference.class == object.getClass())) {
            final Preference other = (Preference) object;
            result = this.name.equals(other.name);
            if (result) {
                result = this.settingValue.equals(other.settingValue);
                if (result) {
                    result = (this.mode == other.mode);
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hashCode;

        hashCode = this.name.hashCode() * 31;
        hashCode = (hashCode + this.settingValue.hashCode()) * 31;

        return EnumOrdinals.ordinal(this.mode) + hashCode;
    }
}
