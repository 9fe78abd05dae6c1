/*
 * Holds a raw status string, an optional url and an optional seconds count, and parcels them; the
 * status is exposed as a RequestState by matching its value.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalData(
  private val status: String,
  val url: String?,
  val secondsLeft: Long?
) : Parcelable {

  /**
   * first throws NoSuchElementException when no RequestState value equals status, e.g. an
   * unrecognised string.
   */
  fun getStatus(): RequestState = RequestState.values().first { it.value == status }


  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PersonalData> = PersonalDataCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(status)
    writeString(url)
    // A 1/0 flag precedes the long so the creator can tell a null apart from a written value.
    if (secondsLeft != null) {
      writeInt(1)
      writeLong(secondsLeft)
    } else {
      writeInt(0)
    }
  }

  class PersonalDataCreator : Parcelable.Creator<PersonalData> {
    override fun createFromParcel(source: Parcel): PersonalData = PersonalData(
      source.run {
        readString()
      },
      source.run {
        readString()
      },
      source.run {
        if (readInt() != 0) {
          val secondsLeft = readLong()
          secondsLeft
        } else {
          null
        }
      }
    )

    override fun newArray(size: Int): Array<out PersonalData?> = arrayOfNulls(size)

  }
}
