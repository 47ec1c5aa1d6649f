// Stand-in: a local HTTPS server standing in for the config, bid and test-suite servers, for tests
// and the example app. Every answer is computed from the request and stub-data.json.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    // Index = typeId: 1 Interstitial, 2 Banner, 3 Rewarded, 4 MREC, 5 Native.
    private static final String[] FORMATS = {"", "interstitial", "banner", "rewarded", "mrec", "native"};
    private static final String RUNNING = "stub.server.running";
    private static HttpsServer server;
    private static Map<String, Object> apps;

    private StubServer() {}

    /**
     * Starts the server on 127.0.0.1:443 once; later calls do nothing. Robolectric may load this
     * class again in another sandbox of the same JVM, so the JVM-wide system properties tell
     * whether a server is up.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (server != null || System.getProperty(RUNNING) != null) return;
        try (InputStream data = StubServer.class.getResourceAsStream("/stub-data.json")) {
            apps = (Map<String, Object>) ((Map<String, Object>) Json.parse(
                    new String(data.readAllBytes(), StandardCharsets.UTF_8))).get("apps");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", StubServer::handle);
            s.start();
            server = s;
            System.setProperty(RUNNING, "true");
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        System.clearProperty(RUNNING);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on 127.0.0.1:443");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 404;
        Object body = error("not found");
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String appId = ex.getRequestHeaders().getFirst("app-id");
            Map<String, Object> app = appId == null ? null : map(apps.get(appId));
            if (path.equals("/configs") && method.equals("POST")) {
                Object req = Json.parse(read(ex));
                if (appId == null) { code = 400; body = error("missing app-id header"); }
                else if (app == null) body = error("unknown app id");
                else { code = 200; body = configs(app, map(req).get("types")); }
            } else if (path.equals("/bid") && method.equals("POST")) {
                Map<String, Object> req = map(Json.parse(read(ex)));
                if (!(req.get("adUnitId") instanceof String)) throw new IllegalArgumentException("no adUnitId");
                body = app == null ? null : bid(app, req);
                code = body == null ? 204 : 200;
            } else if (path.equals("/test-suite") && method.equals("GET")) {
                String query = ex.getRequestURI().getQuery();
                if (query == null || !query.matches("(.*&)?x-device-id=[^&]+.*")) { code = 400; body = error("missing x-device-id"); }
                else if (app == null) body = error("unknown app id");
                else { code = 200; body = testSuite(app); }
            }
        } catch (RuntimeException e) {
            code = 400;
            body = error("bad request: " + e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", "application/json");
        byte[] out = body == null ? new byte[0] : Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, code == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, Object> configs(Map<String, Object> app, Object types) {
        Map<String, Object> res = new LinkedHashMap<>();
        for (Object t : types instanceof List ? (List<?>) types : List.of("ROOT", "WRAP", "SIGNALS")) {
            Map<String, Object> cfg = map(get(app, String.valueOf(t)));
            if (cfg == null) continue;
            Map<String, Object> typed = new LinkedHashMap<>();
            typed.put("type", t);
            typed.putAll(cfg);
            res.put(String.valueOf(t), typed);
        }
        return res;
    }

    /** The unit's price as a bid, or null (no bid) for an unknown unit or one without a price. */
    private static Map<String, Object> bid(Map<String, Object> app, Map<String, Object> req) {
        String id = (String) req.get("adUnitId");
        Map<String, Object> unit = map(map(get(app, "units")).get(id));
        if (unit == null || !(unit.get("price") instanceof BigDecimal)) return null;
        BigDecimal price = (BigDecimal) unit.get("price");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("mes_request_id", UUID.randomUUID().toString());
        res.put("mes_info", id + (req.get("width") == null ? "" : " " + req.get("width") + "x" + req.get("height")));
        res.put("mes_hbbin", price.setScale(1, RoundingMode.FLOOR).setScale(2).toPlainString());
        res.put("mes_bid", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        res.put("mes_type", FORMATS[((BigDecimal) unit.get("typeId")).intValue()]);
        return res;
    }

    /** Networks from the data file, with logo and each line item's type and ad unit filled in. */
    private static Map<String, Object> testSuite(Map<String, Object> app) {
        Map<String, Object> units = map(get(app, "units"));
        List<Object> adUnits = new ArrayList<>();
        for (String id : units.keySet()) adUnits.add(adUnit(units, id));
        List<Object> networks = new ArrayList<>();
        for (Object o : (List<?>) get(app, "networks")) {
            Map<String, Object> n = new LinkedHashMap<>(map(o));
            n.put("logo", "https://ts.adhost.example/logos/" + n.get("id") + ".png");
            n.put("logoInt", 0);
            List<Object> items = new ArrayList<>();
            for (Object li : (List<?>) n.get("lineItems")) {
                Map<String, Object> item = new LinkedHashMap<>(map(li));
                Map<String, Object> unit = adUnit(units, (String) ((List<?>) item.get("adUnitsAssociatedTo")).get(0));
                item.put("adUnitTypeId", unit.get("typeId"));
                item.put("adUnitData", unit);
                items.add(item);
            }
            n.put("lineItems", items);
            networks.add(n);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("networks", networks);
        res.put("adUnits", adUnits);
        return res;
    }

    private static Map<String, Object> adUnit(Map<String, Object> units, String id) {
        Map<String, Object> u = new LinkedHashMap<>(Map.of("id", id));
        u.putAll(map(units.get(id)));
        u.remove("price");
        return u;
    }

    /** An app's entry, falling back to the app named by its "like" key for what it leaves out. */
    private static Object get(Map<String, Object> app, String key) {
        Object v = app.get(key);
        return v != null || app.get("like") == null ? v : get(map(apps.get(app.get("like"))), key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    private static Map<String, Object> error(String msg) {
        return Map.of("error", msg);
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }
}
