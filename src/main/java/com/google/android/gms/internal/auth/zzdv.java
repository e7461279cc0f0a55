/*
 * Growable list of booleans stored in a boolean[] whose first zzc slots are live, with the slots
 * past zzc as spare capacity. Each changing method calls zza() before touching the array, and the
 * mutable flag goes to the superclass constructor. Structural changes bump modCount, and indexed
 * reads and writes share the bounds check in zzg.
 */
package com.google.android.gms.internal.auth;

import jvm.JvmTypes;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import capacity.CapacityUtils;

final class zzdv extends zzdr implements RandomAccess, zzez, zzge {
    /**
     * Shared empty instance, built with no capacity and with the mutable flag false.
     */
    private static final zzdv zza = new zzdv(new boolean[0], 0, false);
    private boolean[] zzb;
    private int zzc;

    public zzdv() {
        this(new boolean[10], 0, true);
    }

    private zzdv(boolean[] array, int size, boolean mutable) {
        super(mutable);
        this.zzb = array;
        this.zzc = size;
    }

    private final String zzf(int index) {
        return JvmTypes.formatPair(index, this.zzc, "Index:", ", Size:");
    }

    /**
     * Accepts only indexes of existing elements, 0 to size - 1; insertion checks its own wider
     * range.
     */
    private final void zzg(int index) {
        if (index < 0 || index >= this.zzc) {
            throw new IndexOutOfBoundsException(zzf(index));
        }
    }

    @Override
    public final void add(int index, Object obj) {
        boolean booleanValue = (Boolean) obj;
        zza();
        // Insertion allows index == size, which appends; for example, with size 3, indexes 0 to 3
        // are valid and 4 throws.
        if (index >= 0) {
            int size = this.zzc;
            if (index <= size) {
                boolean[] array = this.zzb;
                if (size < array.length) {
                    // Room remains, so the tail shifts one slot right in place to open the gap.
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    // Grow the backing array, leaving a gap at the insertion index.
                    boolean[] grown = new boolean[CapacityUtils.grow(size, 3, 2, 1)];
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.zzb, index, grown, index + 1, this.zzc - index);
                    this.zzb = grown;
                }
                this.zzb[index] = booleanValue;
                this.zzc++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(zzf(index));
    }

    @Override
    public final boolean add(Object obj) {
        zze((Boolean) obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        zza();
        byte[] bytes = zzfa.zzd;
        // Throws NullPointerException on a null collection before anything else happens.
        collection.getClass();
        if (!(collection instanceof zzdv)) {
            return super.addAll(collection);
        }
        zzdv other = (zzdv) collection;
        int otherSize = other.zzc;
        if (otherSize == 0) {
            return false;
        }
        int size = this.zzc;
        // Rejects sizes whose sum would pass Integer.MAX_VALUE, instead of letting the int wrap to
        // a negative size.
        if ((Integer.MAX_VALUE - size) < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size + otherSize;
        boolean[] array = this.zzb;
        if (newSize > array.length) {
            // Grows to exactly the combined size, leaving no spare capacity.
            this.zzb = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.zzb, 0, this.zzb, this.zzc, other.zzc);
        this.zzc = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzdv)) {
            return super.equals(obj);
        }
        zzdv other = (zzdv) obj;
        if (this.zzc != other.zzc) {
            return false;
        }
        boolean[] otherArray = other.zzb;
        // Only live elements are compared, so spare capacity never affects equality.
        for (int i = 0; i < this.zzc; i++) {
            if (this.zzb[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        zzg(index);
        return this.zzb[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.zzc; i++) {
            // Follows the same 31-based scheme as java.util.List.hashCode, with each boolean
            // mapped to an int by zzfa.zza.
            result = (result * 31) + zzfa.zza(this.zzb[i]);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null or non-Boolean argument is never found.
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean booleanValue = (Boolean) obj;
        int size = this.zzc;
        for (int i = 0; i < size; i++) {
            if (this.zzb[i] == booleanValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        zza();
        zzg(index);
        boolean[] array = this.zzb;
        boolean removed = array[index];
        int size = this.zzc;
        // Removing the last element needs no shift; the stale value past the new size is left in
        // the array.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        this.zzc--;
        modCount++;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        zza();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] array = this.zzb;
        // Example: with size 5 and range 1 to 3, elements 3 and 4 are copied into slots 1 and 2,
        // leaving size 3. Only toIndex < fromIndex is rejected here.
        System.arraycopy(array, toIndex, array, fromIndex, this.zzc - toIndex);
        this.zzc -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object obj) {
        boolean booleanValue = (Boolean) obj;
        zza();
        zzg(index);
        boolean[] array = this.zzb;
        boolean previous = array[index];
        array[index] = booleanValue;
        // Replacing a value is not structural, so modCount is left unchanged.
        return previous;
    }

    @Override
    public final int size() {
        return this.zzc;
    }

    @Override
    public final zzez zzd(int capacity) {
        // Returns a mutable copy with the same elements and the requested capacity; a capacity
        // below the size is rejected because the copy would lose elements.
        if (capacity < this.zzc) {
            throw new IllegalArgumentException();
        }
        return new zzdv(Arrays.copyOf(this.zzb, capacity), this.zzc, true);
    }

    public final void zze(boolean value) {
        zza();
        int size = this.zzc;
        boolean[] array = this.zzb;
        // A full array is replaced by a larger one sized by CapacityUtils.grow before the value is
        // written at index size.
        if (size == array.length) {
            boolean[] grown = new boolean[CapacityUtils.grow(size, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, size);
            this.zzb = grown;
        }
        this.zzb[this.zzc++] = value;
    }
}
