package com.evneren.yeslotto4d.module.main.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

data class MainMenuModel(
    @ColorInt val iconColor: Int,
    @ColorInt val textColor: Int,
    val backgroundDrawable: Drawable?,
    val isSelected: Boolean,
    val fragment: Fragment?,
) : Parcelable{
    /**
     * Reads must follow writeToParcel's order exactly: iconColor, textColor, backgroundDrawable,
     * isSelected, fragment. Reordering either side shifts every later field. A Drawable or Fragment can't be
     * parceled: each is written as null and read back as null.
     */
    private constructor(parcel: Parcel) : this(
        iconColor = parcel.readInt(),
        textColor = parcel.readInt(),
        backgroundDrawable = parcel.readValue(MainMenuModel::class.java.classLoader) as Drawable?,
        isSelected = parcel.readInt() != 0,
        fragment = parcel.readValue(MainMenuModel::class.java.classLoader) as Fragment?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconColor)
        parcel.writeInt(textColor)
        parcel.writeValue(null) // backgroundDrawable
        // Stored as an Int, 1 for true and 0 for false. The reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeValue(null) // fragment
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainMenuModel> {
        override fun createFromParcel(parcel: Parcel): MainMenuModel {
            return MainMenuModel(parcel)
        }

        override fun newArray(size: Int): Array<MainMenuModel?> {
            return arrayOfNulls(size)
        }
    }

}
