/*
 * Builds a view that looks up a system object by the view's secondary id over the connection from
 * DaVKommunikationDobj. If the object is found, it appends the object's name to the part title and
 * fills the view with the parameter composite for it.
 */
package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Erzeugt den View zur Parametrierung der Programmhierarchie der SBA-Richtung, deren PID die
 * Secondary-ID des Views ist.
 */
public class ProgrammHierarchieViewParameter extends ViewPart {

	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.programmHierarchieViewParameter";

	private Composite _composite;

	@Override
	public void createPartControl(final Composite parent) {
		parent.setLayout(new FillLayout());
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		final String pid = getViewSite().getSecondaryId();
		// The lookup is skipped when there is no connection or the view was opened without a
		// secondary id, and either case leaves the view empty.
		final SystemObject so = (connection == null || pid == null) ? null : connection.getDataModel().getObject(pid);
		if (so != null) {
			setPartName(getPartName() + " " + so.getNameOrPidOrId());
			_composite = new ProgrammHierarchieViewParameterComposite(parent, SWT.NONE, so);
		}
	}

	@Override
	public void setFocus() {
		// The composite stays null when no object was found, so focus is passed on only once it
		// exists.
		if (_composite != null) {
			_composite.setFocus();
		}
	}
}
