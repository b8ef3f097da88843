package com.dallenor.core.common.upload.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallenor.core.common.upload.callback.impl.SimpleFileUploadListener;
import com.dallenor.core.common.upload.core.client.IHttpResponse;
import com.dallenor.core.common.upload.core.client.impl.OkHttpUpLoadClient;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;
import com.squareup.okhttp.OkHttpClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mobi.obreto.gsp.chat.proto.UploadProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An upload as CommonModule wires it (FileUpLoader on OkHttpUpLoadClient) to a small file server on 127.0.0.1 that
 * reads the multipart form and answers with an UploadResult.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUpLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer mServer;
    private final AtomicReference<String> mForm = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/file/audio/upload", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            mForm.set(body.toString(StandardCharsets.ISO_8859_1));
            byte[] reply = UploadProtos.UploadResult.newBuilder().setCode(200).setMsg("/audio/a.amr").build().toByteArray();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void fileAndItsMd5ArePostedAndTheResultComesBack() throws Exception {
        File file = tmp.newFile("a.amr");
        Files.write(file.toPath(), "voice-data".getBytes(StandardCharsets.UTF_8));
        UpLoadInfo info = new UpLoadInfo();
        info.setPath(file.getPath());
        info.setUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/file/audio/upload");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<IHttpResponse> response = new AtomicReference<>();

        new FileUpLoader(new OkHttpUpLoadClient(new OkHttpClient())).upLoad(info, new SimpleFileUploadListener() {
            @Override
            public void onResponse(IHttpResponse r) {
                response.set(r);
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(200, response.get().getStatus());
        UploadProtos.UploadResult result = UploadProtos.UploadResult.parseFrom(response.get().getContent());
        assertEquals(200, result.getCode());
        assertEquals("/audio/a.amr", result.getMsg());
        String form = mForm.get();
        assertTrue(form, form.contains("name=\"md5\"") && form.contains("8571b22a631c6e701733990856fcc7bb"));
        assertTrue(form, form.contains("name=\"file\"") && form.contains("voice-data"));
    }

    @Test
    public void missingFileFailsWithoutARequest() throws Exception {
        UpLoadInfo info = new UpLoadInfo();
        info.setPath(new File(tmp.getRoot(), "gone.amr").getPath());
        info.setUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/file/audio/upload");
        AtomicReference<String> error = new AtomicReference<>();

        new FileUpLoader(new OkHttpUpLoadClient(new OkHttpClient())).upLoad(info, new SimpleFileUploadListener() {
            @Override
            public void onFailure(String e) {
                error.set(e);
            }
        });

        assertEquals("File not found", error.get());
        assertEquals(null, mForm.get());
    }
}
