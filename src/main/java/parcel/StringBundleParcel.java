/*
 * Holds a label array and two strings and carries them through an Android Parcel. writeToParcel
 * writes labels, primary, then secondary, and the Parcel constructor reads them back in that same
 * order. CREATOR uses that constructor to rebuild instances.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class StringBundleParcel implements Parcelable {
  public final String[] labels;

  public final String primary;

  public final String secondary;

  public StringBundleParcel(
      String[] labels,
      String primary,
      String secondary
  ) {
    this.labels = labels;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other == null || this.getClass() != other.getClass()) {
      return false;
    }

    StringBundleParcel bundle = (StringBundleParcel) other;

    // Arrays are compared by content, so separate arrays with equal elements in the same order
    // match; two null arrays also match.
    if (!Arrays.equals(labels, bundle.labels)) {
      return false;
    }

    if (!Objects.equals(primary, bundle.primary)) {
      return false;
    }

    return Objects.equals(secondary, bundle.secondary);
  }

  @Override
  public int hashCode() {
    int result = Objects.hash(primary, secondary);
    // Arrays.hashCode also hashes by content, so bundles that are equal produce the same hash.
    return 31 * result + Arrays.hashCode(labels);
  }

  @Override
  public int describeContents() {
    // 0: the parcel holds no file descriptors.
    return 0;
  }

  public @Override void writeToParcel(Parcel dest, int flags) {
    dest.writeStringArray(labels);
    dest.writeString(primary);
    dest.writeString(secondary);
  }

  public StringBundleParcel(Parcel in) {
    // createStringArray gives back null when a null array was written.
    labels = in.createStringArray();
    primary = in.readString();
    secondary = in.readString();
  }

  public static final
  Creator<StringBundleParcel> CREATOR = new Creator<StringBundleParcel>() {
    @Override
    public StringBundleParcel createFromParcel(Parcel source) {
      return new StringBundleParcel(source);
    }

    @Override
    public StringBundleParcel[] newArray(int size) {
      return new StringBundleParcel[size];
    }
  };
}
