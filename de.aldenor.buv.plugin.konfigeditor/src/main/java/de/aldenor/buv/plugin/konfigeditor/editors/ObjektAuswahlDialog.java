package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Auswahl eines Systemobjekts aus einer Liste.
 */
public class ObjektAuswahlDialog extends TitleAreaDialog {

	private final List<SystemObject> objekte = new ArrayList<SystemObject>();

	private final boolean leerErlaubt;

	private final String titel;

	private final String nachricht;

	private SystemObject objektAuswahl;

	/**
	 * @param shell
	 *            die Shell
	 * @param objekte
	 *            die wählbaren Objekte
	 * @param leerErlaubt
	 *            ob OK ohne Auswahl erlaubt ist
	 * @param titel
	 *            der Titel
	 * @param nachricht
	 *            die Nachricht
	 */
	public ObjektAuswahlDialog(final Shell shell, final Collection<? extends SystemObject> objekte, final boolean leerErlaubt, final String titel,
			final String nachricht) {
		super(shell);
		// The objects are copied into this list, so later changes to the argument do not affect
		// the dialog.
		this.objekte.addAll(objekte);
		this.leerErlaubt = leerErlaubt;
		this.titel = titel;
		this.nachricht = nachricht;
	}

	/**
	 * Bietet die Objekte der Typen aus dem Modell an.
	 * 
	 * @param shell
	 *            die Shell
	 * @param modell
	 *            das Modell
	 * @param typen
	 *            die Typen
	 * @param leerErlaubt
	 *            ob OK ohne Auswahl erlaubt ist
	 */
	public ObjektAuswahlDialog(final Shell shell, final DataModel modell, final Collection<? extends SystemObjectType> typen, final boolean leerErlaubt) {
		// The list starts empty and is filled from all types afterwards. An object returned by
		// several types is not deduplicated.
		this(shell, new ArrayList<SystemObject>(), leerErlaubt, "Objektauswahl", "Wählen Sie ein Objekt aus!");
		for (final SystemObjectType typ : typen) {
			objekte.addAll(typ.getObjects());
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite bereich = (Composite) super.createDialogArea(parent);
		setTitle(titel);
		setMessage(nachricht);
		final ListViewer liste = new ListViewer(bereich, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		final GridData daten = new GridData(GridData.FILL_BOTH);
		daten.heightHint = 250;
		liste.getControl().setLayoutData(daten);
		liste.setContentProvider(new ArrayContentProvider());
		liste.setLabelProvider(new LabelProvider());
		// ViewerComparator sorts by the label text, which here is each object's toString.
		liste.setComparator(new ViewerComparator());
		liste.setInput(objekte);
		liste.addSelectionChangedListener(e -> {
			// An empty selection gives null. OK stays enabled only while something is chosen or
			// leerErlaubt is set.
			objektAuswahl = (SystemObject) ((IStructuredSelection) e.getSelection()).getFirstElement();
			getButton(OK).setEnabled(leerErlaubt || objektAuswahl != null);
		});
		liste.addDoubleClickListener(e -> okPressed());
		return bereich;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Nothing is selected when the buttons are created, so OK starts enabled only if an empty
		// choice is allowed.
		getButton(OK).setEnabled(leerErlaubt);
	}

	/**
	 * @return das gewählte Objekt oder <code>null</code>
	 */
	public SystemObject getObjektAuswahl() {
		return objektAuswahl;
	}
}
