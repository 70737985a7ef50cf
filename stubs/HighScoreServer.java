/*
 * Stand-in for the operator's online high-score server (ota/highscore.jsp), which can't be had
 * here. It keeps every score it is sent, per game name, and answers each submission with the rank
 * of that score among them (1 = best; equal scores share a rank), as the plain text body the game
 * shows after "Your rank is :". Start it with
 *     java -cp target/classes HighScoreServer [port]      (default port 8090)
 * and point the JAD's score-server property at it (http://127.0.0.1:8090).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HighScoreServer implements HttpHandler {
    private final Map<String, List<Integer>> scores = new HashMap<String, List<Integer>>();
    private HttpServer server;

    /** Starts serving on 127.0.0.1 at the port (0 picks a free one); returns the port in use. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ota/highscore.jsp", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        int status = 200;
        String body;
        try {
            body = String.valueOf(record(query.get("gname"), Integer.parseInt(query.get("score"))));
        } catch (RuntimeException e) {
            status = 400;
            body = "bad request";
        }
        System.out.println("highscore " + exchange.getRequestURI() + " -> " + body);
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Keeps the score and returns its rank among the scores kept for that game. */
    synchronized int record(String game, int score) {
        List<Integer> kept = scores.get(game);
        if (kept == null) {
            kept = new ArrayList<Integer>();
            scores.put(game, kept);
        }
        kept.add(score);
        int rank = 1;
        for (int other : kept) {
            if (other > score) {
                rank++;
            }
        }
        return rank;
    }

    public static void main(String[] args) throws IOException {
        int port = new HighScoreServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("high-score stand-in listening on 127.0.0.1:" + port);
    }
}
