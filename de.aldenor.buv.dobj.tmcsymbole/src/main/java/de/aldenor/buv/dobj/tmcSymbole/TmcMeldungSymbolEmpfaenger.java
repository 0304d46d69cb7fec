/*
 * Keeps the symbol of one TMC message current on the map. An update event is dropped while the
 * edit part is inactive; otherwise its time stamp is recorded and the rest of the work runs later
 * on the SWT display thread. There the located road segments are cut to the message's offsets, and
 * the first two projected points become the stretch. The event codes are looked up in a shared
 * table to pick one symbol image for the figure, and then the edit part refreshes its location.
 */
package de.aldenor.buv.dobj.tmcSymbole;

import com.bitctrl.lib.eclipse.log.PluginLogger;

import de.aldenor.buv.dobj.tmcSymbole.util.RdsCode;
import de.aldenor.buv.dobj.tmcSymbole.util.TabelleEinleser;
import de.aldenor.sys.funclib.bitctrl.geolib.WGS84Polygon;
import de.aldenor.sys.funclib.bitctrl.geolib.WGS84Punkt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.parameter.PdTmcVerkehrsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.util.geolib.WGS84Util;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.ui.PlatformUI;

/**
 * Der Empfänger für TMC-Verkehrsdaten (Datensatzbehandler)
 */
class TmcMeldungSymbolEmpfaenger extends TmcMeldungEmpfaenger {

	/**
	 * One table is shared by every receiver in the class and is handed out through getTabelle.
	 */
	@SuppressWarnings("hiding")
	static private final TabelleEinleser TABELLE = new TabelleEinleser();

	/** Die Figur, in der das TMC-Symbol dargestellt wird */
	private final TmcMeldungSymbolFigure figure;

	final private PluginLogger logger = TMCSymbolePlugin.getDefault().getLogger();

	/**
	 * Standardkonstruktor
	 * 
	 * @param ep
	 *            der EditPart der TMC-Meldung
	 */
	TmcMeldungSymbolEmpfaenger(TmcMeldungEditPart<?> ep) {
		super(ep);
		// The figure stays null here, so only the constructor below gives symbol updates a figure
		// to draw the chosen image into.
		figure = null;
	}

	TmcMeldungSymbolEmpfaenger(TmcMeldungEditPart<?> ep,
			TmcMeldungSymbolFigure symbolFigure) {
		super(ep);
		figure = symbolFigure;
	}

	public TabelleEinleser getTabelle() {
		return TABELLE;
	}

	@Override
	protected PointList getStreckenabschnitt(PdTmcVerkehrsMeldung.Daten datum) {
		// The message is located again on each call, not cached; with no location or no segments
		// the stretch is an empty point list.
		TmcMeldungVerortung verortung = verorte(getTmcMeldung());
		if ((verortung == null) || (verortung.getSegmentListe().isEmpty())) {
			return new PointList();
		}

		List<StrassenSegment> strassenSegmente = verortung.getSegmentListe();
		WGS84Polygon polygon;
		try {
			polygon = WGS84Util.abschneiden(strassenSegmente, verortung
					.getStartOffset(), verortung.getEndOffset());
		} catch (IllegalArgumentException ex) {
			// If the offsets cannot be applied, the whole joined segment chain is used, so a
			// stretch can still be drawn.
			logger
					.error(
							"Das Polygon der Situation " + datum.dGetDatensatz().getSystemObjekt() + " konnte nicht aus den Straßensegmente und dem Start- und Endoffset bestimmt werden.", //$NON-NLS-1$ //$NON-NLS-2$
							ex);
			polygon = WGS84Util.verbinde(strassenSegmente);
		}

		// At least two points are needed, because the result is only the first two polygon points,
		// which give a start point and a direction.
		if (polygon.getKoordinaten().size() <= 1) {
			return new PointList();
		}

		WGS84Punkt wgs84Punkt = polygon.getKoordinaten().get(0);
		// Longitude becomes x and latitude y before projection from world to model coordinates.
		Point point = new PrecisionPoint(wgs84Punkt.getLaenge(),
				wgs84Punkt.getBreite());
		point = getProjektion().umrechnenWeltNachModel(point);
		WGS84Punkt nextWgs84Punkt = polygon.getKoordinaten().get(1);
		Point nextPoint = getProjektion().umrechnenWeltNachModel(
				new PrecisionPoint(nextWgs84Punkt.getLaenge(), nextWgs84Punkt
						.getBreite()));
		PointList pointList = new PointList();
		pointList.addPoint(point);
		pointList.addPoint(nextPoint);

		return pointList;
	}

	
	
	
	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {

		// Updates for an inactive edit part are dropped before the time stamp is touched.
		if (!editPart.isActive()) {
			return;
		}
		updateZeitstempelLetzterDatensatz(event);
		
		if (PlatformUI.getWorkbench().getDisplay() != null) {
			// Image and location changes touch draw2d and SWT objects, so they are run
			// asynchronously on the display thread; with no display the update is skipped.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				
				public void run() {
					handleDatensatzAktualisiert((PdTmcVerkehrsMeldung.Daten) event.getDatum());
					editPart.refreshLocation();
					
				};
			});
			
		}
		
	}
	
	/**
	 * The stretch is recomputed first, then the symbol is chosen. Data with no content clears the
	 * stretch and leaves the image as it is.
	 */
	private void handleDatensatzAktualisiert(final PdTmcVerkehrsMeldung.Daten datum){
		if (datum.dContainsDaten()) {
			streckenabschnitt = getStreckenabschnitt(datum);
			RdsCode symb;
			RdsCode priosymb = RdsCode.DEFAULT;
			if (datum.getTMCDaten().getEreignisInformationen()
					.getEreignisDaten().size() > 0) {
				for (int lauf = 0; lauf < datum.getTMCDaten()
						.getEreignisInformationen().getEreignisDaten()
						.size(); ++lauf) {
					int code = datum.getTMCDaten()
							.getEreignisInformationen().getEreignisDaten()
							.get(lauf).getEreignisCode().intValue();
					// Code 0 stands for a plain RDS message. A nonzero code missing from the table
					// gives null and is ignored.
					if (code != 0) {
						symb = getTabelle().getZuordnung().get(code);
					} else {
						symb = RdsCode.RDSMELDUNG;
					}
					// The symbol that compares lowest wins. If no event yields a symbol, the
					// default is shown.
					if (symb != null && symb.compareTo(priosymb) < 0) {
						priosymb = symb;
					}
				}
			}
			figure.setImage(getTabelle().getImageByRdsCode(priosymb));
		} else {
			streckenabschnitt = new PointList();
		}
		
	}
}
