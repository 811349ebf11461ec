package com.valtaza.file.transfer.core;

/** An item that can be sent: a file or a list of contacts. */
public interface Transferable {
    /**
     * FILE for a FileInfo, CONTACT for a TfContactInfo.
     */
    TransferableType getTransferType();

    /** @return the bytes it takes to send */
    long getSize();
}
