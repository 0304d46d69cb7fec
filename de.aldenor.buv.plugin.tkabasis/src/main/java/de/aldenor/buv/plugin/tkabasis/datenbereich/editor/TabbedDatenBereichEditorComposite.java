package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Der Datenbereich eines Teilkonfigurationsassistenten: je Systemobjekt ein Reiter mit PID und
 * Name, darin je Attributgruppe bzw. dynamischer Menge ein Reiter mit ihrem Editor.
 */
public class TabbedDatenBereichEditorComposite extends Composite {

	/** Reiter der Systemobjekte */
	private final TabFolder tabFolder;

	/** zweite ID der View */
	private final String secondId;

	/** PID und Name der Systemobjekte anzeigen */
	private final boolean soKopf;

	/** wird bei Änderungen freigegeben */
	private final Button buttonUebernehmen;

	/**
	 * Not final. setDataModel affects only editors created afterwards.
	 */
	private ConfigDataModel dataModel;

	/** die Systemobjekte der Reiter */
	private final List<DatenBereichSOKapsel> soKapseln = new ArrayList<DatenBereichSOKapsel>();

	/** die Editoren aller Reiter */
	private final List<ScrolledDatenBereichEditorComposite> editoren = new ArrayList<ScrolledDatenBereichEditorComposite>();

	/** die Eingabefelder für PID und Name */
	private final List<Text> kopfFelder = new ArrayList<Text>();

	/** IDs der Kapseln mit geänderten Daten */
	private final Set<String> geaendert = new HashSet<String>();

	/** Reiter der Attributgruppen des zuletzt angelegten Systemobjekts */
	private TabFolder aktuellerFolder;

	/**
	 * false until setEditable. New editors and header fields take this value.
	 */
	private boolean editable;

	/**
	 * @param parent übergeordnetes Composite
	 * @param style SWT-Stil
	 * @param dataModel das Datenmodell oder {@code null}
	 * @param secondId zweite ID der View
	 * @param soKopf true, wenn PID und Name der Systemobjekte bearbeitet werden
	 * @param buttonUebernehmen Knopf Übernehmen, wird bei Änderungen freigegeben
	 */
	public TabbedDatenBereichEditorComposite(final Composite parent, final int style, final ConfigDataModel dataModel,
			final String secondId, final boolean soKopf, final Button buttonUebernehmen) {
		super(parent, style);
		this.dataModel = dataModel;
		this.secondId = secondId;
		this.soKopf = soKopf;
		this.buttonUebernehmen = buttonUebernehmen;
		setLayout(new FillLayout());
		tabFolder = new TabFolder(this, SWT.TOP);
		// On every resize, the selected page, and the selected page of its inner folder, are given
		// the client area.
		tabFolder.addListener(SWT.Resize, e -> zeige(tabFolder));
	}

	public void setDataModel(final ConfigDataModel dataModel) {
		this.dataModel = dataModel;
	}

	public TabFolder getTabFolder() {
		return tabFolder;
	}

	/**
	 * Legt den Reiter einer Attributgruppe bzw. dynamischen Menge an.
	 *
	 * @param kapsel die Kapsel der Daten
	 * @param neuerBereich true, wenn der Datenbereich zuvor geleert wird
	 * @param neuesSystemObjekt true, wenn ein Reiter für das Systemobjekt der Kapsel angelegt wird
	 */
	public void createTabPage(final DatenBereichEditorKapsel kapsel, final boolean neuerBereich, final boolean neuesSystemObjekt) {
		if (neuerBereich) {
			loescheDarstellungsBereich();
		}
		// A new system object tab is created when requested, or when no inner folder exists yet
		// (first call or after clearing). Otherwise the tab goes into the folder of the last
		// created system object, whatever the parent kapsel is.
		if (neuesSystemObjekt || aktuellerFolder == null) {
			final DatenBereichSOKapsel soKapsel = kapsel.getElternKapsel();
			// Overwrites any name already in the kapsel with the system object's current name.
			soKapsel.setNameSystemObjekt(soKapsel.getSystemObjekt().getName());
			// One entry per system object tab, so the same kapsel appears twice if two tabs are
			// created for it.
			soKapseln.add(soKapsel);
			final TabItem soItem = new TabItem(tabFolder, SWT.NONE);
			// The label is the PID at creation time; editing the PID field does not relabel the
			// tab.
			soItem.setText(soKapsel.getPidSystemObjekt());
			soItem.setData(soKapsel);
			final Composite seite = new Composite(tabFolder, SWT.NONE);
			seite.setLayout(new GridLayout(2, false));
			if (soKopf) {
				kopfFeld(seite, "PID:", soKapsel.getPidSystemObjekt(), soKapsel::setPidSystemObjekt);
				kopfFeld(seite, "Name:", soKapsel.getNameSystemObjekt(), soKapsel::setNameSystemObjekt);
			}
			aktuellerFolder = new TabFolder(seite, SWT.TOP);
			aktuellerFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
			soItem.setControl(seite);
		}
		// Requires a non-empty inner folder from above; the tab is added to it.
		final TabItem item = new TabItem(aktuellerFolder, SWT.NONE);
		item.setText(kapsel.getName().isEmpty() ? "Keine Daten" : kapsel.getName());
		item.setData(kapsel);
		final ScrolledDatenBereichEditorComposite editor = new ScrolledDatenBereichEditorComposite(aktuellerFolder, SWT.NONE,
				dataModel, secondId);
		editor.setKapsel(kapsel);
		editor.erzeugeEditorInhalt();
		// Set after the content is built. The data editor keeps its listener across rebuilds, so
		// changes are always marked under this kapsel's ID.
		editor.getDataEditorPanel().setAenderungsListener(() -> markiereGeaendert(kapsel.getId()));
		// New editors take the current state; setEditable later updates all of them.
		editor.setEditable(editable);
		editoren.add(editor);
		item.setControl(editor);
		layout(true, true);
		zeige(tabFolder);
	}

	/** gibt dem Inhalt des gewählten Reiters die Größe des Reiterbereichs */
	private static void zeige(final TabFolder folder) {
		final TabItem[] auswahl = folder.getSelection();
		if (auswahl.length > 0 && auswahl[0].getControl() != null) {
			// Sets the bounds, then lays out, then repeats for the inner folder's selected page.
			auswahl[0].getControl().setBounds(folder.getClientArea());
			if (auswahl[0].getControl() instanceof Composite) {
				((Composite) auswahl[0].getControl()).layout(true, true);
			}
			final TabFolder innen = innererFolder(auswahl[0]);
			if (innen != null) {
				zeige(innen);
			}
		}
	}

	private void kopfFeld(final Composite seite, final String text, final String wert, final java.util.function.Consumer<String> setzer) {
		new Label(seite, SWT.NONE).setText(text);
		final Text feld = new Text(seite, SWT.BORDER);
		feld.setText(wert == null ? "" : wert);
		feld.setEditable(editable);
		feld.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		feld.addListener(SWT.Modify, e -> {
			if (feld.getEditable()) {
				// Writes the trimmed value into the kapsel on every keystroke.
				setzer.accept(feld.getText().trim());
				// Header changes are recorded under the label text ("PID:" or "Name:"), not under
				// a kapsel ID. So isDirty(kapselId) does not see them, while isDirty() does.
				markiereGeaendert(text);
			}
		});
		kopfFelder.add(feld);
	}

	private void markiereGeaendert(final String id) {
		geaendert.add(id);
		// The change is always recorded, but the button is enabled only while editing is allowed.
		if (buttonUebernehmen != null && !buttonUebernehmen.isDisposed() && editable) {
			buttonUebernehmen.setEnabled(true);
		}
	}

	/**
	 * Entfernt alle Reiter.
	 */
	public void loescheDarstellungsBereich() {
		// Each page is disposed before its tab. aktuellerFolder is set to null afterwards, so the
		// next createTabPage opens a new system object tab.
		for (final TabItem item : tabFolder.getItems()) {
			if (item.getControl() != null) {
				item.getControl().dispose();
			}
			item.dispose();
		}
		soKapseln.clear();
		editoren.clear();
		kopfFelder.clear();
		geaendert.clear();
		aktuellerFolder = null;
	}

	/**
	 * Wählt einen Reiter aus.
	 *
	 * @param soIndex Reiter des Systemobjekts
	 * @param atgIndex Reiter der Attributgruppe
	 */
	public void setSelektionTab(final int soIndex, final int atgIndex) {
		// Too large indices are ignored. Negative ones pass this check, and getItem then throws.
		if (soIndex < tabFolder.getItemCount()) {
			tabFolder.setSelection(soIndex);
			final TabFolder folder = innererFolder(tabFolder.getItem(soIndex));
			if (folder != null && atgIndex < folder.getItemCount()) {
				folder.setSelection(atgIndex);
			}
			zeige(tabFolder);
			// Repeats once after the events already queued, skipped if the folder has been
			// disposed by then.
			getDisplay().asyncExec(() -> {
				if (!tabFolder.isDisposed()) {
					zeige(tabFolder);
				}
			});
		}
	}

	private static TabFolder innererFolder(final TabItem soItem) {
		if (soItem.getControl() instanceof Composite) {
			// The page holds the optional header fields and then the inner folder, so the first
			// TabFolder found is the inner one.
			for (final org.eclipse.swt.widgets.Control c : ((Composite) soItem.getControl()).getChildren()) {
				if (c instanceof TabFolder) {
					return (TabFolder) c;
				}
			}
		}
		return null;
	}

	/**
	 * @return die Kapsel des ausgewählten Reiters oder {@code null}
	 */
	public DatenBereichEditorKapsel getSelektierteKapsel() {
		final TabItem[] so = tabFolder.getSelection();
		if (so.length == 0) {
			return null;
		}
		final TabFolder folder = innererFolder(so[0]);
		if (folder == null || folder.getSelection().length == 0) {
			return null;
		}
		// Relies on createTabPage storing the DatenBereichEditorKapsel as the data of each inner
		// tab.
		return (DatenBereichEditorKapsel) folder.getSelection()[0].getData();
	}

	/**
	 * Übernimmt die bearbeiteten Daten aller Reiter in ihre Kapseln.
	 *
	 * @return die Kapseln der Systemobjekte
	 */
	public List<DatenBereichSOKapsel> getSOKapselnZumSichern() {
		// Every editor is synchronised first, so the kapseln carry the current edits. The list is
		// a copy; the kapseln themselves are shared.
		for (final ScrolledDatenBereichEditorComposite editor : editoren) {
			editor.synchronisiereBearbeitung();
		}
		return new ArrayList<DatenBereichSOKapsel>(soKapseln);
	}

	/**
	 * @return true, wenn Daten geändert wurden
	 */
	public boolean isDirty() {
		return !geaendert.isEmpty();
	}

	/**
	 * @param kapselId ID einer Kapsel
	 * @return true, wenn die Daten der Kapsel geändert wurden
	 */
	public boolean isDirty(final String kapselId) {
		return geaendert.contains(kapselId);
	}

	/**
	 * @param dirty true markiert die Daten als geändert, false als unverändert
	 */
	public void setDirty(final boolean dirty) {
		if (dirty) {
			// Adds a mark not tied to any tab. As with any change, the button is enabled only
			// while editable.
			markiereGeaendert("");
		} else {
			// Clears all marks and disables the button, whether or not editing is allowed.
			geaendert.clear();
			if (buttonUebernehmen != null && !buttonUebernehmen.isDisposed()) {
				buttonUebernehmen.setEnabled(false);
			}
		}
	}

	/**
	 * @param editable true, wenn die Daten bearbeitet werden können
	 */
	public void setEditable(final boolean editable) {
		// Stored for editors and header fields created later. Disposed ones are skipped; the
		// button is left unchanged.
		this.editable = editable;
		for (final ScrolledDatenBereichEditorComposite editor : editoren) {
			if (!editor.isDisposed()) {
				editor.setEditable(editable);
			}
		}
		for (final Text feld : kopfFelder) {
			if (!feld.isDisposed()) {
				feld.setEditable(editable);
			}
		}
	}
}
