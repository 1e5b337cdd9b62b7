package t6;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * ExoPlayer's AnalyticsListener under the short name the app's listener implements. Besides the
 * library's own callbacks (all with empty defaults), it declares the callbacks under the short
 * names the app's listener overrides; the library never calls these, so an implementation that
 * leaves the library's callbacks alone reacts to no event.
 */
public interface c_2 extends AnalyticsListener {
    void a();

    void D();

    void E();

    void F();

    void G();

    void H();

    void J();

    void K();

    void L();

    void M();

    void N();

    void O();

    void P();

    void Q();

    void R();

    void S();

    void T();

    void U();

    void V();

    void W();

    void X();

    void Y();

    void Z();

    void a0();

    void b();

    void b0();

    void c();

    void c0();

    void d();

    void d0();

    void e();

    void e0();

    void f();

    void f0();

    void g();

    void g0();

    void h();

    void h0();

    void i();

    void i0();

    void j();

    void j0();

    void k();

    void k0();

    void l();

    void m();

    void m0();

    void n();

    void o();

    void q();

    void r();

    void s();

    void t();

    void u();

    void v();

    void w();

    void x();

    void y();

    void A();

    void B();

    void C();

    void I(DecoderCounters decoderCounters);

    void l0(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData);

    void n0(AnalyticsListener.EventTime eventTime, int count, long elapsedMs);

    /** onEvents. */
    void p(Player player, AnalyticsListener.Events events);

    void z(MediaLoadData mediaLoadData);

    void onPlayerError(PlaybackException error);

    void onPositionDiscontinuity(int reason);

    void onRenderedFirstFrame();

    void onVideoSizeChanged(VideoSize videoSize);
}
