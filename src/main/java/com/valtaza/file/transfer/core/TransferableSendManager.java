/*
 * setTransferables fixes the items. createServerSocket then waits on PORT in a background thread,
 * accepts one receiver and writes all items to it before closing both sockets. Progress goes to
 * the two optional listeners, posted to the main thread after each item is flushed. clear resets
 * items and listeners and closes a server socket that is still waiting.
 */
package com.valtaza.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.IOUtil;

/**
 * Sends the items set to the first receiver that connects to PORT. Each item goes as its kind
 * (0 file, 1 contacts), then a file's name, kind, length and bytes, or the contacts' count and
 * each name and phone; the count of items goes first.
 */
public class TransferableSendManager {

    public static final int PORT = 8899;
    private static final TransferableSendManager INSTANCE = new TransferableSendManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<Transferable> transferables = new ArrayList<>();
    private ServerSocket serverSocket;
    private ISendListener sendListener;
    private ISendItemListener sendItemListener;

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        /** @param total the items to send, @param done those sent so far */
        void onCompleteCount(int total, int done);
    }

    public interface ISendItemListener {
        void onCompleteItem(Transferable data, boolean isSuccess);
    }

    public static TransferableSendManager getInstance() {
        return INSTANCE;
    }

    public void setTransferables(List<Transferable> list) {
        // Copies the list, so later changes to the caller's list don't alter what is sent.
        transferables = new ArrayList<>(list);
    }

    public long getTransferableTotalSize() {
        long size = 0;
        for (Transferable transferable : transferables) size += transferable.getSize();
        return size;
    }

    public void setSendListener(ISendListener listener) {
        sendListener = listener;
    }

    public void setSendItemListener(ISendItemListener listener) {
        sendItemListener = listener;
    }

    /** Waits for a receiver off the main thread; tells the callback when it comes, then sends. */
    public void createServerSocket(IServerCallback callback) {
        // Taken now, so a later setTransferables or clear does not change what this connection
        // sends.
        List<Transferable> items = transferables;
        new Thread(() -> {
            try (ServerSocket server = new ServerSocket(PORT)) {
                // Kept so clear() can close it; closing makes the blocked accept throw, which ends
                // the thread through the catch.
                serverSocket = server;
                // Only one receiver is accepted; after sending, both sockets close and a new call
                // is needed for another transfer.
                try (Socket socket = server.accept()) {
                    main.post(callback::onFirstClientCome);
                    send(items, new DataOutputStream(socket.getOutputStream()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "transfer-send").start();
    }

    private void send(List<Transferable> items, DataOutputStream out) throws IOException {
        out.writeInt(items.size());
        for (int i = 0; i < items.size(); i++) {
            Transferable item = items.get(i);
            boolean success = true;
            if (item instanceof FileInfo) {
                FileInfo info = (FileInfo) item;
                out.writeByte(0);
                // writeUTF can't take null, so a null name is sent as "file".
                out.writeUTF(info.getFileName() == null ? "file" : info.getFileName());
                out.writeUTF(info.getFileType().name());
                // The whole file is read into memory before any of it is written.
                byte[] bytes = read(info.getUriStr());
                success = bytes != null;
                // An unreadable uri sends length 0 and no bytes, so the stream stays in step; the
                // receiver saves an empty file and this item reports isSuccess false.
                out.writeLong(success ? bytes.length : 0);
                if (success) out.write(bytes);
            } else {
                // Any item that is not a FileInfo is treated as TfContactInfo.
                List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
                out.writeByte(1);
                out.writeInt(contacts.size());
                for (ContactInfo contact : contacts) {
                    out.writeUTF(contact.getName() == null ? "" : contact.getName());
                    out.writeUTF(contact.getPhone() == null ? "" : contact.getPhone());
                }
            }
            out.flush();
            boolean ok = success;
            int done = i + 1;
            main.post(() -> {
                // Listeners are read when the post runs, so ones cleared in the meantime are
                // skipped.
                if (sendItemListener != null) sendItemListener.onCompleteItem(item, ok);
                if (sendListener != null) sendListener.onCompleteCount(items.size(), done);
            });
        }
    }

    private static byte[] read(String uriStr) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(Uri.parse(uriStr))) {
            // Returns null when the provider gives no stream, or on an IO or permission error.
            return in == null ? null : in.readAllBytes();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Forgets the items and stops waiting for a receiver. */
    public void clear() {
        transferables = new ArrayList<>();
        IOUtil.close(serverSocket);
        sendListener = null;
        sendItemListener = null;
    }
}
