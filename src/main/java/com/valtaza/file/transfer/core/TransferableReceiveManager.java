/*
 * Receiver side of the transfer. connectSender first knocks on CHECK_PORT, then connects to the
 * sender's PORT on a background thread and reads the stream that TransferableSendManager writes.
 * receive reads the item count, then each item's kind byte and body, saving file bytes to a new
 * file and building contact lists. Each listener call is posted to the main thread in stream
 * order, so setListener has to come before connectSender.
 */
package com.valtaza.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * Receives what a TransferableSendManager sends: files are written to the app's folder
 * "receive", and each item is handed on with its progress, on the main thread.
 */
public class TransferableReceiveManager {

    /** The port the sender waits on until a receiver knocks. */
    public static final int CHECK_PORT = 8898;
    private static final TransferableReceiveManager INSTANCE = new TransferableReceiveManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IReceiveListener listener;

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int total);

        void onReceivedTransferable(@NonNull Transferable transferable);

        void onCompleteCount(int total, int count);
    }

    public static TransferableReceiveManager getInstance() {
        return INSTANCE;
    }

    public void setListener(IReceiveListener listener) {
        this.listener = listener;
    }

    /** Connects to the sender at this address off the main thread and receives all it sends. */
    public void connectSender(String serverIp) {
        new Thread(() -> {
            // The knock waits at most 3 s and any failure is ignored, so the real connection below
            // is tried either way.
            try (Socket check = new Socket()) {
                check.connect(new InetSocketAddress(serverIp, CHECK_PORT), 3000);
            } catch (IOException ignored) {
                // An older sender does not wait on the check port.
            }
            try (Socket socket = new Socket()) {
                // Waits up to 10 s to connect; a failed connect or a broken stream ends the thread
                // with only a stack trace and no listener call.
                socket.connect(new InetSocketAddress(serverIp, TransferableSendManager.PORT), 10000);
                receive(new DataInputStream(socket.getInputStream()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "transfer-receive").start();
    }

    private void receive(DataInputStream in) throws IOException {
        int total = in.readInt();
        main.post(() -> listener.onGetTotalReceiveCount(total));
        File folder = new File(Utils.getApp().getFilesDir(), "receive");
        folder.mkdirs();
        for (int i = 0; i < total; i++) {
            Transferable item;
            if (in.readByte() == 0) {
                FileInfo info = new FileInfo();
                // getName keeps only the last path part of the sent name, so a name like
                // "x/../a.jpg" is saved as "a.jpg" inside folder.
                String name = new File(in.readUTF()).getName();
                info.setFileName(name);
                info.setFileType(FileType.valueOf(in.readUTF()));
                long length = in.readLong();
                // The time and index prefix keep two items with the same name apart, e.g. item 2
                // named a.jpg is saved as <millis>_2_a.jpg.
                File file = new File(folder, System.currentTimeMillis() + "_" + i + "_" + name);
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (long left = length; left > 0; ) {
                        // Reads no more than the bytes left, so the next item's header stays in
                        // the stream; a 20000-byte file takes reads of at most 8192, 8192 and 3616
                        // bytes. A length of 0 skips the loop and leaves an empty file.
                        int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                        // A stream that ends before length bytes arrive aborts the whole receive.
                        if (read < 0) throw new IOException("sender closed");
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
                info.setSize(length);
                info.setUriStr(Uri.fromFile(file).toString());
                item = info;
            } else {
                int count = in.readInt();
                List<ContactInfo> contacts = new ArrayList<>();
                for (int k = 0; k < count; k++) {
                    ContactInfo contact = new ContactInfo();
                    contact.setName(in.readUTF());
                    contact.setPhone(in.readUTF());
                    contacts.add(contact);
                }
                item = new TfContactInfo(contacts);
            }
            // Copied to a final local for the posted lambda; done runs from 1 to total.
            int done = i + 1;
            main.post(() -> {
                listener.onReceivedTransferable(item);
                listener.onCompleteCount(total, done);
            });
        }
    }
}
