/*
 * Runs XmlResponseInterceptor inside a real OkHttpClient against a MockWebServer. Each check
 * queues one canned response and reads the body that the client hands back. The cases are an
 * escaped string wrapper, a base64 wrapper holding gzip data, and plain XML, which must pass
 * through unchanged. An error status must raise an IOException. @Before and @After give every test
 * a fresh server.
 */
package cn.talvoza.study.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talvoza.study.data.di.XmlResponseInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The server's XML wrapper is taken off before parsing, in both of its forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlResponseInterceptorTest {
    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void start() throws IOException {
        server = new MockWebServer();
        server.start();
        // The interceptor is added as an application interceptor, so every call made by this
        // client passes through it.
        client = new OkHttpClient.Builder().addInterceptor(new XmlResponseInterceptor()).build();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private String fetch(MockResponse response) throws IOException {
        // Every canned response carries the same XML content type, so the cases differ only in
        // body and status.
        server.enqueue(response.setHeader("Content-Type", "text/xml; charset=utf-8"));
        // One request consumes one queued response; MockWebServer answers in the order the
        // responses were enqueued.
        return client.newCall(new Request.Builder().url(server.url("/api")).build()).execute().body().string();
    }

    @Test
    public void wrappedBodiesAreUnwrappedAndOthersPassedOn() throws Exception {
        // The entities are decoded, &lt; becoming <, and the XML declaration and the string
        // element are dropped.
        assertEquals("<root><row a=\"1\"/></root>",
                fetch(new MockResponse().setBody("<?xml version=\"1.0\"?><string>&lt;root&gt;&lt;row a=\"1\"/&gt;&lt;/root&gt;</string>")));

        // The gzip stream is closed by the try block before toByteArray, because closing writes
        // the gzip trailer.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write("<root><row b=\"2\"/></root>".getBytes(StandardCharsets.UTF_8));
        }
        // The body is the base64 text of the gzip bytes; the expected result is the decoded and
        // decompressed XML.
        assertEquals("<root><row b=\"2\"/></root>",
                fetch(new MockResponse().setBody("<base64Binary>" + Base64.getEncoder().encodeToString(bytes.toByteArray()) + "</base64Binary>")));

        // A root element that is not a wrapper comes back unchanged, attributes included.
        assertEquals("<root base_url=\"x\"><row c=\"3\"/></root>", fetch(new MockResponse().setBody("<root base_url=\"x\"><row c=\"3\"/></root>")));
    }

    @Test
    public void failingStatusRaises() throws Exception {
        try {
            fetch(new MockResponse().setResponseCode(500).setBody("oops"));
            // fail is reached only if no IOException was thrown.
            fail();
        } catch (IOException e) {
            // The message combines the status code with the reason phrase; "Server Error" is
            // MockWebServer's default phrase for 500.
            assertEquals("Response Failed Code:500 Server Error", e.getMessage());
        }
    }
}
