package de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Auswahl vorhandener Systemobjekte bestimmter Typen aus einem Datenmodell.
 */
public class DatenidentifikationGtmOffline extends Dialog {

	/** Titel des Dialogs oder null */
	private final String titel;

	/** das Datenmodell */
	private final ConfigDataModel dataModel;

	private GtmDatenBasisOffline datenBasis;

	private GtmListeCompositeOffline liste;

	/** die ausgewählten Objekte */
	private final List<SystemObject> auswahl = new ArrayList<SystemObject>();

	/**
	 * @param shell übergeordnete Shell
	 * @param titel Titel des Dialogs oder {@code null}
	 * @param dataModel das Datenmodell
	 */
	public DatenidentifikationGtmOffline(final Shell shell, final String titel, final ConfigDataModel dataModel) {
		super(shell);
		this.titel = titel;
		this.dataModel = dataModel;
		// Adds resizing to the default shell style.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Öffnet den Dialog.
	 *
	 * @param typen die Typen, deren Objekte angeboten werden
	 * @return die ausgewählten Objekte, leer nach Abbruch
	 */
	public List<SystemObject> oeffnen(final List<SystemObjectType> typen) {
		final List<SystemObjectType> modellTypen = new ArrayList<SystemObjectType>();
		for (final SystemObjectType typ : typen) {
			if (typ != null) {
				// Each type is looked up again by PID in this dialog's data model, so the objects
				// come from that model. Null entries are skipped. If getType yields null, that
				// entry is kept here and skipped later by GtmDatenBasisOffline.
				modellTypen.add(dataModel.getType(typ.getPid()));
			}
		}
		datenBasis = new GtmDatenBasisOffline(modellTypen);
		// The list is cleared so that a reused dialog does not return an earlier selection. The
		// caller gets this same list, so another oeffnen call empties what it holds.
		auswahl.clear();
		// JFace dialogs block here until closed. Only okPressed fills the selection, so cancelling
		// returns an empty list.
		open();
		return auswahl;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText(titel != null ? titel : "Auswahl der Systemobjekte");
		shell.setSize(800, 500);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite area = (Composite) super.createDialogArea(parent);
		liste = new GtmListeCompositeOffline(area, SWT.NONE, datenBasis);
		liste.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return area;
	}

	@Override
	protected void okPressed() {
		auswahl.addAll(liste.getSelektierteSystemObjekte());
		super.okPressed();
	}
}
