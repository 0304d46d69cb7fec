/*
 * Mirrors the messages of MeldungenSpeicher in a local list and pushes copies of it into the tree
 * viewer of the GUI. The constructor registers a receiver, takes over the messages already stored
 * and schedules a refresh. Each later add, and the delete button, schedules another refresh.
 * Refreshes run asynchronously on the display thread, and the list is guarded by its own monitor
 * while being changed or copied. The save button writes the message tree as indented text, and
 * dispose deregisters the receiver. The two nested providers map the list and each element's
 * children and parent to tree rows and four columns.
 */
package de.aldenor.buv.plugin.konfigass.log;

import de.aldenor.buv.plugin.konfigass.MeldungenSpeicher;

import java.io.FileWriter;
import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Verwaltung der Protokollausgabe: hält die Meldungen des
 * {@link MeldungenSpeicher} im Baum der {@link ProtokollGUI}.
 */
public class ProtokollGUIVerwaltung {

	/** Format der Meldungszeit */
	private static final DateTimeFormatter ZEIT_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy  HH:mm:ss");

	/** die Oberfläche */
	private final ProtokollGUI gui;

	/** die angezeigten Meldungen */
	private final List<MeldungsElement> meldungen = new ArrayList<>();

	/** Empfänger neuer Meldungen des Meldungsspeichers */
	private final Consumer<MeldungsElement> empfaenger = this::hinzufuegenMeldung;

	/**
	 * Erzeugt die Verwaltung und meldet sie beim Meldungsspeicher an.
	 *
	 * @param gui
	 *            die Oberfläche
	 */
	public ProtokollGUIVerwaltung(final ProtokollGUI gui) {
		this.gui = gui;
		// Messages stored before registration are shown as well, since anmelden hands back a
		// collection that is added here.
		meldungen.addAll(MeldungenSpeicher.getInstanz().anmelden(empfaenger));
		initBaum();
	}

	/**
	 * Fügt eine Meldung hinzu.
	 *
	 * @param me
	 *            die Meldung
	 */
	public void hinzufuegenMeldung(final MeldungsElement me) {
		// The list is locked because adding here and copying it on the display thread can run on
		// different threads.
		synchronized(meldungen) {
			meldungen.add(me);
		}
		initBaum();
	}

	private void initBaum() {
		// No refresh is queued once the GUI is disposed, since its display would no longer be
		// reachable through it.
		if(gui.isDisposed()) {
			return;
		}
		// The runnable runs later on the display thread, and the tree may be disposed by then,
		// hence the second check.
		gui.getDisplay().asyncExec(() -> {
			if(gui.getTreeViewerMeldungen() != null && !gui.getTreeViewerMeldungen().getTree().isDisposed()) {
				synchronized(meldungen) {
					// The viewer gets a copy, so messages added afterwards do not change its input
					// until the next refresh.
					gui.getTreeViewerMeldungen().setInput(new ArrayList<>(meldungen));
				}
			}
		});
	}

	/**
	 * Löscht nach Rückfrage alle Meldungen.
	 */
	protected void btnLoeschenSelektiert() {
		// No question is asked when the list is empty. On confirmation, both the local list and
		// the store are cleared.
		if(!meldungen.isEmpty() && MessageDialog.openQuestion(gui.getShell(), "Frage",
				"Möchten Sie alle Meldungen aus dem Protokoll löschen?")) {
			synchronized(meldungen) {
				meldungen.clear();
			}
			MeldungenSpeicher.getInstanz().loescheAlleMeldungen();
			initBaum();
		}
	}

	/**
	 * Speichert alle Meldungen in eine gewählte Datei.
	 */
	protected void btnSpeichernSelektiert() {
		FileDialog dialog = new FileDialog(gui.getShell(), SWT.SAVE);
		dialog.setFileName("Protokoll.txt");
		dialog.setFilterExtensions(new String[] {"*.txt"});
		// open returns null when the dialog is cancelled, and then nothing is written.
		String datei = dialog.open();
		if(datei != null) {
			try(FileWriter writer = new FileWriter(datei)) {
				writer.write(ermittleTextAllerMeldungen());
			}
			catch(IOException e) {
				// On any write error only a dialog is shown; the try block closes the writer in
				// either case.
				MessageDialog.openError(gui.getShell(), "Fehler", "Die Datei <" + datei + "> kann nicht erstellt/überschrieben werden!");
			}
		}
	}

	/**
	 * @return Text aller Meldungen für die Protokolldatei
	 */
	public String ermittleTextAllerMeldungen() {
		StringBuilder text = new StringBuilder();
		synchronized(meldungen) {
			for(MeldungsElement me : meldungen) {
				erstelleText(me, 0, text);
			}
		}
		return text.toString();
	}

	/**
	 * Writes the element and then its children depth-first, with four spaces per level. Example: a
	 * root with one child gives two lines, the second prefixed by four spaces.
	 */
	private static void erstelleText(final MeldungsElement me, final int ebene, final StringBuilder text) {
		text.append("    ".repeat(ebene)).append(Log.ermittleStatusText(me.getMeldung())).append(": ")
				.append(me.getMeldung().getMessage()).append(System.lineSeparator());
		for(MeldungsElement kind : me.getListeKinder()) {
			erstelleText(kind, ebene + 1, text);
		}
	}

	/**
	 * Meldet die Verwaltung beim Meldungsspeicher ab.
	 */
	public void dispose() {
		MeldungenSpeicher.getInstanz().abmelden(empfaenger);
	}

	/**
	 * Inhaltsversorger des Meldungsbaums; Eingabe ist eine Liste von
	 * {@link MeldungsElement}.
	 */
	static class LogTreeContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			// The input must be a List, as set by initBaum.
			return ((List<?>) inputElement).toArray();
		}

		@Override
		public Object[] getChildren(final Object parentElement) {
			return ((MeldungsElement) parentElement).getListeKinder().toArray();
		}

		@Override
		public Object getParent(final Object element) {
			return ((MeldungsElement) element).getVorfahr();
		}

		@Override
		public boolean hasChildren(final Object element) {
			return !((MeldungsElement) element).getListeKinder().isEmpty();
		}
	}

	/**
	 * Darstellungsversorger des Meldungsbaums: Meldung, Plug-in, Meldungszeit,
	 * Konfiguration.
	 */
	static class LogTreeLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			MeldungsElement me = (MeldungsElement) element;
			IStatus meldung = me.getMeldung();
			switch(columnIndex) {
				case 0:
					return Log.ermittleStatusText(meldung) + ": " + meldung.getMessage();
				case 1:
					return meldung.getPlugin();
				case 2:
					// Only root messages, those without a Vorfahr, show their time; child rows
					// leave the column empty.
					return me.getVorfahr() == null ? ZEIT_FORMAT.format(me.getMeldungsZeit()) : "";
				case 3:
					// A missing configuration is shown as an empty cell.
					return me.getKonfiguration() == null ? "" : me.getKonfiguration();
				default:
					return "";
			}
		}
	}
}
