/*
 * Shows a reference attribute's target object in a read-only text field, with one button that
 * picks a new target from a selection dialog and one that clears it. The chosen object lives in
 * verweisZiel, which both getWert variants read and setWert fills from a Data value.
 * verweisAktualisieren redraws the text and notifies change listeners only for changes made
 * through the buttons, not for values loaded with setWert.
 */
package de.aldenor.buv.plugin.konfigeditor;

import de.aldenor.buv.plugin.konfigeditor.editors.ObjektAuswahlDialog;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collections;
import java.util.EventObject;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ReferenceAttributeEditor extends AbstraktAttributEditor<SystemObject> {

	private final Text verweisAnzeige;
	/**
	 * Current reference target; null means no target and is then shown as "<leer>", though before
	 * the first update the text field is simply empty.
	 */
	private SystemObject verweisZiel;

	public ReferenceAttributeEditor(final Composite parent, final int stil, final boolean editierbar, final ReferenceAttributeType attType) {
		super(parent);
		// Three columns in creation order: the stretching text field, the choice button and the
		// delete button.
		GridLayoutFactory.fillDefaults().numColumns(3).spacing(5, 0).applyTo(this);


		verweisAnzeige = new Text(this, stil);
		verweisAnzeige.setEditable(false);
		verweisAnzeige.setText("");
		GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.FILL).applyTo(verweisAnzeige);

		final Button auswahlButton = new Button(this, SWT.DOWN);
		auswahlButton.setText("...");
		GridDataFactory.fillDefaults().minSize(0, 0).applyTo(auswahlButton);

		auswahlButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The dialog offers only objects of the attribute type's referenced object type,
				// taken from that type's data model; nothing happens unless it closes with OK.
				final ObjektAuswahlDialog dialog = new ObjektAuswahlDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						attType.getDataModel(),
						Collections.singleton(attType.getReferencedObjectType()),
						true
				);

				if(dialog.open() == Window.OK) {
					final SystemObject neuesVerweisZiel = dialog.getObjektAuswahl();
					// Compares by identity, so picking the object that is already set fires no
					// change event.
					if(neuesVerweisZiel != verweisZiel) {
						verweisZiel = dialog.getObjektAuswahl();
						verweisAktualisieren(true);
					}
				}

			}
		});

		// When the editor is not editable both buttons are disabled, so their listeners cannot
		// run; the text field is read-only in every case.
		auswahlButton.setEnabled(editierbar);


		final Button entfernenButton = new Button(this, SWT.DOWN);
		entfernenButton.setImage(KonfigEditor.getDefault().getImage("IMG_TOOL_DELETE"));
		GridDataFactory.fillDefaults().minSize(0, 0).applyTo(entfernenButton);

		entfernenButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Clearing an already empty reference does nothing and notifies no one.
				if(verweisZiel != null) {
					verweisZiel = null;
					verweisAktualisieren(true);
				}
			}
		});
		entfernenButton.setEnabled(editierbar);
	}

	@Override
	public SystemObject getWert() {
		return verweisZiel;
	}

	@Override
	public void getWert(final Data daten) {
		daten.asReferenceValue().setSystemObject(verweisZiel);
	}

	@Override
	public void setWert(final Data daten) {
		verweisZiel = daten.asReferenceValue().getSystemObject();
		// Passing false means loading a value from Data does not count as a user change, so
		// listeners are not told.
		verweisAktualisieren(false);
	}

	private void verweisAktualisieren(final boolean benachrichtigen) {
		if(verweisZiel == null) {
			verweisAnzeige.setText("<leer>");
		}
		else {
			verweisAnzeige.setText(verweisZiel.toString());
		}
		if(benachrichtigen) {
			fireAenderungsListener(new EventObject(this));
		}
	}


}
