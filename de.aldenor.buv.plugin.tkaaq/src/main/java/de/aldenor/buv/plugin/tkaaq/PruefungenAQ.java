/*
 * Validates hierarchy objects and their attribute-group data, collecting every result as a tree of
 * Eclipse MultiStatus and Status entries. pruefeHierarchieObjekt checks the pid of each system
 * object that has data and then, chosen by the object's type, checks its assignment against its
 * parent or grandparent hierarchy object. Some of these checks read sets of the parent's
 * configuration object, others walk the parent's children. pruefeDaten checks, for selected type
 * and attribute-group pairs, that attributes are defined and that mandatory fields are filled. The
 * hierarchy must be set through setHierarchie before any check runs, since the checks read
 * parents, children and the data model from it.
 */
package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.ObjectTimeSpecification;
import de.aldenor.dav.daf.main.config.StringAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class PruefungenAQ implements IPruefungen {
	/**
	 * Used only for warnings when a parent configuration object lacks the expected non-mutable
	 * set; such a case ends in an OK status, not an error.
	 */
	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * Shared by every check for parent and child lookups and the data model; it stays null until
	 * setHierarchie is called.
	 */
	private IHierarchie hierarchie;

	
	/**
	 * @return the hierarchie
	 */
	public IHierarchie getHierarchie() {
		return hierarchie;
	}

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	@Override
	public IStatus pruefeHierarchieObjekt(final HierarchieObjekt ho, final HODaten daten) {
		// Root status; per-object statuses and single check results are added below it.
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Prüfe Hierarchieobjekt " + ho, null);
		for(final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);

			if(soDaten != null) {
				MultiStatus objektStatus;
				// With several system objects, each gets its own child MultiStatus so its results
				// are grouped by pid; with one object, results go straight into the root. For
				// example, two objects give a root with two children, each holding a pid check and
				// maybe one assignment check.
				if (ho.getSystemObjekte().size() > 1) {
					objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Prüfe Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid(), null);
				}
				else {
					objektStatus = result;
				}
				// The pid check runs for every object with data, before any type-specific check. A
				// new PruefungenTools is built on each pass from the hierarchy's current data
				// model.
				objektStatus.add(new PruefungenTools(getHierarchie().getDataModel()).pruefePid(soDaten.getPid(), so));
				
				// The first matching type wins, so an object of several listed types gets only one
				// assignment check. Types not listed get only the pid check.
				if(so.isOfType("typ.anzeige")) {
					objektStatus.add(pruefeZuordnungAnzeige(ho, so));
				}else if(so.isOfType("typ.anzeigeQuerschnitt")) {
					// The AQ check runs only when the parent is a HierarchieObjekt. A parent of
					// another HOT still reaches the check, and the check then throws.
					final Object ueo = hierarchie.getUebergeordnetesObjekt(ho);
					if(ueo  instanceof HierarchieObjekt) {
						objektStatus.add(pruefeZuordnungAnzeigeQuerschnitt(ho, so));	
					}
				}else if(so.isOfType("typ.ligaturen")) {
					objektStatus.add(pruefeZuordnungLigaturen(ho, soDaten));	
				}else if(so.isOfType("typ.wechseltext")) {
					objektStatus.add(pruefeZuordnungWechseltext(ho, soDaten));	
				}else if(so.isOfType("typ.wvzInhalt")) {
					objektStatus.add(pruefeZuordnungWvzInhalt(ho, soDaten));	
				}

				// Identity comparison: only a separately created child status is attached, so the
				// root is never added to itself.
				if(objektStatus != result) {
					result.add(objektStatus);	
				}
			}
		}

		return result;
	}

	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final SystemObject so, final AtgInfo atgInfo, final Data daten) {
		// Only the listed type and attribute-group pairs are checked. Any other combination
		// returns this empty MultiStatus.
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Prüfe Daten der ATG " + atgInfo.getAtg(), null);

		if(so.isOfType("typ.anzeige")) {
			if("atg.anzeige".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);
			}
		}else if(so.isOfType("typ.anzeigeQuerschnitt")) {
			if("atg.anzeigeQuerschnitt".equals(atgInfo.getAtg()) ||
					"atg.anzeigeQuerschnittNba".equals(atgInfo.getAtg()) ||
					"atg.punktKoordinaten".equals(atgInfo.getAtg()) ||
					"atg.punktLiegtAufLinienObjekt".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);
			}
		}else if(so.isOfType("typ.anzeigeTyp")) {
			if("atg.anzeigeTyp".equals(atgInfo.getAtg()) ||
					"atg.anzeigeTypTextAusrichtung".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.dirigent")) {
			if("atg.dirigent".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.font")) {
			if("atg.font".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.ligaturen")) {
			if("atg.ligaturen".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.wechseltext")) {
			if("atg.wechseltext".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.wvzInhalt")) {
			if("atg.wvzInhalt".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.wzgInhaltGrafik")) {
			if("atg.wzgInhaltGrafik".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.zeichen")) {
			if("atg.zeichen".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);	
			}
		}else if(so.isOfType("typ.anzeigeQuerschnittTyp")) {
			if("atg.anzeigeQuerschnittTyp".equals(atgInfo.getAtg())) {
				pruefeDatenDefinition(atgInfo, daten, result);
				//Array "MöglicheBetriebsZustände" auf Verschiedenheit prüfen
				final Data.Array array = daten.getItem("MöglicheBetriebsZustände").asArray();
				final Set<String>testSet = new HashSet<String>();
				for(int i = 0; i < array.getLength(); i++) {
					final String s = array.getItem(i).asTextValue().getValueText(); 
					if(testSet.contains(s)) {
						result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Alle Betriebszustände von " + atgInfo.getAtg() + " müssen verschieden sein"));
						return result;
					}
					testSet.add(s);
				}
			}
		}

		return result;
	}

	/**
	 * Returns false at the first failure. OK statuses are also added, so a passing attribute shows
	 * up as one or two OK entries. The AtgInfo overload ignores the return value.
	 */
	private boolean pruefeDatenDefinition(final IAttributInfo attInfo, final Data daten, final MultiStatus status) {
		final Data item = daten.getItem(attInfo.getName());

		// An undefined item ends the check here, so the mandatory-field test below runs only for
		// defined items.
		if(!item.isDefined()) {
			status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Wert ist nicht korrekt definiert"));

			return false;
		} else {
			status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Daten-Definition: OK"));
		}

		/**
		 * nur plains werden auf die Pflichtfeld-Eigenschaft überprüft
		 */
		if (item.isPlain() && attInfo.isPflichtFeld()) {
			// The text form is compared against three markers: an empty string, "undefiniert" only
			// for non-string attribute types (a string attribute may hold that text as a real
			// value), and "_Undefiniert_" for any type.
			final String wert = item.asTextValue().getText();
			if("".equals(wert) || 
					(!(item.getAttributeType() instanceof StringAttributeType) && "undefiniert".equals(wert)) ||
					"_Undefiniert_".equals(wert)) {	//CodeEnum Undefiniert
				status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Wert für Pflichtfeld nicht angegeben"));
				return false;
			}else {
				status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Pflichtfeld-Eigenschaft: OK"));
			}
		}

		return true;
	}

	/**
	 * Builds one child MultiStatus per attribute, in the order getAttribute returns them, so each
	 * attribute's results sit under their own heading in the caller's status.
	 */
	private void pruefeDatenDefinition(final AtgInfo atgInfo, final Data daten, final MultiStatus status) {
		for(final String attribut : atgInfo.getAttribute()) {
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);
			pruefeDatenDefinition(attInfo, daten, meldung);
			status.add(meldung);
		}
	}

	/**
	 * The parent must be a hierarchy object of HOT AnzeigeQuerschnitt, or an IllegalStateException
	 * is thrown. Returns OK when no other AQ holds the display. That includes the cases where the
	 * parent's set "Anzeigen" is missing or does not contain the display, because the search below
	 * runs only when it does.
	 */
	private IStatus pruefeZuordnungAnzeige(final HierarchieObjekt ho,final SystemObject so) {
		final Object vater = hierarchie.getUebergeordnetesObjekt(ho);
		MultiStatus result = null;

		if(vater instanceof HierarchieObjekt && ((HierarchieObjekt)vater).getHierarchieObjektTyp().equals(HOT_AQ.AnzeigeQuerschnitt)) {
			/**
			 * Prüfen, ob Anzeige im AQ enthalten ist
			 */
			final SystemObject aq = ((HierarchieObjekt)vater).getSystemObjekt(0); //Es ist sicher, dass es nur ein SystemObjekt gibt
			// The cast assumes the parent's first system object is a ConfigurationObject.
			final NonMutableSet menge = ((ConfigurationObject)aq).getNonMutableSet("Anzeigen");
			if (menge != null) {
				if(menge.getElementsInModifiableVersion().contains(so)) {
					/**
					 * Prüfen, ob Anzeige evtl. in weiteren AQ enthalten ist
					 */
					final ConfigDataModel dataModel = hierarchie.getDataModel();
					// Searches every configuration area for other AQ objects. Per area it takes
					// the currently valid ones plus the newly created ones, since new objects are
					// not yet among the valid ones.
					for(final ConfigurationArea kb : dataModel.getAllConfigurationAreas().values()) { //alle KB durchsuchen
						final SystemObjectType[] typSpez = new SystemObjectType[]{dataModel.getType("typ.anzeigeQuerschnitt")};
						// finde alle Objekte, die zur modifizierbaren Version gehören
						final Collection<SystemObject> mqListe = new Vector<SystemObject>();
						mqListe.addAll(kb.getObjects(Arrays.asList(typSpez), ObjectTimeSpecification.valid()));
						// ... und nun die neu erzeugten
						for(final SystemObject lauf : kb.getNewObjects()) {
							if(lauf.isOfType("typ.anzeigeQuerschnitt")) {
								mqListe.add(lauf);
							}
						}
						for(final SystemObject lauf : mqListe) {
							// The parent AQ itself is skipped, since its own set is expected to
							// contain the display.
							if(!lauf.equals(aq)) {
								final ConfigurationObject ko = (ConfigurationObject)lauf;
								// Only objects whose not-valid-since version lies below the area's
								// modifiable version are compared. An object marked invalid from
								// the modifiable version on is skipped.
								if(ko.getNotValidSince() < kb.getModifiableVersion()) {
									final NonMutableSet set = ((ConfigurationObject)lauf).getNonMutableSet("Anzeigen");
									if (set != null && set.getElementsInModifiableVersion().contains(so)) {
										// Created lazily so all conflicts share one heading. For
										// example, a display also found in two other AQs gives one
										// MultiStatus with two error children.
										if(result == null) {
											result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Die Anzeige " + so.getPid() + " darf nicht mehreren AQ zugeordnet sein", null);
										}
										result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Die Anzeige " + so.getPid() + " ist zusätzlich dem AQ " + lauf.getPid() + " zugeordnet"));
									}
								}
							}
						}
					}
				}
			} else {
				LOGGER.warning("Menge Anzeigen am Objekt " + aq.getPid() + " nicht vorhanden");
			}

			// A null result means no conflict was found. Otherwise the MultiStatus of errors is
			// returned below.
			if(result == null) {
				return new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Zuordnung Anzeige zum AnzeigeQuerschnitt: OK");
			}
		} else {
			throw new IllegalStateException("Übergeordnetes Objekt von " + ho + " vom Typ " + HierarchieObjekt.class + " vom HOT "  + HOT_AQ.AnzeigeQuerschnitt + " erwartet");
		}

		return result;
	}

	/**
	 * Same scheme as pruefeZuordnungAnzeige, one level up. The parent must be of HOT Dirigent, the
	 * AQ must be in its set "AnzeigeQuerschnitte", and no other dirigent in any area may hold the
	 * AQ in its set.
	 */
	private IStatus pruefeZuordnungAnzeigeQuerschnitt(final HierarchieObjekt ho,final SystemObject so) {
		final Object vater = hierarchie.getUebergeordnetesObjekt(ho);
		MultiStatus result = null;
		if(vater instanceof HierarchieObjekt && ((HierarchieObjekt)vater).getHierarchieObjektTyp().equals(HOT_AQ.Dirigent)) {
			/**
			 * Prüfen, ob AQ im Dirigent enthalten ist
			 */
			final SystemObject aq = ((HierarchieObjekt)vater).getSystemObjekt(0); //Es ist sicher, dass es nur ein SystemObjekt gibt
			final NonMutableSet menge = ((ConfigurationObject)aq).getNonMutableSet("AnzeigeQuerschnitte");
			if (menge != null) {
				if(menge.getElementsInModifiableVersion().contains(so)) {
					/**
					 * Prüfen, ob AQ evtl. in weiteren Dirigenten enthalten ist
					 */
					final ConfigDataModel dataModel = hierarchie.getDataModel();
					for(final ConfigurationArea kb : dataModel.getAllConfigurationAreas().values()) { //alle KB durchsuchen
						final SystemObjectType[] typSpez = new SystemObjectType[]{dataModel.getType("typ.dirigent")};
						// finde alle Objekte, die zur modifizierbaren Version gehören
						final Collection<SystemObject> mqListe = new Vector<SystemObject>();
						mqListe.addAll(kb.getObjects(Arrays.asList(typSpez), ObjectTimeSpecification.valid()));
						// ... und nun die neu erzeugten
						for(final SystemObject lauf : kb.getNewObjects()) {
							if(lauf.isOfType("typ.dirigent")) {
								mqListe.add(lauf);
							}
						}
						for(final SystemObject lauf : mqListe) {
							if(!lauf.equals(aq)) {
								final ConfigurationObject ko = (ConfigurationObject)lauf;
								if(ko.getNotValidSince() < kb.getModifiableVersion()) {
									final NonMutableSet set = ((ConfigurationObject)lauf).getNonMutableSet("AnzeigeQuerschnitte");
									if (set != null && set.getElementsInModifiableVersion().contains(so)) {
										if(result == null) {
											// Built on the first conflicting dirigent. Each
											// further one adds one error to it.
											result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Der AQ " + so.getPid() + " darf nicht mehreren Dirigenten zugeordnet sein", null);
										}
										result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Der AQ " + so.getPid() + " ist zusätzlich dem Dirigent " + lauf.getPid() + " zugeordnet"));
									}
								}
							}
						}
					}
				}
			} else {
				LOGGER.warning("Menge AnzeigeQuerschnitte am Objekt " + aq.getPid() + " nicht vorhanden");
			}

			if(result == null) {
				return new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Zuordnung AnzeigeQuerschnitt zum Dirigent: OK");
			}
		} else {
			throw new IllegalStateException("Übergeordnetes Objekt von " + ho + " vom Typ " + HierarchieObjekt.class + " vom HOT "  + HOT_AQ.Dirigent + " erwartet");
		}
		return result;	
	}

	/**
	 * Every character referenced in "Zeichen" of atg.ligaturen must be an element of the set
	 * "Zeichen" of the parent Zeichensatz object. The parent must be of HOT Zeichensatz, or an
	 * IllegalStateException is thrown.
	 */
	private IStatus pruefeZuordnungLigaturen(final HierarchieObjekt ho,final SystemObjektDaten soDaten) {
		final Object vater = hierarchie.getUebergeordnetesObjekt(ho);
		MultiStatus result = null;
		if(vater instanceof HierarchieObjekt && ((HierarchieObjekt)vater).getHierarchieObjektTyp().equals(HOT_AQ.Zeichensatz)) {
			/**
			 * Prüfen, ob Zeichen im Zeichensatz enthalten ist
			 */
			final SystemObject vaterSo = ((HierarchieObjekt)vater).getSystemObjekt(0); //Es ist sicher, dass es nur ein SystemObjekt gibt
			final NonMutableSet menge = ((ConfigurationObject)vaterSo).getNonMutableSet("Zeichen");
			if (menge != null) {
				final List<SystemObject> listSoZeichenRef = menge.getElementsInModifiableVersion();
				// Assumes the object's data holds atg.ligaturen, since the result is dereferenced
				// without a null check.
				final Data atgDaten = soDaten.getAtgDaten("atg.ligaturen");
				final SystemObject[] sosZeichen = atgDaten.getItem("Zeichen").asReferenceArray().getSystemObjectArray();
				final List<SystemObject> listSoZeichen = Arrays.asList(sosZeichen);
				// Each missing character adds one error. For example, references [Z1,Z2] against
				// the set {Z1} give one error for Z2.
				for(final SystemObject soZeichen : listSoZeichen) {
					if(!listSoZeichenRef.contains(soZeichen)) {
						if(result == null) {
							result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Mind. ein Zeichen ist nicht in der Menge Zeichen des übergeordneten HO enthalten", null);
						}
						// merge with a plain Status adds it as a child, so this works like add
						// here.
						result.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Das Zeichen " + soZeichen.getPid() + " ist nicht dem übergeordneten HO " + vaterSo + " zugeordnet"));
					}
				}
			} else {
				LOGGER.warning("Menge Zeichen am Objekt " + vaterSo.getPid() + " nicht vorhanden");
			}

			if(result == null) {
				return new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Zuordnung Ligaturen zu Zeichen: OK");
			}
		}else {
			throw new IllegalStateException("Übergeordnetes Objekt von " + ho + " vom Typ " + HierarchieObjekt.class + " vom HOT "  + HOT_AQ.Zeichensatz + " erwartet");
		}

		return result;	
	}
	/**
	 * Looks two levels up. The grandparent must be of HOT AnzeigeTyp, and the allowed fonts and
	 * characters are gathered from its Zeichensatz children and their Zeichen children.
	 */
	private IStatus pruefeZuordnungWechseltext(final HierarchieObjekt ho,final SystemObjektDaten soDaten) {
		final Object vater = hierarchie.getUebergeordnetesObjekt(ho);
		final Object grossVater = hierarchie.getUebergeordnetesObjekt((HierarchieObjekt)vater);
		MultiStatus result = null;
		if(grossVater instanceof HierarchieObjekt && ((HierarchieObjekt)grossVater).getHierarchieObjektTyp().equals(HOT_AQ.AnzeigeTyp)) {
			/**
			 * Prüfen, ob Font und Zeichen in den Zeichensätzen des Anzeigetyps enthalten sind
			 */
			/**
			 * 1. Teil Zeichensatz
			 */
			final List<HierarchieObjekt> uos1 = hierarchie.getUntergeordneteObjekte(grossVater);
			// Each Zeichensatz child contributes its first system object as a font, and each of
			// its Zeichen children contributes its first system object as a character.
			List<SystemObject> listSoFont = new ArrayList<SystemObject>();
			List<SystemObject> listSoZeichen = new ArrayList<SystemObject>();
			for(final HierarchieObjekt ho1:uos1) {
				if(ho1.getHierarchieObjektTyp().equals(HOT_AQ.Zeichensatz)) {
					final SystemObject soFont = ho1.getSystemObjekt(0);
					listSoFont.add(soFont);
					final List<HierarchieObjekt> uos2 = hierarchie.getUntergeordneteObjekte(ho1);
					for(final HierarchieObjekt ho2: uos2) {
						if(ho2.getHierarchieObjektTyp().equals(HOT_AQ.Zeichen)) {
							final SystemObject soZeichen = ho2.getSystemObjekt(0);
							listSoZeichen.add(soZeichen);
						}
					}
				}
			}

			// The font reference and the Textdefinition array from atg.wechseltext are the values
			// checked against the gathered lists.
			final Data atgDaten = soDaten.getAtgDaten("atg.wechseltext");
			final SystemObject soFontRef = atgDaten.getItem("Font").asReferenceValue().getSystemObject();
			final SystemObject[] sosZeichenRef = atgDaten.getItem("Textdefinition").asReferenceArray().getSystemObjectArray();
			// A null font reference is not checked, so only a set font can fail.
			if (soFontRef != null) {
				if(!listSoFont.contains(soFontRef)) {
					// A font error creates the result first. Any character errors then join this
					// same heading, whose text comes from whichever error was found first.
					result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Ein Zeichensatz ist nicht in der Menge Zeichen des übergeordneten HO enthalten", null);
					result.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Der Font " + soFontRef.getPid() + " ist nicht dem übergeordneten HO " + grossVater + " zugeordnet"));
				}	
			}
			if(sosZeichenRef != null) {
				// Example: a grandparent with Zeichensatz F1 holding Z1 and Z2, and data with Font
				// F1 and Textdefinition [Z1,Z3], yields exactly one error, for Z3.
				for(final SystemObject soZeichenRef : sosZeichenRef) {
					if(!listSoZeichen.contains(soZeichenRef)) {
						if(result == null) {
							result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Ein Zeichen ist nicht in der Menge Zeichen des übergeordneten HO enthalten", null);
						}
						result.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Das Zeichen " + soZeichenRef.getPid() + " ist nicht dem übergeordneten HO " + grossVater + " zugeordnet"));
					}
				}
			}

			if(result == null) {
				return new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Zuordnung Wechseltext zu Zeichensatz und Zeichen: OK");
			}
		}else {
			throw new IllegalStateException("Übergeordnetes Objekt von " + ho + " vom Typ " + HierarchieObjekt.class + " vom HOT "  + HOT_AQ.AnzeigeTyp + " erwartet");
		}

		return result;	
	}
	/**
	 * The parent must be of HOT AnzeigeTyp. Allowed references are gathered from every WvzInhalt
	 * child of the parent, which can include the checked object's own hierarchy object, by taking
	 * the first system object of each WechselText and WzgInhaltGrafik grandchild.
	 */
	private IStatus pruefeZuordnungWvzInhalt(final HierarchieObjekt ho,final SystemObjektDaten soDaten) {
		final Object vater = hierarchie.getUebergeordnetesObjekt(ho);
		MultiStatus result = null;
		if(vater instanceof HierarchieObjekt && ((HierarchieObjekt)vater).getHierarchieObjektTyp().equals(HOT_AQ.AnzeigeTyp)) {

			/**
			 * 1. Teil Wechseltext
			 */
			final List<HierarchieObjekt> uos1 = hierarchie.getUntergeordneteObjekte(vater);
			final List<SystemObject> listSoWechseltext = new ArrayList<SystemObject>();
			final List<SystemObject> listSoWzgInhaltGrafik = new ArrayList<SystemObject>();
			for(final HierarchieObjekt ho1:uos1) {
				if(ho1.getHierarchieObjektTyp().equals(HOT_AQ.WvzInhalt)) {
					List<HierarchieObjekt> uos2 = hierarchie.getUntergeordneteObjekte(ho1);
					for(final HierarchieObjekt ho2: uos2) {
						if(ho2.getHierarchieObjektTyp().equals(HOT_AQ.WechselText)) {
							final SystemObject soWechseltext = ho2.getSystemObjekt(0);
							listSoWechseltext.add(soWechseltext);
						}else if(ho2.getHierarchieObjektTyp().equals(HOT_AQ.WzgInhaltGrafik)) {
							final SystemObject soWzgInhaltGrafik = ho2.getSystemObjekt(0);
							listSoWzgInhaltGrafik.add(soWzgInhaltGrafik);
						}
					}
				}
			}

			// The single Wechseltext reference and the GrafikDarstellungen array from
			// atg.wvzInhalt are checked against the gathered lists.
			final Data atgDaten = soDaten.getAtgDaten("atg.wvzInhalt");
			final SystemObject soWechseltextRef = atgDaten.getItem("Wechseltext").asReferenceValue().getSystemObject();
			final SystemObject[] sosGrafikDarstellungenRef = atgDaten.getItem("GrafikDarstellungen").asReferenceArray().getSystemObjectArray();
			// A null Wechseltext reference is not checked. When it is set but not found, it
			// creates the result, and graphic errors are then added to that same heading.
			if (soWechseltextRef != null) {
				if(!listSoWechseltext.contains(soWechseltextRef)) {
					result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Ein Wechseltext ist nicht Bestandteil des übergeordneten HO", null);
					result.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Der Wechseltext " + soWechseltextRef.getPid() + " ist nicht dem übergeordneten HO " + vater + " zugeordnet"));
				}
			}
			if(sosGrafikDarstellungenRef != null) {
				// Each graphic reference not found among the gathered WzgInhaltGrafik objects adds
				// one error. For example, references [G1,G2] against {G1} give one error for G2.
				for(final SystemObject soGrafikDarstellungenRef : sosGrafikDarstellungenRef) {
					if(!listSoWzgInhaltGrafik.contains(soGrafikDarstellungenRef)) {
						if(result == null) {
							result = new MultiStatus("de.aldenor.buv.plugin.tkaaq", 0, "Eine GrafikDarstellung ist nicht Bestandteil des übergeordneten HO", null);
						}
						result.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkaaq", "Die WzgInhaltGrafik " + soGrafikDarstellungenRef.getPid() + " ist nicht dem übergeordneten HO " + vater + " zugeordnet"));
					}
				}
			}

			if(result == null) {
				// The OK text repeats the one used by the Wechseltext check, so both checks show
				// the same message on success.
				return new Status(IStatus.OK, "de.aldenor.buv.plugin.tkaaq", "Prüfen Zuordnung Wechseltext zu Zeichensatz und Zeichen: OK");
			}
		}else {
			throw new IllegalStateException("Übergeordnetes Objekt von " + ho + " vom Typ " + HierarchieObjekt.class + " vom HOT "  + HOT_AQ.AnzeigeTyp + " erwartet");
		}

		return result;	
	}
}
