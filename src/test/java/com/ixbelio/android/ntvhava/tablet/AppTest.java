package com.ixbelio.android.ntvhava.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import weatherservice.ReplacementServer;

/**
 * Runs each test against the service replacement, serving stubs/data unless a test serves a data
 * folder of its own.
 */
public abstract class AppTest {
	protected ReplacementServer server;
	protected NTVHava app;

	@Before
	public void startService() throws IOException {
		server = ReplacementServer.startAsProxy(new File("stubs/data"));
		app = (NTVHava) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopService() {
		server.stop();
	}

	/** Serves a copy of stubs/data in which the given file is replaced by the given JSON. */
	protected void serveWith(String file, String json) throws IOException {
		Path copy = Files.createTempDirectory("data");
		try (Stream<Path> files = Files.walk(new File("stubs/data").toPath())) {
			for (Path source : (Iterable<Path>) files::iterator) {
				Path target = copy.resolve(new File("stubs/data").toPath().relativize(source).toString());
				if (Files.isDirectory(source))
					Files.createDirectories(target);
				else
					Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		Files.write(copy.resolve(file), json.getBytes("UTF-8"));
		server.stop();
		server = ReplacementServer.startAsProxy(copy.toFile());
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Lets a card or face flip run both of its halves. */
	public static void flipDone() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The page a pager shows: pages lie side by side, and the shown one starts at the scroll. */
	public static View shownPage(View pager) {
		ViewGroup group = (ViewGroup) pager;
		for (int i = 0; i < group.getChildCount(); i++)
			if (group.getChildAt(i).getLeft() == group.getScrollX())
				return group.getChildAt(i);
		throw new AssertionError("no page shown");
	}

	/**
	 * Runs the main looper, its clock going on as time passes, until the condition holds, while
	 * loads go on in the background.
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(20);
		}
	}
}
