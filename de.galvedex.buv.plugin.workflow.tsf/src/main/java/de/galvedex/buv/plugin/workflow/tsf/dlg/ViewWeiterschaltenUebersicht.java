/*
 * Workbench view that builds a GeneratorCompositeWiedervorlagen, passing it a plain composite and
 * the view itself, disposes it explicitly when the view is disposed, and gives focus to that
 * composite. Beyond this wiring the view holds no state or behaviour of its own.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Übersicht der zurückgestellten Anfragen (Wiedervorlagen) des Weiterschaltens und der Schaltempfehlungen.
 */
public class ViewWeiterschaltenUebersicht extends ViewPart {

	/** Id der View */
	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWeiterschaltenUebersicht";

	private GeneratorCompositeWiedervorlagen _wiedervorlagen;

	private Composite _top;

	@Override
	public void createPartControl(final Composite parent) {
		_top = new Composite(parent, SWT.NONE);
		_wiedervorlagen = new GeneratorCompositeWiedervorlagen(_top, this);
	}

	@Override
	public void dispose() {
		_wiedervorlagen.dispose();
		super.dispose();
	}

	@Override
	public void setFocus() {
		_top.setFocus();
	}
}
