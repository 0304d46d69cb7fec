package de.aldenor.buv.plugin.netz.rdssymbole;

import de.aldenor.buv.plugin.dobj.editparts.BitCtrlDoModelEditPart;
import de.aldenor.buv.plugin.dobj.internal.DObjPlugin;
import de.aldenor.buv.plugin.netz.rdssymbole.util.RdsCode;
import de.aldenor.buv.plugin.netz.rdssymbole.util.TabelleEinleser;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;

import org.eclipse.draw2d.ImageFigure;

/**
 * EditPart einer RDS-Meldung: zeigt an der Lage des Darstellungsobjekts das Symbol der Meldung und, solange die Maus
 * darüber steht, ihr Popup.
 */
public class RdsMeldungSymbolEditPart extends BitCtrlDoModelEditPart<RdsMeldung, ImageFigure> implements
		DatensatzUpdateListener {

	/** Die Rolle der EditPolicy, die das Popup zeigt. */
	private static final String POPUP_ROLE = "PopUp";

	private TabelleEinleser tabelle;

	/**
	 * @param datum die Daten einer RDS-Meldung
	 * @return {@link RdsCode#AUFHEBUNG} für eine aufgehobene Meldung, {@link RdsCode#RDSMELDUNG} für jede andere und
	 *         {@link RdsCode#DEFAULT}, solange keine Daten vorliegen
	 */
	static RdsCode getRdsCode(final PdRdsMeldung.Daten datum) {
		// A null record and a record without data, such as status KEINE_DATEN, both yield DEFAULT,
		// the symbol createFigure shows first.
		if (datum == null || !datum.dContainsDaten()) {
			return RdsCode.DEFAULT;
		}
		// Only ZUSTAND_2_AUFGEHOBEN maps to AUFHEBUNG; any other status, null included, yields
		// RDSMELDUNG.
		if (AttRdsStatus.ZUSTAND_2_AUFGEHOBEN.equals(datum.getVersion().getVerwaltungsInformationen().getStatus())) {
			return RdsCode.AUFHEBUNG;
		}
		return RdsCode.RDSMELDUNG;
	}

	@Override
	protected ImageFigure createFigure() {
		// The table is created only here, so tabelle stays null until the figure exists. The
		// update runnable relies on it.
		tabelle = new TabelleEinleser();
		return new ImageFigure(tabelle.getImageByRdsCode(RdsCode.DEFAULT));
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(POPUP_ROLE, new RdsMeldungsPopUpEditPolicy());
	}

	/** Eine geladene Ansicht nennt nur das DaV-Objekt: das Objekt der Meldung wird dann dazu bestimmt. */
	@Override
	protected void geheOnline() {
		if (getSystemObjekt() == null && getModel().getSystemObject() != null) {
			getModel().setSystemObjekt(
					(RdsMeldung) DObjPlugin.getDefault().getObjektFactory().getModellobjekt(getModel().getSystemObject()));
		}
		// Without a resolved model object no listener is registered and the symbol stays DEFAULT.
		if (getSystemObjekt() != null) {
			getSystemObjekt().getPdRdsMeldung().addUpdateListener(RdsConverter.ASP, this);
		}
		super.geheOnline();
	}

	@Override
	protected void geheOffline() {
		if (getSystemObjekt() != null) {
			// Must use the same aspect as the registration in geheOnline, or the listener stays
			// attached.
			getSystemObjekt().getPdRdsMeldung().removeUpdateListener(RdsConverter.ASP, this);
		}
		super.geheOffline();
	}

	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
		// The code is computed on the calling thread, and only the image swap runs on the SWT UI
		// thread.
		final RdsCode code = getRdsCode((PdRdsMeldung.Daten) event.getDatum());
		getViewer().getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				// The runnable may run after the part was deactivated; the figure is then left
				// alone.
				if (isActive()) {
					getFigure().setImage(tabelle.getImageByRdsCode(code));
					refreshVisuals();
				}
			}
		});
	}
}
