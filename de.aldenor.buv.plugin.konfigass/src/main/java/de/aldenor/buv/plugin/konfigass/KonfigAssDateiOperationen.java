package de.aldenor.buv.plugin.konfigass;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Klasse zur Durchführung von allgemeinen Datei-Operationen
 */
public final class KonfigAssDateiOperationen {

	/**
	 * Privater Konstruktor zum Verbergen des Default-Konstruktors
	 */
	private KonfigAssDateiOperationen() {
	}

	/**
	 * löscht ein gegebenes Dateiverzeichnis rekursiv
	 *
	 * @param dir
	 *            das zu löschende Verzeichnis
	 * @param monitor
	 *            Fortschrittsmonitor der Mutter-Operation
	 * @param cnt
	 *            aktuelle Anzahl bereits gelöschter Dateien
	 * @return Erfolg der Aktion
	 */
	public static boolean loescheVerzeichnis(final File dir, final IProgressMonitor monitor, final int cnt) {
		if(dir.isDirectory()) {
			String[] entries = dir.list();
			monitor.beginTask("Lösche Ordnerstruktur", cnt);
			if(entries != null) {
				for(int x = 0; x < entries.length; x++) {
					monitor.worked(x);
					File aktFile = new File(dir.getPath(), entries[x]);
					// Entries are deleted before the directory itself, because File.delete fails
					// on a non-empty directory.
					loescheVerzeichnis(aktFile, monitor, x);
				}
			}
			// Only the result for dir is returned. A failed entry leaves dir non-empty, so its
			// deletion and the result fail too.
			if(dir.delete()) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			monitor.worked(cnt);
			if(dir.delete()) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Kopiert einen Dateiordner
	 *
	 * @param quelle
	 *            Quellverzeichnis
	 * @param ziel
	 *            Ziel auf der Festplatte
	 * @param monitor
	 *            Fortschrittsmonitor der Mutter-Operation
	 * @param initialCount
	 *            initiale Anzahl der bereits kopierten Dateien
	 * @param max
	 *            Gesamtzahl der zu kopierenden Dateien
	 * @param scharf
	 *            true, wenn "scharfe" Ausführung, false, wenn nur Simulation, um
	 *            maximale Dateiananzahl zu ermitteln
	 * @return Anzahl der zu kopierenden bzw. kopierten Dateien
	 * @throws IOException
	 *             wenn Dateioperation nicht durchgeführt werden konnte
	 */
	public static int copyDir(
			final File quelle,
			final File ziel,
			final IProgressMonitor monitor,
			final Integer initialCount,
			final Integer max,
			final boolean scharf) throws IOException {
		// Run first with scharf false to count and obtain max, then with scharf true to copy; both
		// passes count the same way.
		int cnt = initialCount;
		if(scharf) {
			monitor.beginTask("Erzeuge Ordnerstruktur", max);
			// The target directory and any missing parents are created only in the copying pass,
			// even for subtrees that contain no matching file.
			ziel.mkdirs();
		}
		File[] files = quelle.listFiles();
		// A source that is not a readable directory adds nothing, and the count is returned
		// unchanged.
		if(files != null) {
			for(int i = 0; i < files.length; i++) {
				File file = files[i];
				String fileName = file.getName();
				// bei Verzeichnis zu config und xml nach unten gehen
				if(file.isDirectory()) {
					// Only directories named exactly "config" or "xml" are entered, at any depth;
					// all other directories are skipped.
					if("config".equals(fileName) || "xml".equals(fileName)) {
						if(scharf) {
							monitor.worked(i);
						}
						cnt = copyDir(
								file,
								new File(ziel.getAbsolutePath() + System.getProperty("file.separator") + fileName),
								monitor,
								cnt,
								max,
								scharf);
						// Each entered directory counts one after its content. A config directory
						// holding a.verwaltungsdaten.xml and b.txt, plus a top-level
						// x.verwaltungsdaten.xml, gives 3.
						cnt++;
					}
				}
				// von den Dateien nur die Verwaltungsdaten kopieren
				else {
					if(fileName.endsWith("verwaltungsdaten.xml")) {
						if(scharf) {
							monitor.worked(i);
							copyFile(file, new File(ziel.getAbsolutePath() + System.getProperty("file.separator") + fileName));
						}
						cnt++;
					}
				}
			}
			return cnt;
		}
		else {
			return cnt;
		}
	}

	/**
	 * kopiert eine Datei
	 *
	 * @param file
	 *            Quelldatei
	 * @param ziel
	 *            Ziel
	 * @throws IOException
	 *             wenn das Kopieren nicht funktioniert hat
	 */
	private static void copyFile(final File file, final File ziel) throws IOException {
		// Both streams are closed even when reading or writing fails, and the exception then
		// reaches the caller.
		try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
			 BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(ziel, false))) {
			for(int bytes = in.read(); bytes != -1; bytes = in.read()) {
				out.write(bytes);
			}
		}
	}

}
