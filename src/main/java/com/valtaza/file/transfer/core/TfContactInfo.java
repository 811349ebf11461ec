/*
 * A list of contacts sent as one transfer item; the constructor keeps the list it is given.
 */
package com.valtaza.file.transfer.core;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

/** Contacts sent as one item. */
public class TfContactInfo implements Transferable {
    private final List<ContactInfo> contactInfoList;

    public TfContactInfo(List<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.CONTACT;
    }

    @Override
    public long getSize() {
        // Counts only phone characters, with a null phone as 0; two contacts with phones "12345"
        // and null give 5.
        long size = 0;
        for (ContactInfo info : contactInfoList) {
            size += info.getPhone() == null ? 0 : info.getPhone().length();
        }
        return size;
    }
}
