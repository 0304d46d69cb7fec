/*
 * Shows the system objects of a GtmDatenBasis in a bordered, scrollable JFace list and turns the
 * current selection back into system objects. The constructor sets the list's input once from
 * getSystemObjects, and getSelektierteSystemObjekte unwraps each selected element.
 */
package de.aldenor.buv.rw.basislib.datenidentifikation;

import de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis.GtmListenElementObjekt;
import de.aldenor.buv.rw.rw.dav.datenbasis.GtmDatenBasis;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.LinkedList;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Liste der Objekte einer {@link GtmDatenBasis} zur Auswahl.
 */
public class GtmListeComposite extends Composite {

	private final ListViewer _liste;

	/**
	 * @param listenStil {@link SWT#SINGLE} oder {@link SWT#MULTI}
	 */
	public GtmListeComposite(final Composite parent, final int style, final GtmDatenBasis datenBasis,
			final int listenStil) {
		super(parent, style);
		setLayout(new FillLayout());
		// listenStil is ORed into the viewer style, so SWT.SINGLE or SWT.MULTI decides whether
		// more than one object can be chosen.
		_liste = new ListViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | listenStil);
		_liste.setContentProvider(ArrayContentProvider.getInstance());
		_liste.setInput(datenBasis.getSystemObjects());
	}

	/**
	 * @return die gewählten Objekte in der Reihenfolge der Liste
	 */
	public LinkedList<SystemObject> getSelektierteSystemObjekte() {
		final LinkedList<SystemObject> objekte = new LinkedList<SystemObject>();
		// An empty selection gives an empty list, not null; each selected element must be a
		// GtmListenElementObjekt, or the cast throws ClassCastException.
		for (final Object o : ((IStructuredSelection) _liste.getSelection()).toList()) {
			objekte.add(((GtmListenElementObjekt) o).getSystemObjekt());
		}
		return objekte;
	}
}
