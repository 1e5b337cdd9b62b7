/*
 * Implements every callback of the listener interface with an empty body, so registering it
 * changes nothing about playback.
 */
package com.code.app.mediaplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;

public final class NoOpPlayerListener implements t6.c_2 {
    @Override
    public final void a() {}

    @Override
    public final void D() {}

    @Override
    public final void E() {}

    @Override
    public final void F() {}

    @Override
    public final void G() {}

    @Override
    public final void H() {}

    @Override
    public final void I(com.google.android.exoplayer2.decoder.DecoderCounters download) {}

    @Override
    public final void J() {}

    @Override
    public final void K() {}

    @Override
    public final void L() {}

    @Override
    public final void M() {}

    @Override
    public final void N() {}

    @Override
    public final void O() {}

    @Override
    public final void P() {}

    @Override
    public final void Q() {}

    @Override
    public final void R() {}

    @Override
    public final void S() {}

    @Override
    public final void T() {}

    @Override
    public final void U() {}

    @Override
    public final void V() {}

    @Override
    public final void W() {}

    @Override
    public final void X() {}

    @Override
    public final void Y() {}

    @Override
    public final void Z() {}

    @Override
    public final void a0() {}

    @Override
    public final void b() {}

    @Override
    public final void b0() {}

    @Override
    public final void c() {}

    @Override
    public final void c0() {}

    @Override
    public final void d() {}

    @Override
    public final void d0() {}

    @Override
    public final void e() {}

    @Override
    public final void e0() {}

    @Override
    public final void f() {}

    @Override
    public final void f0() {}

    @Override
    public final void g() {}

    @Override
    public final void g0() {}

    @Override
    public final void h() {}

    @Override
    public final void h0() {}

    @Override
    public final void i() {}

    @Override
    public final void i0() {}

    @Override
    public final void j() {}

    @Override
    public final void j0() {}

    @Override
    public final void k() {}

    @Override
    public final void k0() {}

    @Override
    public final void l() {}

    @Override
    public final void l0(t6.c_2.EventTime eventTime, com.google.android.exoplayer2.source.MediaLoadData trackGroups) {}

    @Override
    public final void m() {}

    @Override
    public final void m0() {}

    @Override
    public final void n() {}

    @Override
    public final void n0(t6.c_2.EventTime eventTime, int windowIndex, long position) {}

    @Override
    public final void o() {}

    /**
     * The combined events callback is ignored too, so no per-event work happens even when several
     * events arrive together.
     */
    @Override
    public final void p(Player player, t6.c_2.Events events) {}

    @Override
    public final void q() {}

    @Override
    public final void r() {}

    @Override
    public final void s() {}

    @Override
    public final void t() {}

    @Override
    public final void u() {}

    @Override
    public final void v() {}

    @Override
    public final void w() {}

    @Override
    public final void x() {}

    @Override
    public final void y() {}

    @Override
    public final void z(com.google.android.exoplayer2.source.MediaLoadData trackGroups) {}

    @Override
    public final void A() {}

    @Override
    public final void B() {}

    @Override
    public final void C() {}

    /**
     * Player errors passed here are ignored, so reporting them depends on another registered
     * listener.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {}

    /**
     * Position discontinuities trigger nothing here, whatever the reason value.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {}

    /**
     * The first rendered frame triggers nothing here.
     */
    @Override
    public final void onRenderedFirstFrame() {}

    /**
     * Size changes are ignored, so this listener resizes nothing.
     */
    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {}
}
