/*
 * One Parcelable creator whose type field selects which saved-state class it builds from a Parcel
 * and which array type newArray returns. Type 0 backs SavedState.CREATOR. Type 1 restores the
 * shared empty BaseState. Each later number maps to one state class, and any number above 10
 * builds StoredState. The three switches must keep the same number-to-class mapping, or parcels
 * written by one class would be rebuilt as another.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.g1_2;

import common.InstanceState;
import frozen.FrozenState;
import pager.PagerSavedState;
import persisted.PersistedState;
import restore.RestoredState;
import savedstate.BaseState;
import snapshot.StateSnapshot;
import stored.StoredState;
import widgetstate.WidgetState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; each creator instance always produces one class.
     */
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // This overload passes the caller's class loader through to the state constructor.
        switch (this.type) {
            case 0:
                return new SavedState(parcel, classLoader);
            case 1:
                // The empty state accepts only a null nested parcelable and then returns the
                // shared EMPTY_STATE instance; anything else throws.
                if (parcel.readParcelable(classLoader) == null) {
                    return BaseState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 2:
                return new WidgetState(parcel, classLoader);
            case 3:
                return new b0_2(parcel, classLoader);
            case 4:
                return new g1_2(parcel, classLoader);
            case 5:
                return new PagerSavedState(parcel, classLoader);
            case 6:
                return new RestoredState(parcel, classLoader);
            case 7:
                return new FrozenState(parcel, classLoader);
            case 8:
                return new InstanceState(parcel, classLoader);
            case 9:
                return new StateSnapshot(parcel, classLoader);
            case 10:
                return new PersistedState(parcel, classLoader);
            // Default covers type 11 and every other unlisted number.
            default:
                return new StoredState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case returns an array of the same class that createFromParcel builds for that type.
        switch (this.type) {
            case 0:
                return new SavedState[size];
            case 1:
                // Type 1 returns a BaseState array, because it restores a BaseState instance.
                return new BaseState[size];
            case 2:
                return new WidgetState[size];
            case 3:
                return new b0_2[size];
            case 4:
                return new g1_2[size];
            case 5:
                return new PagerSavedState[size];
            case 6:
                return new RestoredState[size];
            case 7:
                return new FrozenState[size];
            case 8:
                return new InstanceState[size];
            case 9:
                return new StateSnapshot[size];
            case 10:
                return new PersistedState[size];
            default:
                return new StoredState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new SavedState(parcel, (ClassLoader) null);
            case 1:
                if (parcel.readParcelable((ClassLoader) null) == null) {
                    return BaseState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 2:
                return new WidgetState(parcel, (ClassLoader) null);
            case 3:
                return new b0_2(parcel, (ClassLoader) null);
            case 4:
                return new g1_2(parcel, (ClassLoader) null);
            case 5:
                return new PagerSavedState(parcel, (ClassLoader) null);
            case 6:
                return new RestoredState(parcel, (ClassLoader) null);
            case 7:
                return new FrozenState(parcel, (ClassLoader) null);
            case 8:
                return new InstanceState(parcel, (ClassLoader) null);
            case 9:
                return new StateSnapshot(parcel, (ClassLoader) null);
            case 10:
                return new PersistedState(parcel, (ClassLoader) null);
            default:
                return new StoredState(parcel, (ClassLoader) null);
        }
    }
}
