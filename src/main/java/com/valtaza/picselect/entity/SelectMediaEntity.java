package com.valtaza.picselect.entity;

/** A picture or video of the device: its name, content uri and size, and whether it is picked. */
public class SelectMediaEntity {
    private final String mediaName;
    /**
     * A content uri string, built from the media id by MediaLoadUtil.
     */
    private final String uri;
    /**
     * In bytes, as MediaStore reports it.
     */
    private final long size;
    /**
     * The only field that changes; false until the media is picked.
     */
    private boolean checked;

    public SelectMediaEntity(String mediaName, String uri, long size) {
        this.mediaName = mediaName;
        this.uri = uri;
        this.size = size;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
