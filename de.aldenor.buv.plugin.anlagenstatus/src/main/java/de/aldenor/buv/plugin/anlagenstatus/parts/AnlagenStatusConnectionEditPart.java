/*
 * Edit part for a connection between two device nodes: a polyline with port labels at its ends,
 * the connection text as tooltip and the connection's visibility.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusConnection;

import org.eclipse.draw2d.ConnectionEndpointLocator;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

/**
 * Edit-Part einer Verbindung zwischen zwei Geräten; an den Enden stehen die Portnummern.
 */
public class AnlagenStatusConnectionEditPart extends AbstractConnectionEditPart {

	@Override
	protected IFigure createFigure() {
		final AnlagenStatusConnection conn = (AnlagenStatusConnection) getModel();
		final PolylineConnection figure = new PolylineConnection();
		// ConnectionEndpointLocator with false sits at the source end, so this label shows the
		// source port; the one below, with true, shows the target port.
		if (conn.istMitAnfangLabel()) {
			figure.add(new Label(String.valueOf(conn.getSourcePort())), new ConnectionEndpointLocator(figure, false));
		}
		if (conn.istMitEndeLabel()) {
			figure.add(new Label(String.valueOf(conn.getTargetPort())), new ConnectionEndpointLocator(figure, true));
		}
		figure.setToolTip(new Label(conn.toString()));
		figure.setVisible(conn.isSichtbar());
		return figure;
	}

	/**
	 * No edit policies are installed, so the connection accepts no editing requests.
	 */
	@Override
	protected void createEditPolicies() {
		// nur Anzeige
	}
}
