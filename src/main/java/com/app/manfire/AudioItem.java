/*
 * Holds one track's display text, image reference and file path, all fixed at construction; the
 * adapter shows the title, album and duration as given, loads the image with Picasso and appends
 * the file path to its base URL. The playing flag starts false and can be changed afterwards.
 */
package com.app.manfire;

public class AudioItem {
    private String title;
    private String album;
    private String duration;
    private String image;
    private String filePath;
    private boolean isPlaying;

    public AudioItem(String title, String album, String duration, String image, String filePath) {
        this.title = title;
        this.album = album;
        this.duration = duration;
        this.image = image;
        this.filePath = filePath;
        this.isPlaying = false; // Initialize to false by default
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum() {
        return album;
    }

    public String getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
