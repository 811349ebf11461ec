/*
 * startRecAudio stops any earlier recording, then a new thread reads microphone buffers into the
 * file until stopRecAudio clears the flag and waits for that thread to end. The file holds raw
 * samples with no header, 32000 bytes a second (16000 samples of 2 bytes). startRecognize reads a
 * file whole and posts its bytes to the speech service, turning the answer's result array into a
 * ShortSpeechRecRet.
 */
package com.valtaza.speechrec.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import stark.common.apis.base.HttpApi;
import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.RetCallback;

/**
 * Records 16 kHz mono 16-bit PCM from the microphone to a file, and sends a recording to the
 * speech service.
 */
public class ShortSpeechRecognizer {

    private static final int SAMPLE_RATE = 16000;
    private static final ShortSpeechRecognizer INSTANCE = new ShortSpeechRecognizer();
    /**
     * Volatile so the record thread sees a stop set from another thread.
     */
    private volatile boolean recording;
    private Thread recordThread;
    private String recFilePath;

    public static ShortSpeechRecognizer getInstance() {
        return INSTANCE;
    }

    public String getRecFilePath() {
        return recFilePath;
    }

    @SuppressLint("MissingPermission")
    public void startRecAudio(String filePath) {
        // Runs first: it clears the flag and waits for the old thread, so only one thread writes
        // at a time; setting the flag true afterwards keeps the new loop running.
        stopRecAudio();
        recFilePath = filePath;
        recording = true;
        recordThread = new Thread(() -> {
            // The smallest buffer the device allows for this format serves as both the AudioRecord
            // buffer and the read chunk.
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            byte[] buffer = new byte[size];
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                record.startRecording();
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    // Read errors come back as negative counts and are not written.
                    if (read > 0) out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Stops and frees the microphone however the loop ended.
                record.stop();
                record.release();
            }
        });
        recordThread.start();
    }

    public void stopRecAudio() {
        recording = false;
        if (recordThread != null) {
            try {
                // Blocks until the thread's current read returns and the file is closed.
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
    }

    public void startRecognize(Context context, String filePath, RetCallback callback) {
        byte[] pcm;
        try {
            pcm = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException | RuntimeException e) {
            // An unreadable file sends an empty body instead of failing here.
            pcm = new byte[0];
        }
        HttpApi.post("speech", pcm, answer -> {
            ShortSpeechRecRet ret = new ShortSpeechRecRet();
            JSONArray pieces = answer.getJSONArray("result");
            ret.result = new ArrayList<>();
            for (int i = 0; i < pieces.length(); i++) ret.result.add(pieces.getString(i));
            return ret;
        }, callback);
    }
}
