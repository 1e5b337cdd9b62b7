/*
 * Drives the main screen's download flow under Robolectric and checks how a typed link is fetched.
 * A shadow WebView records every WebView that loads a URL, and the thread that loaded it, in
 * static lists. typeLink starts the screen, fills the input, taps Download and returns the session
 * the list fragment holds. waitFor and pause then alternate idling the main looper with short
 * sleeps until a condition holds or ten seconds pass. network sets the active network's
 * capabilities before each test starts the screen.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.MainScreen;
import com.code.data.scrapper.webview.WebViewScrapper;
import com.videodownloader.imgurvideodownloader.R;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/**
 * A link typed on the main screen is fetched by the page's WebView, built on the main thread; what
 * the page reports reaches the download dialog. Offline, the dialog shows the network message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LinkFetchTest.ShadowPageWebView.class)
public class LinkFetchTest {
    /** Robolectric's WebView, remembering each one that loads a page and on which thread. */
    @Implements(WebView.class)
    public static class ShadowPageWebView extends ShadowWebView {
        /**
         * Static, so the test reads them without holding a shadow instance; each loadUrl adds one
         * entry to each list, and copy-on-write lets the test read while another thread appends.
         */
        static final List<WebView> loaded = new CopyOnWriteArrayList<>();
        static final List<Thread> threads = new CopyOnWriteArrayList<>();
        /**
         * Robolectric injects the WebView this shadow belongs to, which is what the test later
         * inspects.
         */
        @RealObject WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Calling super keeps Robolectric's own record, so getLastLoadedUrl in the test
            // returns this URL.
            super.loadUrl(url);
            threads.add(Thread.currentThread());
            loaded.add(real);
        }
    }

    private static final String LINK = "https://imgur.com/gallery/abc";

    @Before
    public void clear() {
        // The lists are static, so WebViews from an earlier test would otherwise be counted and
        // answered here.
        ShadowPageWebView.loaded.clear();
        ShadowPageWebView.threads.clear();
    }

    @Test
    public void theFetchRunsTheWebViewOnTheMainThreadAndThePageErrorReachesTheDialog() {
        // A validated network lets the fetch proceed; the offline test below expects no page load
        // at all.
        network(true);
        DownloadInputFragment session = typeLink();
        waitFor(() -> !ShadowPageWebView.loaded.isEmpty());
        // Index 0 is the first load, and its thread must be the main looper's.
        assertEquals(Looper.getMainLooper().getThread(), ShadowPageWebView.threads.get(0));
        assertEquals(LINK, shadowOf(ShadowPageWebView.loaded.get(0)).getLastLoadedUrl());

        // Each page's script reports that the post is not there; the fetch tries once more, then
        // the error reaches the dialog.
        TextView error = session.inputView.tvErrorMessage;
        // answered counts the recorded pages already given a result, so each new WebView is
        // answered once, in load order.
        int answered = 0;
        long deadline = System.currentTimeMillis() + 10_000;
        while (error.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            // Example: after the first load, size 1 and answered 0, so page 0 is answered; when
            // the retry loads a second view, size 2 and answered 1, so page 1 is answered.
            if (answered < ShadowPageWebView.loaded.size()) {
                // The cast fails the test if the page registers a different object under that
                // name.
                WebViewScrapper.DataParserScriptInterface page = (WebViewScrapper.DataParserScriptInterface)
                        shadowOf(ShadowPageWebView.loaded.get(answered++)).getJavascriptInterface("DATAPARSER");
                page.onResult("social_content_not_found", "DOM_LOADED");
            }
            pause();
        }
        String details = RuntimeEnvironment.getApplication().getString(R.string.error_media_not_found_message_details);
        // The details text must be followed directly by a newline and the link.
        assertTrue(error.getText().toString().contains(details + "\n" + LINK));
        assertTrue(error.getText().toString().startsWith("Could not get the file information:\n\n"));
    }

    @Test
    public void offlineTheDialogShowsTheNetworkMessage() {
        // With no capabilities set, the dialog must show the network message, and no WebView may
        // load (checked below).
        network(false);
        DownloadInputFragment session = typeLink();
        TextView error = session.inputView.tvErrorMessage;
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        String network = RuntimeEnvironment.getApplication().getString(R.string.error_network_problem);
        assertTrue(error.getText().toString().contains(network));
        assertTrue(ShadowPageWebView.loaded.isEmpty());
    }

    /**
     * Public so that SaveFromDialogTest can reuse it; offline leaves the capabilities empty, while
     * validated adds wifi transport plus the internet and validated capabilities.
     */
    public static void network(boolean validated) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The capabilities are attached to whatever network the manager reports as active.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Starts the main screen, types the link into its input and taps Download. */
    private static DownloadInputFragment typeLink() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        MainActivity activity = controller.get();
        DownloadListFragment list = (DownloadListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.fragment_tag_downloader));
        ((TextView) list.requireView().findViewById(R.id.etInput)).setText(LINK);
        list.requireView().findViewById(R.id.btnDownload).performClick();
        // Runs the click's posted work so that currentTask is set before it is checked.
        idle();
        assertFalse(list.currentTask == null);
        return list.currentTask;
    }

    /** Fetches run on real Rx threads and report on the main looper: idle it until done. */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            pause();
        }
        // Re-checked after the loop, so a timeout fails here instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static void pause() {
        idle();
        try {
            // Sleeping gives background threads real time; idling alone only advances the looper's
            // clock.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        try {
            // A NullPointerException thrown by a looper task is swallowed so the wait continues;
            // any other exception still fails the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } catch (NullPointerException refusedLicence) {
            // the delayed billing start
        }
    }
}
