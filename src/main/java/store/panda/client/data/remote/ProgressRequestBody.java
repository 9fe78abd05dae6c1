/*
 * Streams a file as an OkHttp request body in 512-byte chunks and reports upload progress on the
 * given subject as a fraction from 0 to 1. writeTo emits once before the first chunk and once
 * after each chunk. writeCount counts finished writeTo calls, and notifyProgress compares it with
 * threshold to decide whether to emit.
 */
package store.panda.client.data.remote;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import rx.subjects.PublishSubject;

public class ProgressRequestBody extends RequestBody {

    private final File file;
    private final MediaType mediaType;
    private final PublishSubject<Float> progressSubject;
    private final int threshold;
    private int writeCount;


    public ProgressRequestBody(File file, MediaType mediaType, PublishSubject<Float> progressSubject, int threshold) {
        this.file = file;
        this.mediaType = mediaType;
        this.progressSubject = progressSubject;
        this.threshold = threshold;
    }


    /**
     * Emits only while writeCount is at most threshold, so with threshold 0 only the first writeTo
     * reports. Example: a 1300-byte file read as 512, 512 and 276 bytes emits 0, about 0.39, about
     * 0.79 and 1.0.
     */
    private void notifyProgress(float progress, float duration) {
        if (threshold >= writeCount) {
            progressSubject.onNext(progress / duration);
        }
    }


    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        long fileLength = file.length();
        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];


        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        float duration = fileLength;

        notifyProgress(uploaded, duration);

        try {
            int read;

            while ((read = in.read(buffer)) != -1) {

                uploaded += read;
                sink.write(buffer, 0, read);

                notifyProgress(uploaded, duration);

            }
        } finally {
            in.close();
        }

        // This step is skipped when reading or writing throws, so a failed attempt does not count
        // toward threshold.
        writeCount++;
    }
}
