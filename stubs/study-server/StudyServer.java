// Stand-in for the study server that the app talks to, which can't be had here. A small HTTP
// server that answers the app's endpoints (data/remote/*Api, the key-note XML files and the files
// the data names) from the data files beside it, as a proxy would be asked: the app keeps its host
// names and the JVM's http.proxyHost/http.proxyPort point it here.
//
// Run: java stubs/study-server/StudyServer.java [port] [data dir]   (defaults: 8089, its data/)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StudyServer {
    /** Endpoint (last path segment) -> data file of its rows. */
    private static final Map<String, String> TABLES = Map.of(
            "BengOne_LogOn", "users.xml",
            "BengOne_GetExamByQuestionTypeList", "question_types.xml",
            "BengOne_GetSelfPracticeKnowledgeList", "knowledge_points.xml",
            "Dictionary_GetTestRequiredWordListById", "words.xml",
            "Dictionary_GetTestWordFrequencyStatisticsList", "word_frequencies.xml",
            "YouShiAPI_Common_Recommand_WeiKe_List_V1", "recommend_courses.xml",
            "WeiKe_CC_V1", "cloud_courses.xml");

    /** Request fields that filter rows under another attribute name. */
    private static final Map<String, String> ALIASES = Map.of(
            "categoryid", "wordcategoryid",
            "Subject", "subject");

    private final File dataDir;

    private StudyServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = args.length > 1 ? new File(args[1])
                : new File(new File(StudyServer.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getParentFile(), "data");
        if (!new File(dataDir, "users.xml").exists()) {
            dataDir = new File("stubs/study-server/data");
        }
        StudyServer server = new StudyServer(dataDir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.start();
        System.out.println("study server on 127.0.0.1:" + port + " with " + dataDir.getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws Exception {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = uri.getRawPath();
        Map<String, String> fields = parseForm(uri.getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            fields.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String table = TABLES.get(endpoint);
        if (table != null) {
            String payload = "BengOne_LogOn".equals(endpoint) ? logOn(fields) : select(table, fields);
            // The login answer is gzip+base64 in a base64Binary element; the rest are escaped text.
            boolean packed = "BengOne_LogOn".equals(endpoint);
            String wrapper = packed ? "base64Binary" : "string";
            String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<" + wrapper + ">"
                    + (packed ? gzipBase64(payload) : escape(payload)) + "</" + wrapper + ">";
            send(exchange, 200, "text/xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(new File(dataDir, "files"), host + URLDecoder.decode(path, StandardCharsets.UTF_8));
        if (file.isFile()) {
            send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } else if (path.endsWith(".wxr") && new File(file.getPath().replaceAll("\\.wxr$", "")).isDirectory()) {
            send(exchange, 200, "application/zip", zip(new File(file.getPath().replaceAll("\\.wxr$", ""))));
        } else if (!path.contains(".") || path.endsWith(".aspx") || path.endsWith(".html")) {
            // The web pages (user centre, live course, question lists, chapters): a page naming what was asked.
            String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(path) + "</title></head><body><h1>"
                    + escape(host + path) + "</h1><p>" + escape(String.valueOf(fields)) + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such file: " + host + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The user whose email or id and password MD5 match, or no row. */
    private String logOn(Map<String, String> fields) throws Exception {
        Document doc = read("users.xml");
        Document out = newRoot();
        String account = fields.getOrDefault("email", "");
        String pwd = fields.getOrDefault("pwd", "");
        for (Element row : rows(doc)) {
            boolean named = account.equalsIgnoreCase(row.getAttribute("email")) || account.equals(row.getAttribute("user_id"));
            if (named && pwd.equalsIgnoreCase(row.getAttribute("pwd"))) {
                out.getDocumentElement().appendChild(out.importNode(row, true));
                break;
            }
        }
        return write(out);
    }

    /** The table's rows whose attributes match every non-empty request field they carry. */
    private String select(String table, Map<String, String> fields) throws Exception {
        Document doc = read(table);
        Document out = newRoot();
        for (Element row : rows(doc)) {
            boolean match = true;
            for (Map.Entry<String, String> field : fields.entrySet()) {
                String attribute = ALIASES.getOrDefault(field.getKey(), field.getKey());
                String value = field.getValue();
                if (!value.isEmpty() && !"0".equals(value) && row.hasAttribute(attribute) && !value.equals(row.getAttribute(attribute))) {
                    match = false;
                }
            }
            if (match) {
                out.getDocumentElement().appendChild(out.importNode(row, true));
            }
        }
        return write(out);
    }

    private Document read(String table) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataDir, table));
    }

    private static Document newRoot() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElement("root"));
        return doc;
    }

    private static Iterable<Element> rows(Document doc) {
        java.util.List<Element> list = new java.util.ArrayList<>();
        for (Node node = doc.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                list.add((Element) node);
            }
        }
        return list;
    }

    private static String write(Document doc) throws Exception {
        StringWriter writer = new StringWriter();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(writer));
        return writer.toString();
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String gzipBase64(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** A course package (.wxr, a zip): the folder beside it, zipped with paths relative to it. */
    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(dir.toPath(), java.nio.file.FileVisitOption.FOLLOW_LINKS)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = dir.toPath().relativize(file).toString().replace(File.separatorChar, '/');
                if (name.isEmpty()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(Files.isDirectory(file) ? name + "/" : name));
                if (!Files.isDirectory(file)) {
                    zip.write(Files.readAllBytes(file));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String contentType(String name) {
        if (name.endsWith(".xml")) return "text/xml; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
