package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.util.geolib.WGS84Util;

import org.eclipse.ui.PlatformUI;

/**
 * Der Empfänger für TMC-Meldungen, deren Symbol auch die Länge der Meldung (in km) zeigt.
 */
class TmcMeldungSymbolMitLaengeEmpfaenger extends TmcMeldungSymbolEmpfaenger {

	private final TmcMeldungSymbolMitLaengeFigure figure;

	TmcMeldungSymbolMitLaengeEmpfaenger(final TmcMeldungEditPart<?> ep, final TmcMeldungSymbolMitLaengeFigure figure) {
		super(ep, figure);
		this.figure = figure;
	}

	/**
	 * @return die Länge der verorteten Meldung in km oder <code>null</code>, wenn sie nicht verortet werden kann
	 */
	private Long getLaenge() {
		final TmcMeldungVerortung verortung = verorte(getTmcMeldung());
		// With no location, or an empty segment list, the length is null and no length is shown.
		if (verortung == null || verortung.getSegmentListe().isEmpty()) {
			return null;
		}
		// The cut segment length is a double in metres; dividing by 1000 and rounding gives whole
		// km. Example: 12 600 m gives 13 km.
		return Math.round(WGS84Util.abschneiden(verortung.getSegmentListe(), verortung.getStartOffset(),
				verortung.getEndOffset()).laenge() / 1000);
	}

	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
		super.datensatzAktualisiert(event);
		// Nothing is queued for an inactive edit part or when the workbench has no display.
		if (editPart.isActive() && PlatformUI.getWorkbench().getDisplay() != null) {
			// Queued after the symbol update of the super class, so the length is shown with the new symbol.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
					// Keeps the current image and replaces only the length; this runs on the UI
					// thread.
					figure.setImage(figure.getImage(), getLaenge());
				}
			});
		}
	}
}
