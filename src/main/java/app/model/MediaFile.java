/*
 * Holds one file entry (name, path, modification time and flags) and carries it between Android
 * components as a Parcel. writeToParcel writes a two-element string array, then the long, then the
 * saved flag as an int. The Parcel constructor reads them back in that same order, so the two must
 * change together. FileInfoCreator is the CREATOR that the Parcelable framework uses to rebuild
 * single instances and arrays. Equality and hashing use name, path and modification time only.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable file entry. Only fileName, absolutePath, lastModified and isSaved travel through a
 * Parcel, so isVideoFile and isChecked come back false after a round trip.
 */
public final class MediaFile implements Parcelable {
    /**
     * Parcelable requires a public static field named CREATOR, and the framework looks it up by
     * that name.
     */
    public static final FileInfoCreator CREATOR = new FileInfoCreator(null);
    public String fileName;
    public String absolutePath;
    public long lastModified;
    public boolean isSaved;
    public boolean isVideoFile;
    public boolean isChecked;

    public MediaFile(String filename, String absolutePath, long lastModified, boolean isSaved, boolean isVideoFile) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(absolutePath, "absolutePath");
        fileName = filename;
        this.absolutePath = absolutePath;
        this.lastModified = lastModified;
        this.isSaved = isSaved;
        this.isVideoFile = isVideoFile;
    }

    /**
     * Leaves both strings null; equals and hashCode handle that, but writeToParcel requires
     * absolutePath to be set first.
     */
    public MediaFile() {
    }

    public MediaFile(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The length must be exactly 2 to match the array written by writeToParcel, since
        // readStringArray fills the given array in place.
        String[] values = new String[2];
        parcel.readStringArray(values);
        fileName = values[0];
        absolutePath = values[1];
        lastModified = parcel.readLong();
        // isVideoFile and isChecked are not read and keep their default false.
        isSaved = parcel.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaFile) {
            MediaFile other = (MediaFile) obj;
            // Entries with the same name, path and modification time are equal even when isSaved,
            // isVideoFile or isChecked differ, and a null name on both sides counts as a match.
            if (Intrinsics.areEqual(other.fileName, fileName) && Intrinsics.areEqual(other.absolutePath, absolutePath) && other.lastModified == lastModified) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String name = fileName;
        // A null string contributes 0, so an entry with null name, null path and lastModified 0
        // hashes to 0.
        int hash = (name != null ? name.hashCode() : 0) * 31;
        String path = absolutePath;
        // Combines the three fields equals compares, in declaration order with the usual
        // multiplier 31; the flags are left out as equals leaves them out.
        return ((hash + (path != null ? path.hashCode() : 0)) * 31) + Long.valueOf(lastModified).hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        String name = fileName;
        String path = absolutePath;
        // Only the path is checked here; a null name is written into the array as is.
        Intrinsics.checkNotNull(path);
        parcel.writeStringArray(new String[]{name, path});
        parcel.writeLong(lastModified);
        // Written as 1 or 0 because the reading side treats any nonzero int as true.
        parcel.writeInt(isSaved ? 1 : 0);
    }

    /**
     * The marker argument is ignored; passing null builds the single shared CREATOR instance.
     */
    public static final class FileInfoCreator implements Parcelable.Creator {
        public FileInfoCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MediaFile(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns a typed MediaFile array of the requested size with null slots, for
            // unparceling arrays of this type.
            return new MediaFile[size];
        }
    }
}
