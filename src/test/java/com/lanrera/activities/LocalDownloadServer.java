package com.lanrera.activities;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves files on this machine and points the JVM's HTTP proxy at itself, so the app's downloads
 * from its .example hosts are answered here. A proxied request names the whole URL; an unknown URL
 * gets 404.
 */
public class LocalDownloadServer implements AutoCloseable {
	private final HttpServer server;
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final Map<String, byte[]> cut = new ConcurrentHashMap<>();

	public LocalDownloadServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().toString());
			byte[] part = cut.get(exchange.getRequestURI().toString());
			if (part != null) {
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(part);
				exchange.getResponseBody().flush();
				throw new IOException("connection dropped"); // the client reads a premature end
			} else if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void serve(String url, byte[] body) {
		files.put(url, body);
	}

	/** Sends body in chunks, then drops the connection before the last chunk. */
	public void serveCut(String url, byte[] body) {
		cut.put(url, body);
	}

	@Override
	public void close() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
