/*
 * Workbench action that, after the user confirms, creates the scripts declared in the skriptInfos
 * extension point on the server over a data distributor connection. It reads each skriptInfo
 * marked Erstellen="true" from the bundle that contributed it. It then hands the text, pid and
 * AtlBase metadata to ProtokolleUndAuswertungen.erstelleSkript and checks getRequestResult. Each
 * outcome is logged, followed by a count summary. Without a connection it only logs a warning.
 */
package de.aldenor.buv.plugin.pua.basis.actions;

import de.aldenor.buv.plugin.pua.basis.Activator;
import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.buv.plugin.pua.basis.pua.ProtokolleUndAuswertungen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.pua.prot.util.ProtocolRequestResult;
import de.aldenor.sys.funclib.losb.datk.AtlBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.osgi.framework.Bundle;

public class ActionSkripteErstellen implements IWorkbenchWindowActionDelegate {

	public void dispose() {
	}

	public void run(IAction action) {
		
		// A null connection skips all work and falls through to the warning branch at the end.
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		String msg;
		if (connection != null) {

			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.CANCEL
					| SWT.ICON_INFORMATION);
			mb.setText("PUA-Skripte erstellen");
			mb
					.setMessage(
							"Es werden alle im PUA-Plugin enthaltenen Skripte, die für die Eigenschaft \"Erstellen\" mit \"true\" markiert sind, auf dem Server erstellt.\nVorhandene Skripte werden überschrieben");
			// Only CANCEL stops here; any other return value proceeds to creation.
			if (mb.open() == SWT.CANCEL) {
				return;
			}

			// One instance serves all scripts; getRequestResult is read right after each
			// erstelleSkript call, so it reflects that script's request.
			ProtokolleUndAuswertungen pua = new ProtokolleUndAuswertungen(connection);

			// This returns elements from every plug-in that contributes to the extension point.
			// Only skriptInfos nodes and their skriptInfo children are handled; other names are
			// skipped without a log entry.
			IConfigurationElement[] interessierendeElemente = Platform
					.getExtensionRegistry().getConfigurationElementsFor(
							"de.aldenor.buv.plugin.pua.basis.skriptInfos");
			// gesamt counts attempted scripts and fehler counts failed ones. The summary logs
			// gesamt/(gesamt-fehler), so 5 attempts with 2 failures log "5/3".
			int gesamt = 0;
			int fehler = 0;

			for (IConfigurationElement ce : interessierendeElemente) {
				if ("skriptInfos".equals(ce.getName())) {
					for (IConfigurationElement ch : ce.getChildren()) {
						if ("skriptInfo".equals(ch.getName())) {
							// Comparing against the literal is case-sensitive and null-safe, so a
							// missing attribute or "TRUE" leaves the script out.
							if ("true".equals(ch.getAttribute("Erstellen"))) {
								IContributor plugin = ch.getContributor();
								// The script path is resolved inside the contributing plug-in's
								// bundle, not this one, so each contributor supplies its own
								// files.
								Bundle bundle = Platform.getBundle(plugin.getName());

								String skriptDatei = ch.getAttribute("Skriptdatei");
								URL url = bundle.getEntry(skriptDatei);
								URI uri = null;
								BufferedReader source = null;
								String line = null;
								StringBuffer buffer;
								gesamt++;
								try {
									// The three-argument URI constructor quotes characters such as
									// spaces in the path, which File(URI) would otherwise reject.
									uri = new URI("file", FileLocator.toFileURL(url).getPath(), null);
									// new File(uri) accepts only a file: URI, so an entry of a
									// bundle jar is copied to disk first.
									File skriptDateiF = new File(uri);
									source = new BufferedReader(new FileReader(skriptDateiF));
									buffer = new StringBuffer();
									// readLine drops line terminators, so "\n" is appended to each
									// line. The text therefore always ends with a newline, and
									// CRLF files arrive as LF.
									while ((line = source.readLine()) != null) {
										buffer.append(line + "\n");
									}
									// Name is passed both as the script name and inside AtlBase.
									// Any attribute missing from the extension arrives as null.
									pua.erstelleSkript(ch.getAttribute("Pid"), ch
											.getAttribute("Name"), new AtlBase(ch
											.getAttribute("Name"), ch
											.getAttribute("Beschreibung"), ch.getAttribute("Autor"),
											ch.getAttribute("Status"), ch.getAttribute("Datum")),
											buffer.toString());

									ProtocolRequestResult result = pua.getRequestResult();

									// Success is logged at INFO but is also printed to stderr,
									// like the errors.
									if (result.isRequestSuccessful()) {
										msg = "Erfolgreich erstellt: " + skriptDatei;
										Activator.getDefault().getLog().log(
												new Status(IStatus.INFO,
														"de.aldenor.buv.plugin.pua.basis", msg));
										System.err.println(msg);
									}
									else {
										++fehler;
										// The server's error text becomes an ERROR child.
										// IStatus.INFO fills the MultiStatus code parameter, and
										// the MultiStatus takes its severity from that child.
										Status status = new Status(IStatus.ERROR,
												"de.aldenor.buv.plugin.pua.basis", result
														.getErrorMsg());
										msg = "Fehler bei Erstellung: " + skriptDatei;
										Activator.getDefault().getLog().log(
												new MultiStatus("de.aldenor.buv.plugin.pua.basis",
														IStatus.INFO, new IStatus[] { status }, msg,
														null));
										System.err.println(msg);
										System.err.println(result.getErrorMsg());
									}
								}
								catch (URISyntaxException e) {
									// A URI failure is counted, and the loop moves on to the next
									// script.
									++fehler;
									msg = "Für die URL \"" + url + "\" konnte keine URI bestimmt werden";
									Activator.getDefault().getLog().log(
											new Status(IStatus.ERROR, "de.aldenor.buv.plugin.pua.basis", msg, e));
									System.err.println(msg);
									e.printStackTrace(System.err);
								}
								catch (IOException e) {
									// Any read failure, including one thrown by
									// FileLocator.toFileURL, is counted the same way and does not
									// stop the loop.
									++fehler;
									msg = "I/O-Fehler beim Lesen von \"" + skriptDatei + "\" als Bundle-Eintrag";
									Activator.getDefault().getLog().log(
											new Status(IStatus.ERROR, "de.aldenor.buv.plugin.pua.basis", msg, e));
									System.err.println(msg);
									e.printStackTrace(System.err);
								}
								finally {
									// The reader is closed after success or failure. It stays null
									// when the failure happened before it was opened.
									if (source != null) {
										try {
											source.close();
										}
										catch (IOException e) {
											// Fehler beim Schließen hat keinen Einfluss auf das Ergebnis
										}
									}
								}
							}
						}
					}
				}
			}
			// Zusammenfassung: Anzahl gesamt / Anzahl erfolgreich erstellt
			Activator.getDefault().getLog().log(
					new Status(IStatus.INFO, "de.aldenor.buv.plugin.pua.basis", gesamt + "/"
							+ (gesamt - fehler) + " PUA-Skripte erstellt"));

		}
		else {
			// In this branch no count summary is logged.
			msg = "Es können keine Skripte erstellt werden, da keine Verbindung zum Datenverteiler besteht";
			Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.pua.basis", msg));
			System.err.println(msg);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void init(IWorkbenchWindow window) {
	}

}
