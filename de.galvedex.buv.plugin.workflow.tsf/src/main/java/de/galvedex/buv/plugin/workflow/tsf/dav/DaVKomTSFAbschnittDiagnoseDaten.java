/*
 * Keeps the diagnostic data of all TSF sections in a GUI model. The single instance subscribes as
 * receiver once, in its constructor, for every object of the section type. The data distributor's
 * update callbacks then add or remove one model entry per object. If there is no connection, or
 * the type, attribute group, aspect or objects are missing, nothing is subscribed and the model
 * stays empty.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Singleton, das die Diagnosedaten ({@value Defs#ATG_TSF_ABSCHNITT_DIAGNOSE_DATEN}, Aspekt {@value Defs#ASP_ANALYSE})
 * aller TSF-Abschnitte empfängt und in ein GUI-Modell legt.
 */
public class DaVKomTSFAbschnittDiagnoseDaten implements ClientReceiverInterface {

	private static DaVKomTSFAbschnittDiagnoseDaten _instance = null;

	/**
	 * The model is created together with the instance, so getModel returns a model even when the
	 * constructor returns early.
	 */
	private final GUIModelTSFAbschnittDiagnoseDaten _model = new GUIModelTSFAbschnittDiagnoseDaten();

	private DaVKomTSFAbschnittDiagnoseDaten() {
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if(connection == null) {
			System.err.println("Es ist keine Kommunikation möglich, da keine Verbindung zum DaV existent ist.");
			// The instance still exists after this, and getInstance will not try to subscribe
			// again later.
			return;
		}
		final DataModel dataModel = connection.getDataModel();
		final SystemObjectType sot = dataModel.getType("typ.sswSbaTsfAbschnitt");
		final AttributeGroup atg = dataModel.getAttributeGroup(Defs.ATG_TSF_ABSCHNITT_DIAGNOSE_DATEN);
		final Aspect asp = dataModel.getAspect(Defs.ASP_ANALYSE);
		if(sot != null && atg != null && asp != null && !sot.getObjects().isEmpty()) {
			connection.subscribeReceiver(this, sot.getObjects(), new DataDescription(atg, asp), ReceiveOptions.normal(), ReceiverRole.receiver());
		}
		else {
			System.err.println("Keine TSF-Abschnitte oder keine Attributgruppe " + Defs.ATG_TSF_ABSCHNITT_DIAGNOSE_DATEN + ".");
		}
	}

	/**
	 * @return die Instanz der Klasse
	 */
	public static synchronized DaVKomTSFAbschnittDiagnoseDaten getInstance() {
		if(_instance == null) {
			_instance = new DaVKomTSFAbschnittDiagnoseDaten();
		}
		return _instance;
	}

	/**
	 * Legt die Diagnosedaten in das Modell; ein Datensatz ohne Daten entfernt die des Abschnitts.
	 */
	public void update(final ResultData[] results) {
		// A dataset with data is put into the model for its object; one without data removes that
		// object's entry.
		for(ResultData rd : results) {
			if(rd.hasData()) {
				_model.put(new M_TSFAbschnittDiagnoseDaten(rd));
			}
			else {
				_model.remove(rd.getObject());
			}
		}
	}

	/**
	 * @return das GUI-Modell der Diagnosedaten
	 */
	public GUIModelTSFAbschnittDiagnoseDaten getModel() {
		return _model;
	}
}
