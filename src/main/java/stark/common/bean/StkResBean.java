package stark.common.bean;

import java.util.Objects;

/** A resource of the home lists: its name, its page and its thumbnail. Two beans of one page are equal. */
public class StkResBean {
    private String name;
    private String url;
    private String thumbUrl;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only url counts: name, thumbnail and selection are ignored, and two beans without a url are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof StkResBean && Objects.equals(url, ((StkResBean) o).url);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so hash-based sets and maps keep one bean per
        // url.
        return Objects.hashCode(url);
    }
}
