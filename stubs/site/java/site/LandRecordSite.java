// A small stand-in for the state land-record web site, for the start and the tests (the real site cannot be reached).
// JDK only; listens on 127.0.0.1. Serves made-up data from /site-data.txt (see SiteData).
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Answers only the listed paths, each from SiteData in memory; paths that need a session require
 * the JSESSIONID cookie handed out by /newKhasraFormate.do, and an unlisted path gets a 404 before
 * any cookie is checked.
 */
public final class LandRecordSite {
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"; // no 0/O, 1/I
    private static final Set<String> OPEN = Set.of("/", "/viewBhuNaksha.do", "/newKhasraFormate.do");
    private static final Set<String> WITH_SESSION = Set.of("/captcha.do", "/tehsilFrmDistrict.do",
            "/villageFrmTehsil.do", "/khasraPlotFromVillage.do", "/ownerListFrmLgdCode.do", "/khasraPlotFromOwner.do",
            "/newKhasraFormateDetails.do", "/customKhasraDetails.do", "/tenantDetails.do", "/mapCopyFree.do");

    private final SiteData data = SiteData.load();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // session id -> current captcha ("" = none)
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private LandRecordSite(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        // Binding port 0 lets the system pick a free port, which is how the start runs it; baseUrl
        // reports the port chosen.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static LandRecordSite start(int port) {
        try {
            return new LandRecordSite(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The session's current captcha code; accepts "JSESSIONID=abc" or "abc"; null if none. */
    public String captchaOf(String cookie) {
        if (cookie == null) return null;
        String id = cookie.contains("=") ? sessionOf(cookie) : cookie.trim();
        String code = id == null ? null : sessions.get(id);
        return code == null || code.isEmpty() ? null : code;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        LandRecordSite site = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("land-record stand-in at " + site.baseUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) p.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (!OPEN.contains(path) && !WITH_SESSION.contains(path)) { html(ex, 404, page("नहीं मिला", "<p>Not found</p>")); return; }
            String sid = sessionOf(String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of())));
            if (WITH_SESSION.contains(path) && (sid == null || !sessions.containsKey(sid))) {
                html(ex, 403, page("सत्र समाप्त", "<p>Session expired / सत्र समाप्त हो गया</p>"));
                return;
            }
            String v = p.getOrDefault("villageId", "");
            switch (path) {
                case "/" -> html(ex, 200, page("भू-अभिलेख (stand-in)", "<p>भू-अभिलेख स्टैंड-इन साइट</p>"));
                case "/viewBhuNaksha.do" -> html(ex, 200, page("भू-नक्शा (stand-in)", "<p>नक्शा पृष्ठ</p>"));
                case "/newKhasraFormate.do" -> {
                    String id = HexFormat.of().withUpperCase().formatHex(bytes(16));
                    sessions.put(id, "");
                    ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                    StringBuilder o = new StringBuilder();
                    for (SiteData.District d : data.districts.values()) o.append(option(d.id(), d.name(), ""));
                    html(ex, 200, page("खसरा प्रति", "<form>" + select("districtId", "जिला", o) + "</form>"));
                }
                case "/captcha.do" -> captcha(ex, sid);
                case "/tehsilFrmDistrict.do" -> {
                    StringBuilder o = new StringBuilder();
                    for (SiteData.Tehsil t : SiteData.where(data.tehsils, t -> t.districtId().equals(p.get("districtId"))))
                        o.append(option(t.id(), t.name(), ""));
                    html(ex, 200, select("tehsilId", "तहसील", o));
                }
                case "/villageFrmTehsil.do" -> {
                    StringBuilder o = new StringBuilder();
                    for (SiteData.Village g : SiteData.where(data.villages, g -> g.tehsilId().equals(p.get("tehsilId"))))
                        o.append(option(g.id(), g.name(), " data-ri=\"" + esc(g.ri()) + "\" data-halka=\"" + esc(g.halka()) + "\""));
                    html(ex, 200, select("villageId", "ग्राम", o));
                }
                case "/khasraPlotFromVillage.do" -> {
                    StringBuilder o = new StringBuilder();
                    for (SiteData.Khasra k : SiteData.where(data.khasras, k -> k.villageId().equals(v))) o.append(option(k.id(), k.number(), ""));
                    html(ex, 200, select("khasraId", "खसरा", o));
                }
                case "/ownerListFrmLgdCode.do" -> {
                    StringBuilder o = new StringBuilder();
                    for (SiteData.Owner w : SiteData.where(data.owners, w -> w.villageId().equals(v))) o.append(option(w.id(), w.name(), ""));
                    html(ex, 200, select("ownerId", "भूमिस्वामी", o));
                }
                case "/khasraPlotFromOwner.do" -> {
                    List<SiteData.Khasra> ks = data.khasrasOfOwner(p.getOrDefault("ownerId", ""));
                    StringBuilder o = new StringBuilder();
                    for (SiteData.Khasra k : ks) o.append(option(k.id(), k.number(), ""));
                    html(ex, 200, ks.size() == 1 ? "<select id=\"plotId\" name=\"plotId\">" + o + "</select>" : select("plotId", "खसरा", o));
                }
                case "/newKhasraFormateDetails.do" -> {
                    // The stored code is blanked as it is read, so one captcha covers one details
                    // request, right or wrong; another /captcha.do call is needed before the next.
                    String code = sessions.put(sid, "");
                    String given = p.getOrDefault("captchavalue", "").trim();
                    SiteData.Khasra k = data.khasras.get(p.getOrDefault("khasraId", ""));
                    if (code == null || code.isEmpty() || !code.equalsIgnoreCase(given))
                        html(ex, 200, page("खसरा प्रति", "<p class=\"error\">दिए गये शब्द दोबारा भरे</p>"));
                    else if (k == null) html(ex, 404, page("नहीं मिला", "<p>खसरा नहीं मिला</p>"));
                    else html(ex, 200, record(List.of(k)));
                }
                case "/customKhasraDetails.do" -> {
                    String id = p.getOrDefault("id", "");
                    List<SiteData.Khasra> ks;
                    if ("3".equals(p.get("searchType"))) {
                        ks = data.owners.containsKey(id) ? data.khasrasOfOwner(id) : List.of();
                    } else {
                        SiteData.Khasra k = data.khasras.get(id);
                        ks = k == null ? List.of() : !"2".equals(p.get("selectType")) ? List.of(k)
                                : SiteData.where(data.khasras, o -> o.villageId().equals(k.villageId()) && o.khata().equals(k.khata()));
                    }
                    if (ks.isEmpty()) html(ex, 404, page("नहीं मिला", "<p>अभिलेख नहीं मिला</p>"));
                    else html(ex, 200, record(ks));
                }
                case "/tenantDetails.do" -> {
                    SiteData.Khasra k = data.khasras.get(p.getOrDefault("khasraId", ""));
                    if (k == null) { html(ex, 404, page("नहीं मिला", "<p>खसरा नहीं मिला</p>")); return; }
                    StringBuilder b = new StringBuilder("<table border=\"1\" id=\"tenants\"><tr><th>क्रमांक</th><th>भूमिस्वामी / किरायेदार</th></tr>");
                    int n = 1;
                    for (String o : k.ownerIds()) b.append("<tr><td>").append(n++).append("</td><td class=\"ownerName\">").append(esc(ownerName(o))).append("</td></tr>");
                    html(ex, 200, page("भूमिस्वामी विवरण - खसरा " + esc(k.number()), b + "</table>"));
                }
                case "/mapCopyFree.do" -> {
                    String id = p.getOrDefault("khasraId", "");
                    List<SiteData.Khasra> ks = data.khasras.containsKey(id) ? List.of(data.khasras.get(id)) : data.khasrasOfOwner(id);
                    if (ks.isEmpty()) html(ex, 404, page("नहीं मिला", "<p>नक्शा नहीं मिला</p>"));
                    else send(ex, 200, "application/pdf", pdf(ks));
                }
                default -> html(ex, 404, page("नहीं मिला", "<p>Not found</p>"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            try { html(ex, 500, page("त्रुटि", "<p>" + esc(String.valueOf(e)) + "</p>")); } catch (IOException | RuntimeException ignored) { }
        }
    }

    // ---- pieces ----

    private byte[] bytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    private void captcha(HttpExchange ex, String sid) throws IOException {
        StringBuilder c = new StringBuilder();
        for (int i = 0; i < 5; i++) c.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        String code = c.toString();
        // The code is also printed and readable through captchaOf, so the start and tests can
        // answer the captcha without reading the image.
        sessions.put(sid, code);
        System.out.println("captcha " + sid + ": " + code);
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEE, 0xF2, 0xF7));
        g.fillRect(0, 0, 120, 40);
        g.setColor(new Color(0xB0, 0xB8, 0xC8));
        for (int i = 0; i < 6; i++) g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        g.setColor(new Color(0x20, 0x20, 0x40));
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
            g.drawString(code, 14, 29);
        } catch (RuntimeException | Error noFonts) { /* no fonts installed: the code is still on stdout */ }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private String record(List<SiteData.Khasra> ks) {
        StringBuilder b = new StringBuilder();
        for (SiteData.Khasra k : ks) {
            SiteData.Village g = data.villages.get(k.villageId());
            SiteData.Tehsil t = data.tehsils.get(g.tehsilId());
            List<String> names = new ArrayList<>();
            for (String o : k.ownerIds()) names.add(esc(ownerName(o)));
            b.append("<table class=\"khasra\" border=\"1\">")
             .append(row("जिला", esc(data.districts.get(t.districtId()).name())))
             .append(row("तहसील", esc(t.name()))).append(row("ग्राम", esc(g.name())))
             .append(row("रा.नि.मं.", esc(g.ri()))).append(row("हल्का", esc(g.halka())))
             .append(row("खसरा नंबर", esc(k.number()))).append(row("रकबा (हेक्टेयर)", esc(k.area())))
             .append(row("खाता क्रमांक", esc(k.khata()))).append(row("भूमिस्वामी", String.join(", ", names)))
             .append("<tr><th>खसरा आईडी</th><td class=\"khasraId\">").append(esc(k.id())).append("</td></tr>")
             .append("<tr><td colspan=\"2\"><a href=\"#\" onclick=\"window.open('tenantDetails.do?khasraId=").append(esc(k.id()))
             .append("','_blank')\">भूमिस्वामी / किरायेदार विवरण</a> | <a href=\"#\" onclick=\"printKhasraMapFree('").append(esc(k.id()))
             .append("')\">नक्शा प्रति</a></td></tr></table><br>\n");
        }
        return page("खसरा प्रति", b.toString());
    }

    private String ownerName(String id) {
        SiteData.Owner o = data.owners.get(id);
        return o == null ? id : o.name();
    }

    /**
     * The map copy is a single text page listing each plot's numbers and ids; no map is drawn.
     */
    private byte[] pdf(List<SiteData.Khasra> ks) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 18 TL (Khasra map copy - land record stand-in) Tj T*\n");
        for (SiteData.Khasra k : ks) {
            SiteData.Village g = data.villages.get(k.villageId());
            SiteData.Tehsil t = data.tehsils.get(g.tehsilId());
            text.append(pdfLine("Khasra " + k.number() + " (" + k.id() + "), area " + k.area() + " ha, khata " + k.khata()))
                .append(pdfLine("Village " + g.id() + ", Tehsil " + t.id() + ", District " + t.districtId()));
        }
        String content = text.append("ET\n").toString();
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.length(); // all ASCII, so chars == bytes
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String pdfLine(String s) {
        String ascii = s.replaceAll("[^\\x20-\\x7E]", "?");
        return "(" + ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj T*\n";
    }

    // ---- small helpers ----

    private static String sessionOf(String cookieHeader) {
        for (String part : cookieHeader.split("[;,]")) {
            String c = part.trim();
            if (c.startsWith("JSESSIONID=") && c.length() > 11) return c.substring(11);
        }
        return null;
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // raw text with a stray '%'
        }
    }

    private static String select(String id, String what, CharSequence options) {
        return "<select id=\"" + id + "\" name=\"" + id + "\"><option value=\"\">--" + what + " चुनें--</option>" + options + "</select>";
    }

    private static String option(String value, String text, String attrs) {
        return "<option value=\"" + esc(value) + "\"" + attrs + ">" + esc(text) + "</option>";
    }

    private static String row(String th, String td) { return "<tr><th>" + th + "</th><td>" + td + "</td></tr>"; }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body>\n" + body + "\n</body></html>\n";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/html; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
