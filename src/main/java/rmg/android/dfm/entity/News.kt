/*
 * Carries one news item and lets Android pass it between components as a Parcelable. writeToParcel
 * writes every field in declaration order and hands the two dates to DateModel. CREATOR reads the
 * fields back in exactly that order, so adding, removing or reordering a field means changing both
 * sides together.
 */
package rmg.android.dfm.entity

import android.os.Parcel
import android.os.Parcelable

data class News(
    val body: String? = null,
    val subtitle: String? = null,
    val created_at: DateModel,
    val publicated_at: DateModel,
    val id: String? = null,
    val is_displayed: Boolean = false,
    val is_popular: Boolean = false,
    val name: String? = null,
    val picture_path: String? = null,
    val url_slug: String? = null,
    val views: Int = 0
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<News> {
            override fun createFromParcel(parcel: Parcel): News {
                val body = parcel.readString()
                val subtitle = parcel.readString()
                // DateModel reads its own fields here, consuming the same span that its
                // writeToParcel produced.
                val created_at = DateModel.CREATOR.createFromParcel(parcel)
                val publicated_at = DateModel.CREATOR.createFromParcel(parcel)
                val id = parcel.readString()
                // Booleans travel as ints: writeToParcel stores 1 for true and 0 for false, so any
                // nonzero value reads as true.
                val is_displayed = parcel.readInt() != 0
                val is_popular = parcel.readInt() != 0
                val name = parcel.readString()
                val picture_path = parcel.readString()
                val url_slug = parcel.readString()
                val views = parcel.readInt()

                // Argument order matches the constructor's parameter order, which here also
                // matches the read order.
                return News(body, subtitle, created_at, publicated_at, id, is_displayed, is_popular, name, picture_path, url_slug, views)
            }

            override fun newArray(size: Int): Array<News?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(subtitle)
        created_at.writeToParcel(parcel, flags)
        publicated_at.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeInt(if (is_displayed) 1 else 0)
        parcel.writeInt(if (is_popular) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(picture_path)
        parcel.writeString(url_slug)
        parcel.writeInt(views)
    }
}
