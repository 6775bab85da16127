/*
 * Parcelable resale price that Gson fills from the keys amount, currency and amountInCents. A
 * Parcel is read back by position, so writeToParcel and the Parcel constructor must keep the same
 * field order: currency, amount, cents. CREATOR rebuilds instances through that constructor.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ResalePostingPrice implements Parcelable {
    private static final String TAG = ResalePostingPrice.class.getSimpleName();
    @SerializedName("amount")
    @Nullable
    public String mAmount;
    @SerializedName("currency")
    @Nullable
    String currency;
    @SerializedName("amountInCents")
    int amountInCents;

    /**
     * The no-arg constructor lets Gson create the object; fields stay null or 0 until they are
     * filled.
     */
    ResalePostingPrice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        dest.writeString(mAmount);
        dest.writeInt(amountInCents);
    }

    ResalePostingPrice(Parcel in) {
        this.currency = in.readString();
        this.mAmount = in.readString();
        this.amountInCents = in.readInt();
    }

    public static final Creator<ResalePostingPrice> CREATOR = new Creator<ResalePostingPrice>() {
        @Override
        public ResalePostingPrice createFromParcel(Parcel source) {
            return new ResalePostingPrice(source);
        }

        @Override
        public ResalePostingPrice[] newArray(int size) {
            return new ResalePostingPrice[size];
        }
    };
}
