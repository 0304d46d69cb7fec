package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Singleton für die Befehle an die TSF-Abschnitte: empfängt die Befehle aller Abschnitte unter den Aspekten
 * {@value Defs#ASP_TSF_ZUSTAND} und {@value Defs#ASP_TSF_VORGABE_ZUSTAND} in ein GUI-Modell und sendet neue Befehle
 * unter {@value Defs#ASP_TSF_VORGABE} über den Urlasserdialog.
 */
public class DaVKomTSFAbschnittBefehl implements ClientReceiverInterface {

	/**
	 * Created lazily on the first getInstance call and never replaced.
	 */
	private static DaVKomTSFAbschnittBefehl _instance = null;

	private ClientDavInterface _connection = null;

	private final LinkedList<DataDescription> _lDdLeseAnmeldungen = new LinkedList<DataDescription>();

	private final LinkedList<SystemObject> _lSoLeseAnmeldung = new LinkedList<SystemObject>();

	private final GUIModelTSFAbschnittBefehl _model = new GUIModelTSFAbschnittBefehl();

	private DaVKomTSFAbschnittBefehl(final ClientDavInterface connection) {
		// A null argument falls back to the framework's connection. If that is null too, nothing
		// is subscribed and sending returns an error text.
		_connection = connection != null ? connection : DaVVerbindung.getInstanz().getDaVVerbindung();
		if(_connection != null) {
			anmeldenEmpfang();
		}
		else {
			System.err.println("Es ist keine Kommunikation möglich, da keine Verbindung zum DaV existent ist.");
		}
	}

	/**
	 * @return die Instanz der Klasse (mit der Verbindung des Rahmenwerks)
	 */
	public static DaVKomTSFAbschnittBefehl getInstance() {
		return getInstance(null);
	}

	/**
	 * @param connection Verbindung zum Datenverteiler, <code>null</code> für die des Rahmenwerks
	 * @return die Instanz der Klasse
	 */
	public static synchronized DaVKomTSFAbschnittBefehl getInstance(final ClientDavInterface connection) {
		// Only the first call's connection counts; later calls get the existing instance whatever
		// they pass. synchronized prevents two instances with two sets of subscriptions.
		if(_instance == null) {
			_instance = new DaVKomTSFAbschnittBefehl(connection);
		}
		return _instance;
	}

	private void anmeldenEmpfang() {
		final DataModel dataModel = _connection.getDataModel();
		final SystemObjectType sot = dataModel.getType("typ.sswSbaTsfAbschnitt");
		final AttributeGroup atg = dataModel.getAttributeGroup(Defs.ATG_TSF_ABSCHNITT_BEFEHL);
		// Without the type, the attribute group or any section, nothing is subscribed and the
		// model stays empty.
		if(sot == null || atg == null || sot.getObjects().isEmpty()) {
			System.err.println("Es gibt keine TSF-Abschnitte oder keine Attributgruppe " + Defs.ATG_TSF_ABSCHNITT_BEFEHL + ".");
			return;
		}
		final List<SystemObject> abschnitte = sot.getObjects();
		// Kept so that dispose can unsubscribe the same objects.
		_lSoLeseAnmeldung.addAll(abschnitte);
		for(String pidAsp : new String[] {Defs.ASP_TSF_ZUSTAND, Defs.ASP_TSF_VORGABE_ZUSTAND}) {
			final Aspect asp = dataModel.getAspect(pidAsp);
			// A missing aspect is skipped; only subscribed descriptions are recorded, so dispose
			// unsubscribes exactly those.
			if(asp != null) {
				final DataDescription dd = new DataDescription(atg, asp);
				_lDdLeseAnmeldungen.add(dd);
				_connection.subscribeReceiver(this, abschnitte, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
			}
		}
	}

	/**
	 * Übernimmt die Befehle der Abschnitte in das Modell; ein Datensatz ohne Daten entfernt den Befehl.
	 */
	public void update(final ResultData[] results) {
		for(ResultData rd : results) {
			// The model is keyed by aspect, so a section can hold one command under each aspect.
			final String pidAsp = rd.getDataDescription().getAspect().getPid();
			if(rd.hasData()) {
				final Data data = rd.getData();
				final String id = data.getTextValue("ID").getText();
				// The ID is cut at the first '#': "B12#3" becomes "B12", while an ID without '#'
				// stays whole.
				final M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(id.contains("#") ? id.substring(0, id.indexOf('#')) : id,
				        rd.getObject(), E_TSFBefehl.getBefehl(data.getUnscaledValue("Aktion").intValue()),
				        E_TSFProgrammZustand.getBefehl(data.getUnscaledValue("Zustand").intValue()));
				_model.put(pidAsp, befehl);
			}
			else {
				// A record without data removes the section's command for this aspect only.
				_model.remove(pidAsp, rd.getObject().getPid());
			}
		}
	}

	/**
	 * @return das GUI-Modell der Befehle
	 */
	public GUIModelTSFAbschnittBefehl getModel() {
		return _model;
	}

	/**
	 * Sendet einen Befehl an seinen Abschnitt; Benutzer, Passwort und Ursache erfragt der Urlasserdialog.
	 *
	 * @param befehl der Befehl
	 * @return die Eingaben des Urlasserdialogs und ein Fehlertext (<code>null</code>, wenn gesendet)
	 */
	public WrapperULDInfo sendeAbschnittBefehl(final M_TSFAbschnittBefehl befehl) {
		// Checked before the dialog opens, so no dialog appears without a command, a section or a
		// connection.
		if(befehl == null || befehl.getSo() == null || _connection == null) {
			return new WrapperULDInfo(null, "Kein Befehl, kein Abschnitt oder keine Verbindung zum Datenverteiler.");
		}
		final DataModel dataModel = _connection.getDataModel();
		final DataDescription dd = new DataDescription(dataModel.getAttributeGroup(Defs.ATG_TSF_ABSCHNITT_BEFEHL),
		        dataModel.getAspect(Defs.ASP_TSF_VORGABE));
		final LinkedList<ResultData> lRd = new LinkedList<ResultData>();
		lRd.add(new ResultData(befehl.getSo(), dd, System.currentTimeMillis(), befehl.toData(_connection)));
		// Needs an active workbench window, which the workbench gives only on the UI thread.
		final UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		final UrlasserDialog.UrlasserDialogInfo uldInfo = uld.anzeigen(lRd);
		String fehlerInfo = uldInfo.getFehlerInfo();
		if(!uldInfo.getEingabeOk()) {
			// Cancel appends a marker to any error text, so the result is null only for confirmed
			// input without an error.
			fehlerInfo = fehlerInfo == null ? "(BUTTON ABBRECHEN WURDE GEDRÜCKT.)" : fehlerInfo + " (BUTTON ABBRECHEN WURDE GEDRÜCKT.)";
		}
		return new WrapperULDInfo(uldInfo, fehlerInfo);
	}

	/**
	 * Meldet den Empfang ab.
	 */
	public void dispose() {
		for(DataDescription dd : _lDdLeseAnmeldungen) {
			// Unsubscribes all sections for each recorded description; the list is then cleared,
			// so a second dispose does nothing.
			_connection.unsubscribeReceiver(this, _lSoLeseAnmeldung, dd);
		}
		_lDdLeseAnmeldungen.clear();
	}
}
