/*
 * Saves per-child states keyed by integer id, on top of the base saved state. writeToParcel writes
 * a count, then the keys and then the states as parallel arrays. The parcel constructor reads them
 * back in the same order and rebuilds the SparseArray.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import savedstate.BaseState;

public final class SavedState extends BaseState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(0);
    public SparseArray childStates;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.childStates;
        // A null map is written as count 0, so it is read back as an empty SparseArray, not null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = this.childStates.keyAt(index);
            states[index] = (Parcelable) this.childStates.valueAt(index);
        }
        // Keys and states share one index; reordering these writes would break the reading
        // constructor.
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, flags);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must mirror writeToParcel: super state, count, key array, then the state array.
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(readInt);
        for (int index = 0; index < readInt; index++) {
            // append fits here because keys arrive in the ascending order keyAt produced when
            // writing.
            this.childStates.append(keys[index], readParcelableArray[index]);
        }
    }
}
