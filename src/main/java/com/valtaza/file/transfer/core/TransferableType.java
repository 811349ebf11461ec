/*
 * The two kinds of item a transfer carries: a file or a contact list.
 */
package com.valtaza.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
