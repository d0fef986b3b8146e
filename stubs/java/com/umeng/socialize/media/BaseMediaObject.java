// Stand-in for the Umeng share SDK (com.umeng.socialize), a service not available here.
package com.umeng.socialize.media;

/**
 * Something to share: its url, title, description and thumbnail.
 */
public abstract class BaseMediaObject {
    private final String mUrl;
    private String mTitle;
    private String mDescription;

    protected BaseMediaObject(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /** The share goes out as text (title, description, url), which has no place for a thumbnail. */
    public void setThumb(UMImage thumb) {
    }
}
