package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.attribute.AttJaNein;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsDEFehlerStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsDEKanalStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsSysKnotenNummer;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdDe;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.DeSys;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.onlinedaten.OdTlsGloDeFehler;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Knoten, der ein DE darstellt.
 * 
 *
 *
 */
public class AnlagenStatusDeKnoten extends AnlagenStatusKnoten implements DatensatzUpdateListener {

	/** Referenz auf alle angemeldeten Datensätze */
	private final List<OnlineDatensatz<?>> anmeldungen = new ArrayList<OnlineDatensatz<?>>();

	/**
	 * Erzeugt einen neuen Baumknoten
	 * 
	 * @param modell das Modell
	 * @param parent der Elternknoten
	 * @param systemObjekt das das durch diesem Knoten repräsentierte Objekt
	 * @param level die Ebene im Baum
	 */
	public AnlagenStatusDeKnoten(final AnlagenStatusModell modell, final AnlagenStatusKnoten parent,
			final SystemObjekt systemObjekt, final int level) {
		super(modell, parent, systemObjekt, level);
		setName("DE");
	}

	/**
	 * Label = DE<Kanalnummer>
	 */
	@Override
	public String getLabel() {
		// Example: DE channel 3 gives "DE3".
		return "DE" + String.valueOf(((De)getSystemObjekt()).getKdDe().getDatum().getDEKanal());
	}

	@Override
    AttTlsSysKnotenNummer setKnotenNummer() {
		// A DE node always reports node number 0.
		return new AttTlsSysKnotenNummer(0);
	}



	/**
	 * Ein DE hat keine Kinder.
	 * 
	 */
	@Override
    public void erzeugeKinder() {
		// Kinder gibt es nicht

	}

	@Override
	public boolean isStatusRelevant() {
		// Sys-DEs, clusters and DEs on channel 255 are excluded from the status. Without data they
		// become UNBEKANNT instead of GESTOERT.
		return !isSysDe() && !isCluster() && !isDeKanal255();
	}

	/**
	 * Ist das DE ein Sys-DE?
	 *  
	 * @return true, wenn das DE ein Sys-DE ist
	 */
	private boolean isSysDe() {
		return getSystemObjekt() instanceof DeSys;
	}

	/**
	 * Ist das DE ein Cluster?
	 * 
	 * @return true, wenn das DE ein Cluster ist
	 */
	private boolean isCluster() {
		final KdDe.Daten datum = ((De)getSystemObjekt()).getKdDe().getDatum();
		return datum.getCluster() == AttJaNein.ZUSTAND_1_JA;
	}

	/**
	 * Hat das DE den Kanal 255?
	 * 
	 * @return true, wenn der DE-Kanal 255 ist
	 */
	private boolean isDeKanal255() {
		final KdDe.Daten datum = ((De)getSystemObjekt()).getKdDe().getDatum();
		return datum.getDEKanal().intValue() == 255;
	}

	/**
	 * Bearbeitet die davUpdates eines DE.
	 * 
	 * @param event das DAV-Update-Event
	 */
	private void bearbeiteDavDaten(final DatensatzUpdateEvent event) {
		// Only DE error data is considered, and an event is fired only when the status actually
		// changed, so repeated identical data causes no redraw.
		if ((event.getDatum() instanceof OdTlsGloDeFehler.Daten) && (neuerStatus(event.getDatum()))) {
			aktualisiereStatus();
		}
	}

	/**
	 * Aktiviert das Feuern sämtlicher Benachrichtigungen über einen neuen
	 * Status.
	 */
	@Override
    public void aktualisiereStatus() {
		Debug.getLogger().finer(this + "aktualisiereStatus: firePropertyChange"); //$NON-NLS-1$
		// Null old and new values make the event fire on every call.
		this.firePropertyChange("status_changed", null, null); //$NON-NLS-1$
	}

	/**
	 * Sets a new status if necessary
	 *
	 * @param pActualDatum the actual data
	 * @return if the inherent status has changed
	 */
	private boolean neuerStatus(final OnlineDatum pActualDatum) {
		final AnlagenStatusKnotenStatus alt = getKnotenStatus();

		// Present data decides the status whatever the relevance. Missing data is GESTOERT only
		// for relevant DEs.
		if (pActualDatum.dContainsDaten()) {

			setKnotenStatus(bildeStatus(pActualDatum));
		} else if (!isStatusRelevant()) {
			setKnotenStatus(AnlagenStatusKnotenStatus.UNBEKANNT);
		} else {
			setKnotenStatus(AnlagenStatusKnotenStatus.GESTOERT);
		}

		// This compares references, so the result is true only when a different status object was
		// set.
		return alt != getKnotenStatus();
	}

	private AnlagenStatusKnotenStatus bildeStatus(final OnlineDatum pActualDatum) {
		final OdTlsGloDeFehler.Daten d = (OdTlsGloDeFehler.Daten) pActualDatum;
		// The result is OK only if the channel is active and the error status is OK. Any other
		// combination gives TEILGESTOERT; data never yields GESTOERT.
		return (d.getDEKanalStatus() == AttTlsDEKanalStatus.ZUSTAND_0_AKTIV)
				&& (d.getDEFehlerStatus() == AttTlsDEFehlerStatus.ZUSTAND_0_OK)
						? AnlagenStatusKnotenStatus.OK
						: AnlagenStatusKnotenStatus.TEILGESTOERT;
	}

	/**
	 * Dieser Eventhandler handelt aktuelle Datensätze ab.
	 *
	 * @param pEvent Enthält den aktuellen Datensatz und gibt Details über die
	 *               Übertragung an.
	 */
	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent pEvent) {
		// Processing is queued to the SWT display thread, so status changes and property-change
		// listeners run there. This method returns without waiting.
		Display.getDefault().asyncExec(() -> bearbeiteDavDaten(pEvent));
	}

	@Override
	protected void datenanmelden() {
		// Objects that are not a DE silently get no subscription.
		if (!(getSystemObjekt()instanceof De)) {
			return;
		}
		final De de = (De) getSystemObjekt();

		de.getOdTlsGloDeFehler().addUpdateListener(OdTlsGloDeFehler.Aspekte.TlsAntwort, this);
		// The dataset is remembered so that datenabmelden removes the listener from the same
		// dataset.
		anmeldungen.add(de.getOdTlsGloDeFehler());
	}

	@Override
	protected void datenabmelden() {
		for (final OnlineDatensatz<?> ds : anmeldungen) {
			ds.removeUpdateListener(OdTlsGloDeFehler.Aspekte.TlsAntwort, this);
		}
	}
}
