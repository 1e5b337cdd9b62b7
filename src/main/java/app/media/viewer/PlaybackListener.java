/*
 * Two-method contract for pausing and resuming playback, used by holders and lists.
 */
package app.media.viewer;

public interface PlaybackListener {

    void onPause();

    void onResume();

}
