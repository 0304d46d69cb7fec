/*
 * Turns protocol responses about display settings into table rows grouped by display
 * cross-section. getObjekte maps each selected display to the cross-section whose "Anzeigen" set
 * contains it. getZellenInhalte resolves each response through the same lookup and writes the text
 * into the column that the project info assigns to the display. The text comes from a picture
 * content, a change text or a dynamic change text, whose character references are turned into
 * characters through the font tables. Columns 0 and 1 of every row hold the query timestamp and
 * the cross-section name.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.font.DaVHelper;
import de.aldenor.buv.plugin.pua.basis.font.VisuAnzeigeFonts;
import de.aldenor.buv.plugin.pua.basis.font.VisuAnzeigeFontsZeichen;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.buv.plugin.pua.basis.views.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Diese Klasse ist für der Darstellung für den Benutzer zuständig
 */
public class NachbereitungAqBefehle implements INachbereitung {

	/**
	 * Ermittelt die Anzeigequerschnitte der übergebenen Anzeigen
	 *
	 * {@inheritDoc}
	 */
	@Override
	public Collection<SystemObject> getObjekte(final Collection<SystemObject> objekte, final ProtokollInformationen protokollInformationen) {
		// Only objects of type typ.anzeige are mapped, and the contains check keeps each
		// cross-section once, in order of first appearance, so two displays of the same
		// cross-section yield a single entry.
		List<SystemObject> result = new ArrayList<SystemObject>();
		for(SystemObject so : objekte) {
			if(so != null && so.isOfType("typ.anzeige")) {
				SystemObject aq = getAnzeigeQuerschnitt(so);
				if(aq != null && !result.contains(aq))
					result.add(aq);
			}
		}
		return result;
	}

	/**
	 * Liefert ein AQ für das Objekt (z.B. PRA, SDA, ANZ ...)
	 * @param anzeige Objekt
	 * @return Anzeigequerschnitt dazu
	 */
	protected SystemObject getAnzeigeQuerschnitt(SystemObject anzeige) {
		// Scans every element of typ.anzeigeQuerschnitt and compares the members of its "Anzeigen"
		// set by identity. The break leaves only the inner loop, so if several cross-sections
		// contain the display, the last one scanned is returned. Null means no cross-section
		// contains it.
		SystemObject result = null;
		DataModel dataModel = anzeige.getDataModel();
		for(SystemObject aq : dataModel.getType("typ.anzeigeQuerschnitt").getElements()) {
			// Each cross-section is cast to ConfigurationObject, and a cross-section without an
			// "Anzeigen" set is skipped.
			NonMutableSet set = ((ConfigurationObject)aq).getNonMutableSet("Anzeigen");
			if(set != null) {
				for(SystemObject element : set.getElements()) {
					if(element == anzeige) {
						result = aq;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Lässt die Formulierung erstellen
	 *
	 * {@inheritDoc}
	 */
	@Override
	public List<String[]> getZellenInhalte(final List<SystemObject> objekte, final int[] objektZuordnung, final ProtocolResultData prd,
	                                   final IProjektInfo projektInfo, final ProtokollInformationen protokollInformationen) {
		if(projektInfo == null) {
			throw new IllegalArgumentException("ProjektInfo darf nicht null sein");
		}
		List<String[]> result = new ArrayList<String[]>();
		String zeitStempel = SDF.format(new Date(prd.getTimeStamp()));
		int anzahlAttribute = projektInfo.getAnzahlAttribute();

		// Jedem AQ eine Zuordnung geben
		Map<String, String[]> zellenwerteMap = new LinkedHashMap<String, String[]>();

		// The response index equals the object index i here, so objektZuordnung is not consulted,
		// and objects whose cross-section cannot be found produce nothing.
		for(int i = 0; i < objekte.size(); i++) {
			SystemObject anfrageObj = objekte.get(i);
			SystemObject anzeigeObj = getAnzeigeQuerschnitt(anfrageObj);
			if(anzeigeObj == null)
				continue;
			// Rows are keyed by cross-section pid, so responses for several displays of one
			// cross-section fill different columns of the same array.
			String[] zellenwerte = zellenwerteMap.get(anzeigeObj.getPid());
			if(zellenwerte == null) {
				zellenwerte = new String[2+anzahlAttribute];
				zellenwerteMap.put(anzeigeObj.getPid(), zellenwerte);
			}
			// Time and name are written even when no usable response follows, but the row only
			// reaches the result once a matching response is handled.
			zellenwerte[0] = zeitStempel;
			zellenwerte[1] = anzeigeObj.getNameOrPidOrId();
			// Responses beyond prd.values are skipped. A null value or a value without content
			// is not processed.
			if(i<prd.values.length && (prd.values[i].getValue() != null && prd.values[i].getValue().hasValue())) {
				boolean hinzufuegen = false;
				// Anfragedaten -> Keine Analyse von objektZuordnung[i] notwendig
				DataModel dataModel = anfrageObj.getDataModel();
				final ProtocolData protocolData = prd.getData(dataModel, i);
				// Only responses of attribute group atg.anzeigeEigenschaftSoll are turned into
				// cells; any other response leaves the row out of the result.
				if(protocolData.getName().equals(dataModel.getAttributeGroup("atg.anzeigeEigenschaftSoll").getName())) {
					if(protocolData.isList()) {
						int index = projektInfo.getSpaltenIndexRelativ(anfrageObj.getPid());
						// A negative relative index means the display has no column in the output
						// table, so its text is dropped.
						if(index >= 0) {
							String text = "";

							Data eigenschaft = protocolData.getItem("Eigenschaft");
							SystemObject anzeigeInhalt = eigenschaft.getReferenceValue("AnzeigeInhalt").getSystemObject();
							// A referenced picture content takes precedence: a non-empty
							// Bildinhalt is translated by getBildInhalt, while a null or empty one
							// is stored as it is.
							if(anzeigeInhalt != null) {
								AttributeGroup atg = dataModel.getAttributeGroup("atg.wvzInhalt");
								Data data = anzeigeInhalt.getConfigurationData(atg);
								if(data != null) {
									String bildInhalt = data.getTextValue("Bildinhalt").getValueText();
									if(bildInhalt!=null && !bildInhalt.isEmpty())
										text = projektInfo.getBildInhalt(bildInhalt);
									else
										text = bildInhalt;
								}
							}
							else {
								// versuche ein Wechseltext zu finden ...
								SystemObject soWT = null;
								// If reading the Wechseltext item throws ArithmeticException, the
								// whole protocol data is rendered by Tools.toText as a fallback,
								// and the dynamic change text is tried next.
								try {
									soWT = eigenschaft.getItem("Wechseltext").asReferenceValue().getSystemObject();
								} catch(ArithmeticException ex) {
									 // versuche, an Daten zu kommen, die bisher nicht beschrieben worden sind
									text = Tools.toText(protocolData);
								}
								if(soWT != null) {
									AttributeGroup atg = dataModel.getAttributeGroup("atg.wechseltext");
									Data dataWT = soWT.getConfigurationData(atg);
									if(dataWT != null) {
										String pidFont = dataWT.getItem("Font").asTextValue().getText();
										String ausrichtung = dataWT.getItem("TextAusrichtung").asTextValue().getText();
										SystemObject[] sos = dataWT.getItem("Textdefinition").asReferenceArray().getSystemObjectArray();
										System.out.println(pidFont + " " + ausrichtung + "->2: " + sos.length);
										// Each text definition reference is looked up as a
										// character of the font. Its code is replaced by the
										// preserved text from DaVHelper when mapped, otherwise it
										// is cast to a char, so code 65 without a mapping appends
										// "A".
										for(SystemObject so : sos) {
											dataModel.getObject(pidFont);

											VisuAnzeigeFontsZeichen zeichen = VisuAnzeigeFonts.getInstanz().getFontZeichenUeberPid(pidFont, so.getPid());
											Integer code = zeichen.getAsciiCode();
											if(DaVHelper.getMapTextKonserve().containsKey(code)) {
												text += DaVHelper.getMapTextKonserve().get(code);
											}
											else {
												char c = (char)code.intValue();
												text += c;
											}
										}
									}
									else {
										// A change text without configuration data is shown as the
										// project's text for "ReferenzUndefiniert", or as
										// "<unbekannt>" when that is null.
										text = projektInfo.getBildInhalt("ReferenzUndefiniert");
										if(text == null)
											text = "<unbekannt>";
									}
								}
								else {
									Data dataDWT = null;
									try {
										dataDWT = eigenschaft.getItem("DynamischerWechseltext");
									} catch(ArithmeticException ex) {
										// versuche, an Daten zu kommen, die bisher nicht beschrieben worden sind
										text = Tools.toText(protocolData);
									}
									if(dataDWT != null) {
										// The dynamic change text carries its font as a reference
										// rather than as a pid text, and its characters are built
										// the same way as for the static change text.
										SystemObject font = dataDWT.getItem("Font").asReferenceValue().getSystemObject();
										if(font != null) {
											String pidFont = font.getPid();
											dataDWT.getItem("TextAusrichtung").asTextValue().getText();
											SystemObject[] sos = dataDWT.getItem("Textdefinition").asReferenceArray().getSystemObjectArray();
											for(SystemObject so : sos) {
												dataModel.getObject(pidFont);

												VisuAnzeigeFontsZeichen zeichen = VisuAnzeigeFonts.getInstanz().getFontZeichenUeberPid(pidFont, so.getPid());
												Integer code = zeichen.getAsciiCode();
												if(DaVHelper.getMapTextKonserve().containsKey(code))
													text += DaVHelper.getMapTextKonserve().get(code);
												else {
													char c = (char)code.intValue();
													text += c;
												}
											}
										}
										else {
											text = projektInfo.getBildInhalt("ReferenzUndefiniert");
											if(text == null)
												text = "<unbekannt>";
										}
									}
								}
							}
							zellenwerte[2 + index] = text;
						}
						// The contains check compares array identity, so each cross-section row is
						// added to the result only once, and later responses just fill more
						// columns of the same array.
						hinzufuegen = hinzufuegen || !result.contains(zellenwerte);
					}
					if(hinzufuegen) {
						result.add(zellenwerte);
					}
				}
			}
		}
		return result;
	}
}
