/*
 * Queries a configuration data model through a data-distribution connection, and turns received
 * status data into one of four status values with an icon. getFg6Eak walks a control module's
 * "Eak" set, getFg6De walks one EAK's "De" set, and getAllFg6De chains the two to collect DE pids
 * across a whole module. getFg6Status does not use the lookups: it maps the text values of one of
 * the attribute groups in FG6_ATG onto FG6_STATUS. All methods are static and share no mutable
 * state; every lookup call asks the data model again.
 */
package de.aldenor.buv.plugin.anlagendarstellung.util;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class Fg6Helper {

	/**
	 * Status values ordered by nothing in particular; the code compares them by identity, not by
	 * ordinal.
	 */
	public enum FG6_STATUS {
		OK, DISTURBED, FAILURE, UNDEFINED;

		/**
		 * Builds the icon resource path from the lowercased constant name, so DISTURBED maps to
		 * "icons/fg6_status_disturbed.png"; renaming a constant requires renaming its icon file.
		 */
		public Image getImage() {
			return ImageFactory.getImage("icons/fg6_status_" + this.toString().toLowerCase() + ".png");
		}
	};;

	/**
	 * The eight attribute group pids in this array match, string for string, the eight branches
	 * that getFg6Status recognises; adding a group here without a branch there yields UNDEFINED.
	 */
	public static final String[] FG6_ATG = {
	"atg.tlsVltT\u00FCrKontakt", "atg.tlsVltStromVersorung", "atg.tlsVlt\u00DCberspannungsSchutz", "atg.tlsVltHeizung",
			"atg.tlsVltLicht", "atg.tlsVltTemperatur\u00DCberwachung", "atg.tlsVltDiebstahlVandalismusSchutz",
			"atg.tlsVltL\u00FCftung", };

	public static final String FG6_ASP = "asp.tlsAntwort";

	/**
	 * Returns the pids of EAKs of the module with OSI2 address below 254 that own at least one
	 * "typ.deVlt" element with DE channel below 255; the list is empty when the module pid is
	 * unknown or of another type.
	 */
	public static List<String> getFg6Eak(final ClientDavInterface connection, final String pidSm) {
		final List<String> listFg6Eak = new ArrayList<String>();
		final DataModel dataModel = connection.getDataModel();
		final SystemObject soSm = dataModel.getObject(pidSm);
		if ((soSm != null) && soSm.isOfType("typ.steuerModul")) {
			// The cast relies on the isOfType check above; a module found under the pid but of
			// another type is skipped instead of cast.
			final ConfigurationObject sm = (ConfigurationObject) soSm;
			final NonMutableSet mengeEak = sm.getNonMutableSet("Eak");
			if (mengeEak != null) {
				final List<SystemObject> listeEak = mengeEak.getElements();
				for (final SystemObject soEak : listeEak) {
					if ((soEak != null) && soEak.isOfType("typ.eak")) {
						final ConfigurationObject eak = (ConfigurationObject) soEak;
						// Looked up once per EAK inside the loop; if the group is missing, a
						// message is printed and the break ends the whole EAK scan, returning only
						// the EAKs already added.
						final AttributeGroup eakAtg = dataModel.getAttributeGroup("atg.eak");
						if (eakAtg != null) {
							final Data eakData = eak.getConfigurationData(eakAtg);
							if (eakData != null) {
								final int osi2Adr = eakData.getItem("OSI2Adresse").asUnscaledValue().intValue();
								// Addresses 254 and above exclude the EAK without inspecting its
								// DEs; 253 passes, 254 does not.
								if (osi2Adr < 254) {
									final NonMutableSet mengeDe = eak.getNonMutableSet("De");
									if (mengeDe != null) {
										final List<SystemObject> listeDe = mengeDe.getElements();
										for (final SystemObject soDe : listeDe) {
											if ((soDe != null) && soDe.isOfType("typ.deVlt")) {
												final AttributeGroup deAtg = dataModel.getAttributeGroup("atg.de");
												if (deAtg != null) {
													final Data deData = soDe.getConfigurationData(deAtg);
													if (deData != null) {
														final int deKanal = deData.getItem("DEKanal").asUnscaledValue()
																.intValue();
														// One qualifying channel is enough: channel 254
														// passes, 255 does not, and the break stops the DE
														// scan so the EAK pid is added only once for this
														// element.
														if (deKanal < 255) {
															listFg6Eak.add(soEak.getPid());
															break;
														}
													}
												} else {
													// A missing atg.de ends only the DE loop of this
													// EAK; the outer loop goes on and prints the same
													// message again for every later EAK that reaches
													// this point.
													System.err.println("Attributgruppe atg.de nicht vorhanden");
													break;
												}
											}
										}
									}
								}
							}
						} else {
							System.err.println("Attributgruppe atg.eak nicht vorhanden");
							break;
						}
					}
				}
			}
		}
		return listFg6Eak;
	}

	/**
	 * Collects every "typ.deVlt" element of the EAK's "De" set whose DE channel is below 255;
	 * unlike getFg6Eak it keeps going after the first match and applies no OSI2 address check.
	 */
	public static List<String> getFg6De(final ClientDavInterface connection, final String pidSm, final String pidEak) {
		final List<String> listFg6De = new ArrayList<String>();
		final DataModel dataModel = connection.getDataModel();
		final SystemObject soEak = dataModel.getObject(pidEak);
		// An unknown pid or an object of another type gives an empty list.
		if ((soEak != null) && soEak.isOfType("typ.eak")) {
			final ConfigurationObject eak = (ConfigurationObject) soEak;
			final NonMutableSet mengeDe = eak.getNonMutableSet("De");
			if (mengeDe != null) {
				final List<SystemObject> listeDe = mengeDe.getElements();
				for (final SystemObject soDe : listeDe) {
					if ((soDe != null) && soDe.isOfType("typ.deVlt")) {
						final AttributeGroup deAtg = dataModel.getAttributeGroup("atg.de");
						if (deAtg != null) {
							final Data deData = soDe.getConfigurationData(deAtg);
							if (deData != null) {
								final int deKanal = deData.getItem("DEKanal").asUnscaledValue().intValue();
								if (deKanal < 255) {
									listFg6De.add(soDe.getPid());
								}
							}
						} else {
							System.err.println("Attributgruppe atg.de nicht vorhanden");
							// Ends the scan early; pids already added are still returned.
							break;
						}
					}
				}
			}
		}
		return listFg6De;
	}

	/**
	 * Concatenates the DE lists of each qualifying EAK in the order getFg6Eak returns them; addAll
	 * keeps duplicates, so a DE in the sets of two qualifying EAKs appears twice.
	 */
	public static List<String> getAllFg6De(final ClientDavInterface connection, final String pidSm) {
		final List<String> listFg6De = new ArrayList<String>();
		for (final String pidEak : Fg6Helper.getFg6Eak(connection, pidSm)) {
			listFg6De.addAll(Fg6Helper.getFg6De(connection, pidSm, pidEak));
		}
		return listFg6De;
	}

	/**
	 * Starts at UNDEFINED and keeps it when the group pid is not recognised or a text value is
	 * unknown; atgPid must not be null because equals is called on it. Groups with one attribute
	 * map its text directly; groups with several attributes combine them in the order read.
	 */
	public static FG6_STATUS getFg6Status(final String atgPid, final Data data) {
		FG6_STATUS result = FG6_STATUS.UNDEFINED;
		// DISTURBED is set only here, for an open door.
		if (atgPid.equals("atg.tlsVltT\u00FCrKontakt")) {
			final String tuerKontakt = data.getItem("T\u00FCrkontakt").asTextValue().getText();
			if (tuerKontakt.equals("T\u00FCr geschlossen")) {
				result = FG6_STATUS.OK;
			} else if (tuerKontakt.equals("T\u00FCr offen")) {
				result = FG6_STATUS.DISTURBED;
			} else {
				System.err.println("Unbekannter Wert \"" + tuerKontakt + "\" f\u00FCr Attribut T\u00FCrkontakt der ATG "
						+ atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVltStromVersorung")) {
			String netzSpannung = data.getItem("Netzspannung").asTextValue().getText();
			if (netzSpannung.equals("Netzspannung ok")) {
				result = FG6_STATUS.OK;
			} else if (netzSpannung.equals("Netzspannung ausgefallen")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + netzSpannung + "\" f\u00FCr Attribut Netzspannung der ATG "
						+ atgPid + " wird IGNORIERT");
			}
			// From here on an OK text raises UNDEFINED or OK to OK but never masks FAILURE or
			// DISTURBED, while a failure text forces FAILURE. Example: unknown mains text leaves
			// UNDEFINED, "USV ok" makes it OK, then "Akku entladen" makes it FAILURE, and the two
			// later OK texts keep FAILURE.
			String usv = data.getItem("USV").asTextValue().getText();
			if (usv.equals("USV ok")) {
				// Keeps FAILURE or DISTURBED from an earlier attribute; any other value becomes
				// OK.
				result = (result == FG6_STATUS.FAILURE) || (result == FG6_STATUS.DISTURBED) ? result : FG6_STATUS.OK;
			} else if (usv.equals("USV defekt")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + usv + "\" f\u00FCr Attribut USV der ATG " + atgPid
						+ " wird IGNORIERT");
			}
			String akkuEntladung = data.getItem("Akkuentladung").asTextValue().getText();
			if (akkuEntladung.equals("Akku nicht entladen")) {
				result = (result == FG6_STATUS.FAILURE) || (result == FG6_STATUS.DISTURBED) ? result : FG6_STATUS.OK;
			} else if (akkuEntladung.equals("Akku entladen")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + akkuEntladung
						+ "\" f\u00FCr Attribut Akkuentladung der ATG " + atgPid + " wird IGNORIERT");
			}
			String akkuUeberladung = data.getItem("Akku\u00FCberladung").asTextValue().getText();
			if (akkuUeberladung.equals("Akku nicht \u00FCberladen")) {
				result = (result == FG6_STATUS.FAILURE) || (result == FG6_STATUS.DISTURBED) ? result : FG6_STATUS.OK;
			} else if (akkuUeberladung.equals("Akku \u00FCberladen")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + akkuUeberladung
						+ "\" f\u00FCr Attribut Akku\u00FCberladung der ATG " + atgPid + " wird IGNORIERT");
			}
			String fiSchutzSchalter = data.getItem("FISchutzschalter").asTextValue().getText();
			if (fiSchutzSchalter.equals("FI-Schutzschalter eingeschaltet")) {
				result = (result == FG6_STATUS.FAILURE) || (result == FG6_STATUS.DISTURBED) ? result : FG6_STATUS.OK;
			} else if (fiSchutzSchalter.equals("FI-Schutzschalter ausgel\u00F6st")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + fiSchutzSchalter
						+ "\" f\u00FCr Attribut FISchutzschalter der ATG " + atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVlt\u00DCberspannungsSchutz")) {
			final String ueberSpannungsSchutz = data.getItem("\u00DCberspannungsschutz").asTextValue().getText();
			if (ueberSpannungsSchutz.equals("\u00DCberspannungsschutz ok")) {
				result = FG6_STATUS.OK;
			} else if (ueberSpannungsSchutz.equals("\u00DCberspannungsschutz defekt")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + ueberSpannungsSchutz
						+ "\" f\u00FCr Attribut \u00DCberspannungsschutz der ATG " + atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVltHeizung")) {
			final String heizungStatus = data.getItem("HeizungStatus").asTextValue().getText();
			if (heizungStatus.equals("Heizung ok")) {
				result = FG6_STATUS.OK;
			} else if (heizungStatus.equals("Heizung defekt")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + heizungStatus
						+ "\" f\u00FCr Attribut HeizungStatus der ATG " + atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVltLicht")) {
			// Both known light texts map to OK; only an unknown text leaves UNDEFINED.
			final String licht = data.getItem("Licht").asTextValue().getText();
			if (licht.equals("Licht eingeschaltet")) {
				result = FG6_STATUS.OK;
			} else if (licht.equals("Licht ausgeschaltet")) {
				result = FG6_STATUS.OK;
			} else {
				System.err
						.println("Unbekannter Wert \"" + licht + "\" f\u00FCr Attribut Licht der ATG " + atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVltTemperatur\u00DCberwachung")) {
			final String temperaturÜberwachung = data.getItem("Temperatur\u00DCberwachung").asTextValue()
					.getText();
			// The first attribute of this group sets the result directly, overwriting UNDEFINED;
			// the two range attributes below then combine with it under the same rule as the power
			// supply group.
			if (temperaturÜberwachung.equals("Temperatur\u00FCberwachung ok")) {
				result = FG6_STATUS.OK;
			} else if (temperaturÜberwachung.equals("Temperatur\u00FCberwachung defekt")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + temperaturÜberwachung
						+ "\" f\u00FCr Attribut Temperatur\u00FCberwachung der ATG " + atgPid + " wird IGNORIERT");
			}
			final String temperaturBereichObereGrenze = data.getItem("TemperaturBereichObereGrenze")
					.asTextValue().getText();
			if (temperaturBereichObereGrenze.equals("Temperaturbereich nicht \u00FCberschritten")) {
				// With "Temperaturüberwachung ok" and the upper range not exceeded the result
				// stays OK; "Temperaturbereich unterschritten" below would still force FAILURE.
				result = (result == FG6_STATUS.FAILURE) || (result == FG6_STATUS.DISTURBED) ? result : FG6_STATUS.OK;
			} else if (temperaturBereichObereGrenze.equals("Temperaturbereich \u00FCberschritten")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + temperaturBereichObereGrenze
						+ "\" f\u00FCr Attribut TemperaturBereichObereGrenze der ATG " + atgPid + " wird IGNORIERT");
			}
			String temperaturBereichUntereGrenze = data.getItem("TemperaturBereichUntereGrenze").asTextValue()
					.getText();
			if (temperaturBereichUntereGrenze.equals("Temperaturbereich nicht unterschritten")) {
				result = (result == FG6_STATUS.FAILURE) || (result == FG6_STATUS.DISTURBED) ? result : FG6_STATUS.OK;
			} else if (temperaturBereichUntereGrenze.equals("Temperaturbereich unterschritten")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + temperaturBereichUntereGrenze
						+ "\" f\u00FCr Attribut TemperaturBereichUntereGrenze der ATG " + atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVltDiebstahlVandalismusSchutz")) {
			final String diebstahl = data.getItem("Diebstahl").asTextValue().getText();
			if (diebstahl.equals("kein Alarm")) {
				result = FG6_STATUS.OK;
			} else if (diebstahl.equals("ALARM")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + diebstahl
						+ "\" f\u00FCr Attribut Diebstahl der ATG " + atgPid + " wird IGNORIERT");
			}
		} else if (atgPid.equals("atg.tlsVltL\u00FCftung")) {
			final String lueftungStatus = data.getItem("L\u00FCftungStatus").asTextValue().getText();
			if (lueftungStatus.equals("L\u00FCftung ok")) {
				result = FG6_STATUS.OK;
			} else if (lueftungStatus.equals("L\u00FCftung defekt")) {
				result = FG6_STATUS.FAILURE;
			} else {
				System.err.println("Unbekannter Wert \"" + lueftungStatus
						+ "\" f\u00FCr Attribut L\u00FCftungStatus der ATG " + atgPid + " wird IGNORIERT");
			}
		} else {
			// Any pid outside the eight known groups is logged and returns UNDEFINED.
			System.err.println("Unerwartete Attributgruppe \"" + atgPid + "\"");
		}
		return result;
	}
}
