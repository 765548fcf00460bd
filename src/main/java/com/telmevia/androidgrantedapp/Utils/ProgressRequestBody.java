package com.telmevia.androidgrantedapp.Utils;

import android.os.Handler;
import android.os.Looper;

import com.telmevia.androidgrantedapp.interfaces.ImageUploadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body that streams a file and reports the share sent so far, in percent, to the
 * listener on the main thread. A failure while sending is reported through onError. Success is
 * not reported here: only the server's answer, which the caller handles, tells that the upload
 * worked.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ImageUploadCallback listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, ImageUploadCallback listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;
        int lastPercentage = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                int percentage = (int) (100 * uploaded / fileLength);
                if (percentage != lastPercentage) {
                    lastPercentage = percentage;
                    final int progress = percentage;
                    handler.post(() -> listener.onProgressUpdate(progress));
                }
            }
        } catch (IOException e) {
            final String message = e.getMessage();
            handler.post(() -> listener.onError(message));
            throw e;
        }
    }
}
