package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProviderEvent;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.Dataset;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.Datum;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationMq;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.WorkbenchPart;

import swingintegration.EmbeddedSwingComposite;

public class StreckenprofilEditorStreckenProfil2
                                                extends
                                                AbstractStreckenProfilEditorFormPage implements
                                                IChartUpdateListener, ChartAktionenZiel {

	// ***************************** Lokale Member Variablen ***

	private ChartComposite chartComposite = null;

	private Modell _modell;

	private StreckenprofilEditor _editor;

	public class ChartComposite extends EmbeddedSwingComposite
	    implements WindowFocusListener, IPartListener2, DatensatzUpdateListener, IStreckenProfilUIProvider{

		// ***************************** Lokale Member Variablen ***

		private WorkbenchPart viewPart = null;
		
		private Object destroySync = new Object();

		// ************************** Oeffentliche Methoden ***********************

		@Override
		public void windowLostFocus(WindowEvent arg0) {
		}

		/**
		 * Holds destroySync while checking viewPart and scheduling the focus request. Only
		 * activation of the part stored in viewPart triggers it. The focus call runs later on the
		 * SWT display thread, so disposal is checked again inside the Runnable.
		 */
		public void partActivated(IWorkbenchPartReference partRef) {
			synchronized (destroySync) {
				if (viewPart != null) {
					if (partRef.getPart(false) == viewPart) {
						if (chartComposite != null && !chartComposite.isDisposed()) {
							Display display = chartComposite.getDisplay();
							if (display != null && !display.isDisposed()) {
								display.asyncExec(new Runnable() {
									public void run() {
										if (chartComposite != null && !chartComposite.isDisposed()) {
											forceFocus();
										}
									}
								});
							}
						}
					}
				}
			}
		}

		public void partBroughtToTop(IWorkbenchPartReference partRef) {
		}

		public void partClosed(IWorkbenchPartReference partRef) {
		}

		public void partDeactivated(IWorkbenchPartReference partRef) {
		}

		public void partHidden(IWorkbenchPartReference partRef) {
		}

		public void partInputChanged(IWorkbenchPartReference partRef) {
		}

		public void partOpened(IWorkbenchPartReference partRef) {
		}

		public void partVisible(IWorkbenchPartReference partRef) {
		}

		/**
		 * Wraps one online datum as a single-element dataset list for verarbeiteDaten. A datum
		 * without content, or one erzeugeDaVData cannot map, is dropped without notice.
		 */
		public void datensatzAktualisiert(DatensatzUpdateEvent event) {
				OnlineDatum datum = event.getDatum();
				if (datum != null) {
					if (datum.dContainsDaten()) {
						ResultData result = erzeugeDaVData(datum);
						if (result != null) {
							ArrayList<Dataset> list = new ArrayList<Dataset>();
							list.add(result);
							verarbeiteDaten(new StreckenProfilUIProviderEvent(_editor, list));
						}
					}
				}
		}

		/**
		 * Picks the attribute group and aspect from the datum's class and the forecast type set in
		 * the model. Returns null when the class does not fit that type. For example, a
		 * TrendExtraPolation datum arriving while FLINK_MQ is set leaves both pids null.
		 */
		private ResultData erzeugeDaVData(final Datum datum) {

			ResultData re = null;

			ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

			Data daVData = null;

			String pidAtg = null;
			String pidAsp = null;

			// Zeitstempel des Datensatzes
			long zeitStempel = 0;

			// Display data does not depend on the forecast type. zeitStempel stays 0 here, because
			// only the traffic data branches set it.
			if (datum instanceof OdAnzeigeEigenschaftIst.Daten) {
				// Anzeige
				pidAtg = "atg.anzeigeEigenschaftIst"; //$NON-NLS-1$
				pidAsp = OdAnzeigeEigenschaftIst.Aspekte.AqZustand.getPid();
			}
			else {
				// Attributgruppe und Aspekt haengen vom eingestellten Prognosetyp ab
				final TypPrognoseTyp typPrognoseTyp = _modell.getChartProperties().getTypPrognoseTyp();

				// Within each case the Fs and Mq variants share the same aspect. A datum from
				// another data family matches no branch and yields null.
				switch (typPrognoseTyp) {
				case FLINK_MQ:
					if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseFlink.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseFlink.getPid();
					}
					break;
				case NORMAL_MQ:
					if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseNormal.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal.getPid();
					}
					break;
				case TRAEGE_MQ:
					if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseTraege.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseTraege.getPid();
					}
					break;
				case KURZ_FLINK_MQ:
					if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseFlink.getPid();
					}
					break;
				case KURZ_NORMAL_MQ:
					if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseNormal.getPid();
					}
					break;
				case KURZ_TRAEGE_MQ:
					if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseTraege.getPid();
					}
					break;
				case BEOBACHTET:
					if (datum instanceof OdVerkehrsDatenKurzZeitFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitMq.Aspekte.Analyse.getPid();
					}
					break;
				// Every TypPrognoseTyp constant needs a case here; a new constant without one
				// throws on the first traffic datum.
				default:
					throw new IllegalArgumentException("Es wurde ein unbekannter Typ f\u00fcr das erweiterte Streckenprofil \u00fcbergeben."); //$NON-NLS-1$
				}
			}

			if (pidAsp != null && pidAsp != null) {

				// Every branch that sets pidAsp also sets pidAtg, so both resolve together.
				final AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
				final Aspect asp = connection.getDataModel().getAspect(pidAsp);

				// Erzeuge leeres Data Objekt
				daVData = connection.createData(atg);

				// Copies the bean values into the empty Data using the plugin's object factory.
				// This must happen before daVData is wrapped in the ResultData below.
				datum.bean2Atl(daVData, Activator.getDefault().getObjektFactory());

				// A ResultData is built only when group, aspect and data all resolved; otherwise
				// the method returns null.
				if (daVData != null && atg != null && asp != null) {
					re = new ResultData(datum.dGetDatensatz().getSystemObjekt().getSystemObject(), new DataDescription(atg, asp),
					        zeitStempel, daVData);
				}
			}

			return re;
		}

		/**
		 * Detaches updateAdapter from both the EMF model and the chart properties before
		 * super.dispose(). This stops change notifications from reaching the disposed composite.
		 */
		@Override
		public void dispose() {
			if (_modell != null) {
				if (updateAdapter != null) {
					_modell.getEMFModell().eAdapters().remove(updateAdapter);
					_modell.getChartProperties().eAdapters().remove(updateAdapter);
				}
			}
			super.dispose();
		}

		/**
		 * Maps a series identifier to its values keyed by km, in ascending km order. Only single
		 * calls on mapSeries are synchronized. The inner TreeMaps and the containsKey/get/put
		 * sequences below are not covered by that lock.
		 */
		private Map<String, SortedMap<Long, Object>> mapSeries = Collections.synchronizedMap(mapSeriesTmp);
		
		/**
		 * Sets or overwrites the value at km and creates the series on first use. Returns true
		 * only when all three arguments are non-null. A null value is ignored and does not remove
		 * the entry.
		 */
		private boolean aktualisiereMapSeries(final Long km, final Object value, final String identifier) {
			boolean update = false;
			if (identifier != null && value != null && km != null) {
				update = true;
				SortedMap<Long, Object> map = null;
				if (mapSeries.containsKey(identifier) == false) {
					map = new TreeMap<Long, Object>();
				}
				else {
					map = mapSeries.get(identifier);
				}
				map.put(km, value);
				mapSeries.put(identifier, map);
			}
			return update;
		}

		/**
		 * Returns true whenever both arguments are non-null, even if the series or the km entry
		 * does not exist.
		 */
		private boolean loescheKmAusMapSeries(final Long km, final String identifier) {
			boolean update = false;
			if (identifier != null && km != null) {
				update = true;
				SortedMap<Long, Object> map = null;
				if (mapSeries.containsKey(identifier) == true) {
					map = mapSeries.get(identifier);
					if(map.containsKey(km)){
						map.remove(km);
					}
				}
			}
			return update;
		}

		/**
		 * Writes value at km into every speed-limit series that already exists; designations
		 * without a series are skipped. Returns true as soon as km is non-null and at least one
		 * designation exists.
		 */
		private boolean loescheKmGsbAusMapSeries(final Long km, final Object value) {
			boolean update = false;
			for (StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung bGsb : StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.values()) {
				final String identifier = bGsb.toString(); 
				if (identifier != null && km!= null) {
					update = true;
					SortedMap<Long, Object> map = null;
					if (mapSeries.containsKey(identifier) == true) {
						map = mapSeries.get(identifier);
						map.put(km, value);
						mapSeries.put(identifier, map);
					}
				}
			}
			return update;
		}

		/**
		 * Replaces an existing series with an empty one instead of removing the key, so
		 * containsKey stays true for it. An unknown identifier is left absent.
		 */
		private void loescheMapSeries(final String identifier) {
			if (identifier != null) {
				if (mapSeries.containsKey(identifier) == true) {
					SortedMap<Long, Object> sortedMap = mapSeries.get(identifier);
					sortedMap = new TreeMap<Long, Object>();
					mapSeries.put(identifier, sortedMap);
				}
			}
		}

		/**
		 * Anhand eines Konfigurations-Objekts eines Anzeigers wird dessen Typ bestimmt.
		 * 
		 * @param object
		 *            das Konfigurations-Objekt des Anzeigers
		 * @return der Typ des Anzeigers
		 */
		private StreckenProfilElementTyp holeStreckenProfilElementTypVonAnzeige2(final SystemObject object) {
			StreckenProfilElementTyp re = null;

			final AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.anzeige"); //$NON-NLS-1$
			final Data cd = object.getConfigurationData(atg);
			final String pidTyp = cd.getItem("AnzeigeTyp").asReferenceValue().getSystemObjectPid(); //$NON-NLS-1$

			// Matches only these exact pids. Any other display type, including one configured in
			// the preferences, gives null.
			if (pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypA.1") == true //$NON-NLS-1$
			        || pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypA.1.links") == true //$NON-NLS-1$
			        || pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypA.1.rechts") == true) { //$NON-NLS-1$
				re = StreckenProfilElementTyp.WZG_A;
			}
			else if (pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypB.1") == true) { //$NON-NLS-1$
				re = StreckenProfilElementTyp.WZG_B;
			}
			else if (pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypC.1") == true) { //$NON-NLS-1$
				re = StreckenProfilElementTyp.WZG_C;
			}

			return re;
		}

		/**
		 * Splits at File.pathSeparator (';' on Windows, ':' elsewhere) and at line breaks. Runs of
		 * separators produce no empty entries. For example, "a;b\n\nc" on Windows gives [a, b, c].
		 */
		protected String[] parseString(String stringList) {
			StringTokenizer st = new StringTokenizer(stringList, File.pathSeparator + "\n\r"); //$NON-NLS-1$
			ArrayList<String> v = new ArrayList<String>();
			while (st.hasMoreElements()) {
				v.add((String) st.nextElement());
			}
			return v.toArray(new String[v.size()]);
		}

		/**
		 * Same lookup as holeStreckenProfilElementTypVonAnzeige2, but the pid lists come from the
		 * preference store. An empty preference gives an empty list, so that type never matches.
		 */
		private StreckenProfilElementTyp holeStreckenProfilElementTypVonAnzeige(final SystemObject object) {
			final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

			String stringA = store.getString("PROP_ANZEIGE_TYP_A");
			final List<String> listTypA = new ArrayList<>();
			if (stringA != null && stringA.length() > 0) {
				String[] ss = parseString(stringA);
				if (ss != null) {
					listTypA.addAll(Arrays.asList(ss));
				}
			}

			String stringB = store.getString("PROP_ANZEIGE_TYP_B");
			final List<String> listTypB = new ArrayList<>();
			if (stringB != null && stringB.length() > 0) {
				String[] ss = parseString(stringB);
				if (ss != null) {
					listTypB.addAll(Arrays.asList(ss));
				}
			}

			String stringC = store.getString("PROP_ANZEIGE_TYP_C");
			final List<String> listTypC = new ArrayList<>();
			if (stringC != null && stringC.length() > 0) {
				String[] ss = parseString(stringC);
				if (ss != null) {
					listTypC.addAll(Arrays.asList(ss));
				}
			}

			StreckenProfilElementTyp re = null;

			final AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.anzeige"); //$NON-NLS-1$
			final Data cd = object.getConfigurationData(atg);
			final String pidTyp = cd.getItem("AnzeigeTyp").asReferenceValue().getSystemObjectPid(); //$NON-NLS-1$

			// Lists are checked A, then B, then C. A pid listed under several types becomes WZG_A,
			// and a pid in none gives null.
			if (listTypA.contains(pidTyp) == true) {
				re = StreckenProfilElementTyp.WZG_A;
			}
			else if (listTypB.contains(pidTyp) == true) {
				re = StreckenProfilElementTyp.WZG_B;
			}
			else if (listTypC.contains(pidTyp) == true) {
				re = StreckenProfilElementTyp.WZG_C;
			}

			return re;
		}

	}

}
