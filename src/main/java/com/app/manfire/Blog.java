/*
 * Holds one blog post. The constructor sets all seven fields and only getters expose them, so an
 * instance never changes after it is built. Dates and URLs stay plain strings and are neither
 * parsed nor checked here.
 */
package com.app.manfire;

/**
 * One blog post as shown by BlogAdapter and passed on to BlogDetailsActivity.
 */
public class Blog {
    private int id;
    private String title;
    private String summary;
    private String content;
    private String imageUrl;
    private String date;
    private String audioUrl;

    /**
     * Six of the seven parameters are strings, so swapping two of them, such as imageUrl and
     * audioUrl, still compiles without error.
     */
    public Blog(int id, String title, String summary, String content, String imageUrl, String date, String audioUrl) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.content = content;
        this.imageUrl = imageUrl;
        this.date = date;
        this.audioUrl = audioUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
