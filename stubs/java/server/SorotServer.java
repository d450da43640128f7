/*
 * Stand-in for the Sorot app's server (the PHP backend behind
 * http://HOST/php/index.php/mobile/<endpoint>). The real server is not available, so this is a
 * small working replacement on the JDK's com.sun.net.httpserver: all data lives in memory, is
 * loaded from stubs/seed.txt at start (line format described at the top of that file) and is
 * lost when the server stops. Answers are hand-written JSON with the keys the app's callers read.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SorotServer {
    public static final String PREFIX = "/php/index.php/mobile/";
    static final String PHOTOS = "/assets/images/laporan/"; // reached through the HTTP proxy setting
    static final int PAGE = 5;
    static final List<String> PROFILE_FIELDS =
            Arrays.asList("nama", "ktp", "tgl_lahir", "pekerjaan", "alamat", "email", "telp");

    // ---- data ----------------------------------------------------------------------------

    static class User {
        int id;
        String username, password;
        final Map<String, String> profile = new LinkedHashMap<>(); // PROFILE_FIELDS + foto_user
        final Set<Integer> follows = new HashSet<>();
    }

    static class Channel { int id; String name, logo, description; }

    static class Report {
        int id, userId, categoryId, views;
        String date, status, lat, lon, photo, title, description, media = "mobile";
        boolean anonymous;
        long photoSize;

        boolean hasPosition() { return lat != null && lon != null; }
    }

    static class Comment { int id, reportId, userId; String date, kind, text; }

    static class Part { String name, filename, contentType; byte[] data; }

    /** One request: form/query parameters and the file parts of a multipart body. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();

        String get(String key) { return params.get(key); }
    }

    interface Endpoint { Map<String, Object> handle(Req r); }

    private final Object lock = new Object();
    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<Integer, Channel> channels = new TreeMap<>();
    private final Map<Integer, String> categories = new TreeMap<>();
    private final Map<Integer, Report> reports = new TreeMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Part> uploads = new HashMap<>(); // stored photo name -> uploaded part
    private int nextReportId = 1, nextCommentId = 1;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private SorotServer() {
        endpoints.put("login", this::login);
        endpoints.put("get_laporan", this::getLaporan);
        endpoints.put("add_views", this::addViews);
        endpoints.put("detail_laporan", this::detailLaporan);
        endpoints.put("get_komentar", this::getKomentar);
        endpoints.put("add_komentar", this::addKomentar);
        endpoints.put("get_channel", this::getChannel);
        endpoints.put("follow_channel", this::followChannel);
        endpoints.put("get_user", this::getUser);
        endpoints.put("update_profile", this::updateProfile);
        endpoints.put("map_report", this::mapReport);
        endpoints.put("submit_new_post", this::submitNewPost);
    }

    // ---- lifecycle -----------------------------------------------------------------------

    public static SorotServer start(int port, String seedPath) throws IOException {
        SorotServer s = new SorotServer();
        s.loadSeed(seedPath);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::dispatch);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("sorot.server.port", "8089"));
        String seed = args.length > 1 ? args[1] : System.getProperty("sorot.server.seed", "stubs/seed.txt");
        SorotServer s = start(port, seed);
        System.out.println("Sorot stand-in server running at " + s.baseUrl());
    }

    // ---- seed ----------------------------------------------------------------------------

    private void loadSeed(String path) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                seedLine(line);
            } catch (RuntimeException e) {
                throw new IOException(path + ":" + (n + 1) + ": " + e.getMessage() + ": " + line, e);
            }
        }
        for (Report r : reports.values()) nextReportId = Math.max(nextReportId, r.id + 1);
        for (Comment c : comments) nextCommentId = Math.max(nextCommentId, c.id + 1);
    }

    private void seedLine(String line) {
        String type = line.substring(0, Math.max(0, line.indexOf('|')));
        int count = Map.of("user", 12, "channel", 5, "category", 3, "report", 13, "comment", 7, "follow", 3)
                .getOrDefault(type, -1);
        if (count < 0) throw new IllegalArgumentException("jenis baris tidak dikenal");
        String[] f = line.split("\\|", count);
        if (f.length != count) throw new IllegalArgumentException("harus " + count + " kolom");
        for (int i = 0; i < f.length; i++) if (f[i].equals("NULL")) f[i] = null;
        switch (type) {
            case "user": {
                User u = new User();
                u.id = Integer.parseInt(f[1]);
                u.username = f[2];
                u.password = f[3];
                for (int i = 0; i < PROFILE_FIELDS.size(); i++) u.profile.put(PROFILE_FIELDS.get(i), f[4 + i]);
                u.profile.put("foto_user", f[11]);
                users.put(u.id, u);
                break;
            }
            case "channel": {
                Channel c = new Channel();
                c.id = Integer.parseInt(f[1]);
                c.name = f[2];
                c.logo = f[3];
                c.description = f[4];
                channels.put(c.id, c);
                break;
            }
            case "category":
                categories.put(Integer.parseInt(f[1]), f[2]);
                break;
            case "report": {
                Report r = new Report();
                r.id = Integer.parseInt(f[1]);
                r.userId = ref(users, f[2]);
                r.categoryId = ref(categories, f[3]);
                r.date = f[4];
                r.status = f[5];
                r.lat = position(f[6], f[7]) ? f[6] : null;
                r.lon = r.lat != null ? f[7] : null;
                r.photo = f[8] == null ? "" : f[8];
                r.views = Integer.parseInt(f[9]);
                r.anonymous = "1".equals(f[10]);
                r.title = f[11];
                r.description = f[12];
                reports.put(r.id, r);
                break;
            }
            case "comment": {
                Comment c = new Comment();
                c.id = Integer.parseInt(f[1]);
                c.reportId = ref(reports, f[2]);
                c.userId = ref(users, f[3]);
                c.date = f[4];
                c.kind = f[5];
                c.text = f[6];
                comments.add(c);
                break;
            }
            default: // follow
                users.get(ref(users, f[1])).follows.add(ref(channels, f[2]));
        }
    }

    private static int ref(Map<Integer, ?> table, String id) {
        int key = Integer.parseInt(id);
        if (!table.containsKey(key)) throw new IllegalArgumentException("id " + id + " tidak ada");
        return key;
    }

    // ---- HTTP plumbing -------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Part photo;
            synchronized (lock) {
                photo = path.startsWith(PHOTOS) ? uploads.get(path.substring(PHOTOS.length())) : null;
            }
            if (photo != null) {
                send(ex, 200, photo.contentType == null ? "application/octet-stream" : photo.contentType, photo.data);
                return;
            }
            Endpoint e = path.startsWith(PREFIX) ? endpoints.get(path.substring(PREFIX.length())) : null;
            if (e == null) {
                send(ex, 404, err("Alamat tidak ditemukan: " + path));
                return;
            }
            Map<String, Object> answer;
            try {
                Req r = readRequest(ex);
                synchronized (lock) {
                    answer = e.handle(r);
                }
            } catch (RuntimeException x) {
                answer = err("Permintaan tidak valid: " + x.getMessage());
            }
            send(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Req readRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? null : headerParams(type).get("boundary");
        if (type != null && type.toLowerCase().startsWith("multipart/") && boundary != null) {
            parseMultipart(body, boundary, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            Map<String, String> q = new HashMap<>();
            parseForm(query, q);
            q.forEach(r.params::putIfAbsent);
        }
        return r;
    }

    /** application/x-www-form-urlencoded (also used for query strings), UTF-8. */
    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PARAM = Pattern.compile(";\\s*([\\w*-]+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^;]*))");

    /** The ;key=value parameters of a header value (Content-Type, Content-Disposition), keys lower-cased. */
    static Map<String, String> headerParams(String value) {
        Map<String, String> m = new HashMap<>();
        Matcher x = PARAM.matcher(value);
        while (x.find()) {
            String v = x.group(2) != null ? x.group(2).replaceAll("\\\\(.)", "$1") : x.group(3).trim();
            m.put(x.group(1).toLowerCase(), v);
        }
        return m;
    }

    /** multipart/form-data, binary-safe: text parts go to params, parts with a filename to files. */
    static void parseMultipart(byte[] b, String boundary, Req into) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'}, blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(b, first, 0);
        if (pos < 0) throw new IllegalArgumentException("boundary multipart tidak ditemukan");
        pos += first.length;
        while (!(pos + 1 < b.length && b[pos] == '-' && b[pos + 1] == '-')) { // "--" closes the body
            int lineEnd = indexOf(b, crlf, pos);
            int headEnd = lineEnd < 0 ? -1 : indexOf(b, blank, lineEnd);
            if (headEnd < 0) throw new IllegalArgumentException("multipart terpotong");
            int dataEnd = indexOf(b, next, headEnd + 4);
            if (dataEnd < 0) throw new IllegalArgumentException("multipart terpotong");
            Part p = new Part();
            String head = headEnd > lineEnd ? new String(b, lineEnd + 2, headEnd - lineEnd - 2, StandardCharsets.UTF_8) : "";
            for (String h : head.split("\r\n")) {
                int colon = h.indexOf(':');
                if (colon < 0) continue;
                String name = h.substring(0, colon).trim().toLowerCase(), value = h.substring(colon + 1).trim();
                if (name.equals("content-disposition")) {
                    Map<String, String> dp = headerParams(value);
                    p.name = dp.get("name");
                    p.filename = dp.get("filename");
                } else if (name.equals("content-type")) {
                    p.contentType = value;
                }
            }
            p.data = Arrays.copyOfRange(b, headEnd + 4, dataEnd);
            if (p.name != null && p.filename != null) {
                if (!(p.filename.isEmpty() && p.data.length == 0)) into.files.put(p.name, p); // no file chosen
            } else if (p.name != null) {
                into.params.put(p.name, new String(p.data, partCharset(p.contentType)));
            }
            pos = dataEnd + next.length;
        }
    }

    private static Charset partCharset(String contentType) {
        String cs = contentType == null ? null : headerParams(contentType).get("charset");
        try {
            return cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs);
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON ----------------------------------------------------------------------------

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("error", false);
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> err(String message) { return obj("error", true, "message", message); }

    static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, v);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            String sep = "";
            for (Object o : (Collection<?>) v) {
                sb.append(sep);
                writeJson(sb, o);
                sep = ",";
            }
            sb.append(']');
        } else {
            quote(sb, v.toString());
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    // ---- small helpers -------------------------------------------------------------------

    static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String firstNonNull(String a, String b) { return a != null ? a : b; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A usable position: both numbers, and not the 0,0 the app sends without a GPS fix. */
    static boolean position(String lat, String lon) {
        try {
            double a = Double.parseDouble(lat.trim()), o = Double.parseDouble(lon.trim());
            return !(a == 0 && o == 0) && Math.abs(a) <= 90 && Math.abs(o) <= 180;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private User user(String id) { Integer k = toInt(id); return k == null ? null : users.get(k); }

    private Report report(String id) { Integer k = toInt(id); return k == null ? null : reports.get(k); }

    private String reporterName(Report r) { return r.anonymous ? "Anonim" : users.get(r.userId).profile.get("nama"); }

    private String reporterPhoto(Report r) { return r.anonymous ? "anonim.png" : users.get(r.userId).profile.get("foto_user"); }

    private List<Comment> commentsOf(int reportId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.reportId == reportId) out.add(c);
        return out;
    }

    /** Keeps an uploaded photo in memory and makes it the report's photo. */
    private void storePhoto(Report r, Part image) {
        String ext = "";
        String fn = image.filename == null ? "" : image.filename;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0) ext = fn.substring(dot + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        if (ext.isEmpty() || ext.length() > 5) ext = "jpg";
        String name = "laporan_" + r.id + "_" + System.currentTimeMillis() + "." + ext;
        uploads.remove(r.photo);
        uploads.put(name, image);
        r.photo = name;
        r.photoSize = image.data.length;
        System.out.println("SorotServer: stored " + name + " (" + r.photoSize + " bytes) for report " + r.id);
    }

    // ---- endpoints -----------------------------------------------------------------------

    private Map<String, Object> login(Req r) {
        String username = r.get("username"), password = r.get("password");
        if (blank(username) || blank(password)) return err("Username dan password wajib diisi");
        for (User u : users.values()) {
            if (u.username.equals(username.trim()) && u.password.equals(password)) {
                return ok("user_id", String.valueOf(u.id), "message", "Login berhasil");
            }
        }
        return err("Username atau password salah");
    }

    private Map<String, Object> getLaporan(Req r) {
        Integer offset = blank(r.get("offset")) ? Integer.valueOf(0) : toInt(r.get("offset"));
        if (offset == null || offset < 0) return err("Offset tidak valid");
        if (user(r.get("user_id")) == null) return err("Pengguna tidak dikenal");
        List<Report> all = new ArrayList<>(reports.values());
        all.sort(Comparator.comparing((Report x) -> x.date).thenComparingInt(x -> x.id).reversed());
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) {
            Report x = all.get(i);
            page.add(obj("id_laporan", x.id, "judul", x.title, "nama", reporterName(x),
                    "deskripsi_laporan", x.description, "foto", x.photo, "foto_user", reporterPhoto(x),
                    "view_count", String.valueOf(x.views),
                    "comment_count", String.valueOf(commentsOf(x.id).size())));
        }
        return ok("laporan", page);
    }

    private Map<String, Object> addViews(Req r) {
        Integer a = toInt(r.get("id_laporan1")), b = toInt(r.get("id_laporan2"));
        if (a == null || b == null) return err("id_laporan tidak valid");
        for (Report x : reports.values()) {
            if (x.id >= Math.min(a, b) && x.id <= Math.max(a, b)) x.views++;
        }
        return ok();
    }

    private Map<String, Object> detailLaporan(Req r) {
        Report x = report(r.get("id_laporan"));
        if (x == null) return err("Laporan tidak ditemukan");
        return ok("laporan_detail", List.of(obj("judul", x.title, "deskripsi_laporan", x.description,
                "nama_user", reporterName(x), "foto", x.photo, "foto_user", reporterPhoto(x),
                "tanggal", x.date, "kategori", categories.get(x.categoryId), "status_laporan", x.status)));
    }

    private Map<String, Object> getKomentar(Req r) {
        Report x = report(firstNonNull(r.get("post_id"), r.get("id_laporan")));
        if (x == null) return err("Laporan tidak ditemukan");
        String s = firstNonNull(r.get("start"), r.get("offset")), l = r.get("limit");
        Integer start = blank(s) ? Integer.valueOf(0) : toInt(s), limit = blank(l) ? Integer.valueOf(PAGE) : toInt(l);
        if (start == null || limit == null || start < 0 || limit < 0) return err("Parameter start/limit tidak valid");
        List<Comment> all = commentsOf(x.id);
        List<Object> page = new ArrayList<>();
        for (int i = start; i < Math.min(all.size(), start + limit); i++) {
            Comment c = all.get(i);
            User u = users.get(c.userId);
            page.add(obj("id_komentar", c.id, "deskripsi_komentar", c.text, "foto_user", u.profile.get("foto_user"),
                    "tgl_komentar", c.date, "kategori_komentar", c.kind, "nama", u.profile.get("nama")));
        }
        return ok("komentar", page);
    }

    private Map<String, Object> addKomentar(Req r) {
        String text = r.get("deskripsi_komentar");
        if (blank(text)) return err("Komentar tidak boleh kosong");
        Report x = report(r.get("id_laporan"));
        if (x == null) return err("Laporan tidak ditemukan");
        User u = user(r.get("user_id"));
        if (u == null) return err("User tidak ditemukan");
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.reportId = x.id;
        c.userId = u.id;
        c.date = blank(r.get("tgl_komentar")) ? now() : r.get("tgl_komentar").trim();
        c.kind = "warga";
        c.text = text.trim();
        comments.add(c); // the report's comment_count is the number of its comments
        return ok("message", "Komentar berhasil ditambahkan");
    }

    private Map<String, Object> getChannel(Req r) {
        User u = user(r.get("user_id"));
        List<Object> list = new ArrayList<>();
        for (Channel c : channels.values()) {
            list.add(obj("id_channel", c.id, "nama_channel", c.name, "logo", c.logo,
                    "deskripsi_channel", c.description, "follow", u != null && u.follows.contains(c.id) ? 1 : 0));
        }
        return ok("channel", list);
    }

    private Map<String, Object> followChannel(Req r) {
        User u = user(r.get("user_id"));
        if (u == null) return err("User tidak ditemukan");
        Integer ch = toInt(r.get("channel_id"));
        if (ch == null || !channels.containsKey(ch)) return err("Channel tidak ditemukan");
        boolean following = !u.follows.remove(ch); // toggle
        if (following) u.follows.add(ch);
        String name = channels.get(ch).name;
        return ok("follow", following ? 1 : 0,
                "message", following ? "Anda mengikuti " + name : "Anda berhenti mengikuti " + name);
    }

    private Map<String, Object> getUser(Req r) {
        User u = user(r.get("userid"));
        if (u == null) return err("User tidak ditemukan");
        Map<String, Object> info = obj("username", u.username);
        info.putAll(u.profile);
        return ok("info", info);
    }

    private Map<String, Object> updateProfile(Req r) {
        String field = r.get("field");
        if (field == null || !PROFILE_FIELDS.contains(field)) return err("Field tidak dikenal");
        User u = user(r.get("userid"));
        if (u == null) return err("User tidak ditemukan");
        String content = r.get("content");
        if (content == null) return err("Isi data tidak dikirim");
        u.profile.put(field, blank(content) ? null : content.trim()); // empty clears the field
        return ok("message", "Data berhasil diperbarui");
    }

    private Map<String, Object> mapReport(Req r) {
        User u = user(r.get("user_id"));
        if (u == null) return err("User tidak ditemukan");
        List<Object> list = new ArrayList<>();
        for (Report x : reports.values()) {
            if (x.userId == u.id && x.hasPosition()) {
                list.add(obj("id_laporan", String.valueOf(x.id), "judul_laporan", x.title,
                        "lat", x.lat, "lon", x.lon, "foto", x.photo));
            }
        }
        return ok("laporan", list);
    }

    private Map<String, Object> submitNewPost(Req r) {
        Part image = r.files.get("image");
        if (image != null && image.data.length == 0) return err("File foto kosong");
        if (r.get("id_laporan") != null) { // photo for an existing report (UploadTask)
            Report x = report(r.get("id_laporan"));
            if (x == null) return err("Laporan tidak ditemukan");
            if (image == null) return err("Foto belum dipilih");
            storePhoto(x, image);
            return ok("message", "Foto berhasil diunggah", "id_laporan", x.id);
        }
        for (String f : new String[]{"user_id", "post_title", "post_description", "post_category_id"}) {
            if (blank(r.get(f))) return err("Data laporan belum lengkap: " + f);
        }
        User u = user(r.get("user_id"));
        if (u == null) return err("User tidak ditemukan");
        Integer cat = toInt(r.get("post_category_id"));
        if (cat == null || !categories.containsKey(cat)) return err("Kategori tidak ditemukan");
        Report x = new Report();
        x.id = nextReportId++;
        x.userId = u.id;
        x.categoryId = cat;
        x.date = now();
        x.status = "Menunggu";
        x.title = r.get("post_title").trim();
        x.description = r.get("post_description").trim();
        if (!blank(r.get("post_media"))) x.media = r.get("post_media").trim();
        x.anonymous = "1".equals(r.get("post_anonymous"));
        String lat = r.get("post_lat"), lon = r.get("post_lon");
        if (lat != null && lon != null && position(lat, lon)) {
            x.lat = lat.trim();
            x.lon = lon.trim();
        }
        x.photo = "";
        reports.put(x.id, x);
        if (image != null) storePhoto(x, image);
        return ok("message", "Laporan berhasil terkirim", "id_laporan", x.id);
    }
}
