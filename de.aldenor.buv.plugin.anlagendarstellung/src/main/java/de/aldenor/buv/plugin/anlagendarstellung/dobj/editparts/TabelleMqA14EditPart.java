/*
 * Shows a measurement cross-section as a TabellenMqFigure titled with its designation and padded
 * around its preferred size. Its data identification names atg.verkehrsDatenKurzZeitMq with
 * asp.analyse. Whenever a model notification carries a ResultData, the first two row compartments
 * are refilled with Q from item QKfz and V from item VKfz. isMultiGruppe is a hook that subclasses
 * override to change how the figure lays out its rows.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.jface.resource.JFaceResources;

import de.aldenor.buv.plugin.anlagendarstellung.TabelleMqModel;
import de.aldenor.buv.plugin.anlagendarstellung.figures.TabellenMqFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.TabellenMqZeilenFigure;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

/**
 * Edit-Part der Tabelle eines Messquerschnitts (A14): Bezeichnung und die Kurzzeitdaten des
 * Messquerschnitts (Verkehrsstaerke und Geschwindigkeit); ein Doppelklick oeffnet die
 * Tabellensicht des Messquerschnitts.
 */
public class TabelleMqA14EditPart extends DoMitVerbLinieEditPart {

	@Override
	protected IFigure createFigure() {
		// A null designation gives an empty title label.
		final TabellenMqFigure figure = new TabellenMqFigure(new Label(getCastedModel().getBezeichnung() == null ? ""
				: getCastedModel().getBezeichnung()), isMultiGruppe());
		figure.setFont(JFaceResources.getDefaultFont());
		// Adds 40 pixels of width and 20 of height to the preferred size, e.g. preferred 100x30
		// becomes 140x50.
		figure.setSize(figure.getPreferredSize().width + 40, figure.getPreferredSize().height + 20);
		addToolTipListener(figure);
		return figure;
	}

	/** @return ob die Zeilen ihre Werte nebeneinander zeigen */
	protected boolean isMultiGruppe() {
		// Read only in createFigure, so an override takes effect when the figure is built.
		return false;
	}

	@Override
	protected String[] getDatenIdentifikation() {
		return new String[] { "atg.verkehrsDatenKurzZeitMq", "asp.analyse" };
	}

	@Override
	public void notifyChanged(final Notification notification) {
		super.notifyChanged(notification);
		// Notifications without a ResultData value are ignored. The figure must have at least two
		// compartments: index 0 holds Q and index 1 holds V.
		if (notification.getNewValue() instanceof ResultData) {
			final ResultData result = (ResultData) notification.getNewValue();
			final TabellenMqFigure figure = (TabellenMqFigure) getFigure();
			zeige(figure.getListCompartments().get(0), "Q", result, "QKfz");
			zeige(figure.getListCompartments().get(1), "V", result, "VKfz");
		}
	}

	private static void zeige(final TabellenMqZeilenFigure zeile, final String name, final ResultData result,
			final String item) {
		// Clearing first makes each update replace the row's label instead of appending another
		// one.
		zeile.removeAll();
		// A result without data shows a dash, e.g. "Q: -". Otherwise the row shows the unscaled
		// value text of the item's "Wert" sub-item, e.g. "V: " followed by that text for VKfz.
		final Data daten = result.hasData() ? result.getData() : null;
		zeile.add(new Label(name + ": " + (daten == null ? "-" : daten.getItem(item).getItem("Wert").asUnscaledValue().getValueText())));
	}

	@Override
	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(getModel().getLocation(),
				getFigure().getSize()));
	}

	private TabelleMqModel getCastedModel() {
		return (TabelleMqModel) getModel();
	}
}
