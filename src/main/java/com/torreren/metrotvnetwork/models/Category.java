/*
 * A category as the server sends it, which Parcelable lets travel in a Bundle or Intent.
 * writeToParcel writes id then name, and the Parcel constructor reads them back in the same order.
 */
package com.torreren.metrotvnetwork.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    private String id, name;

    protected Category(Parcel in) {
        // Must read in the order writeToParcel writes, or id and name would swap.
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
