package playerui;

import android.content.res.Resources;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.f_2;

/**
 * The player controls' settings popup as its rows reach it (ExoPlayer's StyledPlayerControlView
 * settings window): the player whose track selection the rows change, the list shown in the
 * popup, the button it drops down from, and the two sub-menus the first two settings rows open.
 */
public class PlayerSettingsControls extends TrackMenuHost {
    /** The player the rows act on; null while the controls have none. */
    public f_2 videoPlayer;
    /** The list inside settingsWindow; a sub-menu is shown by putting its adapter here. */
    public final RecyclerView settingsView;
    /** The settings button the popup drops down from. */
    public final View anchorView;
    /** Sub-menu of the first settings row. */
    public final RecyclerView.Adapter<?> playbackSpeedAdapter;
    /** Sub-menu of the second settings row. */
    public final RecyclerView.Adapter<?> videoZoomAdapter;

    public PlayerSettingsControls(
            PopupWindow settingsWindow,
            SettingsMenu settingsAdapter,
            RecyclerView settingsView,
            View anchorView,
            RecyclerView.Adapter<?> playbackSpeedAdapter,
            RecyclerView.Adapter<?> videoZoomAdapter) {
        super(settingsWindow, settingsAdapter);
        this.settingsView = settingsView;
        this.anchorView = anchorView;
        this.playbackSpeedAdapter = playbackSpeedAdapter;
        this.videoZoomAdapter = videoZoomAdapter;
    }

    public Resources getResources() {
        return anchorView.getResources();
    }

    /** Shows adapter's list in the settings popup, dropped down from anchor. */
    public void updateSettingsDialog(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }
}
