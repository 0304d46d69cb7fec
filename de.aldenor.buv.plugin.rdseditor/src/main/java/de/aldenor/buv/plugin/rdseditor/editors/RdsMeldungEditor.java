/*
 * Edits one RdsMeldungEditorInput: init refuses any other input, and createPartControl lays out
 * name and value rows from the input's wrapper plus a read-only combo of all AttRdsZustand values.
 * Changing the combo marks the editor dirty; doSave builds a new record from a copy of the
 * message's current data with the chosen state and sends it under RdsSenden, clearing the dirty
 * flag only when sending succeeded. Save-as is not offered.
 */
package de.aldenor.buv.plugin.rdseditor.editors;

import de.aldenor.buv.plugin.rdseditor.RdsMeldungsVerwaltung;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import java.text.DateFormat;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Zeigt eine RDS-Meldung; ist sie bearbeitbar, kann ihr Zustand geändert und die Meldung zum Senden gespeichert
 * werden.
 */
public class RdsMeldungEditor extends EditorPart {

	/** Die ID des Editors. */
	public static final String ID = RdsMeldungEditor.class.getName();

	/**
	 * Created in createPartControl; doSave reads the chosen state from it and setFocus focuses it.
	 */
	private ComboViewer zustand;

	/**
	 * The dirty state reported by isDirty; set by any combo change and cleared only after a
	 * successful send.
	 */
	private boolean geaendert;

	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		// Rejecting other inputs here means the cast in getEingabe always succeeds later.
		if (!(input instanceof RdsMeldungEditorInput)) {
			throw new PartInitException("Keine RDS-Meldung: " + input);
		}
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	private RdsMeldungEditorInput getEingabe() {
		return (RdsMeldungEditorInput) getEditorInput();
	}

	@Override
	public void createPartControl(final Composite parent) {
		// Two columns: each row puts a name label beside its value label.
		parent.setLayout(new GridLayout(2, false));
		final RdsMeldungWrapper w = getEingabe().getWrapper();
		// Activation and expiry times use the default locale's date and time style.
		final DateFormat format = DateFormat.getDateTimeInstance();
		zeile(parent, "Meldung", w.getMeldungsText());
		zeile(parent, "Straße", w.getStrassenText());
		zeile(parent, "Primäre Lokation", w.getPrimaereLokationText());
		zeile(parent, "Sekundäre Lokation", w.getSekundaereLokationText());
		zeile(parent, "Aspekt", w.getAspekt().getName());
		zeile(parent, "Version", String.valueOf(w.getVersionsNummer()));
		zeile(parent, "Status", String.valueOf(w.getStatus()));
		zeile(parent, "Quelle", String.valueOf(w.getQuelle()));
		zeile(parent, "Aktivierung", format.format(w.getAktivierungsZeit()));
		zeile(parent, "Ablauf", format.format(w.getAblaufZeit()));
		new Label(parent, SWT.NONE).setText("Zustand");
		zustand = new ComboViewer(parent, SWT.READ_ONLY);
		zustand.setContentProvider(new ArrayContentProvider());
		zustand.setInput(AttRdsZustand.getZustaende());
		// The current state is selected before the listener below is added, so this initial
		// selection does not mark the editor dirty.
		zustand.setSelection(new StructuredSelection(w.getZustand()));
		// The combo is enabled only for an editable input whose wrapper holds an RdsMeldung, which
		// doSave dereferences; a disabled combo cannot make the editor dirty.
		zustand.getCombo().setEnabled(getEingabe().isBearbeitbar() && w.getRdsMeldung() != null);
		zustand.addSelectionChangedListener(e -> {
			geaendert = true;
			firePropertyChange(PROP_DIRTY);
		});
	}

	private static void zeile(final Composite parent, final String name, final String wert) {
		new Label(parent, SWT.NONE).setText(name);
		final Label label = new Label(parent, SWT.NONE);
		label.setText(wert);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Sendet die Meldung mit dem gewählten Zustand unter dem Aspekt RdsSenden.
	 */
	@Override
	public void doSave(final IProgressMonitor monitor) {
		final RdsMeldungWrapper w = getEingabe().getWrapper();
		final PdRdsMeldung datensatz = w.getRdsMeldung().getPdRdsMeldung();
		final PdRdsMeldung.Daten daten = datensatz.createDatum();
		// The copy carries the message's current data, stamped with the current time and status
		// DATEN, so only the state set below changes.
		daten.setData(w.getDaten().getData().createModifiableCopy(), w.getRdsMeldung().getObjektFactory(), System.currentTimeMillis(),
				OnlineDatum.Status.DATEN);
		daten.setZustand((AttRdsZustand) ((IStructuredSelection) zustand.getSelection()).getFirstElement());
		// Passing false keeps the sender registered after sending; on failure sendeDatum logs the
		// error and the editor stays dirty.
		if (RdsMeldungsVerwaltung.sendeDatum(datensatz, daten, false, PdRdsMeldung.Aspekte.RdsSenden)) {
			geaendert = false;
			firePropertyChange(PROP_DIRTY);
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return geaendert;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		zustand.getControl().setFocus();
	}
}
