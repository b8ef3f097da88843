/*
 * Wraps another OkHttp request body to report upload progress. Content type and length come
 * straight from the wrapped body. writeTo sends the wrapped body's bytes through a counting sink,
 * which calls onProgress after each chunk with the running total and the full length.
 */
package com.dallenor.core.common.upload.core.client.impl;

import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected RequestBody delegate;
    protected FileUploadListener listener;

    public ProgressRequestBody(RequestBody delegate, FileUploadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counter is made for each writeTo call, so if the body is written again, progress
        // restarts from zero.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // The wrapped body writes into this extra buffer. Without the flush, bytes still held
        // there would never reach the real sink and would not be counted.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long progress;

        public CountingSink(Sink delegate) {
            super(delegate);
            progress = 0;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            progress += byteCount;
            // contentLength() is queried again for every chunk. For a 1000-byte body written in
            // 400, 400 and 200 byte chunks, the calls report 400/1000, 800/1000, then 1000/1000.
            if (listener != null) listener.onProgress(progress, contentLength());
        }
    }
}
