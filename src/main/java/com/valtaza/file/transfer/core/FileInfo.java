/*
 * One file item of a transfer: its name, uri string, kind and size. The sender opens uriStr
 * through the ContentResolver and sends fileType by its enum name. The receiver fills all four
 * fields, with a file uri of the saved copy and the byte count as size.
 */
package com.valtaza.file.transfer.core;

import stark.common.basic.constant.FileType;

/** A file to send or received: its name, uri, kind and size. */
public class FileInfo implements Transferable {
    private String fileName;
    private String uriStr;
    private FileType fileType;
    private long size;

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
