// Stand-in for the Android part of protobuf-javanano: rebuilds a nano message from the class name and
// bytes that ParcelableMessageNano.writeToParcel wrote.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {
    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] bytes = in.createByteArray();
        try {
            Class<? extends MessageNano> type = (Class<? extends MessageNano>) Class.forName(className, true, clazz.getClassLoader());
            return (T) MessageNano.mergeFrom(type.getDeclaredConstructor().newInstance(), bytes);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read " + className + " from the parcel", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }
}
