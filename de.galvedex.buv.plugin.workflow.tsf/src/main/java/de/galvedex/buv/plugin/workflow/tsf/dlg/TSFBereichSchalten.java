package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;
import de.galvedex.sba.plugin.login.urlasser.UrlasserObjekt;
import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFProgrammZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelArgoscanRuhezustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung.ZustandSammlung;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnitte;
import de.galvedex.buv.plugin.workflow.tsf.dav.WrapperULDInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Steuert die Schaltung aller Abschnitte im einem
 * TSF-Bereich bei einem Umschalten der Freigabe/Sperrung des gesamten Bereichs.
 * <p/>
 * <p/>
 * (Kann bei einem Schnellusperren inerlalb eines Bereichs genutzt werden und
 * stellt dann sicher das alle Abschnitte desBereichs gesperrt werden.).
 * <p/>
 * <p/>
 * Hinweis:<br>
 * Diese Klasse dient zum Starten der Abarbeitung innerhab eines Bereichs.
 * Die Abarbeitung selbst wird in einem eigenen Thread abgewickelt, in dem immer ein bestimmter
 * Abschnitt abgearbeitet wird.
 * Es wird immer ein Threat gleichzeitig ausgeführt (weil immer ein Abschnitt nach dem anderen abgearbeitet wird)!
 *
 *
 */
public class TSFBereichSchalten implements PropertyChangeListener {

	/**
	 * Befehle sequentiell abarbeiten.
	 */
	private static final boolean SEQUENTIELL_ABARBEITEN = true;

	/** TSF-Bereichs-Abschnitte. */
	private M_TSFAbschnitte _tsfBereichAbschnitte = null;

	/** Systemobjekte der Abschnitte des Bereichs. */
	private LinkedList<SystemObject> _lSOAbs = new LinkedList<SystemObject>();

	/**
	 * Abgearbeitete Abschnitte.
	 */
	private LinkedList<AbarbeitungsMerker> _lAbgearbeitet = new LinkedList<AbarbeitungsMerker>();

	/**
	 * Diese Liste enthält alle nochnicht abgearbeiteten/geschalteten Abschnitte.
	 */
	private LinkedList<AbarbeitungsMerker> _lNochAbzuarbeiten = new LinkedList<AbarbeitungsMerker>();

	/** Cache: Urlasserdialog * */
	private UrlasserDialog.UrlasserDialogInfo _urlasserDialogInfo = null;

	/** Thread, der die Abarbeitung durchführt (wenn NICHT als Job gestartet wird). Wenn starte als Job false ist*/
	private ThreadAbarbeitungMO _thAbarbeitung;

	/** JOB, der die Abarbeitung durchführt (wenn als Job gestartet wird). Wenn starte als Job true ist */
	private JobAbarbeitung _jobAbarbeitung;

	/**
	 * Zur Abarbeitung gestelltes Programm.
	 */
	private E_TSFBefehl _befehl = null;

	/**
	 * Disposed.
	 */
	private boolean _disposed = false;

	/**
	 * Bereichsschaltung anlegen.
	 *
	 * @param tsfAbschnitte TSF-Abschnitt
	 */
	public TSFBereichSchalten(M_TSFAbschnitte tsfAbschnitte) {
		// With null no sections are taken over and the object is not registered with the
		// management. Later calls then work on an empty section list.
		if (tsfAbschnitte != null) {
			init(tsfAbschnitte);
		}
	}

	/**
	 * Initialisieren.
	 *
	 * @param tsfAbschnitte TSF-Abschnitt
	 */
	private void init(M_TSFAbschnitte tsfAbschnitte) {

		// Statische Daten speichern.
		_tsfBereichAbschnitte = tsfAbschnitte;

		// Alle BerechAbschnitte holen ...
		SystemObject[] aAbs = _tsfBereichAbschnitte.getAbschnitte();

		// Systemobjekte der Abschnitte merken.
		synchronized (_tsfBereichAbschnitte) {
			// Null entries are skipped. The list order follows getAbschnitte() and sets the
			// switching order in getNaechstenMerker.
			for (SystemObject systemObject : aAbs) {
				if (systemObject != null) {
					// GGf. zur Liste hinzufügen.
					_lSOAbs.add(systemObject);
				}
			}
		}

		// Zur Verwaltung anmelden.
		TSFBereichSchaltenVerwaltung.getInstance().putTSFBereichSchalten(this);
	}

	/**
	 * Startet die sequentielle Abarbeitung aller Schaltvorgänge.
	 * Hinweis:Die Abarbeitung erfolgt im Hintergrund-Thread.
	 *
	 * @param befehl Zu sendender Befehl
	 */
	public void doStartProgramm(E_TSFBefehl befehl) {
		if (befehl != null) {

			// Befehl zum abarbeiten merken
			_befehl = befehl;

			// Bei Abbrechen wird keine Abarbeitung gestartet.
			if (befehl == E_TSFBefehl.Abbrechen) {
				// TODO: Prüfen was passiert wenn man die Dialoge wieder / oder gar nicht wieder aktiviert ...
			} else {
				// Alle genutzten Objekte aus der Merker-Liste holen und die Schaltbefehle absetzen ...
				SystemObject[] aAbs = getAbschnitte();

                // TSF-Objekte abarbeiten
				synchronized (_lNochAbzuarbeiten) {
					// TODO: Beachten welchen status ein Abschnitt besitzt is aktive Arbeitung? Weiterschalten gedrückt
					for (SystemObject so : aAbs) {
						if (so != null) {
							// Kontrollieren ob irgendein Abschnitt bereits das Programm geschaltet hat ...
							// ...dann dieses Objekt nicht erneut schalten ...
							if (!Defs.istBestimmtesProgrammFuerAbschnittErreicht(so.getPid(), befehl)) {
								AbarbeitungsMerker merker = new AbarbeitungsMerker(so, befehl);
								_lNochAbzuarbeiten.add(merker);
							}
						}
					}
				}

				// Auf entfernte Abschnitte lauschen.
				DaVKomTSFSteuerung.getInstance().getModelVorgabe().addListenerAllgemein(this);

				// Abarbeitungs-Merker mit Abarbeitung beauftragen.
				if (!Activator._starteAlsJob) {

					// Schnellsperrung switches all sections at once without waiting for each one.
					// Every other command goes one section at a time on the background thread.
					if (befehl != E_TSFBefehl.Schnellsperrung) {
						// SEQUENTIELLE ABARBEITUNG ALLER MERKER ...
						_thAbarbeitung = new ThreadAbarbeitungMO();
					} else {
						// Bei einer Schnellsperrung: Alle Abänderungen sofort durchführen ...
						alleMerkerParallelAbarbeiten();
					}
					//TODO: Wie beachte ich einen manuell über den Weiterschalten-Dialog abgebrochenen/weitergeschalteten Abschnitt?
				} else {
					// The job name ends with the creation time, so runs for the same area can be
					// told apart.
					_jobAbarbeitung = new JobAbarbeitung("Abarbeitung TFSSchalten - Bereich "
							+ _tsfBereichAbschnitte.getSo().getPidOrNameOrId()
							+ new Date());
				}
			}
		}
	}

	/**
	 * Schaltbare Programme zum aktuellen Zustand des <br>
	 * Abschnitts ermitteln.<br>
	 * (Schalten nur auf das bei einem bereich schaltbare Programm).
	 *
	 * @return Mögliche Programme zum aktuell gewähltem Abschnitt
	 */
	public E_TSFBefehl[] bestimmeSchaltbareProgramme() {
		// TODO: Ggf. Anpassung nutzen da die mitte nicht geprüft wird in der Reihenbfolge aber nur vom Ruhezustand auszugehen ist ...
		LinkedList<E_TSFBefehl> lSchaltbareProgramme = new LinkedList<E_TSFBefehl>();

		// Akten Programm des letzten Abarbeitungsmerker des Bereichs bestimmen.
		SystemObject[] aAbs = getAbschnitte();
		// Only the last section decides which programs are offered. The whole area is treated as
		// being in that section's state.
		if (aAbs != null && aAbs.length > 0 && aAbs[aAbs.length - 1] != null) {

			// Letztes Abbschnitts-Objekt.
			SystemObject pruefAbs = aAbs[aAbs.length - 1];

			GUIModelTSFSteuerung modelZustand = DaVKomTSFSteuerung.getInstance().getModelZustand();
			ZustandSammlung zustandSteuerungSammlung = modelZustand.getZustandSteuerungSammlung(pruefAbs);
			if (zustandSteuerungSammlung != null) {

				// Zustand ermitteln.
				E_TSFBefehl zielProgramm = zustandSteuerungSammlung.getZielProgramm();
				E_TSFProgrammZustand programmZustand = zustandSteuerungSammlung.getProgrammZustand();

				// Nur auf das zum aktuellen Programm mögliche wechseln. Da für gesamten Bereich gilt.
				if (programmZustand == E_TSFProgrammZustand.Geschaltet) {
					// After a completed Freigabe, the offered programs are Sperrung,
					// Schnellsperrung and Abbrechen.
					if (zielProgramm == E_TSFBefehl.Freigabe || zielProgramm == E_TSFBefehl.FreigabeArgoscan) {
						// Was in FREIGABE_ERFOLGT schaltbar ...
						lSchaltbareProgramme.add(E_TSFBefehl.Sperrung);
						lSchaltbareProgramme.add(E_TSFBefehl.Schnellsperrung);
						lSchaltbareProgramme.add(E_TSFBefehl.Abbrechen);
					} else if (zielProgramm == E_TSFBefehl.Sperrung || zielProgramm == E_TSFBefehl.Schnellsperrung) {
						// Was in SPERRUNG_ERFOLGT schaltbar ...
						lSchaltbareProgramme.add(E_TSFBefehl.Freigabe);
						lSchaltbareProgramme.add(E_TSFBefehl.Abbrechen);
					} else {
						logge("Zum aktuellen Programm \"" + zielProgramm + "\" können keine schaltbaren Programme bestimmt werden.",
								IStatus.WARNING);
					}
				} else if (programmZustand == E_TSFProgrammZustand.Undefiniert) {

					//Kombination wird (nach einer initialen Abfrage) NICHT für alle unteren Abschnitte korrekt erkannt und führt ggf. zur nicht schalbarkeit!
					lSchaltbareProgramme.add(E_TSFBefehl.Freigabe);
					lSchaltbareProgramme.add(E_TSFBefehl.Sperrung);
					lSchaltbareProgramme.add(E_TSFBefehl.Schnellsperrung);
					lSchaltbareProgramme.add(E_TSFBefehl.Abbrechen);
				} else if (programmZustand == null) {

					//Das Programm befindet sich im Ruhezustand , nicht sicher ob die Abfrage erkannt wird
					System.out.println("PRG ZUST NULL !!!!!!!!");
					// A missing program state offers Freigabe, Sperrung and Schnellsperrung, but
					// not Abbrechen.
					lSchaltbareProgramme.add(E_TSFBefehl.Freigabe);
					lSchaltbareProgramme.add(E_TSFBefehl.Sperrung);
					lSchaltbareProgramme.add(E_TSFBefehl.Schnellsperrung);

				} else {
					// A state that is still running offers only Abbrechen.
					lSchaltbareProgramme.add(E_TSFBefehl.Abbrechen);
				}

			} else {
				//Default:
				lSchaltbareProgramme.add(E_TSFBefehl.Freigabe);
				lSchaltbareProgramme.add(E_TSFBefehl.Sperrung);
				lSchaltbareProgramme.add(E_TSFBefehl.Schnellsperrung);
			}
		}

		return lSchaltbareProgramme.toArray(new E_TSFBefehl[lSchaltbareProgramme.size()]);
	}


    /**
	 * Übergebenen Bereich bestimmen abhängig vom eingestelltem/ausgewähltem Gesamtbereich Freigebene/Gesperrten Programm
	 *
	 * @param aktProgrammLetzerAbschnitt Aktuelles Programm als Text
	 * @return Schaltbare Programme
	 */
	public E_TSFBefehl[] bestimmeSchaltbareProgramme(String aktProgrammLetzerAbschnitt) {

		// Mögliche Befehle ermitteln.
		Vector<E_TSFBefehl> v = new Vector<E_TSFBefehl>();

		// An empty text means no program is known, so all four switching programs are offered. A
		// null argument throws here.
		if (aktProgrammLetzerAbschnitt.equals("")) {
			v.add(E_TSFBefehl.Freigabe);
			v.add(E_TSFBefehl.FreigabeArgoscan);
			v.add(E_TSFBefehl.Sperrung);
			v.add(E_TSFBefehl.Schnellsperrung);
		} else {
			// The checks use contains, and "FreigabeArgoscan" also contains "Freigabe". A mixed
			// text such as "Freigabe / Sperrung" passes both checks and offers all four programs.
			if (aktProgrammLetzerAbschnitt.contains(E_TSFBefehl.Freigabe.name()) ||
					aktProgrammLetzerAbschnitt.contains(E_TSFBefehl.FreigabeArgoscan.name())) {
				v.add(E_TSFBefehl.Sperrung);
				v.add(E_TSFBefehl.Schnellsperrung);
			}
			if (aktProgrammLetzerAbschnitt.contains(E_TSFBefehl.Sperrung.name())) {
				v.add(E_TSFBefehl.Freigabe);
				v.add(E_TSFBefehl.FreigabeArgoscan);
			}
		}

		return v.toArray(new E_TSFBefehl[v.size()]);
	}

	/**
	 * Loggen von Meldungen
	 * @param msg Meldung
	 * @param serv Wichtigkeit der Meldung
	 */
	//Utility
	private void logge(String msg, int serv) {
		ILog log = Activator.getDefault().getLog();
		log.log(new Status(serv, "de.galvedex.buv.plugin.workflow.tsf", msg));
	}

	/**
	 * Bereichs-Abschnitt + Descriptions holen..
	 *
	 * @return TSF-Abschnitte des Bereichs
	 */
	public M_TSFAbschnitte getBereichAbschnitte() {
		return _tsfBereichAbschnitte;
	}

	/**
	 * Alle Objekte des gesamten Systeobjekt-LinkedList kopieren & zurückgeben.
	 *
	 * @return Alle Abschnitte
	 */
	public SystemObject[] getAbschnitte() {
		SystemObject[] re = (SystemObject[]) null;
		synchronized (_lSOAbs) {
			// This returns a copy, so callers can iterate over it while other threads change the
			// list.
			re = _lSOAbs.toArray(new SystemObject[_lSOAbs.size()]);
		}
		return re;
	}

	/**
	 * Aktuelles Programm des letzten Bereichs-Abschnitts bestimmen.
	 *
	 * @return Programm des letzten Bereichs-Abschnitts
	 */
	public E_TSFBefehl bestimmeAktProgrammLetzerAbschnitt() {

		//Rückgabewert.
		E_TSFBefehl re = null;

		// Zugriff auf das Model
		GUIModelTSFSteuerung modelZustand = DaVKomTSFSteuerung.getInstance().getModelZustand();

		// Akten Programm des letzten Abarbeitungmerker des Bereichs bestimmen.
		SystemObject[] abschnitte = getAbschnitte();
		if (abschnitte != null && abschnitte.length > 0) {

			// Letztes Abbschnitts-Objekt.
			SystemObject soLetzerAbs = abschnitte[abschnitte.length - 1];
			
			// Anstatt Abfrage nach 'E_TSFProgrammZustand' nur nach 'E_TSFBefehl'
			ZustandSammlung zustandSteuerungSammlung = modelZustand.getZustandSteuerungSammlung(soLetzerAbs);
			if (zustandSteuerungSammlung != null) {
				// This returns the target program of the last section only, or null when that
				// section has no recorded state or the area has no sections.
				re = zustandSteuerungSammlung.getZielProgramm();
			}
		}

		return re;
	}

	/**
	 * Aktuelles Programm des gesamten Bereichs bestimmen.
	 *
	 * @return Aktuelles Programm für Bereich
	 */
	public String bestimmeAktProgrammBereich() {
		// The text is built from every section that has a recorded state. For three sections with
		// Freigabe, FreigabeArgoscan and Sperrung, the result is "Freigabe / Freigabe / Sperrung".
		String s = "";
		// Zugriff auf das Model
		GUIModelTSFSteuerung modelZustand = DaVKomTSFSteuerung.getInstance().getModelZustand();

		// Programm einzelner Bereich bestimmen
		SystemObject[] abschnitte = getAbschnitte();
		if (abschnitte != null && abschnitte.length > 0) {

			// Merker und bestimme Programm
			for (SystemObject so : abschnitte) {
				ZustandSammlung zustandSteuerungSammlung = modelZustand.getZustandSteuerungSammlung(so);
				if (zustandSteuerungSammlung != null) {
					if (!s.equals("")) {
						s += " / ";
					}
					// FreigabeArgoscan and Schnellfreigabe are both shown as Freigabe, and
					// Schnellsperrung is shown as Sperrung.
					if (zustandSteuerungSammlung.getZielProgramm() == E_TSFBefehl.Freigabe || zustandSteuerungSammlung.getZielProgramm() == E_TSFBefehl.FreigabeArgoscan || zustandSteuerungSammlung.getZielProgramm() == E_TSFBefehl.Schnellfreigabe) {
						s += E_TSFBefehl.Freigabe.name();
					}
					if (zustandSteuerungSammlung.getZielProgramm() == E_TSFBefehl.Sperrung || zustandSteuerungSammlung.getZielProgramm() == E_TSFBefehl.Schnellsperrung) {
						s += E_TSFBefehl.Sperrung.name();
					}
				}
			}
		}
        // Ggf. Freigabe/Sperrung/ entfernen wenn nur einer von beiden Gesetzt ist!
		boolean freigabe = false;
		boolean sperrung = false;
		if (s.contains(E_TSFBefehl.Freigabe.name()) || s.contains(E_TSFBefehl.FreigabeArgoscan.name())) {
			freigabe = true;
		}
		if (s.contains(E_TSFBefehl.Sperrung.name())) {
			sperrung = true;
		}
		// When all entries are the same kind, the text collapses to one name, for example
		// "Freigabe / Freigabe" becomes "Freigabe". Mixed texts and the empty text are returned
		// unchanged.
		if (freigabe && !sperrung) {
			// nur Freigabe kommt ...
			s = E_TSFBefehl.Freigabe.name();
		} else if (!freigabe && sperrung) {
			// nur Sperrung ...
			s = E_TSFBefehl.Sperrung.name();
		}
		return s;
	}


	/**
	 * Abarbeitungs-Merker.
	 * In diesem merker wird der Abschnitt gehalten der geschaltet werden muss und der Zeitpunkt der
	 * Absetzung des Befehls natürlich auch der Zeitpunkt der Rückmeldung vom TSF-Abschnitt das dieser es
	 * nun ordnungsgemäß bearbeitet hat.
	 */
	public class AbarbeitungsMerker implements PropertyChangeListener {

		/** Systemobjekt des TSF-Abschnitts. */
		private SystemObject _soAbschnitt = null;

		/** Merker wann die Abarbeitung gestartet wurde. */
		private Date _abarbeitungsStart = null;

		/** Merker wann die Abarbeitung beendet wurde. */
		private Date _abarbeitungsEnde = null;

		/** Anzusteuerndes Programm. */
		private E_TSFBefehl _zielProgramm = null;

		/** Abarbeitung beendet oder abgebrochen (Rückmeldung erhalten). */
		private boolean _beendet = false;

		/**
		 * Merker für einen TSF-Abschnitt anlegen.
		 *
		 * @param soAbschnitt Systemobjekt des TSF-Abchnitts
		 * @param zielProgramm Anzuwendes Programm
		 */
		public AbarbeitungsMerker(SystemObject soAbschnitt, E_TSFBefehl zielProgramm) {
			// With a null section both fields stay null, including the target program.
			if (soAbschnitt != null) {
				_soAbschnitt = soAbschnitt;
				_zielProgramm = zielProgramm;
			}
		}

		/**
		 * Prüfen ob Programm für pid schon erreicht wurde oder schon übernommen wird ...
		 * @return true wenn noch gestartet werden muss oder
		 *         falls bereites ein schaltvorgang für einen Merker läuft wirde ich als bereits gestartet erachtet.
		 */
		protected boolean pruefeObArbarbeitungNochGestartetWerdenMuss() {
			boolean mussNochGeschaltetWerden = true;
			// Für den Abschnitt bzw. für das pid wird das Programm bereits geschaltet ...
			boolean zielPrgInBearbeitung =
					Defs.istZielProgrammFuerAbschnittInBearbeitung(getSoAbaschnitt().getPid(),
							getZielProgramm());

			// Ziel-Programm bereits geschaltet (Status=Freigabe_erfolgt && Programm=Freigabe)
			boolean zielPrgBereitsErreicht = Defs.istBestimmtesProgrammFuerAbschnittErreicht(getSoAbaschnitt().getPid(),
					getZielProgramm());

			if (zielPrgInBearbeitung || zielPrgBereitsErreicht) {

				mussNochGeschaltetWerden = false;
			}

			return mussNochGeschaltetWerden;
		}

		/**
		 * Starte die Abarbeitung.
		 *
		 * @return Bearbeitung gstartet ?
		 */
		protected boolean starteAbarbeitung() {
			// Abarbeitung gestartet ?
			boolean bearbeitungGestartet = false;

			// Bei einem ARGOSCAN-Programm darf ERST nach der Rückmeldung von ARGOSCAN das Programm geschaltet
			// werden. Es darf nur das Weiterschalten Fenster erscheinen und die TSF dürfen nicht geschältet werden
			if (getZielProgramm() == E_TSFBefehl.FreigabeArgoscan) {
				GUIModelArgoscanRuhezustand modelArgoscanRuhezustand = GUIModelArgoscanRuhezustand.getInstance();

				if (!modelArgoscanRuhezustand.isArgoscanInRuhezustand()) {
					synchronized (modelArgoscanRuhezustand) {
						try {
							// The worker blocks here until the Argoscan model is notified. Only
							// then may a FreigabeArgoscan command be sent for this section.
							modelArgoscanRuhezustand.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
							Thread.currentThread().interrupt();
							return false;
						}
					}
				}
			}

			// Listener wegen Abschnittzustand + Abbrechen anmelden.
			DaVKomTSFSteuerung.getInstance().getModelZustand().addListener(_soAbschnitt, this);
			InfoWeiterschaltenAbgebrochen.getInstance().addListener(this);

			// Parameter-Struktur für TSF-Abschnitt erzeugen ...
			M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(Defs.getClientId(),
					getSoAbaschnitt(),
					getZielProgramm(),
					E_TSFProgrammZustand.Undefiniert);

			// Urlasserdialog nur anzeigen, wenn noch keine Urlasserdaten gemerkt sind ...
			// Versenden mit Standarddialog, der Ursache nachfragt und die Nutzerdaten
			// prüft ...
			if (_urlasserDialogInfo == null) {

				// Befehlsversand wird vom Model übernommen ...
				WrapperULDInfo sendeAbschnittBefehl = DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(
						befehl);

				// Auf globale Daten setzen, damit diese
				// nicht erneut abgefragt werden.
				if (sendeAbschnittBefehl.getUldInfo() != null && sendeAbschnittBefehl.getUldInfo().getEingabeOk()) {
					// The dialog answer is cached only when the user confirmed it, so a later
					// section can reuse details the user entered.
					_urlasserDialogInfo = sendeAbschnittBefehl.getUldInfo();
				}

				// Versand fehlgeschlagen oder abgebrochen?
				if (sendeAbschnittBefehl == null ||
						sendeAbschnittBefehl.getFehlerInfo() != null ||
						sendeAbschnittBefehl.getUldInfo() == null ||
						!sendeAbschnittBefehl.getUldInfo().getEingabeOk()) {

					// Es ist ein Fehler aufgetreten, es gibt nichts mehr zu tun,
					// der Befehl wird nicht gesetzt ...
					System.err.println("Über den Urlasserdialog wurde Abbgebrochen oder es ist "
							+ "ein Fehler beim Versand aufgetreten (Versandfehler="
							+ sendeAbschnittBefehl.getFehlerInfo() + ")");

					// Listener abmelden.
					dispose();

				} else {

					// Erfolgreich versendet ...
					_abarbeitungsStart = new Date();

					// Bearbeitung gestartet ...
					bearbeitungGestartet = true;

				}
			} else {

				// Nur die benötigten Daten auslesen ...
				// Alles andere wird ignoriert.
				UrlasserInfo uli = new UrlasserInfo(_urlasserDialogInfo.getBenutzeer(),
						_urlasserDialogInfo.getPasswort(),
						_urlasserDialogInfo.getUrsache(),
						_urlasserDialogInfo.getVeranlasser());

				// DaV-Verbindung holen
				ClientDavInterface con = DaVVerbindung.getInstanz().getDaVVerbindung();
				// In the cached branch the command is built and sent directly through a separate
				// UrlasserObjekt connection, using the attribute group and aspect named below,
				// with the current time as the data time.
				Data data = befehl.toData(con);

				// Data aufbauen ...
				DataModel dataModel = con.getDataModel();
				AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaTsfAbschnittBefehl");
				Aspect asp = dataModel.getAspect("asp.sswSbaTsfVorgabe");
				DataDescription desc = new DataDescription(atg, asp);

				// Result Data erzeugen ...
				ResultData rd = new ResultData(getSoAbaschnitt(), desc, System.currentTimeMillis(), data);
				// Als List erzeugen.
				LinkedList<ResultData> lRD = new LinkedList<ResultData>();
				lRD.add(rd);

				UrlasserObjekt ulo = new UrlasserObjekt(uli);
				if (ulo.baueDaVVerbindungAuf()) {
					LinkedList<ResultData> lNichtVersendbareDaten = ulo.sendeDaten(lRD);
					// The send reports success only when the list of data that could not be sent
					// comes back empty.
					if (lNichtVersendbareDaten.size() == 0) {
						// Senden ohne Fehler!
						_abarbeitungsStart = new Date();

						// Bearbeitung gestartet ...
						bearbeitungGestartet = true;

					} else {
						System.err.println("Automatischer Versand über alte Urlasserdaten wurde abgebrochen. ");

						// Listener abmelden.
						dispose();
					}
				} else {
					// In this branch the listeners stay registered and false is returned. The
					// caller then ends its loop.
					System.err.println("Es konnte kein Automatischer Versand über alte Urlasserdaten veranlasst "
							+ "werden, da das UrlasserObjekt keine DaV-Verbindung aufbauen konnte.");
				}
			}

			return bearbeitungGestartet;
		}

		/**
		 * Systemobjekt des anzuzeigenden TSF-Abschnitts.
		 *
		 * @return Systemobjekt des anzuzeigenden TSF-Abschnitts
		 */
		protected SystemObject getSoAbaschnitt() {
			return _soAbschnitt;
		}

		/**
		 * Zielprogramm des Abarbeitungs-Merkers.
		 *
		 * @return Zielprogramm des Abarbeitungs-Merkers
		 */
		protected E_TSFBefehl getZielProgramm() {
			return _zielProgramm;
		}

		/**
		 * Merker wann die Abarbeitung gestartet wurde.
		 *
		 * @return Abarbeitungsstart der Bearbeitung des TSF-Abschnitts
		 */
		protected Date getAbarbeitungsStart() {
			return _abarbeitungsStart;
		}

		/**
		 * Merker wann die Abarbeitung beendet wurde.
		 *
		 * @return Abarbeitungsende der Bereitung des TSF-Abschnitts
		 */
		protected Date getAbarbeitungsEnde() {
			return _abarbeitungsEnde;
		}

		/**
		 * Prüft, ob die Abarbeitung gestartet und beendet wurde.
		 *
		 * @return true, wenn Start und Ende der Abarbeitung gesetzt sind.
		 */
		public boolean isAbgearbeitet() {
			boolean abgearbeitet = false;

			// Ein Abschnitt wurde erfolgreich abgearbeitet, wenn der
			// Zustand der Freigabe/Sperrung erfolgreich bearbeitet worden ist.
			// Das vorgegebene Programm wurde demnach korrekt angenommen.
			if (getAbarbeitungsStart() != null) {
				// A marker counts as done only after it has a start date, set when the command was
				// sent, and an end date, set when the matching Geschaltet report arrived.
				if (getAbarbeitungsEnde() != null) {
					abgearbeitet = true;
				}
			}
			return abgearbeitet;
		}

		/**
		 * Property-Change-Interface.
		 * Merker auf Änderung des Abschnitts-Zustands (Lentere Änderung ist relevant für uns).
		 *
		 * @param evt Property-Change-Event
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt != null) {
				if (evt.getSource() instanceof GUIModelTSFSteuerung) {

					// Gründliche Abfragen für alle erwarteten Value-Typen.
					if (evt.getNewValue() != null) {
						if ((evt.getPropertyName().equals("INIT") ||
								evt.getPropertyName().equals("ADD")) &&
								evt.getNewValue() instanceof ZustandSammlung) {

							// ZUSTAND STEUER-ABSCHNITTS !!
							ZustandSammlung zustand = (ZustandSammlung) evt.getNewValue();

							// Erfolgreich geschaltet?
							if (zustand.getProgrammZustand() == E_TSFProgrammZustand.Geschaltet &&
									zustand.getZielProgramm() == getZielProgramm()) {

								// Abarbeitungsende merken ...
								_abarbeitungsEnde = new Date();

								// Merker abmelden.
								dispose();

								// Eine gewartete Schaltung, weitermachen.
								synchronized (this) {
									_beendet = true;
									// This wakes the worker waiting on this marker in run(). The
									// end date has already been set, so isAbgearbeitet() returns
									// true.
									notify();
								}
							}
						} else {
							// Unbekannte Property-Source & entsprechender Value-Typ.
							System.out.println(getClass().getSimpleName() + "::propertyChange => "
									+ "Unbekannte Property/Value-Kombination:");

							StringBuffer sb = new StringBuffer();
							sb.append(getClass().getSimpleName());
							sb.append("::propertyChange => Unbekannte Property/Value-Kombination:\n");
							sb.append("\tPropertyName=");
							sb.append(evt.getPropertyName());
							sb.append("\n");
							sb.append("\tPropertyValue InstanceOf=");
							sb.append(evt.getNewValue().getClass().getName());
							sb.append("\n");
							System.err.println(sb.toString());
						}
					} else {
						Object oldValue = evt.getOldValue();
					}
				} else if (evt.getSource() instanceof InfoWeiterschaltenAbgebrochen &&
						evt.getPropertyName() == "SCHALTEN_ABSCHNITT_ABGEBROCHEN") {

					if (evt.getNewValue() != null) {

						if (evt.getNewValue() instanceof InfoWeiterschaltenAbgebrochen.AbgebrochenesWeiterschaltenAbschnitt) {

							// Ein Abschnitt wurde abgebrochen, wenn er vorher selber registiert wurde.
							// Die Abschnitte werden über ihre Pid verglichen.
							InfoWeiterschaltenAbgebrochen.AbgebrochenesWeiterschaltenAbschnitt aAbs =
									(InfoWeiterschaltenAbgebrochen.AbgebrochenesWeiterschaltenAbschnitt) evt.getNewValue();

							// Sections are matched by pid. A cancel for any other section of the
							// area is ignored by this marker.
							if (aAbs.getPidAbschnitt() != null &&
									getSoAbaschnitt() != null &&
									getSoAbaschnitt().getPid().equals(aAbs.getPidAbschnitt())) {

								// Abarbeitungsende auf null belassen, bedeuted das nicht abgearbeitet ..
								_abarbeitungsEnde = null;

								// Merker abmelden/beenden.
								dispose();

								// Eine gewartete Schaltung, weitermachen.
								synchronized (this) {
									_beendet = true;
									notify();
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Objekt abmelden, beenden.
		 */
		private void dispose() {
			DaVKomTSFSteuerung.getInstance().getModelZustand().removeListener(getSoAbaschnitt(), this);
			InfoWeiterschaltenAbgebrochen.getInstance().removeListener(this);
		}

		/**
		 * toString()-Implementierung.
		 *
		 * @return String
		 */
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();

			// Abschnitt.
			sb.append("Abarbeitungsmerker Abschnitt: ");
			if (getSoAbaschnitt() != null) {
				sb.append(getSoAbaschnitt().getNameOrPidOrId());
			} else {
				sb.append("-");
			}
			sb.append("\n");

			// Zielprogramm
			sb.append("Zielprogramm: ");
			if (getZielProgramm() != null) {
				sb.append(getZielProgramm());
			} else {
				sb.append("-");
			}
			sb.append("\n");

			// Start & Ende
			sb.append("Start: ");
			if (getAbarbeitungsStart() != null) {
				sb.append(Defs.SDF.format(getAbarbeitungsStart()));
			} else {
				sb.append("-");
			}
			sb.append(", ");
			sb.append("Ende: ");
			if (getAbarbeitungsEnde() != null) {
				sb.append(Defs.SDF.format(getAbarbeitungsEnde()));
			} else {
				sb.append("-");
			}
			sb.append("\n");

			// Zustand wird auf dasAbgearbeitet reduzert.
			sb.append("Abarbeitung erfolgreich beendet: ");
			sb.append(isAbgearbeitet());
			sb.append("\n");

			return sb.toString();
		}
	}

	/**
	 * ist Komplette Abarbeitung erfolgt.
	 *
	 * @return True bei Abarbeitung
	 */
	public boolean istKompletteAbarbeitungErfolgt() {
		boolean re = false;
		synchronized (_lNochAbzuarbeiten) {
			// An empty pending list counts as complete. That includes the time before
			// doStartProgramm and a run where nothing needed switching.
			if (_lNochAbzuarbeiten.size() <= 0) {
				re = true;
			}
		}
		return re;
	}

	/**
	 * Boolean Abfrage, ob der JOB gerade aktiv ist. <br>
	 * Berecksichtigt nur Jobs und keine Threads (Ggf. gelöscht/gecancelt vom Nutzer)
	 *
	 * @return true = Der JOB läuft
	 */
	public boolean istJobAktiv() {
		boolean re = false;
		// This only reflects the job variant. It stays true until the job is cancelled, even after
		// run() has finished.
		if (_jobAbarbeitung != null) {
			re = true;
		}
		return re;
	}

	/**
	 * Löscht alle Listener und meldet alle Thraeds/JOBS ab.
	 */
	public void dispose() {
		// The flag is set before the job is cancelled or the thread is stopped. Both of those call
		// back into dispose(), and the flag makes those nested calls return at once instead of
		// running the cleanup again.
		if (!_disposed) {

			// Alle verbliebenen bzw. abgearbeiteten Merker abmelden.
			for (AbarbeitungsMerker merker : getAbgearbeiteteMerker()) {
				merker.dispose();
			}

			// Alle nochn icht abgearbeitetetn Merker abmelden.
			for (AbarbeitungsMerker merker : getNochAbzuarbeitetendeMerker()) {
				merker.dispose();
			}

			// Aus Verwaltung entfernen ..
			TSFBereichSchaltenVerwaltung.getInstance().removeTSFBereichSchalten(this);

			// Disposed gesetzt.
			_disposed = true;

			// Ggf. JOB stoppen / abmelden
			if (_jobAbarbeitung != null) {
				_jobAbarbeitung.cancel();
			}

			// Ggf. Thread stoppen / abmelden
			if (_thAbarbeitung != null) {
				_thAbarbeitung.stopThread();
			}

			// Listener entfernen ...
			TSFBereichSchaltenVerwaltung.getInstance().removeTSFBereichSchalten(this);
			DaVKomTSFSteuerung.getInstance().getModelVorgabe().removeListenerAllgemein(this);

		}
	}

	/**
	 * Abgearbeitete Elemente holen.
	 *
	 * @return Abgearbeitete Elemente
	 */
	private AbarbeitungsMerker[] getAbgearbeiteteMerker() {
		AbarbeitungsMerker[] re = (AbarbeitungsMerker[]) null;
		synchronized (_lAbgearbeitet) {
			re = _lAbgearbeitet.toArray(new AbarbeitungsMerker[_lAbgearbeitet.size()]);
		}
		return re;
	}

	/**
	 * Noch abzuarbeitende Elemente holen.
	 *
	 * @return Noch abzuarbeitende Elemente
	 */
	private AbarbeitungsMerker[] getNochAbzuarbeitetendeMerker() {
		AbarbeitungsMerker[] re = (AbarbeitungsMerker[]) null;
		synchronized (_lNochAbzuarbeiten) {
			re = _lNochAbzuarbeiten.toArray(new AbarbeitungsMerker[_lNochAbzuarbeiten.size()]);
		}
		return re;
	}

	/**
	 * Abarbeitungs-Thread.
	 */
	private class ThreadAbarbeitung extends Thread {

		/** Thread-Läuft. */
		private boolean _laufe = false;

		/** In Bearbeitung befindlicher Abschnitt-Merker. */
		private AbarbeitungsMerker _merker = null;

		/**
		 * Abarbeitungs-Thread anlegen und starten.
		 *
		 */
		public ThreadAbarbeitung() {
			// The constructor starts the thread immediately, so creating the object is enough to
			// begin processing.
			startThread();
		}

		/**
		 * Startet den Thread für die Abarbeitung.
		 */
		private void startThread() {
			if (!_laufe) {
				setName("Abarbeitung TFSSchalten " + new Date());
				_laufe = true;
				start();
			}
		}

		/**
		 * Stoppt den Thread für die Abarbeitung.
		 */
		protected void stopThread() {
			_laufe = false;

			if (_merker != null) {
				_merker.notify();
			}

			if (isAlive()) {
				interrupt();
			}
			_thAbarbeitung = null;

			// Verwaltung aufräumen
			dispose();
		}

		/**
		 * Thread-Methode.
		 */
		@Override
		public void run() {

			// Objekt zur Verwaltung anmelden.
			TSFBereichSchaltenVerwaltung.getInstance().putTSFBereichSchalten(TSFBereichSchalten.this);

			// Bis alle Merker abgearbeitet sind.
			while (_laufe && !interrupted()) {

				// Nächsten Merker holen (wenn zur Verfügung stehen).
				_merker = getNaechstenMerker();
				if (_merker != null) {

					// Merker gestartet?
					// Wenn false, hat der Nutzer offensichtlich abgebrochen !
					boolean bearbeitungGestartet = _merker.starteAbarbeitung();

					// Wenn Arbeitung gestartet wurde, warte auf beendigung
					// der Abarbeitung.
					if (bearbeitungGestartet) {

						synchronized (_merker) {
							try {
								// The thread is woken by the marker's propertyChange, by
								// stopThread, or by an interrupt.
								_merker.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

						// Wieder erwacht, die Abarbeitung wird beendet oder
						// ein Schaltvorgang wurde abgebrochen oder der Thread
						// musste beendet werden ...

						// Fertig, oder abgebrochen?
						if (_laufe && !interrupted()) {

							// Merker wirklich korrekt abgearbeitet ?
							if (_merker.isAbgearbeitet()) {

								// Merker in die Liste da abgearbeitet verschieben.
								abgearbeitetenMerkerVerschieben(_merker);
							} else {
								// Merker wurde NICHT korrekt abgearbeitet. -> abbruch
								System.err.println("Merker wurde NICHT korrekt abgearbeitet! Breche ab...");

								// Thread beenden
								_laufe = false;
							}
						}
					} else {

						// Die Bearbeitung des Merkers wurde nicht gestartet, Abbruch des Threads
						System.err.println("ThreadAbarbeitung: Die Bearbeitung des nachfolgenden Merkers wurde "
								+ "MANUELL abgebrochen:");
						System.err.println(getInBearbeitungBefindlichenMerker());

						// Thread beenden
						_laufe = false;
					}
				} else {
					// Es ist kein Abschnitt-Merker mehr vorhanden der JOB wird beendet ...
					System.out.println("Kein weiterer Merker vorhanden, Breche bearbeitung ab.");

					// Thread beenden
					_laufe = false;
				}
			}

			// Die Merker sind abgearbeitet, der Lauscher Thread kann beendet werden ...
			dispose();
		}

		/**
		 * Verschiebt einen abgearbeiteten Merker aus der Liste der noch
		 * zu arbeitenden Merker, in diese der abgearbeiteten Merker.
		 *
		 * @param merker Abarbeitungs-Merker
		 */
		private void abgearbeitetenMerkerVerschieben(AbarbeitungsMerker merker) {
			if (merker != null) {

				// aus noch zubearbeitenden entfernen.
				synchronized (_lNochAbzuarbeiten) {
					// Removal relies on equals. AbarbeitungsMerker does not override it in this
					// class, so only the same instance is removed.
					_lNochAbzuarbeiten.remove(merker);
				}

				// in abgearbeitet einfügen.
				synchronized (_lAbgearbeitet) {
					_lAbgearbeitet.add(merker);
				}

				System.out.println("Abgearbeiteter Abschnitt: " + merker.getSoAbaschnitt());
			}
		}

		/**
		 * In Bearbeitung befindlicher Merker.
		 *
		 * @return In Bearbeitung befindlicher Merker
		 */
		protected AbarbeitungsMerker getInBearbeitungBefindlichenMerker() {
			return _merker;
		}
	}

	/**
	 * Abarbeitungs-Job.
	 */
	private class JobAbarbeitung extends Job {

		/** Job-Läuft. */
		private boolean _laufe = false;

		/** In Bearbeitung befindlicher Abschnitt-Merker. */
		private AbarbeitungsMerker _merker = null;

		/**
		 * Abarbeitungs-Job anlegen und einplanen.
		 * @param name Name des Job
		 */
		public JobAbarbeitung(String name) {
			super(name);
			this.setUser(true);
			// The constructor also schedules the job. Creating the object is enough to start it,
			// and setUser(true) makes the Eclipse job framework show its progress to the user.
			this.setPriority(Job.INTERACTIVE);
			startThread();
		}

		/**
		 * Startet den Job für die Abarbeitung.
		 */
		private void startThread() {
			if (!_laufe) {
				_laufe = true;
				schedule();
			}
		}

		/**
		 * Stoppt den Job für die Abarbeitung.
		 */
		protected void stopThread() {
			cancel();
		}

		@Override
		protected void canceling() {
			super.canceling();

			System.out.println("JOB wird beendet...");

			_laufe = false;

			if (_merker != null) {
				// notifyAll wakes the job if it is blocked in wait() on the current marker.
				// Because _laufe is false by then, the job leaves its loop instead of waiting
				// forever.
				synchronized (_merker) {
					_merker.notifyAll();
				}
			}

			// The field is cleared here, so istJobAktiv() returns false once cancelling has begun.
			_jobAbarbeitung = null;

			// Verwaltung aufräumen
			dispose();
		}

		@Override
		@SuppressWarnings("synthetic-access")
		protected IStatus run(IProgressMonitor monitor) {

			// Rahmentext
			String msg = "TSFBereichSchalten: Schaltsequenz durchführen für Bereich "
					+ _tsfBereichAbschnitte.getSo().getNameOrPidOrId();

			// Progress-Monitor initialisieren.
			monitor.beginTask(msg, getAbschnitte().length);

			// Logging
			logge(msg, IStatus.INFO);

			// Objekt zur Verwaltung anmelden.
			TSFBereichSchaltenVerwaltung.getInstance().putTSFBereichSchalten(TSFBereichSchalten.this);

			// Bis alle Merker abgearbeitet sind.
			while (_laufe && !monitor.isCanceled()) {

				// Nächsten Merker holen (wenn zur Verfügung stehen).
				_merker = getNaechstenMerker();
				if (_merker != null) {

					// Text zur Subtask
					String msgStart = "TSFBereichSchalten: Starte Bearbeitung für Abschnitt "
							+ _merker.getSoAbaschnitt().getPidOrNameOrId();

					// Subtask
					monitor.subTask(msgStart);

					// Nachricht loggen
					logge(msgStart, IStatus.INFO);

					// Merker gestartet?
					// Wenn false, hat der Nutzer offensichtlich abgebrochen !
					boolean bearbeitungGestertet = _merker.starteAbarbeitung();

					// Wenn Arbeitung gestartet wurde, warte auf beendigung
					// der Abarbeitung.
					if (bearbeitungGestertet) {

						// Warten bis der Abschnitt umgeschaltet wurde, oder....
						// ein Abbruch über den WeiterschaltenDialog kommt
						synchronized (_merker) {
							try {
								while (_laufe && !_merker._beendet) {
									_merker.wait();
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

						// Wieder erwacht, die Abarbeitung wird beendet oder
						// ein Schaltvorgang wurde abgebrochen ...

						String msgMerkerAbgearbeitet = "TSFBereichSchalten: Abarbeitung für nachfolgenden Abschnitt beendet: "
								+ _merker.getSoAbaschnitt().getPidOrNameOrId();

						// Logausgabe über Beendigung ...
						logge(msgMerkerAbgearbeitet, IStatus.INFO);

						// Fertig, oder abgebrochen?
						if (_laufe && !monitor.isCanceled()) {

							// Merker wirklich korrekt abgearbeitet ?
							if (_merker.isAbgearbeitet()) {

								// Merker in die Liste da abgearbeitet verschieben.
								abgearbeitetenMerkerVerschieben(_merker);

							} else {
								// Merker wurde NICHT korrekt abgearbeitet !!
								String msgMerkerAbbruch = "TSFBereichSchalten: Nachfolgender Abschnitt wurde "
										+ "NICHT korrekt abgearbeitet! Breche ab: "
										+ _merker.getSoAbaschnitt().getNameOrPidOrId();
								System.err.println(msgMerkerAbbruch);

								// Logausgabe über Abbruch durch Benutzer oder durch systemfehler ???
								logge(msgMerkerAbbruch, IStatus.WARNING);

								// Job beenden
								_laufe = false;
							}
						} else if (!_laufe || monitor.isCanceled()) {

							String msgAbbruchJob = "TSFBereichSchalten: "
									+ "Der JOB zur Bearbeitung der sequentiellen Schaltungen der "
									+ "Abschnitte des Bereichs wurde manuell vom Benutzer abgebrochen.";
							if (getBereichAbschnitte() != null && getBereichAbschnitte().getSo() != null) {
								msgAbbruchJob += "Betroffener Bereich: "
										+ getBereichAbschnitte().getSo().getNameOrPidOrId();
								System.out.println(msgAbbruchJob);

								// Loggen
								logge(msgAbbruchJob, IStatus.WARNING);
							}
						}

					} else {

						String msgManuellWeiterschaltenAbgebrochen =
								"TSFBereichSchalten: Die Bearbeitung des nachfolgenden Abschnitts "
										+ "wurde MANUELL über den Weiterschalten-Dialog abgebrochen:\n"
										+ getInBearbeitungBefindlichenMerker();

						System.err.println(msgManuellWeiterschaltenAbgebrochen);

						// Loggen
						logge(msgManuellWeiterschaltenAbgebrochen, IStatus.WARNING);

						// Job beenden
						_laufe = false;
					}

					// SubTask erledigt
					monitor.worked(1);

				} else {
					// Es ist kein Abschnitt-Merker mehr vorhanden der JOB wird beendet ...
					String msgMerkerBearbeitungAbbgebrochen = "TSFBereichSchalten: Kein weiterer Bereich mit zu "
							+ "schaltenden Abschnitten vorhanden, die Bearbeitung der Schaltsequenz wurde "
							+ "ordnungsgemäß beendet.";

					// DeBugg
					System.out.println(msgMerkerBearbeitungAbbgebrochen);

					// Loggen
					logge(msgMerkerBearbeitungAbbgebrochen, IStatus.OK);

					// Job beenden
					_laufe = false;
				}
			}

			// Monitor beenden
			monitor.done();

			// Die Merker sind abgearbeitet, der Job kann beendet werden ...
			dispose();

			// OK is returned even when the run was cancelled or broken off. The reason is only
			// written to the log.
			return Status.OK_STATUS;
		}

		/**
		 * Verschiebt einen abgearbeiteten Merker aus der Liste der noch
		 * zu arbeitenden Merker
		 *
		 * @param merker Abarbeitungs-Merker
		 */
		private void abgearbeitetenMerkerVerschieben(AbarbeitungsMerker merker) {
			if (merker != null) {

				// aus noch zubearbeitenden entfernen.
				synchronized (_lNochAbzuarbeiten) {
					_lNochAbzuarbeiten.remove(merker);
				}

				// in abgearbeitet einfügen.
				synchronized (_lAbgearbeitet) {
					_lAbgearbeitet.add(merker);
				}

				System.out.println("Abgearbeiteter Abschnitt: " + merker.getSoAbaschnitt());
			}
		}

		/**
		 * In Bearbeitung befindlicher Merker.
		 *
		 * @return In Bearbeitung befindlicher Merker
		 */
		protected AbarbeitungsMerker getInBearbeitungBefindlichenMerker() {

			return _merker;
		}
	}

	/**
	 * Abarbeitungs-Thread mit Warte-Parameter
	 * (neuen die Schaltprogramme, für die schon geschaltetes Programm vohanden ist).<p>
	 * Vorgehen: Alle Abarbeitungs-Merker sollen abgearbeitet werden wenn das entsprechende Programm noch nicht erreicht wurde.
	 * Wenn es bereits erreicht wurde muss der Merker nicht mehr gestartet werden und kann
	 * direkt verschoben werden.
	 */
	private class ThreadAbarbeitungMO extends Thread {

		/** Thread-Läuft. */
		private boolean _laufe = false;

		/** In Bearbeitung befindlicher Abschnitt-Merker. */
		private AbarbeitungsMerker _merker = null;

		/**
		 * Abarbeitungs-Thread anlegen und starten.
		 *
		 */
		public ThreadAbarbeitungMO() {
			// The constructor starts the thread immediately, so creating the object is enough to
			// begin processing.
			startThread();
		}

		/**
		 * Startet den Thread für die Abarbeitung.
		 */
		private void startThread() {
			if (!_laufe) {
				setName("Abarbeitung TFSSchalten " + new Date());
				_laufe = true;
				start();
			}
		}

		/**
		 * Stoppt den Thread für die Abarbeitung.
		 */
		protected void stopThread() {
			_laufe = false;

			if (_merker != null) {
				// This wakes the thread if it is blocked in wait() on the current marker. The
				// notify is done while holding that marker's monitor, which notify() requires.
				synchronized(_merker) {
					_merker.notify();
				}
			}

			if (isAlive()) {
				interrupt();
			}
			// The field is cleared before dispose(), so the nested stopThread call made from
			// dispose() does nothing.
			_thAbarbeitung = null;

			// Verwaltung aufräumen
			dispose();
		}

		/**
		 * Thread-Methode.
		 */
		@Override
		public void run() {

			// Objekt zur Verwaltung anmelden.
			TSFBereichSchaltenVerwaltung.getInstance().putTSFBereichSchalten(TSFBereichSchalten.this);

			// Bis alle Merker abgearbeitet sind.
			while (_laufe) {

				// Nächsten Merker holen (wenn zur Verfügung stehen).
				_merker = getNaechstenMerker();
				if (_merker != null) {

					// Wenn zum 'Prüf'-Zeit-Punkt das Programm noch nicht wie erforderlich
					// geschaltet wurde...
					if (_merker.pruefeObArbarbeitungNochGestartetWerdenMuss()) {

						// Merker gestartet?
						// Wenn false, hat der Nutzer offensichtlich abgebrochen !
						boolean bearbeitungGestertet = _merker.starteAbarbeitung();

						// Wenn Arbeitung gestartet wurde, warte auf beendigung
						// der Abarbeitung.
						if (bearbeitungGestertet) {
							synchronized (_merker) {
								try {
									while (_laufe && !_merker._beendet) {
										_merker.wait();
									}
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}

							// Wieder erwacht, die Abarbeitung wird beendet oder
							// ein Schaltvorgang wurde abgebrochen oder der Thread
							// musste beendet werden ...

							// Fertig, oder abgebrochen?
							if (_laufe) {

								// Merker wirklich korrekt abgearbeitet ?
								if (_merker.isAbgearbeitet()) {

									// Merker in die Liste da abgearbeitet verschieben.
									abgearbeitetenMerkerVerschieben(_merker);
								} else {
									// Merker wurde NICHT korrekt abgearbeitet -> abbrechen des Vorgangs ...

									_laufe = false;
								}
							} else if (!_laufe && getBereichAbschnitte() != null) {

								//TODO: Prüfen wann man diese meldung bekommt & ggf. einen Cancel notwendig?
								SystemObject soBereich = getBereichAbschnitte().getSo();

							}
						} else {
							// Die Bearbeitung des Merkers wurde nicht gestartet, Abbruch des Threads

							// Thread beenden
							_laufe = false;
						}
					} else {
						// Merker muss nicht mehr bearbeitet werden, das Programm wurde bereits wie gewünscht geschaltet ...
						// ... hier den Merker also direkt verschieben ...
						System.out.println("Merker muss nicht mehr bearbeitet werden: Abs=" + _merker.getSoAbaschnitt().getPid() + " ZielPrg=" + _merker.getZielProgramm());
						// Merker abgearbeitet ... erreicht.
						abgearbeitetenMerkerVerschieben(_merker);
						// A skipped marker never reached starteAbarbeitung. Its dispose() still
						// runs and removes this marker from both listener lists.
						_merker.dispose();
					}
				} else {
					// Es ist kein Abschnitt-Merker mehr vorhanden, der Thread wird beendet ...

					// Thread beenden
					_laufe = false;
				}
			}

			// Die Merker sind abgearbeitet, der Lauscher Thread kann beendet werden ...
			dispose();
		}

		/**
		 * In Bearbeitung befindlicher Merker.
		 *
		 * @return In Bearbeitung befindlicher Merker
		 */
		protected AbarbeitungsMerker getInBearbeitungBefindlichenMerker() {
			return _merker;
		}
	}

	/**
	 * Aktiviert in einem Bereich alle aktiven Merker und geht nicht mehr sequentiell vor ...
	 */
	protected void alleMerkerParallelAbarbeiten() {

		// Every marker is started without waiting for the section to report back. It is then moved
		// to the done list whatever starteAbarbeitung returned, so the pending list drains and the
		// loop ends.
		AbarbeitungsMerker merker = getNaechstenMerker();
		while (merker != null) {
			// Abarbeitungs-Merker mit Abarbeitung beauftragen.
			if (merker != null) {
				// Es wird NICHT auf die Fertigmeldung gewartet!
				merker.starteAbarbeitung();
				abgearbeitetenMerkerVerschieben(merker);
			}
			merker = getNaechstenMerker();
		}
		// keine weiteren Merker vorhanden, Verwaltung beenden ...
		dispose();
	}

	/**
	 * Verschiebt einen Merker aus der Liste der noch zu arbeitenden Merker
	 * in die der abgearbeiteten Merker.
	 * @param merker Abarbeitungs-Merker
	 */
	private void abgearbeitetenMerkerVerschieben(AbarbeitungsMerker merker) {
		if (merker != null) {
			// aus noch zu arbeitenden entfernen.
			synchronized (_lNochAbzuarbeiten) {
				// Removal relies on equals. AbarbeitungsMerker does not override it in this class,
				// so only the same instance is removed.
				_lNochAbzuarbeiten.remove(merker);
			}

			// in abgearbeitet einfügen.
			synchronized (_lAbgearbeitet) {
				_lAbgearbeitet.add(merker);
			}
		}
	}

	/**
	 * Nächsten Merker aus dem Abarbeitungsmix holen.
	 *
	 * @return Nächster Merker
	 */
	private AbarbeitungsMerker getNaechstenMerker() {

		// Rückgabewert
		AbarbeitungsMerker next = null;

		// Reihenfolge auswählen ...
		boolean richtungVorwaerts = true;

		// Freigabe, FreigabeArgoscan and Schnellfreigabe work through the sections from the end of
		// the list; every other command, including Sperrung, starts at the front. With sections
		// A-B-C-D, Sperrung switches A, B, C, D and Freigabe switches D, C, B, A. The order
		// matters because the workers handle one section at a time.
		if ( _befehl != null && (_befehl == E_TSFBefehl.Freigabe || _befehl == E_TSFBefehl.FreigabeArgoscan || _befehl == E_TSFBefehl.Schnellfreigabe)) {

			richtungVorwaerts = false;
		}

		// aus noch zuvearbeitenden holen.
		synchronized (_lNochAbzuarbeiten) {
			// The marker is only read here and stays in the pending list. If a worker does not
			// move it to the done list, the same marker comes back on the next call, so each loop
			// has to move it or stop running.
			if (_lNochAbzuarbeiten.size() > 0) {
				if (richtungVorwaerts) {
					// Von Vorne / Rechts
					next = _lNochAbzuarbeiten.getFirst();
				} else {
					// Von Hinten / Links
					next = _lNochAbzuarbeiten.getLast();
				}
			}
		}

		return next;
	}

	/**
	 * Abschnitt Vorhanden.
	 *
	 * @param pid pid des Abschnitts
	 * @return true wenn Abschnitt vorhanden
	 */
	public boolean istAbschnittVorhanden(String pid) {
		boolean re = false;

		for (SystemObject soAbs : getAbschnitte()) {
			// A section with a null pid would throw here. A null argument simply never matches.
			if (soAbs.getPid().equals(pid)) {
				re = true;
				break;
			}
		}

		return re;
	}

	/**
	 * Property-Change-Interface.
	 * Beendet die Abarbeitung, wenn ein Abschnitt des Bereichs entfernt wurde.
	 *
	 * @param evt Property-Change-Event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Property names are compared with ==. This only matches when the sender passes the same
		// String instance, for example a literal constant.
		if (evt != null && evt.getSource() != null && evt.getSource() instanceof GUIModelTSFSteuerung) {

			// Prüfen ob ein System-Ojekt entfernt wurde
			if (evt.getPropertyName() == "SAMMLUNG_REMOVED") {

				if (evt.getOldValue() != null && evt.getOldValue() instanceof ZustandSammlung) {

					ZustandSammlung removedZustandSteuerungSammlung = (ZustandSammlung) evt.getOldValue();

					SystemObject entfernterAbschnittGefunden = null;
					// ZustandSammlung enthält entsprechend das TSFSOsystemobkekt
					SystemObject removedSoAbs = removedZustandSteuerungSammlung.getSoTfsAbschnitt();

					// Jetzt prüfen ob innerhalb des Bereichs ein Abschnit entfernt wurde ...
					for (SystemObject soAbs : getAbschnitte()) {
						// System objects are compared by identity. If any one section of this area
						// is removed, the whole area run is disposed, not just that one section.
						if (soAbs == removedSoAbs) {
							entfernterAbschnittGefunden = soAbs;
							break;
						}
					}

					// Wenn ein Abschnitt innerhalb dieser Verwaltung entfernt wurde dann
					// muss auch ich mich aufräumen
					if (entfernterAbschnittGefunden != null) {
						dispose();
					}
				}
			}

			/*
			 * TODO: Prüfen ob es sinnvoll ist sie einen Innerhalb des Blocks geschalteten Abschnitt
			 * zu vergessen / weiter zu verfölgen?
			 *
			 * TODO: Bsp.: 4 Abschnitte, ich schalt 1-2-3-4
			 *             Ich entferne 1-2
			 *             Es bleiben nur noch 3-4 übrig ...
			 */
		}
	}
}
