package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.buv.plugin.dobj.DoFigure;
import de.aldenor.buv.plugin.dobj.editparts.BitCtrlDoModelEditPart;
import de.aldenor.buv.plugin.dobj.internal.DObjPlugin;
import de.aldenor.buv.plugin.dobj.kollision.KollisionsManager;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;

import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.GraphicalEditPart;

/**
 * Basis der EditParts einer TMC-Meldung: meldet einen {@link TmcMeldungEmpfaenger} für die Daten der Meldung an,
 * solange der EditPart aktiv ist, und zeigt zur Meldung ein Popup.
 *
 * @param <F> die Figur
 */
public abstract class TmcMeldungEditPart<F extends DoFigure> extends BitCtrlDoModelEditPart<TmcVerkehrsMeldung, F> {

	/** Die Rolle der EditPolicy, die das Popup zeigt. */
	private static final String POPUP_ROLE = "PopUp";

	/**
	 * The listener registered while online; null while offline or when the message has no system
	 * object.
	 */
	private TmcMeldungEmpfaenger empfaenger;

	/** @return ein neuer Empfänger für die Daten der Meldung */
	protected abstract TmcMeldungEmpfaenger createTmcMeldungEmpfaenger();

	@Override
	protected void createEditPolicies() {
		installEditPolicy(POPUP_ROLE, new TmcMeldungsPopUpEditPolicy());
	}

	/** Eine geladene Ansicht nennt nur das DaV-Objekt: das Objekt der Meldung wird dann dazu bestimmt. */
	@Override
	protected void geheOnline() {
		if (getSystemObjekt() == null && getModel().getSystemObject() != null) {
			getModel().setSystemObjekt((TmcVerkehrsMeldung) DObjPlugin.getDefault().getObjektFactory()
					.getModellobjekt(getModel().getSystemObject()));
		}
		if (getSystemObjekt() != null) {
			// A new receiver is created on every transition to online. It is kept in the field so
			// geheOffline removes exactly this instance.
			empfaenger = createTmcMeldungEmpfaenger();
			getSystemObjekt().getPdTmcVerkehrsMeldung().addUpdateListener(empfaenger);
		}
		// The receiver is registered before the superclass goes online.
		super.geheOnline();
	}

	@Override
	protected void geheOffline() {
		// If nothing was registered there is nothing to remove. Clearing the field makes a second
		// call harmless and makes refreshLocation fall back to the model location.
		if (empfaenger != null) {
			getSystemObjekt().getPdTmcVerkehrsMeldung().removeUpdateListener(empfaenger);
			empfaenger = null;
		}
		super.geheOffline();
	}

	/** @return der Kollisionsmanager der Ansicht */
	protected KollisionsManager getKollisionsManager() {
		return KollisionsManager.getInstanz(getViewer());
	}

	/**
	 * Setzt die Figur an den Anfang des Streckenabschnitts der Meldung oder, solange er unbekannt ist, an die Lage
	 * des Darstellungsobjekts.
	 */
	void refreshLocation() {
		// Until a receiver exists, the location of the display object is used.
		final PointList abschnitt = empfaenger != null ? empfaenger.getStreckenabschnitt() : null;
		if (abschnitt != null && abschnitt.size() > 0) {
			getFigure().setHotspot(abschnitt.getFirstPoint());
		} else if (getModel().getLocation() != null) {
			getFigure().setHotspot(getModel().getLocation());
		}
		// The constraint is a copy, so later changes to the figure bounds do not alter it.
		if (getParent() instanceof GraphicalEditPart) {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), getFigure().getBounds().getCopy());
		}
	}

	@Override
	protected void refreshVisuals() {
		// Only the location depends on the model, so refreshing the visuals means repositioning.
		refreshLocation();
	}
}
