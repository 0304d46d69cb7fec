package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Singleton that reads the TSF sequence parameters of a section on demand; it holds no connection
 * and asks DaVVerbindung for it on every call.
 */
public class DaVKomTSFParaAblaufTSF {

	private static DaVKomTSFParaAblaufTSF _instance = null;
	
	/**
	 * Standardkonstruktor
	 */
	private DaVKomTSFParaAblaufTSF(){
	}
	
	/**
	 * Holt die Instanz des Singleton
	 * 
	 * @return Instanz des Singleton
	 */
	public static DaVKomTSFParaAblaufTSF getInstance(){
		// Double-checked creation; the field is not volatile, so another thread may see it before
		// construction has finished.
		if(_instance == null){
			synchronized(DaVKomTSFParaAblaufTSF.class){
				if(_instance == null){
					_instance = new DaVKomTSFParaAblaufTSF();
				}
			}
		}
		return _instance;
	}
	
	/**
	 * Holt die Verbindung zum Datenverteiler.
	 * 
	 * @return Die Verbindung zum Datenverteiler
	 */
	private ClientDavInterface getCon(){
		return DaVVerbindung.getInstanz().getDaVVerbindung();
	}

	
	/**
	 * Bestimmt die Anzahl der Stufen für das angegebene Programm an dem übergebenen Abschnitt.
	 * 
	 * @param soAbschnitt Der Abschnitt, für welches die Anzahl der Stufen bestimmt werden soll.
	 * @param programm Das Programm, für welches die Anzahl der Stufen bestimmt werden soll.
	 * @return liefert die Anzahl der Stufen, die das Programm beinhaltet oder -1 falls ein Fehler auftritt.
	 */
	public int bestimmeAnzahlStufen(SystemObject soAbschnitt, E_TSFBefehl programm){
		// Stays -1 when the section, program or connection is null, when no data arrives, or when
		// no entry matches the program.
		int re = -1;

		if(soAbschnitt != null && programm != null && getCon() != null){
			//Parameterdaten abfragen
			DataModel dataModel = getCon().getDataModel();
			final AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaTsfParaAblaufTSF");
			final Aspect asp = dataModel.getAspect("asp.parameterSoll");
			DataDescription desc = new DataDescription(atg, asp);
			// Blocking read with a timeout of 50; a null result or one without data leads to -1.
			ResultData resultData = getCon().getData(soAbschnitt, desc, 50);

			if(resultData != null && resultData.hasData()){
				Data data = resultData.getData();
				Data.Array aPrg = data.getArray("Programme");

				for (int i = 0; i < aPrg.getLength(); i++) {
					Data prg = aPrg.getItem(i);
					// The first entry whose unscaled program value equals the command's value
					// wins; later duplicates are ignored.
					if(prg.getUnscaledValue("Programm").intValue() == programm.getWert()){
						// An empty stage array yields 0, which is distinct from the -1 error
						// value.
						re = prg.getArray("Stufen").getLength();
						return re;
						
					}
				}
			}
		}

		return re;
	}
}
