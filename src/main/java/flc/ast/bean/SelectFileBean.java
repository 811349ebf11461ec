package flc.ast.bean;

import java.util.Objects;

/**
 * A file or contact chosen to send, or received. type: 1 picture, 2 video, 3 contact. Two beans
 * of the same type, name and path are equal, whatever their selection.
 */
public class SelectFileBean {
    private String name;
    private String path;
    private long size;
    private int type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Size and selection take no part in equality, so the same file found again matches
        // whatever its selection.
        if (!(o instanceof SelectFileBean)) return false;
        SelectFileBean other = (SelectFileBean) o;
        // Objects.equals makes two null names, or two null paths, compare equal.
        return type == other.type && Objects.equals(name, other.name) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals. Type, name and path must not change while the
        // bean sits in a hash-based collection.
        return Objects.hash(type, name, path);
    }
}
