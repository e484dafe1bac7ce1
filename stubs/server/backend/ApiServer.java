// Back-end replacement: a stand-in for the app's server, written from the app's calls (ApiService, WebUrl).
// This file: the HTTP server — API answers from Store, uploads, files under /upload/ and the /website/ pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs a loopback HTTP server with a single handler that routes by path: /upload/ paths read files
 * from disk, /website/ paths render HTML pages, the multipart upload endpoint stores a file, and
 * every other path is answered by Store as JSON. The query string and any urlencoded form body are
 * merged into one parameter map before routing, and the token header is resolved to a user row
 * once per request for upload and Store. start must run first: it loads seed.json and creates the
 * temporary upload directory, whose files stop later deletes. The seq counter and the Store's
 * tables are shared by all requests.
 */
public final class ApiServer {
    private final HttpServer http;
    private final Store store;
    /**
     * files holds the seeded files served for /upload/ paths not starting with u/; upDir is the
     * temporary directory that holds this instance's uploads.
     */
    private final File files, upDir;
    /**
     * Counter appended to each upload's name, so two uploads in the same millisecond still get
     * distinct names.
     */
    private int seq;

    private ApiServer(HttpServer http, Store store, File files, File upDir) {
        this.http = http;
        this.store = store;
        this.files = files;
        this.upDir = upDir;
    }

    /**
     * The data directory comes from the backend.dir property and defaults to a relative path, so
     * the process's working directory matters; seed.json must hold a JSON object, or
     * getAsJsonObject throws and start fails.
     */
    public static ApiServer start(int port) throws IOException {
        File dir = new File(System.getProperty("backend.dir", "stubs/server"));
        JsonObject seed;
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, "seed.json")), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        // Binds to the loopback address only; port 0 lets the system pick a free port, which
        // port() then reports. A backlog of 0 uses the system default.
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer s = new ApiServer(h, new Store(seed), new File(dir, "files"), Files.createTempDirectory("backend-upload").toFile());
        // One context on "/" receives every path; handle does all the routing.
        h.createContext("/", s::handle);
        h.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String origin() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /**
     * Stops without waiting for open exchanges, then empties upDir; upload only writes files
     * directly into upDir, so a flat delete is enough before removing the directory itself.
     */
    public void stop() {
        http.stop(0);
        File[] up = upDir.listFiles();
        if (up != null) for (File f : up) f.delete();
        upDir.delete();
    }

    public static void main(String[] args) throws IOException {
        // An optional first argument sets the port; the shutdown hook runs stop, so uploads are
        // removed when the process ends.
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8066);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.origin());
    }

    /**
     * Routes one exchange and always closes it in finally, whichever branch ran.
     */
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                q.putAll(query(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            // me is null when there is no token header or no user's token matches it.
            JsonObject me = store.userByToken(ex.getRequestHeaders().getFirst("token"));
            if (path.startsWith("/upload/")) {
                // Strips the 8 characters of "/upload/", e.g. /upload/u/123-1.png becomes
                // u/123-1.png.
                file(ex, path.substring(8));
            } else if (path.startsWith("/website/")) {
                // The Host header supplies the origin used for absolute links inside the pages.
                String html = page(path, q, "http://" + ex.getRequestHeaders().getFirst("Host"));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? wrap("页面不存在", q, "", false) : html).getBytes(StandardCharsets.UTF_8));
            } else {
                // The upload endpoint needs the raw multipart body, so it bypasses Store.answer; a
                // null answer means an unknown path.
                JsonObject r = path.equals("/fileupload/filesupload") ? upload(ex, me) : store.answer(path, q, me);
                json(ex, r == null ? Store.fail("接口不存在") : r);
            }
        } catch (RuntimeException e) {
            // Any runtime failure, such as a malformed percent escape or an index out of range in
            // Store, becomes an HTTP 200 reply carrying a "500" failure JSON; IOExceptions are not
            // caught here.
            json(ex, Store.fail("请求有误"));
        } finally {
            ex.close();
        }
    }

    /**
     * Splits on "&" and decodes keys and values as UTF-8; pairs without "=" or with an empty value
     * are dropped, so "a=&b=2" yields only b. A repeated key keeps its last value.
     */
    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String v = i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8");
            if (!v.isEmpty()) q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), v);
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no body, which is what an empty body needs.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // Reads in 8 KB chunks until the stream ends.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /**
     * Plain byte search for b in a starting at from (a negative from counts as 0); returns -1 when
     * b cannot fit in the remaining bytes.
     */
    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Stores the multipart part "file" under a fresh name that keeps its extension; answers its relative path. */
    private JsonObject upload(HttpExchange ex, JsonObject me) throws IOException {
        // Accepts only a multipart/form-data Content-Type that names a boundary; anything else
        // fails with the same message as a missing file.
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = ct == null || !ct.startsWith("multipart/form-data") ? -1 : ct.indexOf("boundary=");
        if (bi < 0) return Store.fail("请选择要上传的文件");
        // Takes the text after "boundary=" up to the next ";", minus quotes, e.g. boundary="abc";
        // x gives abc.
        String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        // next is the delimiter between parts, "\r\n--abc"; the first delimiter is searched
        // without its leading CRLF because the body starts with "--abc".
        byte[] body = readAll(ex.getRequestBody()), next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String name = null;
        byte[] data = null;
        // Walks the parts in order and stops at the first whose headers name the field file and
        // carry a filename, or when no closing delimiter follows.
        for (int pos = indexOf(body, Arrays.copyOfRange(next, 2, next.length), 0); pos >= 0 && data == null; ) {
            // head skips "--abc" plus the CRLF after it (pos always points at "--", so adding
            // next.length covers both); end is the blank line ending the part's headers.
            int head = pos + next.length, end = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int stop = end < 0 ? -1 : indexOf(body, next, end + 4);
            if (stop < 0) break;
            String headers = new String(body, head, end - head, StandardCharsets.UTF_8);
            int fi = headers.indexOf("filename=\"");
            if (headers.contains(" name=\"file\"") && fi >= 0) {
                name = headers.substring(fi + 10, headers.indexOf('"', fi + 10));
                // The part's data runs from just after the blank line up to, but not including,
                // the CRLF before the next delimiter.
                data = Arrays.copyOfRange(body, end + 4, stop);
            }
            // Moves pos past the CRLF so that it points at the "--" of the next delimiter again.
            pos = stop + 2;
        }
        if (data == null) return Store.fail("请选择要上传的文件");
        // The extension is the text after the last dot, reduced to ASCII letters and digits and
        // lowercased: "clip.MP4" gives mp4, "a.tar.gz" gives gz, and a name with no dot or with
        // nothing usable after it gets bin.
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        // Stored names look like <millis>-3.png, using the current milliseconds and the seq
        // counter.
        String stored = System.currentTimeMillis() + "-" + (++seq) + "." + (ext.isEmpty() ? "bin" : ext);
        Files.write(new File(upDir, stored).toPath(), data);
        // Recorded in the uploads table under the token's user (null without a token), which is
        // how jrResourceLibrary/list lists the file later.
        JsonObject row = Store.obj("resourcePath", "u/" + stored, "resourceName", name, "userId", Store.s(me, "userId"),
                "createTime", System.currentTimeMillis());
        store.t("uploads").add(row);
        // The u/ prefix is what file() uses to look the path up in upDir instead of the seeded
        // files.
        return Store.ok("u/" + stored);
    }

    /** Serves u/... from this instance's uploads and anything else from the seeded files. */
    private void file(HttpExchange ex, String rel) throws IOException {
        boolean up = rel.startsWith("u/");
        // Both the root and the requested file are canonicalized, so any ".." segments are
        // resolved before the containment check below.
        File root = (up ? upDir : files).getCanonicalFile(), f = new File(root, up ? rel.substring(2) : rel).getCanonicalFile();
        // Only a regular file strictly inside the root is served; "../seed.json" resolves outside
        // files and so gets a 404.
        if (!f.isFile() || !f.getPath().startsWith(root.getPath() + File.separator)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Uses the text after the last dot; a name without a dot yields the whole path, which
        // falls through to application/octet-stream.
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase(), type;
        switch (ext) {
            case "png": type = "image/png"; break;
            case "jpg": case "jpeg": type = "image/jpeg"; break;
            case "mp4": type = "video/mp4"; break;
            case "pdf": type = "application/pdf"; break;
            default: type = "application/octet-stream";
        }
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    // ---- web pages ----

    private static String esc(String s) {
        // Null becomes the empty string; "&" is replaced first so that the entities added
        // afterwards are not escaped a second time.
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Every page shares this frame: the title, every parameter echoed back, and a back button
     * calling window.shixun.getBack when the page's host defines a shixun object on window;
     * getText adds a second button calling getText.
     */
    private static String wrap(String title, Map<String, String> q, String body, boolean getText) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(title)).append("</title></head><body><h3>").append(esc(title)).append("</h3><p>参数：");
        for (Map.Entry<String, String> e : q.entrySet()) b.append(esc(e.getKey())).append('=').append(esc(e.getValue())).append(' ');
        b.append("</p>").append(body).append("<p><button onclick=\"if(window.shixun)window.shixun.getBack()\">返回</button>");
        if (getText) b.append(" <button onclick=\"if(window.shixun)window.shixun.getText()\">上传视频</button>");
        return b.append("</p></body></html>").toString();
    }

    /**
     * Carries the chosen parameters into the form as hidden inputs, so the save and submit pages
     * receive token and userId; a missing key gives an empty value.
     */
    private static String hidden(Map<String, String> q, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(q.get(k))).append("\">");
        return b.toString();
    }

    /**
     * Returns the HTML for a /website/ path, or null for any other path, which handle turns into a
     * 404.
     */
    private String page(String path, Map<String, String> q, String host) {
        StringBuilder b = new StringBuilder();
        switch (path) {
            case "/website/Hot/hotList":
                b.append("<ul>");
                // Lists every video in table order with its plays counter, the same counter that
                // sxVideoRecording/details increments.
                for (JsonObject v : store.t("videos"))
                    b.append("<li>").append(esc(Store.s(v, "vname"))).append("（播放").append(Store.n(v, "plays")).append("）</li>");
                return wrap("热点列表", q, b.append("</ul>").toString(), true);
            case "/website/more/Timetable": {
                JsonObject c = store.find("classes", "classId", q.get("classId"));
                b.append("<p>班级：").append(c == null ? "未知" : esc(Store.s(c, "className"))).append("</p><ul>");
                // Only relations of the given class with state 1 are listed, by catalog name; an
                // unknown class searches for an empty classId instead.
                for (JsonObject r : store.where("relations", "classId", c == null ? "" : Store.s(c, "classId")))
                    if (Store.n(r, "state") == 1) b.append("<li>").append(esc(Store.s(store.find("catalogs", "id", Store.s(r, "catalogId")), "name"))).append("</li>");
                return wrap("课程表", q, b.append("</ul>").toString(), false);
            }
            case "/website/bigData":
                // The first link goes back to hotList on the same host, keeping userId.
                return wrap("大数据", q, "<p><a href=\"" + esc(host) + "/website/Hot/hotList?userId=" + esc(q.get("userId")) + "\">本站热点</a></p>"
                        + "<p><a href=\"http://example.org/\">外部网站</a></p>", true);
            case "/website/changePassWord":
                // type "1" labels the phone number as a teacher's, any other value as a student's;
                // the form submits by GET to the save page.
                return wrap("修改密码", q, "<p>手机号：" + esc(q.get("phone")) + "（" + ("1".equals(q.get("type")) ? "教师" : "学生") + "）</p>"
                        + "<form action=\"/website/changePassWord/save\" method=\"get\">" + hidden(q, "token", "userId")
                        + "<p>新密码 <input type=\"password\" name=\"newPassWord\"></p><p>确认密码 <input type=\"password\" name=\"confirmPassWord\"></p>"
                        + "<p><input type=\"submit\" value=\"确认修改\"></p></form>", false);
            case "/website/changePassWord/save": {
                String err = store.changePassword(q);
                // An empty parameter map is passed so that wrap does not echo the submitted
                // passwords into the result page.
                return wrap(err == null ? "密码修改成功" : "密码修改失败", new LinkedHashMap<String, String>(), err == null ? "<p>请用新密码登录。</p>" : "<p>" + esc(err) + "</p>", false);
            }
            case "/website/Test/answer": {
                JsonObject p = store.find("papers", "id", q.get("id"));
                if (p == null) return wrap("答题", q, "<p>试卷不存在</p>", false);
                b.append("<p>").append(esc(Store.s(p, "sjIntroduction"))).append("</p><form action=\"/website/Test/submit\" method=\"get\">")
                        .append(hidden(q, "token", "userId", "id"));
                JsonArray qs = p.getAsJsonArray("questions");
                for (int i = 0; i < qs.size(); i++) {
                    JsonObject st = qs.get(i).getAsJsonObject();
                    // Each question gets a radio group named a0, a1, and so on, which are the keys
                    // grade reads; the options come from stSelecta to stSelectd.
                    b.append("<p>").append(i + 1).append(". ").append(esc(Store.s(st, "stContent"))).append("（").append(esc(Store.s(st, "stScore"))).append("分）<br>");
                    for (String o : new String[]{"A", "B", "C", "D"})
                        b.append("<label><input type=\"radio\" name=\"a").append(i).append("\" value=\"").append(o).append("\">")
                                .append(o).append(". ").append(esc(Store.s(st, "stSelect" + o.toLowerCase()))).append("</label> ");
                    b.append("</p>");
                }
                return wrap("答题", q, b.append("<p><input type=\"submit\" value=\"提交答案\"></p></form>").toString(), false);
            }
            case "/website/Test/submit": {
                JsonObject p = store.find("papers", "id", q.get("id")), u = store.find("users", "userId", q.get("userId"));
                // Submission requires the paper, the user and a token equal to Store.token of that
                // user.
                if (p == null || u == null || !Store.token(u).equals(q.get("token"))) return wrap("提交失败", new LinkedHashMap<String, String>(), "<p>试卷或登录信息无效</p>", false);
                // grade also rewrites the user's wrong-book entries for this paper before the
                // score is shown against the paper's sjScore.
                return wrap("答题结果", new LinkedHashMap<String, String>(), "<p>得分：" + store.grade(u, p, q) + " / " + Store.n(p, "sjScore") + "</p>", false);
            }
            // The remaining pages show only the frame: title, echoed parameters and back button.
            case "/website/Presentation/Report":
                return wrap("提交报告", q, "<p>实训报告页面</p>", false);
            case "/website/center/messageList":
                return wrap("消息列表", q, "", false);
            case "/website/center/messageDetails":
                return wrap("消息详情", q, "", false);
            case "/website/Test/testList":
                return wrap("考试列表", q, "", false);
            case "/website/enjory":
                return wrap("享见", q, "", false);
            default:
                return null;
        }
    }
}
