package androidx.room;

/** Room's RoomOpenHelper under the name the generated database code uses, built from e_2. */
public class d0_2 extends RoomOpenHelper {
    public d0_2(e_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
