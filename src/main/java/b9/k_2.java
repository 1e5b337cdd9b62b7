package b9;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * (In the player library this is the spherical video view: {@link #b} its surface listeners,
 * {@link #h} and {@link #i} the texture and surface it renders into.)
 */
public abstract class k_2 {
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public SurfaceTexture h;
    public Surface i;
}
