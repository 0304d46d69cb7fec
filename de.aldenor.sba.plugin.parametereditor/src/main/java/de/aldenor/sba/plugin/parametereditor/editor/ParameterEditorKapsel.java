package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.dav.daf.main.Data;

/**
 * Kapsel der Daten, die der Parametereditor bearbeitet: Systemobjekt, Attributgruppe, Aspekt zum Empfangen und zum
 * Senden und Simulationsvariante, dazu die zu sendenden Daten. Die Kennung setzt sich aus diesen Angaben zusammen, so
 * dass aus ihr die Kapsel wieder gebaut werden kann.
 */
public class ParameterEditorKapsel {

	/**
	 * Trennzeichen der Angaben in der Kennung
	 */
	private static final String TRENNER = "|";

	private final String _pidSystemObjekt;

	private final String _pidAtg;

	private final String _pidAspEmpfang;

	private final String _pidAspSenden;

	private final short _simulationsVariante;

	/**
	 * Zu sendende Daten, null solange nichts geändert wurde
	 */
	private Data _dataSenden = null;

	/**
	 * Konstruktor
	 * 
	 * @param pidSystemObjekt
	 * @param pidAtg
	 * @param pidAspEmpfang
	 * @param pidAspSenden
	 * @param simulationsVariante
	 */
	public ParameterEditorKapsel(String pidSystemObjekt, String pidAtg, String pidAspEmpfang, String pidAspSenden, short simulationsVariante) {
		_pidSystemObjekt = pidSystemObjekt;
		_pidAtg = pidAtg;
		_pidAspEmpfang = pidAspEmpfang;
		_pidAspSenden = pidAspSenden;
		_simulationsVariante = simulationsVariante;
	}

	/**
	 * Baut eine Kapsel aus ihrer Kennung (siehe {@link #getId()}).
	 * 
	 * @param id
	 *            Kennung
	 * @return die Kapsel
	 */
	public static ParameterEditorKapsel baueKapselAusId(String id) {
		// split takes a regex and "|" is a metacharacter, so it is escaped. Fewer than five parts
		// or a non-numeric last part throw.
		// "ske.Fussballspiel|atg.systemKalenderEintrag|asp.parameterSoll|asp.parameterVorgabe|0"
		// gives simulation variant 0.
		String[] teile = id.split("\\" + TRENNER);
		return new ParameterEditorKapsel(teile[0], teile[1], teile[2], teile[3], Short.parseShort(teile[4]));
	}

	/**
	 * @return Kennung der Kapsel: Pids von Systemobjekt, Attributgruppe, Aspekten und die Simulationsvariante
	 */
	public String getId() {
		// The send data is not part of the id, so a capsule rebuilt from it has none. The round
		// trip holds only while no pid contains "|".
		return _pidSystemObjekt + TRENNER + _pidAtg + TRENNER + _pidAspEmpfang + TRENNER + _pidAspSenden + TRENNER + _simulationsVariante;
	}

	public String getPidSystemObjekt() {
		return _pidSystemObjekt;
	}

	public String getPidAtg() {
		return _pidAtg;
	}

	public String getPidAspEmpfang() {
		return _pidAspEmpfang;
	}

	public String getPidAspSenden() {
		return _pidAspSenden;
	}

	public short getSimulationsVariante() {
		return _simulationsVariante;
	}

	public Data getDataSenden() {
		return _dataSenden;
	}

	/**
	 * A non-null value marks the capsule as one to save.
	 */
	public void setDataSenden(Data dataSenden) {
		_dataSenden = dataSenden;
	}
}
