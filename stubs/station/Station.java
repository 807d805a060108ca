// Stand-in for the station's servers (REST API under /api/, now-playing data, cover look-ups, images and audio), JDK only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run: java stubs/station/Station.java [port] [dataDir]. Lists come from dataDir/*.json and
 * honour the query: paging (page/per_page or limit/offset), order_by/order_dir, equality filters
 * on any item field, and field__lt / field_lt / field_gt bounds. Likes, votes and push
 * subscriptions are kept in memory. "{base}" in the data becomes this server's address and
 * "{now-3d}" (d, h or m) a date relative to now.
 */
public class Station {
    static final Set<String> CONTROL = Set.of("page", "per_page", "limit", "offset", "order_by", "order_dir", "day");
    static final Pattern NOW = Pattern.compile("\\{now([+-]\\d+)([dhm])}");

    final Path dataDir;
    final Map<String, Map<String, String>> likes = new ConcurrentHashMap<>();
    final Map<String, Set<String>> votes = new ConcurrentHashMap<>();
    final List<Object> subscriptions = new CopyOnWriteArrayList<>();

    Station(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/station/data");
        Station station = new Station(dir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", station::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("station on http://127.0.0.1:" + port + " data " + dir.toAbsolutePath());
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host"))
                    .orElse("127.0.0.1:" + ex.getLocalAddress().getPort());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            if (path.startsWith("/api/")) {
                Object out = api(ex.getRequestMethod(), path.substring(5), q, body);
                if (out == null) send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json", Json.write(out).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/nowplaying/")) {
                String id = path.substring(12).replace(".json", "");
                Object out = nowPlaying(id);
                if (out == null) send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json", Json.write(out).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/search")) {
                send(ex, 200, "application/json", Json.write(itunes(q.getOrDefault("term", ""), base)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/2.0")) {
                send(ex, 200, "application/json", Json.write(lastFm(q, base)).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches(".*\\.(png|jpg|jpeg)$")) {
                // Any .png, .jpg or .jpeg path gets a generated PNG labelled image/png, so a .jpg
                // address yields PNG bytes rather than a JPEG file, and no path here ever gives
                // 404.
                send(ex, 200, "image/png", png(path));
            } else if (path.matches(".*\\.(wav|mp3)$")) {
                // Both .wav and .mp3 paths get generated WAV data labelled audio/wav, so an .mp3
                // address yields no MP3; the clip lasts 30 s under /stream/ and 3 s elsewhere.
                send(ex, 200, "audio/wav", wav(path.startsWith("/stream/") ? 30 : 3, path.hashCode()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object api(String method, String endpoint, Map<String, String> q, String body) throws IOException {
        String[] seg = endpoint.split("/");
        if (method.equals("POST")) {
            switch (seg[0]) {
                case "fcm_subscription":
                    subscriptions.add(Json.parse(body));
                    return Map.of("subscriptions", subscriptions.size());
                case "like": {
                    if (seg.length < 4) return null;
                    Object like = Json.parse(body);
                    Map<?, ?> m = like instanceof Map ? (Map<?, ?>) like : Map.of();
                    likes.computeIfAbsent(seg[3], k -> new ConcurrentHashMap<>()).put(seg[2], String.valueOf(m.get("reaction")));
                    return likes.get(seg[3]);
                }
                case "vote": {
                    if (seg.length < 3) return null;
                    Set<String> voted = votes.computeIfAbsent(seg[2], k -> ConcurrentHashMap.newKeySet());
                    if (voted.remove(seg[1])) return "-1";
                    voted.add(seg[1]);
                    return "+1";
                }
                default:
                    return null;
            }
        }
        switch (seg[0]) {
            case "like":
                return seg.length < 3 ? null : likes.getOrDefault(seg[2], Map.of());
            case "broadcast_instance":
                return list("broadcasts").stream().filter(b -> Objects.equals(b.get("id"), q.get("uid"))).findFirst().orElse(null);
            case "share_schedule":
                return page(overlapping(list("share_schedule"), q.remove("starts_at_gt"), q.remove("ends_at_lt")), q);
            case "news_mobile_list":
                return page(list("news"), q);
            case "broadcast_list":
                return page(list("broadcasts"), q);
            case "broadcast_release_list":
                return page(list("broadcast_releases"), q);
            case "hit_parade_list":
                return page(list("hit_parades"), q);
            case "channel_list":
                return page(list("channels"), q);
            case "region_list":
                return page(list("regions"), q);
            case "video_list":
                return page(list("videos"), q);
            case "air_list":
                return page(list("airs"), q);
            case "infoblock_list":
                return page(list("infoblocks"), q);
            default:
                return null;
        }
    }

    /** Actions running at some time between the two bounds' days. */
    List<Map<String, Object>> overlapping(List<Map<String, Object>> items, String from, String to) {
        if (from == null || to == null) return items;
        String dayStart = from.substring(0, 10) + " 00:00", dayEnd = to.substring(0, 10) + " 23:59";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items) {
            String start = String.valueOf(it.get("start_at")), end = String.valueOf(it.get("end_at"));
            if (start.compareTo(dayEnd) <= 0 && end.compareTo(dayStart) >= 0) out.add(it);
        }
        return out;
    }

    Map<String, Object> page(List<Map<String, Object>> items, Map<String, String> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items) if (matches(it, q)) out.add(it);
        String orderBy = q.get("order_by");
        if (orderBy != null) {
            Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(orderBy), b.get(orderBy));
            out.sort("desc".equalsIgnoreCase(q.get("order_dir")) ? c.reversed() : c);
        }
        int total = out.size();
        int from, size;
        if (q.containsKey("limit") || q.containsKey("offset")) {
            size = Integer.parseInt(q.getOrDefault("limit", String.valueOf(Math.max(total, 1))));
            from = Integer.parseInt(q.getOrDefault("offset", "0"));
        } else {
            size = Integer.parseInt(q.getOrDefault("per_page", "20"));
            from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
        }
        List<Map<String, Object>> pageItems = from >= total ? List.of() : out.subList(Math.max(from, 0), Math.min(total, from + size));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("items", pageItems);
        r.put("page", size == 0 ? 1 : from / size + 1);
        r.put("pages", size == 0 ? 1 : (total + size - 1) / size);
        r.put("per_page", size);
        r.put("total", total);
        return r;
    }

    static boolean matches(Map<String, Object> item, Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            String key = e.getKey(), want = e.getValue();
            if (CONTROL.contains(key)) continue;
            int sign = 0;
            String field = key;
            if (key.endsWith("_lt") || key.endsWith("_gt")) {
                sign = key.endsWith("_lt") ? -1 : 1;
                field = key.substring(0, key.length() - 3).replaceAll("_$", "");
            }
            if (!item.containsKey(field)) {
                if (key.equals("platform") && item.containsKey("platforms")) field = "platforms";
                else continue;
            }
            Object have = item.get(field);
            if (sign != 0) {
                if (have == null || Integer.signum(compare(have, want)) != sign) return false;
            } else if (have instanceof List) {
                if (!((List<?>) have).contains(want)) return false;
            } else if (have instanceof Boolean) {
                if ((Boolean) have != (want.equals("true") || want.equals("1"))) return false;
            } else if (!String.valueOf(have).equals(want)) {
                return false;
            }
        }
        return true;
    }

    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) throws IOException {
        return (List<Map<String, Object>>) load(name);
    }

    Object load(String name) throws IOException {
        String text = Files.readString(dataDir.resolve(name + ".json"));
        Matcher m = NOW.matcher(text);
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        while (m.find()) {
            long unit = m.group(2).equals("d") ? 86_400_000L : m.group(2).equals("h") ? 3_600_000L : 60_000L;
            m.appendReplacement(sb, f.format(new Date(System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit)));
        }
        m.appendTail(sb);
        return Json.parse(sb.toString());
    }

    /** The track a channel plays now (its playlist loops from the epoch) and the ones before it. */
    @SuppressWarnings("unchecked")
    Object nowPlaying(String channelId) throws IOException {
        List<Map<String, Object>> tracks = (List<Map<String, Object>>) ((Map<String, Object>) load("tracks")).get(channelId);
        if (tracks == null || tracks.isEmpty()) return null;
        long total = 0;
        for (Map<String, Object> t : tracks) total += millis(t);
        long now = System.currentTimeMillis();
        long start = now - Math.floorMod(now, total);
        int c = 0;
        while (start + millis(tracks.get(c)) <= now) start += millis(tracks.get(c++));
        List<Object> history = new ArrayList<>();
        long s = start;
        for (int k = 1; k <= 10; k++) {
            Map<String, Object> t = tracks.get(Math.floorMod(c - k, tracks.size()));
            s -= millis(t);
            history.add(song(t, s));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Current", song(tracks.get(c), start));
        r.put("History", history);
        return r;
    }

    static long millis(Map<String, Object> track) {
        return ((Number) track.get("duration")).longValue() * 1000;
    }

    static Map<String, Object> song(Map<String, Object> track, long startMillis) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Artist", track.get("artist"));
        s.put("Song", track.get("title"));
        s.put("StartTime", iso.format(new Date(startMillis)));
        return s;
    }

    /** Every track the data knows, for the cover look-ups. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> allTracks() throws IOException {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object l : ((Map<String, Object>) load("tracks")).values()) all.addAll((List<Map<String, Object>>) l);
        return all;
    }

    static String slug(Object s) {
        return String.valueOf(s).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    /**
     * Reads only term; parameters that the iTunes Search API applies, such as limit, entity or
     * country, have no effect on the results.
     */
    Object itunes(String term, String base) throws IOException {
        String t = term.toLowerCase(Locale.ROOT);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> track : allTracks()) {
            String artist = String.valueOf(track.get("artist")).toLowerCase(Locale.ROOT);
            String title = String.valueOf(track.get("title")).toLowerCase(Locale.ROOT);
            // A track is kept only when the lower-cased term contains its whole artist and its
            // whole title: the term "artist song" finds artist "Artist" with title "Song", but
            // "artist" alone finds nothing, where the iTunes Search API matches by keywords and
            // would find that artist's tracks.
            if (!t.contains(artist) || !t.contains(title)) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("wrapperType", "track");
            r.put("artistName", track.get("artist"));
            r.put("trackName", track.get("title"));
            r.put("artworkUrl100", base + "/covers/" + slug(track.get("artist") + " " + track.get("title")) + "/100x100.png");
            r.put("trackTimeMillis", millis(track));
            results.add(r);
        }
        return Map.of("resultCount", results.size(), "results", results);
    }

    Object lastFm(Map<String, String> q, String base) throws IOException {
        // No api_key is checked and format is ignored, so the answer is always JSON; Last.fm
        // rejects calls without a valid key and answers in XML unless format=json is given.
        if (!"track.getInfo".equals(q.get("method"))) return Map.of("error", 3, "message", "Invalid Method");
        for (Map<String, Object> track : allTracks()) {
            // Matches only by artist and track name, ignoring case; the mbid and autocorrect
            // parameters that Last.fm accepts are not read, so a misspelt name simply gives error
            // 6.
            if (!String.valueOf(track.get("artist")).equalsIgnoreCase(q.getOrDefault("artist", ""))
                    || !String.valueOf(track.get("title")).equalsIgnoreCase(q.getOrDefault("track", ""))) continue;
            String cover = base + "/covers/" + slug(track.get("artist") + " " + track.get("title")) + "/";
            List<Object> images = new ArrayList<>();
            String[][] sizes = {{"small", "34"}, {"medium", "64"}, {"large", "174"}, {"extralarge", "300"}};
            for (String[] s : sizes) images.add(Map.of("#text", cover + s[1] + "x" + s[1] + ".png", "size", s[0]));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("name", track.get("title"));
            t.put("duration", String.valueOf(millis(track)));
            t.put("artist", Map.of("name", track.get("artist")));
            t.put("album", Map.of("title", track.getOrDefault("album", track.get("title")), "image", images));
            return Map.of("track", t);
        }
        return Map.of("error", 6, "message", "Track not found");
    }

    /** A one-colour PNG; the colour follows the path and "NxN" in the path gives the size. */
    static byte[] png(String path) throws IOException {
        Matcher m = Pattern.compile("(\\d{2,4})x(\\d{2,4})").matcher(path);
        int w = 64, h = 64;
        if (m.find()) {
            w = Math.min(1000, Integer.parseInt(m.group(1)));
            h = Math.min(1000, Integer.parseInt(m.group(2)));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.5f, 0.8f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A mono 8 kHz 16-bit WAV with a quiet tone whose pitch follows the seed. */
    static byte[] wav(int seconds, int seed) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(n * 2);
        double freq = 220 + Math.floorMod(seed, 440);
        for (int i = 0; i < n; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * freq * i / rate)));
        return b.array();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Just enough JSON: objects, arrays, strings, numbers, booleans and null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            if (text == null || text.isBlank()) return null;
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing data at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    // The character after a key is stepped over without checking that it is a
                    // colon, and the checks after values treat any character but the closing
                    // bracket as the separator, so text that a full JSON parser rejects, such as
                    // {"a" 1;"b":2}, is read here as two entries.
                    i++; // ':'
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            // Any run of sign, digit, point and exponent characters is taken as a number, so forms
            // JSON forbids, such as +1 or 01, are accepted; "-?\d+" becomes a Long, anything else
            // goes to Double.parseDouble.
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) b.append("null");
            else if (v instanceof String) quote((String) v, b);
            else if (v instanceof Number || v instanceof Boolean) b.append(v);
            else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof Collection) {
                b.append('[');
                boolean first = true;
                for (Object o : (Collection<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else quote(String.valueOf(v), b);
        }

        private static void quote(String s, StringBuilder b) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
