package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.parameter.PdTmcVerkehrsMeldung;

import org.eclipse.draw2d.geometry.PointList;

/**
 * Basis der Empfänger, die die Daten einer TMC-Meldung für ihren EditPart entgegennehmen.
 */
abstract class TmcMeldungEmpfaenger implements DatensatzUpdateListener {

	/** Der EditPart der TMC-Meldung. */
	protected final TmcMeldungEditPart<?> editPart;

	/** Der Streckenabschnitt (in Modellkoordinaten), an dem die Meldung dargestellt wird; leer, wenn unbekannt. */
	protected PointList streckenabschnitt = new PointList();

	/** Der Zeitstempel des zuletzt empfangenen Datensatzes. */
	private Zeitstempel zeitstempelLetzterDatensatz;

	/**
	 * The receiver reads the message object and the viewer through this edit part, so the edit
	 * part must stay attached to a viewer.
	 */
	TmcMeldungEmpfaenger(final TmcMeldungEditPart<?> ep) {
		editPart = ep;
	}

	/**
	 * @param datum der empfangene Datensatz
	 * @return der Streckenabschnitt der Meldung in Modellkoordinaten oder eine leere Liste
	 */
	protected abstract PointList getStreckenabschnitt(PdTmcVerkehrsMeldung.Daten datum);

	/**
	 * Returns the field itself, not a copy; callers must not change the list.
	 */
	PointList getStreckenabschnitt() {
		return streckenabschnitt;
	}

	protected TmcVerkehrsMeldung getTmcMeldung() {
		return editPart.getSystemObjekt();
	}

	protected Projektion getProjektion() {
		// The projection is looked up on every call, so a projection set on the viewer later takes
		// effect.
		return Projektion.getInstanz(editPart.getViewer());
	}

	protected void updateZeitstempelLetzterDatensatz(final DatensatzUpdateEvent event) {
		// Only the newest timestamp is kept; each event overwrites the previous one.
		zeitstempelLetzterDatensatz = event.getDatum().dGetZeitstempel();
	}

	/**
	 * Bestimmt die Straßensegmente der Meldung. Die TMC-Daten der Meldung (Verwaltungs- und Ereignisinformationen)
	 * nennen keine Lokation, die sich auf Straßensegmente abbilden ließe.
	 *
	 * @param meldung die TMC-Meldung
	 * @return die Verortung oder <code>null</code>, wenn die Meldung nicht verortet werden kann
	 */
	protected TmcMeldungVerortung verorte(final TmcVerkehrsMeldung meldung) {
		return null;
	}
}
