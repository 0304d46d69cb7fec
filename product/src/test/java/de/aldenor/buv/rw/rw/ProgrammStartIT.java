/*
 * Launches the built program as a separate java process through the Equinox launcher, in a fresh
 * temp directory. The directory holds a login.properties pointing at a DavStandIn port and a copy
 * of config.ini. The login dialog is driven through xdotool: the test waits for the window, clicks
 * the two fields, types the credentials and presses Return, then waits for the Rahmenwerk window.
 * The finally block ends the process before stopping the server.
 */
package de.aldenor.buv.rw.rw;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.aldenor.dav.standin.DavStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Startet das zusammengebaute Programm (target/rahmenwerk) wie start.sh gegen einen DaV-Stand-in auf 127.0.0.1,
 * meldet sich im Login-Dialog an (Eingabe mit xdotool auf dem Display der CI) und prüft, dass das Workbench-Fenster
 * aufgeht.
 */
public class ProgrammStartIT {

	/** Ein Benutzer aus der Datendatei des Stand-ins. */
	private static final String BENUTZER = "Tester";

	private static final String PASSWORT = "geheim";

	@Test
	public void anmeldungOeffnetWorkbench() throws Exception {
		File rw = new File(System.getProperty("rw.dir"));
		Path dir = Files.createTempDirectory("rahmenwerk");
		Path log = dir.resolve("rahmenwerk.log");
		DavStandIn dav = DavStandIn.start(0);
		Process programm = null;
		try {
			// Written into the directory that becomes the process's working directory below.
			Files.writeString(dir.resolve("login.properties"), "ServerIp0=127.0.0.1\nServerPort0=" + dav.getPort() + "\n");
			Files.createDirectories(dir.resolve("configuration"));
			// A private copy of config.ini gives the run its own configuration area apart from
			// rw.dir.
			Files.copy(new File(rw, "configuration/config.ini").toPath(), dir.resolve("configuration/config.ini"), StandardCopyOption.REPLACE_EXISTING);
			// The first jar whose name matches is used; without one, indexing launcher[0] throws.
			File[] launcher = new File(rw, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.equinox.launcher-"));
			programm = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", launcher[0].getPath(),
					"org.eclipse.equinox.launcher.Main", "-install", rw.getPath(), "-configuration", dir.resolve("configuration").toString(),
					"-data", dir.resolve("workspace").toString(), "-consoleLog")
					.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(log.toFile()).start();

			String login = warteAufFenster("Login Dialog", programm, log);
			// Waits a second after the dialog window appears before sending input.
			Thread.sleep(1000);
			// Coordinates are relative to the dialog window, 200,20 for the user field and 200,50
			// for the password field; typing uses a 20 ms delay between keys.
			xdotool("mousemove", "--window", login, "200", "20", "click", "1");
			xdotool("type", "--delay", "20", BENUTZER);
			xdotool("mousemove", "--window", login, "200", "50", "click", "1");
			xdotool("type", "--delay", "20", PASSWORT);
			xdotool("key", "Return");

			warteAufFenster("Rahmenwerk", programm, log);
		}
		finally {
			if(programm != null) {
				programm.destroy();
				// If the process has not ended 20 s after destroy, it is killed forcibly.
				if(!programm.waitFor(20, TimeUnit.SECONDS)) {
					programm.destroyForcibly();
				}
			}
			dav.stop();
		}
		// This is reached only when the try block finished without an exception. Reverse order
		// deletes the deepest paths first, so each directory is empty when its own delete runs.
		try(Stream<Path> dateien = Files.walk(dir)) {
			dateien.sorted(Comparator.reverseOrder()).forEach(d -> d.toFile().delete());
		}
	}

	/** Wartet bis zu 90 s auf ein Fenster, dessen Titel auf den Ausdruck passt, und liefert seine Id. */
	private static String warteAufFenster(String titel, Process programm, Path log) throws Exception {
		// 180 polls 500 ms apart give the 90 s limit.
		for(int i = 0; i < 180; i++) {
			String id = xdotool("search", "--onlyvisible", "--name", titel);
			if(!id.isEmpty()) {
				// A search can match several windows, one id per line, and the first is used.
				return id.lines().findFirst().get();
			}
			// Stops waiting as soon as the program has exited, since no window can appear after
			// that.
			if(!programm.isAlive()) {
				break;
			}
			Thread.sleep(500);
		}
		fail("Kein Fenster \"" + titel + "\"; Ausgabe des Programms:\n" + Files.readString(log, StandardCharsets.UTF_8));
		// Never reached, because fail throws.
		return null;
	}

	private static String xdotool(String... argumente) throws Exception {
		String[] befehl = new String[argumente.length + 1];
		befehl[0] = "xdotool";
		System.arraycopy(argumente, 0, befehl, 1, argumente.length);
		Process p = new ProcessBuilder(befehl).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Stdout is read to its end before waitFor, and the 30 s limit then only catches an
		// xdotool that keeps running.
		String ausgabe = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		assertTrue("xdotool hängt", p.waitFor(30, TimeUnit.SECONDS));
		return ausgabe;
	}
}
