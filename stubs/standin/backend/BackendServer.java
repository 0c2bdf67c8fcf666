/*
 * A stand-in for the app's own HTTP backend: the "/game/*.php" API that http/GameHallApi, http/MiscApi and
 * http/PhpPoster post to, plus the images and game packages its answers point at. Plain HTTP on loopback, JDK only.
 * Answers are computed from the catalogue stubs/standin/backend/catalog.txt (another file with
 * -Dgamehall.backend_data=FILE) and from what the server has been sent (users, coins, reports, downloads).
 *
 * Start from the project root: java -cp <classes> standin.backend.BackendServer [port]
 * (or -Dgamehall.backend_port=PORT; default 8080, 0 = any free port). It prints its base URL; run the app with
 * -Dgamehall.base_url=<that URL>. Tests: BackendServer.start(0), baseUrl(), received("login.php"), stop().
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {
	static final String DATA = "stubs/standin/backend/catalog.txt";
	static final String[] REGIST_ERRORS = { "", "用户名已存在", "用户名须为3-16位字母、数字或下划线", "密码须为6-16位字符",
			"邮箱地址无效", "邮箱已被使用", "密码不能与用户名相同" };

	static class Game {
		String aid, typeid, name, pkg, versioncode, versionname, sdk, author, dateline, message;
		int shots;
		long size, downloads;
		boolean featured;
	}

	static class User {
		String uid, name, password, email;
		double money;
		boolean online;
	}

	final HttpServer server;
	final ExecutorService pool;
	final List<Game> games = new ArrayList<Game>();
	final Map<String, Game> packages = new HashMap<String, Game>(); // packagename -> game or the hall's update
	final List<String> ads = new ArrayList<String>();
	final List<User> users = new ArrayList<User>();
	final Set<String> infoPhones = new HashSet<String>();
	final Map<String, int[]> images = new ConcurrentHashMap<String, int[]>(); // file name -> {width, height, rgb}
	final Map<String, List<Map<String, String>>> log = new HashMap<String, List<Map<String, String>>>();
	String welcomeState;
	/** Set by tests: the ending of image addresses ("" gives addresses with no extension). */
	public volatile String imageSuffix = ".png";
	/** Set by tests: packages are sent whole, ignoring a Range header, or with no length. */
	public volatile boolean ignoreRange, chunked;

	BackendServer(int port, String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			} else if ("game".equals(f[0])) {
				Game g = new Game();
				g.aid = f[1]; g.typeid = f[2]; g.featured = "1".equals(f[3]); g.name = f[4]; g.pkg = f[5];
				g.versioncode = f[6]; g.versionname = f[7]; g.size = Long.parseLong(f[8]); g.sdk = f[9];
				g.author = f[10]; g.downloads = Long.parseLong(f[11]); g.dateline = f[12]; g.message = f[15];
				image("icon_" + g.aid, 72, 72, f[13]);
				String[] shots = f[14].split(",");
				for (g.shots = 0; g.shots < shots.length; g.shots++)
					image("shot_" + g.aid + "_" + (g.shots + 1), 320, 480, shots[g.shots]);
				games.add(g);
				packages.put(g.pkg, g);
			} else if ("ad".equals(f[0])) {
				ads.add(f[1]);
				image("ad_" + f[1], 480, 200, f[2]);
			} else if ("client".equals(f[0])) {
				Game g = new Game();
				g.pkg = f[1]; g.versioncode = f[2]; g.versionname = f[3]; g.size = Long.parseLong(f[4]);
				packages.put(g.pkg, g);
			} else if ("welcome".equals(f[0])) {
				welcomeState = f[1];
				image("welcome_1", 480, 800, f[2]);
				image("welcome_2", 800, 480, f[3]);
			} else if ("user".equals(f[0])) {
				addUser(f[1], f[2], f[3], Double.parseDouble(f[4]));
			}
		}
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-standin");
			t.setDaemon(true);
			return t;
		});
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		Thread starter = new Thread(server::start); // the dispatcher thread takes its daemon flag from the thread that starts it
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
	}

	public static BackendServer start(int port) throws IOException {
		return new BackendServer(port, System.getProperty("gamehall.backend_data", DATA));
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("gamehall.backend_port", "8080"));
		System.out.println(start(port).baseUrl());
		Thread.currentThread().join(); // serve until killed
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** The requests received so far at an endpoint ("login.php", "login", or a GET path such as "img/icon_101.png"), oldest first. */
	public List<Map<String, String>> received(String endpointName) {
		String name = endpointName.replaceFirst("^/?(game/)?", "");
		synchronized (log) {
			List<Map<String, String>> l = log.get(name.contains(".") ? name : name + ".php");
			return l == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(l);
		}
	}

	void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.replaceFirst("^/(game/)?", "");
			Map<String, String> p = new LinkedHashMap<String, String>();
			form(ex.getRequestURI().getRawQuery(), p);
			form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			if (ex.getRequestHeaders().getFirst("Range") != null)
				p.put("Range", ex.getRequestHeaders().getFirst("Range"));
			synchronized (log) {
				log.computeIfAbsent(name, k -> new ArrayList<Map<String, String>>()).add(p);
			}
			if (path.startsWith("/game/")) {
				String xml;
				synchronized (this) {
					xml = answer(name, p);
				}
				send(ex, xml == null ? 404 : 200, "text/xml; charset=UTF-8", xml == null ? new byte[0] : xml.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/img/") && images.containsKey(name.substring(4).replaceFirst("^[^.]*$", "$0.png"))) {
				int[] spec = images.get(name.substring(4).replaceFirst("^[^.]*$", "$0.png"));
				send(ex, 200, "image/png", png(spec[0], spec[1], spec[2]));
			} else if (path.startsWith("/apk/") && path.endsWith(".apk") && packages.containsKey(name.substring(4, name.length() - 4))) {
				sendPackage(ex, packages.get(name.substring(4, name.length() - 4)));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} finally {
			ex.close();
		}
	}

	String answer(String name, Map<String, String> p) {
		StringBuilder sb = new StringBuilder();
		User u = byUid(p.get("uid"));
		switch (name) {
		case "featured.php":
		case "recommend.php":
		case "category.php":
		case "search.php":
			String key = p.get("search") == null ? null : p.get("search").trim().toLowerCase(Locale.ROOT);
			List<Game> list = new ArrayList<Game>();
			for (Game g : games)
				if (name.equals("recommend.php") || (name.equals("featured.php") && g.featured)
						|| (name.equals("category.php") && g.typeid.equals(p.get("typeid")))
						|| (name.equals("search.php") && !empty(key) && g.name.toLowerCase(Locale.ROOT).contains(key)))
					list.add(g);
			for (Game g : page(list, p, list.size()))
				sb.append("<item>").append(el("softname", g.name)).append(el("icon", url("img/icon_" + g.aid + ".png")))
						.append(el("versioncode", g.versioncode)).append(el("versionname", g.versionname))
						.append(el("downloads", g.downloads)).append(el("filesize", g.size)).append(el("apkfile", apkUrl(g)))
						.append(el("packagename", g.pkg)).append(el("aid", g.aid)).append(el("username", g.author)).append("</item>");
			return xml(sb);
		case "searchlist.php":
			String word = p.get("keyword") == null ? "" : p.get("keyword").trim().toLowerCase(Locale.ROOT);
			List<String> names = new ArrayList<String>();
			for (Game g : games)
				if (!word.isEmpty() && g.name.toLowerCase(Locale.ROOT).contains(word))
					names.add(g.name);
			for (String n : page(names, p, 5))
				sb.append(el("softname", n));
			return xml(sb);
		case "softinfo_new.php":
			Game d = byAid(p.get("aid"));
			if (d == null)
				return xml(sb);
			sb.append("<item>").append(el("icon", url("img/icon_" + d.aid + ".png"))).append(el("softname", d.name))
					.append(el("versioncode", d.versioncode)).append(el("versionname", d.versionname)).append(el("sdkversion", d.sdk))
					.append(el("downloads", d.downloads)).append(el("filesize", String.format(Locale.ROOT, "%.2f", d.size / 1048576.0)))
					.append(el("apkfile", apkUrl(d))).append(el("packagename", d.pkg)).append(el("dateline", d.dateline))
					.append(el("message", d.message).replace("\\n", "&lt;br&gt;")).append(el("username", d.author));
			for (int i = 1; i <= d.shots; i++)
				sb.append(el("img" + i, url("img/shot_" + d.aid + "_" + i + ".png")));
			sb.append("</item><tuijian>");
			List<Game> refs = new ArrayList<Game>();
			for (Game g : games)
				if (g != d && g.typeid.equals(d.typeid))
					refs.add(g);
			for (Game g : games)
				if (g != d && !refs.contains(g))
					refs.add(g);
			for (Game g : refs.subList(0, Math.min(4, refs.size())))
				sb.append("<t_item>").append(el("softname", g.name)).append(el("icon", url("img/icon_" + g.aid + ".png")))
						.append(el("aid", g.aid)).append("</t_item>");
			return xml(sb.append("</tuijian>"));
		case "login.php":
			User l = byName(p.get("username"));
			if (l == null || !l.password.equals(p.get("password")))
				return xml(el("ResultCode", "0") + el("ErrorMessage", "用户名或密码错误"));
			l.online = true;
			return xml(el("ResultCode", "1") + el("username", l.name) + el("image", url("img/user_" + l.uid + ".png"))
					+ el("uid", l.uid) + el("ErrorMessage", "") + el("money", money(l.money)));
		case "registr.php":
			int code = register(p.get("username"), p.get("password"), p.get("email"));
			return xml(el("ResultCode", code) + el("ErrorMessage", code > 0 ? "" : REGIST_ERRORS[-code]));
		case "friend.php":
			List<User> friends = new ArrayList<User>();
			for (User f : users)
				if (u != null && f != u)
					friends.add(f);
			for (User f : page(friends, p, 15))
				sb.append("<item>").append(el("image", url("img/user_" + f.uid + ".png"))).append(el("credit", money(f.money)))
						.append(el("whether", f.online ? "1" : "0")).append(el("username", f.name)).append("</item>");
			return xml(sb);
		case "money.php":
			return xml(u == null ? el("ResultCode", "0") : el("money", money(u.money)));
		case "updatemoney.php":
			try {
				u.money += Double.parseDouble(p.get("money"));
				return xml(el("ResultCode", "success"));
			} catch (RuntimeException e) {
				return xml(el("ResultCode", "0"));
			}
		case "feedback.php":
			return result(!empty(p.get("message")) && !empty(p.get("uid")));
		case "userinfos.php":
			return result(!empty(p.get("only")) && infoPhones.add(p.get("only")));
		case "gameclient.php":
			Game c = packages.get(p.get("packagename"));
			if (c != null)
				sb.append("<item>").append(el("versioncode", c.versioncode)).append(el("apkfile", apkUrl(c))).append("</item>");
			return xml(sb);
		case "seyoyoclient.php":
			return xml(sb);
		case "changeimg.php":
			if (welcomeState != null)
				sb.append("<item>").append(el("state", welcomeState)).append(el("image_1", url("img/welcome_1.png")))
						.append(el("image_2", url("img/welcome_2.png"))).append("</item>");
			return xml(sb);
		case "game_adlist.php":
			for (String softid : ads)
				sb.append("<item>").append(el("softid", softid)).append(el("imgurl", url("img/ad_" + softid + ".png"))).append("</item>");
			return xml(sb);
		case "install.php":
			if (byAid(p.get("softid")) != null)
				byAid(p.get("softid")).downloads++;
			return result(true);
		case "inlogin.php":
			if (u != null)
				u.online = false;
			return result(true);
		case "ad_click.php":
		case "bug.php":
		case "game_sales.php":
			return result(true);
		default:
			return null;
		}
	}

	int register(String name, String password, String email) {
		if (name == null || !name.matches("[A-Za-z0-9_]{3,16}"))
			return -2;
		if (byName(name) != null)
			return -1;
		if (password == null || password.length() < 6 || password.length() > 16)
			return -3;
		if (password.equals(name))
			return -6;
		if (email == null || !email.matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+"))
			return -4;
		for (User u : users)
			if (u.email.equalsIgnoreCase(email))
				return -5;
		addUser(name, password, email, 0);
		return 1;
	}

	void addUser(String name, String password, String email, double money) {
		User u = new User();
		u.uid = String.valueOf(10001 + users.size());
		u.name = name; u.password = password; u.email = email; u.money = money;
		users.add(u);
		image("user_" + u.uid, 64, 64, String.format("#%06x", name.hashCode() & 0xffffff));
	}

	User byName(String name) {
		for (User u : users)
			if (u.name.equalsIgnoreCase(name))
				return u;
		return null;
	}

	User byUid(String uid) {
		for (User u : users)
			if (u.uid.equals(uid))
				return u;
		return null;
	}

	Game byAid(String aid) {
		for (Game g : games)
			if (g.aid.equals(aid))
				return g;
		return null;
	}

	static <T> List<T> page(List<T> all, Map<String, String> p, int defaultCount) {
		int start = Math.max(0, number(p.get("start"), 0)), count = Math.max(0, number(p.get("count"), defaultCount));
		return start >= all.size() ? new ArrayList<T>() : all.subList(start, Math.min(all.size(), start + count));
	}

	static int number(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	static String money(double m) {
		return java.math.BigDecimal.valueOf(m).stripTrailingZeros().toPlainString();
	}

	static String result(boolean ok) {
		return xml(el("ResultCode", ok ? "success" : "0"));
	}

	static String xml(CharSequence body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + (body.length() == 0 ? "<XmlResult/>" : "<XmlResult>" + body + "</XmlResult>");
	}

	static String el(String name, Object value) {
		String s = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + s + "</" + name + ">";
	}

	String url(String path) {
		return baseUrl() + "/" + (path.startsWith("img/") ? path.replaceFirst("\\.png$", imageSuffix) : path);
	}

	String apkUrl(Game g) {
		return url("apk/" + g.pkg + ".apk");
	}

	void image(String name, int width, int height, String colour) {
		images.put(name + ".png", new int[] { width, height, Integer.parseInt(colour.substring(1), 16) });
	}

	static void form(String s, Map<String, String> p) {
		if (s != null && !s.isEmpty())
			for (String pair : s.split("&")) {
				int eq = pair.indexOf('=');
				p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
	}

	/** The package's bytes are a function of the position and the package name, so every range of them is the same on each request. */
	void sendPackage(HttpExchange ex, Game g) throws IOException {
		long from = 0, to = g.size - 1;
		Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
		ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		boolean ranged = !ignoreRange && m.matches();
		if (ranged) {
			from = Long.parseLong(m.group(1));
			to = m.group(2).isEmpty() ? to : Math.min(to, Long.parseLong(m.group(2)));
			if (from > to) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + g.size);
				ex.sendResponseHeaders(416, -1);
				return;
			}
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + g.size);
		}
		ex.sendResponseHeaders(ranged ? 206 : 200, chunked ? 0 : to - from + 1);
		OutputStream out = ex.getResponseBody();
		byte[] buf = new byte[8192];
		int seed = g.pkg.hashCode();
		for (long pos = from; pos <= to;) {
			int n = (int) Math.min(buf.length, to - pos + 1);
			for (int i = 0; i < n; i++, pos++)
				buf[i] = (byte) (pos * 31 + (pos >>> 10) + seed);
			out.write(buf, 0, n);
		}
	}

	/** A PNG of one colour: 8-bit RGB rows, each with filter byte 0, deflated into one IDAT chunk. */
	static byte[] png(int width, int height, int rgb) throws IOException {
		byte[] row = new byte[1 + width * 3];
		for (int x = 0; x < width; x++) {
			row[1 + x * 3] = (byte) (rgb >> 16);
			row[2 + x * 3] = (byte) (rgb >> 8);
			row[3 + x * 3] = (byte) rgb;
		}
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(pixels);
		for (int y = 0; y < height; y++)
			z.write(row);
		z.close();
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(header);
		h.writeInt(width);
		h.writeInt(height);
		h.write(new byte[] { 8, 2, 0, 0, 0 });
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return bytes.toByteArray();
	}

	static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		out.writeInt(data.length);
		out.write(type.getBytes(StandardCharsets.US_ASCII));
		out.write(data);
		out.writeInt((int) crc.getValue());
	}
}
