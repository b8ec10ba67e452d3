package com.evneren.yeslotto4d.module.account.model

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

data class ReferralModel(
    val tabName: String? = null,
    val fragment: Fragment? = null,
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them: tabName first, then fragment. A Fragment
     * can't be parceled: it is written as null and read back as null.
     */
    private constructor(parcel: Parcel) : this(
        tabName = parcel.readString(),
        fragment = parcel.readValue(ReferralModel::class.java.classLoader) as Fragment?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
        parcel.writeValue(null) // fragment
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReferralModel> {
        override fun createFromParcel(parcel: Parcel): ReferralModel {
            return ReferralModel(parcel)
        }

        override fun newArray(size: Int): Array<ReferralModel?> {
            return arrayOfNulls(size)
        }
    }
}
