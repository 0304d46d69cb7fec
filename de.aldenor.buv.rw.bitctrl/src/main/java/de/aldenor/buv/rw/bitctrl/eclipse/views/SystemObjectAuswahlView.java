package de.aldenor.buv.rw.bitctrl.eclipse.views;

import de.aldenor.buv.rw.bitctrl.eclipse.MultipleSelection;
import de.aldenor.buv.rw.bitctrl.eclipse.SystemObjectComparatorAlphabetical;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Sicht, die die Objekte eines Typs der angemeldeten Verbindung alphabetisch auflistet und die Auswahl als Selektion
 * der Sicht anbietet.
 */
public abstract class SystemObjectAuswahlView extends ViewPart {

	private final MultipleSelection _auswahl;

	private final String _typPid;

	private TableViewer _viewer;

	/**
	 * @param auswahl ob ein oder mehrere Objekte gewählt werden können
	 * @param typPid  die Pid des Typs, dessen Objekte (mit Untertypen) angeboten werden
	 */
	protected SystemObjectAuswahlView(final MultipleSelection auswahl, final String typPid) {
		_auswahl = auswahl;
		_typPid = typPid;
	}

	@Override
	public void createPartControl(final Composite parent) {
		// Multiple selection only for MultipleSelection.Multi, otherwise single selection.
		_viewer = new TableViewer(parent, SWT.BORDER | SWT.V_SCROLL
				| (_auswahl == MultipleSelection.Multi ? SWT.MULTI : SWT.SINGLE));
		_viewer.setContentProvider(ArrayContentProvider.getInstance());
		_viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(final Object element) {
				return ((SystemObject) element).getNameOrPidOrId();
			}
		});
		// The list is determined once, when the control is created. Later changes to the
		// connection or the objects do not show up here.
		_viewer.setInput(bestimmeObjekte());
		// Other parts receive the chosen objects through the site selection.
		getSite().setSelectionProvider(_viewer);
	}

	/**
	 * @return die Objekte des Typs, alphabetisch; leer ohne Verbindung oder bei unbekanntem Typ
	 */
	protected List<SystemObject> bestimmeObjekte() {
		final ClientDavInterface dav = DefaultObjektFactory.getInstanz().getDav();
		final SystemObjectType typ = dav != null ? dav.getDataModel().getType(_typPid) : null;
		// Sorted as a copy, so the list held by the type stays unchanged. No connection or an
		// unknown Pid gives an empty list.
		final List<SystemObject> objekte = typ != null ? new ArrayList<SystemObject>(typ.getObjects())
				: new ArrayList<SystemObject>();
		Collections.sort(objekte, new SystemObjectComparatorAlphabetical(true));
		return objekte;
	}

	@Override
	public void setFocus() {
		_viewer.getControl().setFocus();
	}
}
