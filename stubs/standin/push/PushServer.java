/*
 * A stand-in for the app's XMPP push server (what push/ConnectTask, RegisterTask and LoginTask talk to through Smack).
 * A small XMPP server on loopback, JDK only: STARTTLS is required (the certificate is self-signed, made with the JDK's
 * keytool at start-up), in-band registration (jabber:iq:register; 409 for a taken name), non-SASL login
 * (jabber:iq:auth, plain password), an empty roster, and notifications in the androidpn:iq:notification form, whose
 * uri carries the game's soft id. Accounts live in memory while it runs.
 *
 * Start from the project root: java -cp <classes> standin.push.PushServer [port]   (default 5222, 0 = any free port)
 * and run the app with -Dgamehall.push_host=127.0.0.1 -Dgamehall.push_port=<port>. On its console type
 * "notify <user> <softid> <title> <message>" (a one-word title, the rest of the line is the message) to push one
 * notification, or "users" to list the registered users.
 * Tests: PushServer.start(0), port(), users(), isOnline(user), notify(user, title, message, softId), stop().
 */
package standin.push;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class PushServer {
	private static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";
	private static final String STORE_PASSWORD = "changeit";
	private static SSLContext tls;

	private final ServerSocket server;
	private final Thread acceptor;
	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	private final Map<String, Session> online = new ConcurrentHashMap<>();
	private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
	private final AtomicInteger ids = new AtomicInteger();

	private PushServer(int port) throws IOException {
		tls();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		acceptor = new Thread(this::accept, "push-standin");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static PushServer start(int port) throws IOException {
		return new PushServer(port);
	}

	public int port() {
		return server.getLocalPort();
	}

	/** The registered usernames. */
	public Set<String> users() {
		return Collections.unmodifiableSet(accounts.keySet());
	}

	public boolean isOnline(String username) {
		return online.containsKey(username);
	}

	/** Sends one notification to a logged-in user; false when that user is not online. */
	public boolean notify(String username, String title, String message, String softId) {
		Session session = online.get(username);
		if (session == null) {
			return false;
		}
		int id = ids.incrementAndGet();
		try {
			session.send("<iq type='set' id='push" + id + "' to='" + esc(session.jid) + "' from='" + esc(session.domain)
					+ "'><notification xmlns='androidpn:iq:notification'><id>" + id + "</id><apiKey>standin</apiKey><title>"
					+ esc(title) + "</title><message>" + esc(message) + "</message><uri>" + esc(softId)
					+ "</uri></notification></iq>");
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		for (Session session : sessions) {
			session.close();
		}
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Session session = new Session(server.accept());
				sessions.add(session);
				new Thread(session, "push-standin-session").start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	/** The server's key and self-signed certificate, made once per process by the JDK's keytool. */
	private static synchronized SSLContext tls() throws IOException {
		if (tls == null) {
			Path dir = Files.createTempDirectory("push-standin");
			Path store = dir.resolve("key.p12");
			try {
				Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
						"-alias", "push", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
						"-dname", "CN=push.gamehall.example", "-storetype", "PKCS12", "-keystore", store.toString(),
						"-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
						.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
				if (keytool.waitFor() != 0) {
					throw new IOException("keytool failed");
				}
				KeyStore keys = KeyStore.getInstance("PKCS12");
				try (InputStream in = Files.newInputStream(store)) {
					keys.load(in, STORE_PASSWORD.toCharArray());
				}
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keys, STORE_PASSWORD.toCharArray());
				SSLContext context = SSLContext.getInstance("TLS");
				context.init(kmf.getKeyManagers(), null, null);
				tls = context;
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e);
			} finally {
				Files.deleteIfExists(store);
				Files.deleteIfExists(dir);
			}
		}
		return tls;
	}

	private static String esc(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/** One stanza read from the client: name, namespace, attributes, child elements and text. */
	private static final class Element {
		final String name;
		final String ns;
		final Map<String, String> attrs = new HashMap<>();
		final List<Element> children = new ArrayList<>();
		final StringBuilder text = new StringBuilder();

		/** Reads the element the reader stands on, up to and including its end tag. */
		Element(XMLStreamReader r) throws XMLStreamException {
			name = r.getLocalName();
			ns = r.getNamespaceURI() == null ? "" : r.getNamespaceURI();
			for (int i = 0; i < r.getAttributeCount(); i++) {
				attrs.put(r.getAttributeLocalName(i), r.getAttributeValue(i));
			}
			for (int ev = r.next(); ev != XMLStreamConstants.END_ELEMENT; ev = r.next()) {
				if (ev == XMLStreamConstants.START_ELEMENT) {
					children.add(new Element(r));
				} else if (ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.CDATA) {
					text.append(r.getText());
				}
			}
		}

		Element child(String childName) {
			for (Element child : children) {
				if (child.name.equals(childName)) {
					return child;
				}
			}
			return null;
		}

		String text(String childName) {
			Element child = child(childName);
			return child == null ? null : child.text.toString();
		}
	}

	/** One client connection: the XML stream is parsed as it arrives, one stanza at a time. */
	private final class Session implements Runnable {
		private Socket socket;
		private Writer out;
		private boolean secure;
		private String user;
		String domain = "localhost";
		String jid;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		}

		synchronized void send(String xml) throws IOException {
			out.write(xml);
			out.flush();
		}

		@Override
		public void run() {
			try {
				XMLStreamReader r = reader();
				boolean open = false;
				while (true) {
					int ev = r.next();
					if (ev == XMLStreamConstants.END_ELEMENT || ev == XMLStreamConstants.END_DOCUMENT) {
						send("</stream:stream>");
						break; // the client closed its stream
					}
					if (ev != XMLStreamConstants.START_ELEMENT) {
						continue; // whitespace keep-alives
					}
					if (!open) {
						openStream(r.getAttributeValue(null, "to"));
						open = true;
						continue;
					}
					Element stanza = new Element(r);
					if (stanza.name.equals("starttls") && !secure) {
						send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
						startTls();
						r = reader();
						open = false;
					} else if (!secure) {
						send("<stream:error><policy-violation xmlns='urn:ietf:params:xml:ns:xmpp-streams'/>"
								+ "</stream:error></stream:stream>");
						break;
					} else if (stanza.name.equals("iq")) {
						iq(stanza);
					}
				}
			} catch (IOException | XMLStreamException e) {
				// the connection broke or was closed
			} finally {
				close();
			}
		}

		private XMLStreamReader reader() throws IOException, XMLStreamException {
			XMLInputFactory factory = XMLInputFactory.newFactory();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			return factory.createXMLStreamReader(socket.getInputStream(), "UTF-8");
		}

		private void openStream(String to) throws IOException {
			if (to != null) {
				domain = to;
			}
			String features = secure
					? "<auth xmlns='http://jabber.org/features/iq-auth'/><register xmlns='http://jabber.org/features/iq-register'/>"
					: "<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>";
			send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
					+ " from='" + esc(domain) + "' id='" + Integer.toHexString(ids.incrementAndGet()) + "' version='1.0'>"
					+ "<stream:features>" + features + "</stream:features>");
		}

		private void startTls() throws IOException {
			SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket,
					socket.getInetAddress().getHostAddress(), socket.getPort(), true);
			ssl.setUseClientMode(false);
			ssl.startHandshake();
			synchronized (this) {
				socket = ssl;
				out = new OutputStreamWriter(ssl.getOutputStream(), StandardCharsets.UTF_8);
			}
			secure = true;
		}

		private void iq(Element iq) throws IOException {
			String id = iq.attrs.get("id");
			String type = iq.attrs.get("type");
			Element query = iq.children.isEmpty() ? null : iq.children.get(0);
			String ns = query == null ? "" : query.ns;
			if (ns.equals("jabber:iq:register") && "set".equals(type)) {
				String username = query.text("username");
				String password = query.text("password");
				if (username == null || username.isEmpty() || password == null) {
					error(id, "406", "modify", "not-acceptable");
				} else if (accounts.putIfAbsent(username, password) != null) {
					error(id, "409", "cancel", "conflict");
				} else {
					result(id, "");
				}
			} else if (ns.equals("jabber:iq:auth") && "get".equals(type)) {
				// the fields a login must send: a plain password, no digest
				result(id, "<query xmlns='jabber:iq:auth'><username>" + esc(query.text("username"))
						+ "</username><password/><resource/></query>");
			} else if (ns.equals("jabber:iq:auth") && "set".equals(type)) {
				String username = query.text("username");
				String password = query.text("password");
				if (username != null && password != null && password.equals(accounts.get(username))) {
					user = username;
					jid = username + "@" + domain + "/" + query.text("resource");
					online.put(username, this);
					result(id, "");
				} else {
					error(id, "401", "auth", "not-authorized");
				}
			} else if (ns.equals("jabber:iq:roster") && "get".equals(type) && user != null) {
				result(id, "<query xmlns='jabber:iq:roster'/>");
			} else if ("get".equals(type) || "set".equals(type)) {
				error(id, "503", "cancel", "service-unavailable");
			}
		}

		private void result(String id, String child) throws IOException {
			send("<iq type='result' id='" + esc(id) + "'>" + child + "</iq>");
		}

		private void error(String id, String code, String type, String condition) throws IOException {
			send("<iq type='error' id='" + esc(id) + "'><error code='" + code + "' type='" + type + "'><" + condition
					+ " xmlns='" + STANZAS + "'/></error></iq>");
		}

		void close() {
			sessions.remove(this);
			if (user != null) {
				online.remove(user, this);
			}
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	public static void main(String[] args) throws Exception {
		PushServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 5222);
		System.out.println("XMPP push stand-in on 127.0.0.1:" + server.port()
				+ "  (commands: notify <user> <softid> <title> <message> | users)");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			String[] words = line.trim().split("\\s+", 5);
			if (words[0].equals("notify") && words.length == 5) {
				System.out.println(server.notify(words[1], words[3], words[4], words[2]) ? "sent" : words[1] + " is not online");
			} else if (words[0].equals("users")) {
				for (String user : server.users()) {
					System.out.println(user + (server.isOnline(user) ? " (online)" : ""));
				}
			} else if (!words[0].isEmpty()) {
				System.out.println("usage: notify <user> <softid> <title> <message> | users");
			}
		}
		server.acceptor.join(); // no console: serve until killed
	}
}
