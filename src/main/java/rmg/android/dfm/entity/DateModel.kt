/*
 * Pairs a Date with its formatted text and makes the pair Parcelable, writing and reading both
 * fields in one fixed order.
 */
package rmg.android.dfm.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DateModel(
    val date: Date,
    val dateFormatted:  String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the values back in this same order, so reordering these writes
        // breaks restoring.
        dest.writeSerializable(date)
        dest.writeString(dateFormatted)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DateModel> = object : Parcelable.Creator<DateModel> {
            override fun createFromParcel(parcel: Parcel): DateModel {
                val date =parcel.readSerializable() as Date
                // The non-null assertion throws if the parcel held a null string here.
                val dateFormatted = parcel.readString()!!
                return DateModel(date, dateFormatted)
            }

            override fun newArray(size: Int): Array<DateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
