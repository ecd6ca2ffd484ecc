/*
 * Stand-in for the ad server (an ad service is not rebuilt): a small HTTP server on port 80 of
 * 127.0.0.1 that serves /mobileads/ads.xml, whose items link to URLs and show solid-colour PNG images
 * that it serves itself. stubs/hosts points ads.example at it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class AdServer {

	public static final String HOST = "http://ads.example";
	private static final int[] COLOURS = {0xFFB03A8E, 0xFF3A6EB0, 0xFF3AB06E};

	private final HttpServer server;

	/** Serves the given number of ads, at most three. */
	public AdServer(int ads) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><ads>");
		for (int i = 0; i < ads; i++) {
			final byte[] png = solidPng(COLOURS[i]);
			server.createContext("/mobileads/ad" + i + ".png", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					// As octet-stream, URL.getContent gives the app an InputStream.
					send(exchange, "application/octet-stream", png);
				}
			});
			xml.append("<item><image>").append(HOST).append("/mobileads/ad").append(i).append(".png</image>")
					.append("<link>").append(link(i)).append("</link></item>");
		}
		final byte[] body = xml.append("</ads>").toString().getBytes("UTF-8");
		server.createContext("/mobileads/ads.xml", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				send(exchange, "text/xml", body);
			}
		});
		server.start();
	}

	public static String link(int ad) {
		return HOST + "/offers/" + ad;
	}

	public void stop() {
		server.stop(0);
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] solidPng(int argb) throws IOException {
		BufferedImage image = new BufferedImage(320, 100, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				image.setRGB(x, y, argb);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
