/*
 * Keeps the protocol window's messages as a tree of MeldungsElement nodes and serves them to a
 * JFace tree viewer, a detail text field, a rebuilt MultiStatus and a text file. Top-level
 * elements are held in a TreeMap keyed by time in milliseconds, so every view lists them from
 * oldest to newest. Each change to that map is followed by initBaum, which hands the same map to
 * the viewer on the UI thread. The nested content provider reads the map and each element's child
 * list, and the label provider turns an element into an icon, its text, its plugin id and a
 * formatted time.
 */
package de.elbeto.buv.plugin.lib.debug;

import com.swtdesigner.ResourceManager;

import de.elbeto.buv.plugin.lib.Activator;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.FileDialog;

public class ProtokollGUIVerwaltung {
	/** Liste aller Meldungen (TreeViewer Elemente) */
	private SortedMap<Long, MeldungsElement> _listeMeldungElementen = new TreeMap<Long, MeldungsElement>();

	/**
	 * One node of the message tree, mirroring an IStatus and, for a MultiStatus, its children; the
	 * providers below read its fields directly.
	 */
	private class MeldungsElement {
		/**
		 * Holds the child nodes in the order that MultiStatus.getChildren returned them; the tree
		 * and the text output both follow this order.
		 */
		private List<MeldungsElement> _listeKinder = new ArrayList<MeldungsElement>();
		private IStatus _meldung;
		/**
		 * Only set by the public constructor, so child nodes keep 0 and show no time in the third
		 * column.
		 */
		private long _meldungsZeit;
		/**
		 * Stays null for top-level elements, which is what getParent hands back to the viewer for
		 * them.
		 */
		private MeldungsElement _vorfahr;
		/**
		 * ------------------------------------------------------------------------------------------------------------------ MeldungsElement
		 *
		 * <br/>
		 * Erzeugt ein MeldungsElement Objekt.
		 *
		 * @param meldung IStatus
		 * @param meldungsZeit Long (ms)
		 */
		public MeldungsElement(IStatus meldung, Long meldungsZeit) {
			// Builds the whole subtree first, with no ancestor, because this element is a
			// top-level entry.
			this(meldung, null, meldungsZeit);

			// Besonderheit: wenn Meldung nur ein Kind mit demselben Text hat, soll nur eine Meldung erzeugt werden
			if (meldung instanceof MultiMeldung) {
				MultiMeldung mm = (MultiMeldung) meldung;
				// For a MultiMeldung the displayed time comes from the message itself, so it may
				// differ from the map key that decides the order.
				_meldungsZeit = mm.getMeldungsZeit();
				// Collapse case: a MultiMeldung with exactly one child whose message text equals
				// its own is shown as that child alone, to avoid two identical rows.
				if (mm.getChildren().length == 1 && mm.getMessage().equals(mm.getChildren()[0].getMessage())) {
					// Zeiger in sich selbst (jeweils vom Child)
					MeldungsElement me = new MeldungsElement(mm.getChildren()[0], Long.valueOf(_meldungsZeit));
					// The child's status and children are taken over, while this element keeps its
					// own time and its null ancestor.
					_meldung = me._meldung;
					_listeKinder = me._listeKinder;
				}
			} else {
				// Requires a non-null time for any status that is not a MultiMeldung, because
				// unboxing null would throw here.
				_meldungsZeit = meldungsZeit.longValue();
			}

		}
		/**
		 * ------------------------------------------------------------------------------------------------------------------ MeldungsElement
		 *
		 * <br/>
		 * Erzeugt ein MeldungsElement Objekt.
		 *
		 * @param meldung IStatus
		 * @param vorfahr MeldungsElement
		 * @param meldungsZeit Long (ms)
		 */
		private MeldungsElement(IStatus meldung, MeldungsElement vorfahr, Long meldungsZeit) {
			// Recursive constructor: each MultiStatus child becomes a node whose ancestor is this
			// element, down to any depth; other statuses become leaves.
			_meldung = meldung;
			_vorfahr = vorfahr;
			if (meldung instanceof MultiStatus) {
				MultiStatus ms = (MultiStatus) meldung;
				for (IStatus mel : ms.getChildren()) {
					MeldungsElement me = new MeldungsElement(mel, this, meldungsZeit);
					_listeKinder.add(me);
				}
			}
		}

	}

	/**
	 * Supplies the shell, display, tree viewer and text field that the methods below act on.
	 */
	private ProtokollGUI _gui;
	/**
	 * ------------------------------------------------------------------------------------------------------------------ ProtokollGUIVerwaltung
	 *
	 * <br/>
	 * Erzeugt ein ProtokollGUIVerwaltung Objekt.
	 *
	 * @param gui
	 * @param listeMeldung - Liste der IStatus Objekten (Meldungen), welche im Fenster angezeigt werden sollen. Kinder von MutliStatus liegen
	 *            hier schon vor !
	 */
	protected ProtokollGUIVerwaltung(ProtokollGUI gui, Map<IStatus, Long> listeMeldung) {
		// Must be set before initBaum, which reaches the display through it.
		_gui = gui;

		for (Map.Entry<IStatus, Long> me : listeMeldung.entrySet()) {
			final IStatus meldung = me.getKey();
			final Long meldungZeit = me.getValue();

			System.out.println("Meldung: " + meldung);
			// Entries with equal times collapse into one, with the later entry in the iteration
			// winning.
			_listeMeldungElementen.put(meldungZeit, new MeldungsElement(meldung, meldungZeit));
		}

		// Fills the viewer once with the initial messages; the refresh runs later on the UI
		// thread.
		initBaum();
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Event-Handling der GUI
	 * ****************************************************************************************************************************************
	 **/
	protected void btnLoeschenSelektiert() {
		// alle Meldungen löschen
		if ( _listeMeldungElementen.size() > 0 && MessageDialog.openQuestion(
						_gui.getShell(),
						"Frage",
						"Möchten Sie alle Meldungen aus dem Protokoll löschen?" + Log.NEWLINE + Log.NEWLINE + "ACHTUNG: der Prozess kann nicht rückgängig gemacht werden!")) {
			// Only reached when there is something to delete and the user answered yes, because
			// the && stops before the dialog on an empty list.
			this.loescheAlleMeldungen();
		}
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Event-Handling der GUI
	 * ****************************************************************************************************************************************
	 **/
	protected void btnSpeichernSelektiert() {
		// alle Meldungen speichern
		this.waehleDateiUndSpeichereAlleMeldungen();
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Ermittelt eine selektierte Meldung als MultiStatus
	 * ****************************************************************************************************************************************
	 **/
	/**
	 * ------------------------------------------------------------------------------------------------------------------
	 * ermittleMeldungsElementAlsMultiStatus
	 * <br/>
	 *
	 * @param index
	 *            - gibt an, die wievielte Meldung verlangt wird
	 *
	 * @return MultiStatus
	 */
	public MultiStatus ermittleMeldungsElementAlsMultiStatus(int index) {
		// Stays null when the index is out of range, so callers must handle null.
		MultiStatus meldung = null;

		if ( index >= 0 && index < _listeMeldungElementen.size() ) {
			// selektierte Meldung holen
			MeldungsElement me = new ArrayList<MeldungsElement>(_listeMeldungElementen.values()).get(index);
			// Returns a newly built MultiStatus, so changes to it do not touch the stored
			// elements.
			meldung = erstelleMultiStatusRekursiv(me);

		}
		return meldung;

	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Erzeugt eine String aus allen Meldungen für Protokolldatei
	 * ****************************************************************************************************************************************
	 **/
	/**
	 * ------------------------------------------------------------------------------------------------------------------ ermittleTextAllerMeldungen
	 *
	 * <br/>
	 *
	 * @return String
	 */
	public String ermittleTextAllerMeldungen() {
		// With no messages the result is the empty string, which gives an empty file when saved.
		String alleMeldungen = "";

		for (Map.Entry<Long, MeldungsElement> mm : _listeMeldungElementen.entrySet()) {
			MeldungsElement me = mm.getValue();
			// Appends each top-level tree in ascending time order, starting at indent level 0.
			alleMeldungen = alleMeldungen + erstelleMeldungsTextRekursiv(me, 0);
		}

		return alleMeldungen;
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Erzeugt einen String aus der Meldung für das Textfeld
	 * ****************************************************************************************************************************************
	 **/
	/**
	 * ------------------------------------------------------------------------------------------------------------------ erstelleMeldungsText
	 *
	 * <br/>
	 *
	 * @param me
	 *            - MeldungElement
	 * @return String Text der Meldungen
	 */
	private String erstelleMeldungsText(MeldungsElement me) {
		// Result: the message, then, if there is an exception, a blank line, its toString, a blank
		// line and one stack frame per line, and always a final line separator.
		StringBuffer meldung = new StringBuffer();
		meldung.append(me._meldung.getMessage());
		Throwable e = me._meldung.getException();
		if (e != null) {
			meldung.append(Log.NEWLINE).append(Log.NEWLINE);
			meldung.append(e.toString()).append(Log.NEWLINE).append(Log.NEWLINE);
			// Reads the same exception as above again; for a null exception this block is skipped.
			StackTraceElement[] stackTrace = me._meldung.getException().getStackTrace();
			for (StackTraceElement el : stackTrace) {
				meldung.append(el.toString()).append(Log.NEWLINE);
			}

		}
		return meldung.append(Log.NEWLINE).toString();
	}

	/**
	 * ------------------------------------------------------------------------------------------------------------------
	 * erstelleMeldungsTextRekursiv
	 * <br/>
	 *
	 * @param me
	 *            - MeldungElement
	 * @param i
	 *            - Ebene der Abhängigkeit (Vaterelement - Kind - Enkelkind,...)
	 *
	 * @return String
	 */
	private String erstelleMeldungsTextRekursiv(MeldungsElement me, int i) {
		// Layout: each level indents by four spaces and shortens the separator by four characters,
		// so each separator line is 120 characters wide in total; at level 2 that is 8 spaces plus
		// 112 characters.
		String einAbstand = "    ";
		int laenge = 120;
		String trennZeichen;
		if (me._listeKinder.size() > 0) {
			// Nodes with children get '=' lines and leaves get '-' lines, which makes nesting
			// visible in the saved file.
			trennZeichen = "=";
		} else {
			trennZeichen = "-";
		}
		StringBuffer abstand = new StringBuffer();
		for (int j = 0; j < i; j++) {
			abstand.append(einAbstand);
		}
		StringBuffer trennLinie = new StringBuffer();
		// From level 30 on the count is zero or less, so the separator line is left empty.
		for (int j = 0; j < laenge - i * einAbstand.length(); j++) {
			trennLinie.append(trennZeichen);
		}
		StringBuffer meldung = new StringBuffer();
		// ========================================================================================
		meldung.append(String.format("%s%s%n", abstand, trennLinie));
		// ========================================================================================
		meldung.append(String.format("%s%s%n", abstand, Log.ermittleStatusText(me._meldung.getSeverity())));
		// ========================================================================================
		meldung.append(String.format("%s%s%n", abstand, trennLinie));
		// ========================================================================================
		String[] arZeile = erstelleMeldungsText(me).split(Log.NEWLINE);

		for (String zeile : arZeile) {
			// Every line is re-indented and ended with %n, the platform line separator.
			meldung.append(String.format("%s%s%n", abstand, zeile));
		}

		// ========================================================================================
		for (MeldungsElement kind : me._listeKinder) {
			// Children follow their parent's text depth-first, one level deeper.
			meldung.append(erstelleMeldungsTextRekursiv(kind, i + 1));
		}
		return meldung.toString();
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Erzeugt ein MultiStatus Objekt rekursiv aus der Meldung
	 * ****************************************************************************************************************************************
	 **/
	/**
	 * ------------------------------------------------------------------------------------------------------------------
	 * erstelleMultiStatusRekursiv
	 * <br/>
	 *
	 * @param me
	 *            - MeldungElement
	 * @return MultiStatus
	 */
	private MultiStatus erstelleMultiStatusRekursiv(MeldungsElement me) {
		// Only plugin id, message and exception are passed on; the tree structure is rebuilt by
		// adding each child's MultiStatus in order, so leaves also become MultiStatus objects
		// without children.
		MultiStatus meldung = Log.erzeugeMultiMeldung(me._meldung.getPlugin(), me._meldung.getMessage(), me._meldung.getException());
		for (MeldungsElement kind : me._listeKinder) {
			MultiStatus meldungKind = erstelleMultiStatusRekursiv(kind);
			meldung.add(meldungKind);
		}
		return meldung;
	}
	/*****************************************************************************************************************************************
	 * <br/>
	 * Fügt eine Meldung dem Protokoll hinzu
	 * ****************************************************************************************************************************************
	 **/
	/**
	 * ------------------------------------------------------------------------------------------------------------------ hinzufuegenMeldung
	 *
	 * <br/>
	 *
	 * @param meldung IStatus
	 * @param meldungsZeit Long
	 */
	public void hinzufuegenMeldung(IStatus meldung, Long meldungsZeit) {
		// Same construction as in the constructor, including the collapse case for a MultiMeldung.
		MeldungsElement me = new MeldungsElement(meldung, meldungsZeit);
		// An existing message with the same time is replaced, not added.
		_listeMeldungElementen.put(meldungsZeit, me);
		initBaum();

	}

	/**
	 * Can be called from any thread: asyncExec returns at once and the viewer reloads the map
	 * later on the UI thread.
	 */
	private void initBaum() {
		// Aktualisierung des Baums immer im UI-Thread ausführen
		_gui.getDisplay().asyncExec(new Runnable() {
			public void run() {
				// Passes the live map, so the viewer sees whatever it contains when this runs,
				// including changes made after the call.
				_gui.getTreeViewerMeldungen().setInput(_listeMeldungElementen);
			}
		});

	}
	/*****************************************************************************************************************************************
	 * <br/>
	 * Löscht alle Meldungen im Protokoll
	 * ****************************************************************************************************************************************
	 **/
	public void loescheAlleMeldungen() {
		// Clearing the map is enough; the refresh shows the empty tree.
		_listeMeldungElementen.clear();
		initBaum();
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Zeigt den Text der selektierten Meldung an, wenn die Selektion im Baum geändert wurde
	 * ****************************************************************************************************************************************
	 **/
	protected void selektionImBaumGeaendert() {
		String meldung;
		try {
			// An empty selection yields a null element, and erstelleMeldungsText then throws; the
			// catch below turns this, or a failed cast, into an empty text field.
			StructuredSelection ss = (StructuredSelection) _gui.getTreeViewerMeldungen().getSelection();
			MeldungsElement me = (MeldungsElement) ss.getFirstElement();
			meldung = this.erstelleMeldungsText(me);
		} catch (Exception e) {
			meldung = "";
		}
		// Runs in both cases, so the field always matches the current selection.
		_gui.getTxtMeldung().setText(meldung);
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Speichere alle vorhandenen Meldungen im Protokoll in eine Datei
	 * ****************************************************************************************************************************************
	 **/
	/**
	 * ------------------------------------------------------------------------------------------------------------------
	 * speichereAlleMeldungenInDieDatei
	 * <br/>
	 *
	 * @param dateiName
	 *            - Datei in die die Meldungen gespeichert werden sollen
	 * 
	 * @return true, wenn erfolgreich
	 */
	public boolean speichereAlleMeldungenInDieDatei(String dateiName) {
		boolean erfolgreich = true;
		try {
			// FileWriter replaces an existing file and uses the platform's default encoding.
			FileWriter file = new FileWriter(dateiName);
			file.write(this.ermittleTextAllerMeldungen());
			file.close();
		} catch (IOException e) {
			erfolgreich = false;
			// The IO failure is shown to the user with the exception attached, and the caller gets
			// false.
			new MultiMeldung("de.elbeto.buv.plugin.lib", IStatus.ERROR, "Die Datei <" + dateiName + "> kann nicht erstellt/überschrieben werden!", e).zeige();
		}
		return erfolgreich;
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * Öffnet einen FileDialog und Speichere alle vorhandenen Meldungen im Protokoll in eine Datei
	 * ****************************************************************************************************************************************
	 **/
	public void waehleDateiUndSpeichereAlleMeldungen() {
		// Datei auswählen
		FileDialog dialog = new FileDialog(_gui.getShell(), SWT.SAVE);
		// Proposes a default name and restricts the dialog to .txt files.
		dialog.setFileName("Protokoll.txt");
		dialog.setFilterExtensions(new String[] { "*.txt" });
		dialog.setText("Protokolldatei zum Speichern wählen");
		// Returns null when the dialog is cancelled, in which case nothing is saved.
		String datei = dialog.open();
		if (datei != null) {
			// Meldungen in diese Datei speichern
			if (this.speichereAlleMeldungenInDieDatei(datei) == false) {
				// Shown in addition to the message that speichereAlleMeldungenInDieDatei already
				// raised.
				MessageDialog.openError(_gui.getShell(), "Fehler", "Es ist ein Fehler beim Speichern der Meldungen in die Datei aufgetreten (s. Meldung unten) !");
			}
		}
	}

	/*****************************************************************************************************************************************
	 * <br/>
	 * TREE VIEW DEFINITION
	 * ****************************************************************************************************************************************
	 **/

	static class LogTreeContentProvider implements ITreeContentProvider {
		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose() */
		public void dispose() {
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang
		 * .Object)
		 */
		public Object[] getChildren(Object parentElement) {
			// Children come from the node list built in the MeldungsElement constructors; anything
			// else has no children.
			if (parentElement instanceof MeldungsElement) {
				MeldungsElement me = (MeldungsElement) parentElement;
				return me._listeKinder.toArray(new MeldungsElement[me._listeKinder.size()]);
			}
			return new Object[0];
		}

		/** Returns all elements of the SortedMap as an array. That array
		 * will be sorted from oldest (=smallest Long) to latest (=biggest Long).
		 *
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object) */
		public Object[] getElements(Object inputElement) {
			// Works only with the SortedMap that initBaum sets as input; another input type fails
			// the cast.
			SortedMap<Long, MeldungsElement> map = (SortedMap<Long, MeldungsElement>) inputElement;
			int size = map.size();
			// The TreeMap returns values in ascending key order, so the top level is sorted by
			// time.
			return map.values().toArray(new MeldungsElement[size]);
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.
		 * Object)
		 */
		public Object getParent(Object element) {
			if (element instanceof MeldungsElement) {
				MeldungsElement me = (MeldungsElement) element;
				// Null for top-level elements, whose ancestor is never set.
				return me._vorfahr;
			}
			return null;
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang
		 * .Object)
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof MeldungsElement) {
				MeldungsElement me = (MeldungsElement) element;
				// Asks the stored status rather than the node list; in the collapse case both come
				// from the same child, so they agree.
				if (me._meldung.getChildren().length > 0)
					return true;
				else
					return false;
			}
			return false;
		}

		/**
		 * Nothing to do here because the input map is read on each getElements call.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	static class LogTreeLabelProvider extends LabelProvider implements ITableLabelProvider {
		/**
		 * The four images are loaded once, when the class is initialised, from the plugin returned
		 * by Activator.getDefault.
		 */
		private static final Image infoImage = ResourceManager.getPluginImage(Activator.getDefault(), "icons/pde/info_st_obj.gif");
		private static final Image okImage = ResourceManager.getPluginImage(Activator.getDefault(), "icons/pde/ok_st_obj.gif");
		private static final Image errorImage = ResourceManager.getPluginImage(Activator.getDefault(), "icons/pde/error_st_obj.gif");
		private static final Image warningImage = ResourceManager.getPluginImage(Activator.getDefault(), "icons/pde/warning_st_obj.gif");

		/***************************************************************************************************************************************
		 * <br/>
		 * formatString Stringanfang wird mit 0en aufgefuellt
		 **************************************************************************************************************************************/
		/**
		 * ------------------------------------------------------------------------------------------------------------------ formatString
		 *
		 * <br/>
		 *
		 * @param sDatum String
		 * @param formatLength int
		 * @return String
		 */
		private static String formatString(String sDatum, int formatLength) {
			// Pads on the left with zeros up to formatLength; for a string already as long or
			// longer the count is zero or negative and it is returned unchanged, so "7" with
			// length 2 gives "07".
			int l = formatLength - sDatum.length();
			String nul = "";
			for (int i = 1; i <= l; i++) {
				nul = nul + "0";
			}
			return nul + sDatum;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			// Icons appear only in the first column.
			if ( columnIndex == 0 && element instanceof MeldungsElement ) {
				MeldungsElement me = (MeldungsElement) element;
				switch (me._meldung.getSeverity()) {
				case IStatus.OK:
					return okImage;
				case IStatus.CANCEL: // nicht verwendet
					// CANCEL, like any severity not listed, shows no icon.
					return null;
				case IStatus.INFO:
					return infoImage;
				case IStatus.WARNING:
					return warningImage;
				case IStatus.ERROR:
					return errorImage;
				}
			}
			return null;
		}

		/*
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang
		 * .Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {

			if (element instanceof MeldungsElement) {
				MeldungsElement me = (MeldungsElement) element;
				switch (columnIndex) {
				case 0:
					String text = me._meldung.getMessage();
					// A message with several lines is shown as its first line followed by "...";
					// the full text appears in the detail field.
					String[] arTest = text.split(Log.NEWLINE);
					if (arTest.length > 1)
						text = arTest[0] + "...";
					return text;
				case 1:
					// The second column shows the status's plugin id.
					return me._meldung.getPlugin();
				case 2:
					// Child elements keep time 0, so the switch ends here and null is returned
					// below, leaving the cell empty.
					if (me._meldungsZeit != 0) {
						return getDatumZeitAlsString(me._meldungsZeit);
					}
				}
			}
			// Also reached for unknown columns and for elements that are not MeldungsElement.
			return null;
		}

		/*****************************************************************************************************************************************
		 * <br/>
		 * ermittle Datum im folgenden Format aus long Zeit: dd.mm.YYYY HH:MM:SS
		 * ****************************************************************************************************************************************
		 **/
		/**
		 * ------------------------------------------------------------------------------------------------------------------ Datum ermitteln als String
		 *
		 * <br/>
		 *
		 * @param datumLong
		 *            long
		 * @return String
		 */
		private static String getDatumZeitAlsString(long datumLong) {
			// Uses the default time zone and locale of the running VM.
			Calendar calender = new GregorianCalendar();
			calender.setTimeInMillis(datumLong);
			String yyyy = "" + calender.get(Calendar.YEAR);
			// Calendar counts months from 0, so 1 is added; month field 2 is written as "03".
			String mm = "" + (calender.get(Calendar.MONTH) + 1);
			String dd = "" + calender.get(Calendar.DATE);
			String hh = "" + calender.get(Calendar.HOUR_OF_DAY);
			String mi = "" + calender.get(Calendar.MINUTE);
			String ss = "" + calender.get(Calendar.SECOND);
			yyyy = formatString(yyyy, 4);
			mm = formatString(mm, 2);
			dd = formatString(dd, 2);
			hh = formatString(hh, 2);
			mi = formatString(mi, 2);
			ss = formatString(ss, 2);
			// Result has the form dd.mm.yyyy, two spaces, then HH:MM:SS on a 24-hour clock, each
			// part zero-padded by formatString.
			return dd + "." + mm + "." + yyyy + "  " + hh + ":" + mi + ":" + ss;
		}

	}
}
