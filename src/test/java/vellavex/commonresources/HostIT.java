/*
 * Integration test that starts the host script as a separate process, collects everything it
 * prints and checks the lines from the example bundle together with the bundle list. A reader
 * thread moves output lines into a queue, so waitFor can poll with a timeout instead of blocking
 * on the stream. The test first waits for the example's done line, then types ss on the console
 * for a bundle listing and waits for the example bundle to appear in it.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Starts the host as the README does and checks what the example caller bundle prints.
 */
class HostIT {

	/**
	 * Each entry must appear in the output; their order is not checked.
	 */
	private static final List<String> EXPECTED = List.of(
		"example: getDefault set: true",
		"!MESSAGE warning logged by the example",
		"example: logStatus: vellavex.commonresources severity 2",
		"example: bundle ids: [org.eclipse.core.runtime]",
		"example: optional bundle ids: [org.eclipse.core.runtime]",
		"example: jar files: [lib/first.jar, lib/second.jar]",
		"example: additional classpaths: 1",
		"example: initial evaluation: OK",
		"example: created: 1 UpperCaseConversion",
		"example: file: text from the extension file",
		"example: re-evaluation: OK, listener told 1, created 1",
		"example: unknown extension point: severity 2 Extension point unknown of plug-in vellavex.commonresources.example does not exist.",
		"example: simple reader: [UpperCaseConversion]",
		"example: convert: OK TEXT FROM THE EXTENSION FILE",
		"example: convert null: CANCEL",
		"example: changed: second version",
		"example: restore: true first version",
		"example: deleteBackup: true",
		"example: compiler compliance set to 11: 11",
		"example: compiler compliance set to the default: 1.8",
		"example: library folder exists: true",
		"example: open: false",
		"example: encrypt: false",
		"example: getBoxTime error code: 101",
		"example: close: false",
		"example: expected library checksum bytes: 16");

	@Test
	void theExampleRunsEveryJobThroughThePlugin() throws Exception {
		// Error output is merged into standard output so it reaches the same queue and shows up in
		// failure messages.
		Process process = new ProcessBuilder("bash", "host/start.sh").redirectErrorStream(true).start();
		LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
		// Reading runs on its own thread because reading blocks; the stream ends when destroy
		// stops the process.
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				in.lines().forEach(lines::add);
			} catch (Exception e) {
				// the process was stopped
			}
		});
		reader.start();
		StringBuilder output = new StringBuilder();
		try {
			waitFor(lines, output, "example: done");
			Writer console = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
			// ss is the console command that lists installed bundles with their states; the
			// newline sends it.
			console.write("ss\n");
			console.flush();
			// The example bundle's line in the listing marks the point where the ss output needed
			// below has arrived.
			waitFor(lines, output, "vellavex.commonresources.example_1.0.0");
		} finally {
			// The process is stopped even when a wait times out, so no host is left running.
			process.destroy();
			process.waitFor(30, TimeUnit.SECONDS);
		}

		String text = output.toString();
		for (String expected : EXPECTED) {
			// The trailing newline makes the expected text end a line, so a longer line that
			// merely starts with it does not count.
			assertTrue(text.contains(expected + "\n"), "missing: " + expected + "\n" + text);
		}
		// The path before the plugin jar depends on where the host runs, so only its ending is
		// matched exactly.
		assertTrue(text.matches("(?s).*example: classpath entries: \\[\\S*/plugins/org\\.eclipse\\.core\\.runtime\\.jar\\].*"), text);
		// The licence access must report that neither its runtime nor a device is present on this
		// machine.
		assertTrue(text.contains("CmAccess: ") && text.contains("no CodeMeter runtime and no dongle on this machine"), text);
		// A bundle line of the ss listing is an id, a state and a name_version; there must be 32,
		// and all of them ACTIVE.
		long bundles = text.lines().filter(line -> line.matches("\\d+\\s+\\w+\\s+\\S+_\\S+")).count();
		long active = text.lines().filter(line -> line.matches("\\d+\\s+ACTIVE\\s+\\S+_\\S+")).count();
		assertEquals(32, bundles, text);
		assertEquals(bundles, active, text);
	}

	private static void waitFor(LinkedBlockingQueue<String> lines, StringBuilder output, String last) throws InterruptedException {
		// The 180-second limit covers the whole wait, and each poll waits at most one second, so
		// the deadline is checked regularly.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(180);
		while (System.nanoTime() < end) {
			String line = lines.poll(1, TimeUnit.SECONDS);
			if (line != null) {
				output.append(line).append('\n');
				// Lines after the match stay queued for the next waitFor call.
				if (line.contains(last)) {
					return;
				}
			}
		}
		throw new AssertionError("timed out waiting for " + last + "\n" + output);
	}

}
