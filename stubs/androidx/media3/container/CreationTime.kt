// media3's CreationTime (a metadata entry of MP4 files, in media3 1.2; no served media3 has it):
// the creation time in milliseconds, parcelled as one long.
package androidx.media3.container

import android.os.Parcel
import android.os.Parcelable

class CreationTime(@JvmField val timestampMs: Long) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(timestampMs)

    override fun describeContents() = 0
}
