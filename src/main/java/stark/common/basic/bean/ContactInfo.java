/*
 * A contact's name and phone number, plus a selection flag for lists.
 */
package stark.common.basic.bean;

import java.io.Serializable;

/** A contact: name and phone number, and whether it is picked. */
public class ContactInfo implements Serializable {
    private String name;
    private String phone;
    /**
     * Transient, so Java serialization leaves the flag out and a deserialized copy reads as not
     * selected.
     */
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
