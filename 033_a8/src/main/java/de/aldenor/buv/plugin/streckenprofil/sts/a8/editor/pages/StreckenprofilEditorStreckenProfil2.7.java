package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDiagrammData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilObjektInformationen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProviderEvent;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilYAxisLeftChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.ImageFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.Dataset;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.archive.ArchiveData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.forms.widgets.Section;

import swingintegration.EmbeddedSwingComposite;

public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage implements IChartUpdateListener, ChartAktionenZiel {

	/** Das Modell */
	private Modell _modell;

	/** Der Editor */
	private StreckenprofilEditor _editor;

	/**
	 * Swing chart embedded in SWT. It collects online, archive and display data per object and
	 * feeds the profile series.
	 */
	public class ChartComposite extends EmbeddedSwingComposite implements WindowFocusListener, IPartListener2, DatensatzUpdateListener,
	IStreckenProfilUIProvider {
		private final Map<MessQuerschnittAllgemein, MessQuerschnitt> mqModelCache = new HashMap<MessQuerschnittAllgemein, MessQuerschnitt>();

		/**
		 * Online-Daten je Linien-Eigenschaft
		 */
		private final Map<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>> onlineDaten = new TreeMap<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>>(
				new LinePropertiesComparator());

		private final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten = new HashMap<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>>();

		private HashMap<SystemObject, Data> mapSystemObjectData;

		/**
		 * Enthält die Datenreihen unter dem Schlüssel "Object".
		 */
		private Map<String, Map<String, SortedMap<Long, Object>>> mapObject = new HashMap<String, Map<String, SortedMap<Long, Object>>>() {
			{
				// The anonymous subclass fills the map while this field is initialised. It stores
				// whatever mapSeries refers to at that moment, so reassigning mapSeries later is
				// not seen here.
				put("Object", mapSeries);
			}
		};

		/**
		 * Abmeldung
		 */
		public void abmeldung() {
			// Only the inner maps are emptied. The line-property keys of onlineDaten stay in
			// place.
			for(Map<SystemObjekt, OnlineDatum> m : onlineDaten.values()) {
				m.clear();
			}

			// Listeners must be removed while the keys are still in anzeigeDaten. Clearing the map
			// first would lose the displays to deregister from.
			for(AnzeigeQuerschnitt aq : anzeigeDaten.keySet()) {
				for(Anzeige anz : anzeigeDaten.get(aq).keySet()) {
					anz.getOdAnzeigeEigenschaftIst().removeUpdateListener(OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
				}
			}
			anzeigeDaten.clear();

			mqModelCache.clear();
		}

		/**
		 *Anmeldung
		 */
		public void anmeldung() {
			// Deregisters first so repeated registration does not leave duplicate display
			// listeners or stale cache entries.
			abmeldung();

			// Liste der Messquerschnitte bzgl. des eingestellten Filters
			// holen
			List<MessQuerschnitt> alleMessquerschnitte = _modell.getAlleMessquerschnitte(true);

			for(final MessQuerschnitt mq : alleMessquerschnitte) {
				mQundFsAnmelden(mq);
			}

			//Anzeigen anmelden
			anmeldungAnzeigen2();
		}

		@Override
		public void streckenProfilUIProviderUpdate(StreckenProfilUIProviderEvent e) {
			// Delegates every provider event to the data processing.
			verarbeiteDaten(e);
		}

		/**
		 * Datenverarbeitung
		 * @param e TypSteckenprofilUIProviderEvent
		 */
		private void verarbeiteDaten(StreckenProfilUIProviderEvent e) {

			// Declared outside the dataset loop, so the timestamp carries over. A dataset that is
			// neither ArchiveData (in simulation) nor ResultData (online) is processed with the
			// previous dataset's time. Before the first match it stays null and the dataset is
			// skipped.
			Long zeitStempel = null;

			Object source = e.getSource();
			if(source instanceof StreckenprofilEditor) {
				StreckenprofilEditor editor = (StreckenprofilEditor)source;
				// Events from other editors are dropped. The match compares the editors'
				// toString() values, not object identity.
				if(!editor.toString().equals(_editor.toString())) {
					return;
				}

				/** Datensätze holen */
				List<Dataset> daten = e.getStreckenProfilUIProviderDaten();

				if(e.getStreckenProfilUIProviderDaten() != null) {
					for(Dataset dataset : daten) {

						DataDescription dd = dataset.getDataDescription();
						SystemObject object = dataset.getObject();

						/** ArchivZeiten holen */
						if(editor.isSimulationAktiv()) {
							// In simulation the archive time is used as the timestamp. Otherwise
							// the data time of the online result is used.
							if(dataset instanceof ArchiveData) {
								ArchiveData archiveData = (ArchiveData)dataset;
								zeitStempel = new Long(archiveData.getArchiveTime());
							}
						}
						// AktuelleZeiten holen
						else {
							if(dataset instanceof ResultData) {
								ResultData resultData = (ResultData)dataset;
								zeitStempel = new Long(resultData.getDataTime());
							}
						}

						// Only datasets that have a data part and a timestamp reach the series
						// update and the redraw notification.
						if(dataset.getData() != null) {
							if(zeitStempel != null) {

								// Daten je Objekt merken
								mapSystemObjectData.put(object, dataset.getData());

								/** Prüfe, ob es Anzeige-Daten sind */
								if(dd.getAttributeGroup().getPid().equals("atg.anzeigeEigenschaftIst")) {
									verarbeiteAnzeigeDaten(zeitStempel, object, dd, dataset.getData());
								}
								/** Prüfe, ob Messquerschnitt-Daten oder Fahrstreifen-Daten sind */
								else {
									verarbeiteVerkehrsDaten(zeitStempel, object, dd, dataset.getData());
								}

								final StreckenProfilDiagrammData diagrammData = new StreckenProfilDiagrammData(mapObject, editor.toString(),
										editor.isSimulationAktiv(), zeitStempel);
								/** Auslösen, dass der StreckenprofilEditor Neu zeichnen muss */
								if(!isDisposed()) {
									// Notification is posted to the SWT display thread, not run on
									// the receiving thread. The disposed check comes first because
									// getDisplay() cannot be used on a disposed widget.
									getDisplay().asyncExec(new Runnable() {
										@Override
										public void run() {
											StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(diagrammData);
										}
									});
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Verarbeitet die Anzeigedatensätze
		 * @param zeitStempel Zeitstempel der Daten
		 * @param object dieses Object
		 * @param dd Description
		 * @param data Daten
		 * @return true - falls geupdatet wurde
		 */
		private boolean verarbeiteAnzeigeDaten(Long zeitStempel, SystemObject object, DataDescription dd, Data data) {
			boolean update = false;
			/** Prüfen, ob es AnzeigeEigenschaftsIst-Daten sind*/
			if(dd.getAttributeGroup().getPid().equals("atg.anzeigeEigenschaftIst")) {
				/**
				 * Anzeigequerschnitt und Kilometer zum Object suchen
				 */
				Long km = null;
				List<AnzeigeQuerschnitt> aqs = _modell.getAlleAnzeigequerschnitte();
				SystemObject soAq = null;
				// The break only leaves the loop over displays, so a later cross section that also
				// contains the object overwrites soAq and km. A match whose wegBisher is null sets
				// soAq but keeps scanning.
				for(AnzeigeQuerschnitt aq : aqs) {
					SystemObject so = aq.getModellObjekt().getSystemObject();
					if(so != null) {
						List<SystemObject> anzeigen = holeAlleAnzeigenVonAq2(so);
						if(anzeigen != null) {
							for(SystemObject so2 : anzeigen) {
								if(so2.equals(object)) {
									soAq = so;
									Double wegBisher = aq.getWegBisher();
									if(wegBisher != null) {
										// Distance is truncated, not rounded, e.g. 12.7 becomes
										// 12.
										km = wegBisher.longValue();
										break;
									}
								}
							}
						}
						else {
							System.out.println("keine Anzeigen f\u00fcr: " + so);
						}
					}
				}

				List<String> list = new ArrayList<String>();
				if(soAq != null) {
					list.add(soAq.getName());
				}
				// Empty array when no cross section contains the object.
				String[] toolTip = list.toArray(new String[list.size()]);

				/** Anzeigeinhalt */
				AttributeGroup atg1 = object.getDataModel().getAttributeGroup("atg.wvzInhalt");
				SystemObject so = data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
				if(so != null) {
					Data cd = so.getConfigurationData(atg1);
					String bildInhalt = cd.getItem("Bildinhalt").asTextValue().getValueText();

					StreckenProfilElementTyp elementTyp = holeStreckenProfilElementTypVonAnzeige(object);
					/** Ist bildInhalt ein bekannter Bildinhalt -> Enum-Typ von StreckenProfilInhaltTyp prüfen*/
					if((StreckenProfilInhaltTyp.hasType(bildInhalt)) && elementTyp != null) {
						String identifier = elementTyp.getType();
						/** Inhalt */
						StreckenProfilInhaltTyp inhalt = StreckenProfilInhaltTyp.getType(bildInhalt);
						if(inhalt != null) {
							/** Tupel mit Inhalt erzeugen */
							Tupel<StreckenProfilObjektInformationen, Object> value = new Tupel<StreckenProfilObjektInformationen, Object>(
									new StreckenProfilObjektInformationen(toolTip), inhalt);

							/**
							 * Nur WZG_A, WZG_B und WZG_C werden übernommen.
							 * Bei einem Temposplit wird der Inhalt gegebenenfalls ersetzt.
							 */
							if((elementTyp.equals(StreckenProfilElementTyp.WZG_A)) || (elementTyp.equals(StreckenProfilElementTyp.WZG_B))
									|| (elementTyp.equals(StreckenProfilElementTyp.WZG_C))) {
								StreckenProfilInhaltTyp inhaltNeu = null;
								List<String> list2 = new ArrayList<String>();
								list2.add(soAq.getName());
								inhaltNeu = ersetzeInhaltBeiTemposplit(soAq, object, inhalt, list2);
								if(inhaltNeu == null) {
									/** Tupel mit Inhalt erzeugen */
									value = new Tupel<StreckenProfilObjektInformationen, Object>(new StreckenProfilObjektInformationen(toolTip), inhalt);
								}
								else {
									/** Inhalt wurde geändert, da es einen Temposplit gibt */
									if(!inhaltNeu.getType().equals(inhalt.getType())) {
										/** Tupel mit dem neuen Inhalt erzeugen */
										value = new Tupel<StreckenProfilObjektInformationen, Object>(new StreckenProfilObjektInformationen(list2
												.toArray(new String[list2.size()])), inhaltNeu);
									}
								}
								// update is overwritten by the second series update for WZG_A, so
								// the return value reflects the last call only.
								update = aktualisiereMapSeries(km, value, identifier);
								/**
								 * Bei WZG_A zusätzlich den Geschwindigkeitswert unter dem Identifier der Lage der Anzeige setzen
								 */
								if(elementTyp.equals(StreckenProfilElementTyp.WZG_A)) {
									String[] lagen = holeLageAnzeige(object);
									if(lagen != null && lagen.length > 0) {
										String lage = lagen[0];
										// With more than one position entry the second one is
										// used, otherwise the first.
										if(lagen.length > 1) {
											lage = lagen[1];
										}
										identifier = holeIdentifierAusLage(lage);
										inhaltNeu = StreckenProfilInhaltTyp.BI_INAKTIV;
										if(inhalt != null && inhaltNeu != null) {
											// 65535 is kept when no speed-limit content matches,
											// the same value used for invalid traffic data.
											// Double.toString turns a limit of 80 into "80.0",
											// whereas traffic values are written as integers such
											// as "80".
											Double v = Double.valueOf(65535);
											if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40_MARKIERT)) {
												v = Double.valueOf(40);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50_MARKIERT)) {
												v = Double.valueOf(50);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60_MARKIERT)) {
												v = Double.valueOf(60);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80_MARKIERT)) {
												v = Double.valueOf(80);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100_MARKIERT)) {
												v = Double.valueOf(100);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120_MARKIERT)) {
												v = Double.valueOf(120);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130_MARKIERT)) {
												v = Double.valueOf(130);
											}

											if(identifier != null) {
												/** Tupel mit Inhalt erzeugen */
												value = new Tupel<StreckenProfilObjektInformationen, Object>(new StreckenProfilObjektInformationen(toolTip),
														v.toString());
												update = aktualisiereMapSeries(km, value, identifier);
											}
										}
									}
								}
							}

						}
					}
				}
			}
			return update;
		}

		/**
		 * Verarbeitet die Verkehrsdatensätze
		 * @param zeitStempel Zeitstempel der Daten
		 * @param object dieses Object
		 * @param dd Description
		 * @param data Daten
		 */
		private void verarbeiteVerkehrsDaten(Long zeitStempel, SystemObject object, DataDescription dd, Data data) {
			Integer i = null;
			/** Kurve von Ist- oder Prognosedaten auszuwählen */
			String ext = "";
			/** Falls Prognosedaten (Extrapolation oder geglättet) werden angezeigt*/
			TypPrognoseTyp typPrognoseTyp = _modell.getChartProperties().getTypPrognoseTyp();
			// The suffix picks the data item: "P" for extrapolated forecasts, "G" for smoothed
			// ones, none for actual values. The item name is the type literal plus this suffix.
			if(typPrognoseTyp.equals(TypPrognoseTyp.FLINK_EXTRA_POLATION) || typPrognoseTyp.equals(TypPrognoseTyp.NORMAL_EXTRA_POLATION)
					|| typPrognoseTyp.equals(TypPrognoseTyp.TRAEGE_EXTRA_POLATION)) {
				ext = "P";
			}
			else if(typPrognoseTyp.equals(TypPrognoseTyp.FLINK_GEGLAETTET) || typPrognoseTyp.equals(TypPrognoseTyp.NORMAL_GEGLAETTET)
					|| typPrognoseTyp.equals(TypPrognoseTyp.TRAEGE_GEGLAETTET)) {
				ext = "G";
			}

			/** Liste der Messquerschnitte bzgl. des eingestellten Filters holen */
			List<MessQuerschnitt> mqs = _modell.getAlleMessquerschnitte(false);
			/** Linien-Eigenschaften holen */
			EList<LinienEigenschaften> lps = _modell.getLineProperties();
			for(LinienEigenschaften lp : lps) {
				TypDatenQuellen typQuelle = lp.getTypDatenQuelle();
				TypVerkehrsDaten typVd = lp.getTypVerkehrsDaten();
				String typ = typVd.getLiteral();
				Long km = null;
				String[] toolTip = new String[]{object.getName()};

				/** MQ und FS unterscheiden sich in ihrem Typnamen -> Daten auseinander selektieren */
				if(!dd.getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitFs")
						&& !dd.getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitTrendExtraPolationFs")
						&& !dd.getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs")) {

					for(MessQuerschnitt mq : mqs) {
						/** Object holen */
						if(mq.getModellObjekt().getSystemObject().equals(object)) {
							// km is taken from the first cross section whose object matches and
							// whose wegBisher is set. It stays null if there is none.
							Double wegBisher = mq.getWegBisher();
							if(wegBisher != null) {
								km = wegBisher.longValue();
								break;
							}
						}
					}

					/** Nur Linien mit der Quelle MQ übernehmen */
					if(!typQuelle.equals(TypDatenQuellen.MQ)) {
						continue;
					}
				}
				else {
					/** MessQuerschnitt dieser Fahrstreifen holen */
					SystemObject object2 = holeMqVonFs(object);
					for(MessQuerschnitt mq2 : mqs) {
						/** Object holen */
						if(mq2.getModellObjekt().getSystemObject().equals(object2)) {
							Double wegBisher = mq2.getWegBisher();
							if(wegBisher != null) {
								km = wegBisher.longValue();
								break;
							}
						}
					}

					/** Für Fahrstreifen wird der erste Buchstabe des Typs klein geschrieben */
					typ = firstCharLowerCase(typVd.getLiteral());

					/** Lage holen */
					String lage = holeLageFs(object);
					/** Nur Linien übernehmen, deren Quelle zur Lage passt */
					if(lage != null) {
						if(!lage.equals(typQuelle.getLiteral())) {
							continue;
						}
					}

				}

				String quelle = typQuelle.getLiteral();
				// The unscaled value is read, so no scaling factor is applied. Negative values
				// mark invalid data and are replaced by 65535.
				Integer int1 = Integer.valueOf(data.getItem(typ + ext).getItem("Wert").asUnscaledValue().intValue());
				/** Ungültige Werte auf 65535 setzen */
				if(int1.intValue() < 0) {
					int1 = 65535;
				}
				i = int1;
				if(i != null) {
					Tupel<StreckenProfilObjektInformationen, Object> value = new Tupel<StreckenProfilObjektInformationen, Object>(
							new StreckenProfilObjektInformationen(toolTip), i.toString());
					String identifier = null;
					if(quelle != null && typVd.getLiteral() != null) {
						// Series key is source and type joined by "-", e.g. "MQ-" followed by the
						// type literal. It stays null if either literal is null.
						identifier = quelle + "-" + typVd.getLiteral();
					}
					aktualisiereMapSeries(km, value, identifier);
				}
			}

		}

		/**
		 * Setzt den ersten Buchstaben eines Strings zu Kleinbuchstaben um.
		 * @param str ursprünglicher String
		 * @return umgewandelter String
		 */
		private String firstCharLowerCase(String str) {
			// Throws on a null or empty string.
			return str.substring(0, 1).toLowerCase() + str.substring(1);
		}

		/**
		 * Orders by data source first, then by traffic data type. Neither value may be null.
		 */
		protected class LinePropertiesComparator implements Comparator<LinienEigenschaften> {

			@Override
			public int compare(LinienEigenschaften o1, LinienEigenschaften o2) {
				int result = o1.getTypDatenQuelle().compareTo(o2.getTypDatenQuelle());
				if(result == 0) {
					result = o1.getTypVerkehrsDaten().compareTo(o2.getTypVerkehrsDaten());
				}
				return result;
			}
		}
	}

	/** Id der Legende des Streckenprofils */
	private String legendeID = "ID_LEGENDE_STRECKENPROFIL";

	private Section chartSection;

	private StreckenprofilYAxisLeftChartComposite linkeYAchseComposite;

	private ScrolledComposite streckenprofilChartContainerComposite;
	private ImageFactory imageFactory = ImageFactory.getInstanz();
	private ChartComposite chartComposite = null;

}
