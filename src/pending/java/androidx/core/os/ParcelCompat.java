/*
 * Wraps reads from an android.os.Parcel in three nested holder classes whose static methods pass
 * their arguments straight to the same-named Parcel method and return its result unchanged.
 * TiramisuImpl holds the overloads that take a Class argument, which the Parcel uses to check the
 * type of what it reads; Api30Impl and Api29Impl hold overloads that take only a class loader. No
 * class keeps state, and no call order is needed.
 */
package androidx.core.os;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ParcelCompat {
    /**
     * Calling this constructor throws a NullPointerException through throw null, as do the nested
     * holders' constructors, so every member is reached statically.
     */
    public ParcelCompat() {
        throw null;
    }

    @RequiresApi
    public static class TiramisuImpl {
        public TiramisuImpl() {
            throw null;
        }

        @DoNotInline
        public static <T> void readList(@NonNull Parcel in, @NonNull List<? super T> list, @Nullable ClassLoader cl, @NonNull Class<T> cls) {
            in.readList(list, cl, cls);
        }

        @DoNotInline
        public static <K, V> void readMap(Parcel in, Map<? super K, ? super V> m, ClassLoader cl, Class<K> ck, Class<V> cv) {
            in.readMap(m, cl, ck, cv);
        }

        @DoNotInline
        public static <T extends Parcelable> T readParcelable(@NonNull Parcel in, @Nullable ClassLoader cl, @NonNull Class<T> clazz) {
            return in.readParcelable(cl, clazz);
        }

        @DoNotInline
        public static <T extends Serializable> T readSerializable(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> cls) {
            return in.readSerializable(loader, cls);
        }

        @DoNotInline
        public static <T> T[] readArray(Parcel in, ClassLoader loader, Class<T> cls) {
            return in.readArray(loader, cls);
        }

        @DoNotInline
        public static <T> ArrayList<T> readArrayList(Parcel in, ClassLoader loader, Class<? extends T> cls) {
            return in.readArrayList(loader, cls);
        }

        @DoNotInline
        public static <T> SparseArray<T> readSparseArray(Parcel in, ClassLoader loader, Class<? extends T> cls) {
            return in.readSparseArray(loader, cls);
        }

        @DoNotInline
        public static <T> T[] readParcelableArray(@NonNull Parcel in, @Nullable ClassLoader loader, @NonNull Class<T> cls) {
            return in.readParcelableArray(loader, cls);
        }

        @DoNotInline
        public static <T> Parcelable.Creator<T> readParcelableCreator(Parcel in, ClassLoader loader, Class<T> cls) {
            return in.readParcelableCreator(loader, cls);
        }

        @DoNotInline
        public static <T> List<T> readParcelableList(@NonNull Parcel in, @NonNull List<T> list, @Nullable ClassLoader cl, @NonNull Class<T> cls) {
            return in.readParcelableList(list, cl, cls);
        }

        @DoNotInline
        public static <V, K> HashMap<K, V> readHashMap(Parcel in, ClassLoader loader, Class<? extends K> cls, Class<? extends V> cls2) {
            return in.readHashMap(loader, cls, cls2);
        }
    }

    @RequiresApi
    public static class Api30Impl {
        public Api30Impl() {
            throw null;
        }

        @DoNotInline
        public static final Parcelable.Creator<?> readParcelableCreator(@NonNull Parcel in, @Nullable ClassLoader cl) {
            return in.readParcelableCreator(cl);
        }
    }

    @RequiresApi
    public static class Api29Impl {
        public Api29Impl() {
            throw null;
        }

        @DoNotInline
        public static final <T extends Parcelable> List<T> readParcelableList(@NonNull Parcel in, @NonNull List<T> list, @Nullable ClassLoader cl) {
            return in.readParcelableList(list, cl);
        }
    }
}
