package io.dcloud.H51167406.bean;

/**
 * A radio stream to play: video is its address.
 */
public class MediaData {
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
