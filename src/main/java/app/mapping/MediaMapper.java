/*
 * Converts Instagram media metadata into a domain MediaFile. The static method reads the id, URLs,
 * dimensions and video flag from its first argument and derives a caption string and a YouTube
 * flag from that same record. It takes raw caption text from an optional second record and fills
 * every other MediaFile argument with fixed constants.
 */
package app.mapping;

import com.applovin.exoplayer2.e.c0_2;
import com.code.data.model.instagram.InstagramEdgeCaption;
import com.code.data.model.instagram.InstagramEdgeCaptionNodeContainer;
import com.code.data.model.instagram.InstagramEdgeCaptionNodeText;
import com.code.data.model.instagram.InstagramMediaInfo;
import com.code.domain.app.model.Dimensions;
import com.code.domain.app.model.MediaFile;

import java.util.List;

import kotlin.collections.n_2;
import kotlin.text.q_2;

public final class MediaMapper extends com.bumptech.glide.c_2 {
    public MediaMapper() {
        super(0);
    }

    /**
     * mediaInfo must be non-null because its getters are called directly. captionInfo may be null,
     * which only makes the second caption null.
     */
    public static MediaFile toMediaFile(InstagramMediaInfo mediaInfo, InstagramMediaInfo captionInfo) {
        String id = mediaInfo.getId();

        // Text of the first caption edge, with dots replaced by spaces
        String captionText;
        InstagramEdgeCaption caption = mediaInfo.getCaption();
        List<InstagramEdgeCaptionNodeContainer> edges;
        InstagramEdgeCaptionNodeContainer container;
        InstagramEdgeCaptionNodeText node;
        String text;
        if (caption != null && (edges = caption.getEdges()) != null
                && (container = (InstagramEdgeCaptionNodeContainer) n_2.Z(edges)) != null
                && (node = container.getNode()) != null && (text = node.getText()) != null) {
            captionText = q_2.e0(text, ".", " ");
        } else {
            // A null anywhere along caption, edges, container, node or text gives an empty string
            // rather than null.
            captionText = "";
        }

        String displayUrl = mediaInfo.getDisplayUrl();
        String videoUrl = mediaInfo.getVideoUrl();
        Dimensions dimensions = mediaInfo.getDimensions();
        boolean isVideo = mediaInfo.isVideo();

        // True when the video URL points to YouTube
        boolean isYoutubeVideo = false;
        String videoUrl1 = mediaInfo.getVideoUrl();
        if (videoUrl1 != null && videoUrl1.length() != 0) {
            String videoUrl2 = mediaInfo.getVideoUrl();
            if (videoUrl2 != null && c0_2.B("^(?:https?://)?(?:m\\.|www\\.)?(?:youtu\\.be/|youtube\\.com/(?:embed/|v/|watch\\?v=|watch\\?.+&v=))((\\w|-){11})(?:\\S+)?$", videoUrl2)) {
                isYoutubeVideo = true;
            }
        }

        String captionInfoText;
        InstagramEdgeCaption caption1;
        List<InstagramEdgeCaptionNodeContainer> edges1;
        InstagramEdgeCaptionNodeContainer container1;
        InstagramEdgeCaptionNodeText node1;
        if (captionInfo != null && (caption1 = captionInfo.getCaption()) != null && (edges1 = caption1.getEdges()) != null
                && (container1 = (InstagramEdgeCaptionNodeContainer) n_2.Z(edges1)) != null
                && (node1 = container1.getNode()) != null) {
            captionInfoText = node1.getText();
        } else {
            // Unlike captionText, a missing caption here stays null, and any text that is found
            // keeps its dots.
            captionInfoText = null;
        }

        // The second caption goes into the tenth argument and the YouTube flag into the
        // thirteenth. All later arguments, and the seventh to ninth, are constants.
        return new MediaFile(id, captionText, displayUrl, videoUrl, dimensions, isVideo, false, false, null, captionInfoText, null, null, isYoutubeVideo, false, false, 0L, null, null, false, 0L, null, false, null, 8383936, null);
    }
}
