/*
 * Turns manual switching responses of SBA display cross-sections into one table row per
 * cross-section. getObjekte keeps only typ.sbaAnzeigeQuerschnitt objects. getZellenInhalte reads
 * each atg.sbaUeSchaltbild response, places the picture text of every listed display in that
 * display's column, and puts the issuer data in the last three columns.
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Diese Klasse ist für der Darstellung für den Benutzer zuständig
 */
public class NachbereitungAqHandschaltung implements INachbereitung {

	/**
	 * Ermittelt die AQ der übergebenen Objekten
	 *
	 * {@inheritDoc}
	 */
	@Override
	public Collection<SystemObject> getObjekte(final Collection<SystemObject> objekte, final ProtokollInformationen protokollInformationen) {
		List<SystemObject> result = new ArrayList<SystemObject>();
		for(SystemObject so : objekte) {
			// Null and non-matching objects are dropped, with no deduplication and the input order
			// kept.
			if(so != null && so.isOfType("typ.sbaAnzeigeQuerschnitt"))
				result.add(so);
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

		for(int i = 0; i < objekte.size(); i++) {
			// A fresh row of 2 plus the attribute count cells is made for each object, and it is
			// only added when a matching list response exists at index i.
			String[] zellenwerte = new String[2+anzahlAttribute];
			zellenwerte[0] = zeitStempel;
			SystemObject anfrageObj = objekte.get(i);
			zellenwerte[1] = anfrageObj.getNameOrPidOrId();
			if(i<prd.values.length && (prd.values[i].getValue() != null && prd.values[i].getValue().hasValue())) {
				// Anfragedaten -> Keine Analyse von objektZuordnung[i] notwendig
				DataModel dataModel = anfrageObj.getDataModel();
				final ProtocolData protocolData = prd.getData(dataModel, i);
				if(protocolData.getName().equals(dataModel.getAttributeGroup("atg.sbaUeSchaltbild").getName())) {
					if(protocolData.isList()) {
						Data.Array anzeigen = protocolData.getArray("Anzeigen");
						for(int k = 0; k < anzeigen.getLength(); k++) {
							Data item = anzeigen.getItem(k);
							SystemObject anzeige = item.getReferenceValue("Anzeige").getSystemObject();
							// The column comes from the display pid, and displays with a negative
							// index are not shown.
							int index = projektInfo.getSpaltenIndexRelativ(anzeige.getPid());
							if(index >= 0) {
								Data schaltbild = item.getItem("Schaltbild");
								SystemObject anzeigeInhalt = schaltbild.getReferenceValue("AnzeigeInhalt").getSystemObject();
								String text = "";
								// Without a picture content reference the cell stays empty. A
								// non-empty Bildinhalt is translated by getBildInhalt, while a
								// null or empty one is kept as it is.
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
								zellenwerte[2+index] = text;
							}
						}
						Data urlasser = protocolData.getItem("Urlasser");
						SystemObject benutzer = urlasser.getReferenceValue("BenutzerReferenz").getSystemObject();
						// With n attributes the row has n+2 cells, so the user, cause and
						// initiator land in the last three: for n = 5 these are cells 4, 5 and 6.
						// A missing user reference gives an empty string.
						zellenwerte[2+projektInfo.getAnzahlAttribute()-3] = benutzer != null ? benutzer.getNameOrPidOrId() : "";
						String ursache = urlasser.getTextValue("Ursache").getText();
						zellenwerte[2+projektInfo.getAnzahlAttribute()-2] = ursache;
						String veranlasser = urlasser.getTextValue("Veranlasser").getText();
						zellenwerte[2+projektInfo.getAnzahlAttribute()-1] = veranlasser;

						result.add(zellenwerte);
					}
				}
			}
		}
		return result;
	}
}
