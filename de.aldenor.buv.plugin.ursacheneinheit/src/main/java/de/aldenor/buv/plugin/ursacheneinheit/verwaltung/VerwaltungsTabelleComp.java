package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.buv.plugin.ursacheneinheit.Activator;
import de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm.ViewSchaltbildVersorgungAutarkProgramm;
import de.aldenor.buv.plugin.ursacheneinheit.einzelmassnahmen.EinzelmassnahmenViewParameter;
import de.aldenor.buv.plugin.ursacheneinheit.projektspezifischeEinstellungen.ProjektSpezifischeEinstellungen;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.rw.basislib.berechtigung.IOberflaechenBerechtigungZuhoerer;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigungEreignis;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.KmdParameter;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Implementiert die Verwaltungsuebersicht aller Automatikprogramme.
 */
//CHECKSTYLE:OFF
public class VerwaltungsTabelleComp extends Composite {
	/**
	 * Konstante fuer Alle Automatikprogramme
	 */
	private final String _alle = "Alle Ursacheneinheiten";

	public static final String ID = "de.aldenor.buv.plugin.automatikprogramme.verwaltung."
			+ "verwaltungsTabelleComp";

	/**
	 * Composite fuer diese View
	 */
	private Composite _composite = null;

	/**
	 * Composite fuer den oberen Bereich
	 */
	private Composite _compositeTop = null;

	/**
	 * Composite fuer den Tabellenbereich
	 */
	private Composite _compositeTable = null;

	/**
	 * Composite fuer den rechten Bereich
	 */
	private Composite _compositeRight = null;

	/**
	 * Kommunikationsverbindung
	 */
	private DaVKommunikation _daVKommunikation = null;

	/**
	 * Default Text fuer Suchtext
	 */
	private final String _defaultText = "Suchkriterium eingeben";

	/**
	 * Konfigurationsobjekt, mit dem die View geoeffnet wurde
	 */
	private ConfigurationObject _konfigObj = null;

	/**
	 * Tabellenviewer fuer Ursachen Einheiten
	 */
	private TableViewer _tvUrsachenEinheit = null;

	/**
	 * Eintrag mit dem zu bearbeitenden Datensatz
	 */
	private EintragUrsachenEinheit[] _eintragUrsachenEinheit = null;

	/**
	 * Liste mit allen Eintraege von Ursachen Einheiten
	 */
	private List<EintragUrsachenEinheit> _ursachenEinheitDatensaetze = null;

	/**
	 * Schalter Button zum Kopieren eines Datensatzes
	 */
	private Button buttonKopieren = null;

	/**
	 * Schaltflaeche zum Loeschen eines oder mehrerer Datensaetze
	 */
	private Button buttonLoeschen = null;

	/**
	 * Schaltflaeche zum Oeffnen eines Dialogfelsters zum bearbeiten der Daten
	 */
	private Button buttonNeu = null;

	/**
	 * Knopf zum erzeugen von Ursacheneinheiten fuer andere MQ
	 */
	private Button buttonUEMQAnlegen = null;

	/**
	 * Knopf zum erzeugen von Ursacheneinheiten fuer UFD
	 */
	private Button buttonUEUFDAnlegen = null;

	/**
	 * Schalter Button zum Anzeigen der Parameter eines Datensatzes
	 */
	private Button buttonParameterBearbeiten = null;

	/**
	 * Schalter Button zum Anzeigen der Parameter eines Datensatzes in einem
	 * View
	 */
	private Button buttonParameterBearbeitenInEinemReiter = null;

	/**
	 * Schalter Button zum Zuordnen der Messquerschnitte an einen Datensatz
	 */
	private Button buttonZuordnungMessquerschnitte = null;

	/**
	 * Schalter Button zum Zuordnen der Umfelddaten an einen Datensatz
	 */
	private Button buttonZuordnungUmfelddaten = null;

	/**
	 * Schalter Button zum Anzeigen der Ursache Einheiten Parameter eines
	 * Datensatzes
	 */
	private Button buttonParameterUEBearbeiten = null;

	/**
	 * Button zum Anzeigen des Schaltbildes mit der versorgung
	 */
	private Button buttonSchaltBild = null;

	/**
	 * Berechtigungszuhoerer fuer all berechtigten Zuhoerer
	 */
	private IOberflaechenBerechtigungZuhoerer _berechtigungsZuhoerer = null;

	/**
	 * Alle Berechtigungspflichtigen Oberflaechenelemente
	 */
	private Map<String, Object> _oberflaechenElemente = new HashMap<String, Object>();

	/**
	 * Kommandozeilenparameter
	 */
	private Kommandozeilenparameter _kommandoZeilenParameter = Kommandozeilenparameter
			.getInstanz();

	/**
	 * Zentrales Applikationslogging
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Composite fuer das Filtern der Anzahl der List dargestellter Objekte
	 */
	private Composite _compositeFilter;

	/**
	 * Auswahlfeld fuer den Filter nach Objekttypen
	 */
	private Combo _comboObjTypFilter;

	/**
	 * Eingabefeld fuer den Filter nach den Namen
	 */
	private Text _textNamen;

	private List<String> _ursachenEinheitenMQAutomatisch = Arrays.asList(new String[] {
			"typ.sswSbaUeHarmoBelastungUnruhe120", "typ.sswSbaUeHarmoBelastung100",
			"typ.sswSbaUeHarmoBelastung80", "typ.sswSbaUeHarmoBelastung60",
			"typ.sswSbaUeHarmoGeschwDiff120", "typ.sswSbaUeHarmoGeschwDiff100",
			"typ.sswSbaUeHarmoGeschwDiff80", "typ.sswSbaUeStau",
			"typ.sswSbaUeErweiterterStaualgorithmus", "typ.sswSbaUeLkwÜberholverbotBelastung",
			"typ.sswSbaUeLkwÜberholverbotNässe", "typ.sswSbaUeLkwÜberholverbotSicht",
			"typ.sswSbaUeAbstandswarnung1", "typ.sswSbaUeAbstandswarnung2" });

	private List<String> _ursachenEinheitenUFDAutomatisch = Arrays.asList(new String[] {
			"typ.sswSbaUeNässewarnung", "typ.sswSbaUeNebelwarnung", "typ.sswSbaUeGlättewarnung" });

	/**
	 * Typen von Ursachen Einheiten, die in einem Dialog fuer alle
	 * Ursacheneinheiten bearbeitet werden koennen
	 */
	String[] _ursachenEinheitenFuerVersorgungInEinemReiter = new String[] {
			"typ.sswSbaUeStau", "typ.sswSbaUeHarmoBelastungUnruhe120",
			"typ.sswSbaUeHarmoBelastung100", "typ.sswSbaUeHarmoBelastung80",
			"typ.sswSbaUeHarmoBelastung60", "typ.sswSbaUeHarmoGeschwDiff120",
			"typ.sswSbaUeHarmoGeschwDiff100", "typ.sswSbaUeHarmoGeschwDiff80",
			"typ.sswSbaUeLkwÜberholverbotBelastung", "typ.sswSbaUeLkwÜberholverbotNässe",
			"typ.sswSbaUeLkwÜberholverbotSicht", "typ.sswSbaUeAbstandswarnung1",
			"typ.sswSbaUeAbstandswarnung2", "typ.sswSbaUeNässewarnung",
			"typ.sswSbaUeNebelwarnung", "typ.sswSbaUeLärm", "typ.sswSbaUeErweiterterStaualgorithmus",
			"typ.sswSbaUeTemposplit", "typ.sswSbaUeGlättewarnung" };

	/**
	 * Typen von Ursachen Einheiten, die mit einem Dialog versorgt werden koennen
	 */
	String[] _ursachenEinheitenMitMQZuordnung = new String[] { "typ.sswSbaUeStau",
			"typ.sswSbaUeHarmoBelastungUnruhe120", "typ.sswSbaUeHarmoBelastung100",
			"typ.sswSbaUeHarmoBelastung80", "typ.sswSbaUeHarmoBelastung60",
			"typ.sswSbaUeHarmoGeschwDiff120", "typ.sswSbaUeHarmoGeschwDiff100",
			"typ.sswSbaUeHarmoGeschwDiff80", "typ.sswSbaUeLkwÜberholverbotBelastung",
			"typ.sswSbaUeLkwÜberholverbotNässe", "typ.sswSbaUeLkwÜberholverbotSicht",
			"typ.sswSbaUeAbstandswarnung1", "typ.sswSbaUeAbstandswarnung2", "typ.sswSbaUeNässewarnung",
			"typ.sswSbaUeLangsameFahrzeuge", "typ.sswSbaUeSeitenstreifenFreigabeBelegung",
			"typ.sswSbaUeSeitenstreifenFreigabeBelastung" };

	/**
	 * Typen von Ursachen Einheiten, die mit einem Dialog versorgt werden koennen fuer die
	 * UFD-Zuordnung
	 */
	String[] _ursachenEinheitenMitUFDZuordnung = new String[] { "typ.sswSbaUeNässewarnung",
			"typ.sswSbaUeNebelwarnung", "typ.sswSbaUeLkwÜberholverbotNässe" };
//CHECKSTYLE:ON

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 *            das uebergeordnete Composite
	 * @param style
	 *            die Darstellung des Composite
	 * @param obj
	 *            das Konfigurationsobjekt mit der uebergebenen Parametrierung
	 *            der View
	 */
	public VerwaltungsTabelleComp(final Composite parent, final int style,
			final SystemObject obj) {
		super(parent, style);
		_composite = this;
		_konfigObj = (ConfigurationObject) obj;

		init();
	}

	/**
	 * Initialisiere die Oberflaeche
	 */
	private void init() {
		// Konfiguriere das Composite
		_composite.setLayout(new GridLayout());
		// Erzeuge das obere Composite mit den Bearbeitungsbuttons
		createCompositeTop();

		// Erzeuge das Composite fuer die Tabelle
		createCompositeTable();

		// Erzeuge das Composite fuer die rechte Seite
		createCompositeRight();

		KmdParameter kp = _kommandoZeilenParameter
				.getKommandoZeilenParameter("-berechtigungsKonzept");
		// Permission elements are created before the data is loaded, so the button map exists
		// before any selection happens.
		if (kp.getWert().equals("true")) {
			erzeugeOberflaechenBerechtigung();

		}
		_daVKommunikation = DaVKommunikation.getInstanz();
		_daVKommunikation.anmeldenNeu(_konfigObj);

		// Hole alle parametrierten Objekte
		_ursachenEinheitDatensaetze = _daVKommunikation.getUrsachenEinheitenEintraege();
		// Entries are re-keyed by name so the table starts sorted alphabetically. The pid in the
		// key keeps entries with the same name apart.
		TreeMap<String, EintragUrsachenEinheit> treeMap = new TreeMap<String, EintragUrsachenEinheit>();
		for (EintragUrsachenEinheit eue : _ursachenEinheitDatensaetze) {
			treeMap.put(eue.getName() + "\u0000" + eue.getPid(), eue);
		}
		// The list from getUrsachenEinheitenEintraege is cleared and refilled in place. Whatever
		// else holds this list sees the sorted content too.
		_ursachenEinheitDatensaetze.clear();
		_ursachenEinheitDatensaetze.addAll(treeMap.values());

		// Setze die Parameter in die Tabelle
		bestimmeGefilterteUrsachenEinheiten();
	}

	/**
	 * Erzeuge einen neuen Eintrag fuer die Ursachen Einheiten
	 */
	private void aktionNeu() {
		// Hole die Verwaltung fuer dynamische Objekte
		ParaVerwaltungDynamischerObjekte.getInstance();
		// getSelectionIndex returns -1 with no selection, which would make getItem throw. init
		// always selects index 0.
		int index = _comboObjTypFilter.getSelectionIndex();
		String nameTyp = _comboObjTypFilter.getItem(index);

		UrsachenEinheitDefinitionsdialog ueinheitDefinitionsdialog = new UrsachenEinheitDefinitionsdialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell());
		_eintragUrsachenEinheit = new EintragUrsachenEinheit[1];
		// For "Alle" the dialog opens without a preset type; otherwise the filtered type name is
		// passed to it.
		if (nameTyp.equals(_alle)) {
			_eintragUrsachenEinheit[0] = ueinheitDefinitionsdialog.oeffne();
		} else {
			_eintragUrsachenEinheit[0] = ueinheitDefinitionsdialog.oeffne(nameTyp);
		}
		bestimmeZustandButtons();
	}

	/**
	 * Hole den Parameterdialog und oeffne ihn
	 * 
	 * @param typ
	 *            der Typ des Parameterdialogs
	 *            <ul>
	 *            <li>0 Einzelparameter</li>
	 *            <li>1 Alle Ursacheneinheiten in einem Reiter</li>
	 *            </ul>
	 */
	private void aktionBearbeiten(int typ) {

		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length <= 0)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikporgramm selektiert werden!");
			mb1.open();
		} else {
			String pidObjTyp = _eintragUrsachenEinheit[0].getPidObjTyp();
			if ((pidObjTyp == null) || (pidObjTyp.length() == 0)) {
				Activator.getDefault().getLog()
						.log(new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
										+ ".verwaltungsTabelleComp",
								"Kein Objekttyp zur Parametrisierung vorhanden!"));
			} else {
				String viewID = "de.aldenor.buv.plugin.ursacheneinheit.parameter."
						+ pidObjTyp;
				StringBuffer sb = new StringBuffer();
				// Typ 0 sends only the pids. Other types are prefixed with "Typ<n>;", e.g.
				// "Typ1;pidA;pidB".
				if (typ != 0) {
					sb.append("Typ" + typ + ";");
				}
				// Pids are joined with ";" and no trailing separator, so the result also serves as
				// the view secondary id.
				for (int i = 0; i < _eintragUrsachenEinheit.length; i++) {
					String s = _eintragUrsachenEinheit[i].getPid();
					if (i < _eintragUrsachenEinheit.length - 1) {
						sb.append(s + ";");
					} else {
						sb.append(s);
					}
				}
				// For the autarkprogramm type the pid list is replaced by the pid of the first
				// Streckenbeeinflussungsanlage. If none exists, the secondary id is empty.
				if (pidObjTyp.equals("typ.sswSbaUeAutarkprogramm")) {
					sb = new StringBuffer();
					ClientDavInterface connection = DaVKommunikation.getInstanz().getConnection();
					List<SystemObject> elements = connection.getDataModel()
							.getType("typ.sswSbaStreckenBeeinflussungsAnlage")
							.getElements();
					if (elements.size() > 0) {
						sb.append(elements.get(0).getPid());
					}
				}
				String uePid = sb.toString();

				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();

				try {
					System.out.println(viewID + " : " + uePid);
					// The view is created first and then looked up by the same id pair, so that it
					// can be detached into its own shell of 650x730.
					page.showView(viewID, uePid, IWorkbenchPage.VIEW_CREATE);
					IViewReference ref = page.findViewReference(viewID, uePid);
					// The part is detached through the model service of the window.
					EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
					if (modelService != null) {
						if (ref != null) {
							modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
							IWorkbenchPart wbPart = ref.getPart(false);
							Shell shell = wbPart.getSite().getShell();

							shell.setSize(650, 730);
							ref.getView(true);
						}
					} else {
						System.out.println("Perspective ist null!");
					}
				} catch (PartInitException e) {
					e.printStackTrace();
					Activator.getDefault().getLog()
							.log(new Status(
									IStatus.ERROR,
									"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
											+ ".verwaltungsTabelleComp",
									"ParameterView zur Ursacheneinheit " + pidObjTyp
											+ " nicht vorhanden!"));
				}
			}
		}
		bestimmeZustandButtons();
	}

	/**
	 * Hole den Parameterdialog und oeffne ihn
	 */
	private void aktionZuordnungMessquerschnitte() {

		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length <= 0)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikporgramm selektiert werden!");
			mb1.open();
		} else {
			String pidObjTyp = _eintragUrsachenEinheit[0].getPidObjTyp();
			if ((pidObjTyp == null) || (pidObjTyp.length() == 0)) {
				Activator.getDefault().getLog()
						.log(new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
										+ ".verwaltungsTabelleComp",
								"Kein Objekttyp zur Parametrisierung vorhanden!"));
			} else {
				String viewID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.messquerschnitte";
				StringBuffer sb = new StringBuffer();
				// This view always receives the "Typ1;" prefix, whatever the selection.
				sb.append("Typ1;");
				for (int i = 0; i < _eintragUrsachenEinheit.length; i++) {
					String s = _eintragUrsachenEinheit[i].getPid();
					if (i < _eintragUrsachenEinheit.length - 1) {
						sb.append(s + ";");
					} else {
						sb.append(s);
					}
				}
				String uePid = sb.toString();

				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();

				try {
					System.out.println(viewID + " : " + uePid);
					page.showView(viewID, uePid, IWorkbenchPage.VIEW_CREATE);
					IViewReference ref = page.findViewReference(viewID, uePid);
					EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
					if (modelService != null) {
						if (ref != null) {
							modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
							IWorkbenchPart wbPart = ref.getPart(false);
							Shell shell = wbPart.getSite().getShell();

							shell.setSize(650, 730);
							ref.getView(true);
						}
					} else {
						System.out.println("Perspective ist null!");
					}
				} catch (PartInitException e) {
					e.printStackTrace();
					Activator.getDefault().getLog()
							.log(new Status(
									IStatus.ERROR,
									"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
											+ ".verwaltungsTabelleComp",
									"ParameterView zur Ursacheneinheit " + pidObjTyp
											+ " nicht vorhanden!"));
				}
			}
		}
		bestimmeZustandButtons();
	}

	/**
	 * Hole den Parameterdialog und oeffne ihn
	 */
	private void aktionZuordnungUmfelddaten() {

		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length <= 0)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikporgramm selektiert werden!");
			mb1.open();
		} else {
			String pidObjTyp = _eintragUrsachenEinheit[0].getPidObjTyp();
			if ((pidObjTyp == null) || (pidObjTyp.length() == 0)) {
				Activator.getDefault().getLog()
						.log(new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
										+ ".verwaltungsTabelleComp",
								"Kein Objekttyp zur Parametrisierung vorhanden!"));
			} else {
				String viewID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.umfelddaten";
				StringBuffer sb = new StringBuffer();
				sb.append("Typ1;");
				for (int i = 0; i < _eintragUrsachenEinheit.length; i++) {
					String s = _eintragUrsachenEinheit[i].getPid();
					if (i < _eintragUrsachenEinheit.length - 1) {
						sb.append(s + ";");
					} else {
						sb.append(s);
					}
				}
				String uePid = sb.toString();

				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();

				try {
					System.out.println(viewID + " : " + uePid);
					page.showView(viewID, uePid, IWorkbenchPage.VIEW_CREATE);
					IViewReference ref = page.findViewReference(viewID, uePid);
					EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
					if (modelService != null) {
						if (ref != null) {
							modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
							IWorkbenchPart wbPart = ref.getPart(false);
							Shell shell = wbPart.getSite().getShell();

							shell.setSize(650, 730);
							ref.getView(true);
						}
					} else {
						System.out.println("Perspective ist null!");
					}
				} catch (PartInitException e) {
					e.printStackTrace();
					Activator.getDefault().getLog()
							.log(new Status(
									IStatus.ERROR,
									"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
											+ ".verwaltungsTabelleComp",
									"ParameterView zur Ursacheneinheit " + pidObjTyp
											+ " nicht vorhanden!"));
				}
			}
		}
		bestimmeZustandButtons();
	}

	/**
	 * Hole den Parameterdialog und oeffne ihn
	 */
	private void aktionUEBearbeiten() {

		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length <= 0)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikporgramm selektiert werden!");
			mb1.open();
		} else {
			String pidObjTyp = _eintragUrsachenEinheit[0].getPidObjTyp();
			if ((pidObjTyp == null) || (pidObjTyp.length() == 0)) {
				Activator.getDefault().getLog()
						.log(new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
										+ ".verwaltungsTabelleComp",
								"Kein Objekttyp zur Parametrisierung vorhanden!"));
			} else {
				String viewID = "de.aldenor.sba.plugin.automatikprogramme.sbaueparamView";
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < _eintragUrsachenEinheit.length; i++) {
					String s = _eintragUrsachenEinheit[i].getPid();
					if (i < _eintragUrsachenEinheit.length - 1) {
						sb.append(s + ";");
					} else {
						sb.append(s);
					}
				}
				String uePid = sb.toString();

				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();

				try {
					System.out.println(viewID + " : " + uePid);
					page.showView(viewID, uePid, IWorkbenchPage.VIEW_CREATE);
					IViewReference ref = page.findViewReference(viewID, uePid);
					EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
					if (modelService != null) {
						if (ref != null) {
							modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
							IWorkbenchPart wbPart = ref.getPart(false);
							Shell shell = wbPart.getSite().getShell();

							shell.setSize(600, 700);
							ref.getView(true);
						}
					} else {
						System.out.println("Perspective ist null!");
					}
				} catch (PartInitException e) {
					e.printStackTrace();
					Activator.getDefault().getLog()
							.log(new Status(
									IStatus.ERROR,
									"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
											+ ".verwaltungsTabelleComp",
									"ParameterView zur Ursacheneinheit " + pidObjTyp
											+ " nicht vorhanden!"));
				}
			}
		}
		bestimmeZustandButtons();
	}

	/**
	 * Kopiere einen Eintrag fuer die Ursachen Einheiten
	 */
	private void aktionKopieren() {
		// Copying requires exactly one selected entry.
		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length != 1)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikprogramm selektiert werden!");
			mb1.open();
		} else {
			UrsachenEinheitDefinitionsdialog ueinheitDefinitionsdialog = new UrsachenEinheitDefinitionsdialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell());
			EintragUrsachenEinheit clone = _eintragUrsachenEinheit[0].clone();
			// The clone keeps the source pid. The dialog is opened in copy mode (the second
			// argument is true).
			clone.setPid(_eintragUrsachenEinheit[0].getPid());
			_eintragUrsachenEinheit[0] = ueinheitDefinitionsdialog.oeffne(clone, true);
		}
		bestimmeZustandButtons();
	}

	/**
	 * Loesche die ausgewaehlten Ursacheneinheiten
	 */
	private void aktionLoeschen() {
		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length <= 0)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikprogramm selektiert werden!");
			mb1.open();
		} else {
			// Frage ob sicher ?
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK | SWT.CANCEL);
			mb.setText("Automatikprogramm EintragUrsachenEinheit löschen");
			if (_eintragUrsachenEinheit.length == 1) {
				mb.setMessage("Wollen Sie die Ursacheneinheit: "
						+ _eintragUrsachenEinheit[0].getName() + " wirklich löschen?");
			} else {
				mb.setMessage("Wollen Sie die Ursacheneinheiten wirklich löschen?");
			}
			if (mb.open() == SWT.OK) {
				// Hole die Urlasser
				final UrlasserDialog urlasserDialog = new UrlasserDialog(getShell());
				// Deletion runs only after both the confirmation and a valid Urlasser input.
				if (urlasserDialog.anzeigen().getEingabeOk()) {
					// Loesche den Eintrag
					for (EintragUrsachenEinheit eue : _eintragUrsachenEinheit) {
						_daVKommunikation.loescheUrsachenEinheitEintrag(eue.getPid());
					}
					// The selection is cleared so that the buttons are disabled afterwards, even
					// though the table still shows the old rows.
					_eintragUrsachenEinheit = null;
				}
			}
		}
		bestimmeZustandButtons();
	}

	/**
	 * Erzeuge das obere Composite mit den Bearbeitungsbuttons
	 */
	private void createCompositeTop() {
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = true;
		gridData5.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		_compositeTop = new Composite(_composite, SWT.NONE);
		_compositeTop.setLayoutData(gridData3);
		_compositeTop.setLayout(gridLayout);
	}

	/**
	 * Erzeuge das Composite fuer die Tabelle
	 */
	private void createCompositeTable() {
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		_compositeTable = new Composite(_compositeTop, SWT.NONE);
		_compositeTable.setLayout(new GridLayout(1, false));
		_compositeTable.setLayoutData(gridData1);
		erzeugeTabelle();
	}

	/**
	 * Erzeuge das Composite fuer die rechte Seite
	 */
	private void createCompositeRight() {
		RowLayout rowLayout2 = new RowLayout();
		rowLayout2.type = SWT.VERTICAL;
		rowLayout2.wrap = false;
		rowLayout2.pack = false;

		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.CENTER;
		gridData6.grabExcessVerticalSpace = true;
		gridData6.verticalAlignment = GridData.FILL;
		_compositeRight = new Composite(_compositeTop, SWT.NONE);
		_compositeRight.setLayoutData(gridData6);
		_compositeRight.setLayout(rowLayout2);
		{
			buttonNeu = new Button(_compositeRight, SWT.NONE);
			buttonNeu.setText("Neu...");
			buttonNeu.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionNeu();
				}

			});
		}

		{
			buttonUEMQAnlegen = new Button(_compositeRight, SWT.NONE);
			buttonUEMQAnlegen.setText("Ursacheneinheiten MQ automatisch anlegen");
			buttonUEMQAnlegen.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionErzeugeUEMQ();
				}

			});
		}

		{
			buttonUEUFDAnlegen = new Button(_compositeRight, SWT.NONE);
			buttonUEUFDAnlegen.setText("Ursacheneinheiten UFD automatisch anlegen");
			buttonUEUFDAnlegen.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionErzeugeUEUFD();
				}

			});
		}

		{
			buttonKopieren = new Button(_compositeRight, SWT.NONE);
			buttonKopieren.setText("Kopieren...");
			buttonKopieren.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionKopieren();
				}

			});
		}

		{
			buttonLoeschen = new Button(_compositeRight, SWT.NONE);
			buttonLoeschen.setText("Löschen");
			buttonLoeschen.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionLoeschen();
				}

			});
		}

		buttonParameterBearbeiten = new Button(_compositeRight, SWT.NONE);
		{
			buttonParameterBearbeiten.setText("Parameter Algorithmus (getrennt)");
			buttonParameterBearbeiten
					.setToolTipText("Parametrieren der Ursacheneinheiten spezifischen Algorithmen.\n"
							+ "Pro Ursacheneinheit wird dabei ein Reiter angelegt, "
							+ "so dass die\n"
							+ "Parameter der einzelnen Ursacheneinheiten verglichen werden " + "können.");
			buttonParameterBearbeiten.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionBearbeiten(0);
				}

			});
		}

		{
			buttonParameterBearbeitenInEinemReiter = new Button(_compositeRight, SWT.NONE);
			buttonParameterBearbeitenInEinemReiter.setText("Parameter Algorithmus (gemeinsam)");
			buttonParameterBearbeitenInEinemReiter
					.setToolTipText("Parametrieren der Ursacheneinheiten spezifischen Algorithmen.\n"
							+ "In diesem Dialog wird eine Eingaebmaske für alle " + "Ursacheneinheiten\n"
							+ "zur Verfügung gestellt.");
			buttonParameterBearbeitenInEinemReiter.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionBearbeiten(1);
				}

			});
		}

		{
			buttonZuordnungMessquerschnitte = new Button(_compositeRight, SWT.NONE);
			buttonZuordnungMessquerschnitte
					.setText("Parameter Zuordnung " + "Messquerschnitte");
			buttonZuordnungMessquerschnitte
					.setToolTipText("Parametrieren der Messquerschnitt Zuordnung zu den "
							+ "Ursacheneinheiten\n"
							+ "Es können gleichzeitig Ursacheneinheiten unterschiedlicher "
							+ "Typen versorgt werden");
			buttonZuordnungMessquerschnitte.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionZuordnungMessquerschnitte();
				}

			});
		}

		{
			buttonZuordnungUmfelddaten = new Button(_compositeRight, SWT.NONE);
			buttonZuordnungUmfelddaten
					.setText("Parameter Zuordnung " + "Umfelddaten");
			buttonZuordnungUmfelddaten
					.setToolTipText("Parametrieren der Umfelddaten Zuordnung zu den "
							+ "Ursacheneinheiten\n"
							+ "Es können gleichzeitig Ursacheneinheiten unterschiedlicher "
							+ "Typen versorgt werden");
			buttonZuordnungUmfelddaten.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionZuordnungUmfelddaten();
				}

			});
		}

		{
			buttonParameterUEBearbeiten = new Button(_compositeRight, SWT.NONE);
			buttonParameterUEBearbeiten.setText("Parameter Ursacheneinheit");
			buttonParameterUEBearbeiten.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionUEBearbeiten();
				}

			});
		}

		{
			buttonSchaltBild = new Button(_compositeRight, SWT.NONE);
			buttonSchaltBild.setText("Schaltbildversorgung");
			buttonSchaltBild.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(final MouseEvent e) {
					super.mouseDown(e);
					aktionSchaltBildVersorung();
				}
			});
		}

		// This is called before the permission setup and before data loading, while no entry is
		// selected.
		bestimmeZustandButtons();
	}

	/**
	 * Über dieses Objekt wird die Liste der angezeigten SystemObjekte für die Tabelle eingestellt
	 * Es können also nur Objekte was von bestimmten Typen angezeigt werdne.
	 * 
	 * @param parent
	 */
	private void erzeugeFilterTypen(Composite parent) {

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = SWT.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		_comboObjTypFilter = new Combo(parent, SWT.BORDER | SWT.READ_ONLY);
		_comboObjTypFilter.setLayoutData(gdTableItem);

		holeSystemObjekte();

		_comboObjTypFilter.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				bestimmeGefilterteUrsachenEinheiten();
				bestimmeZustandButtons();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
	}

	/**
	 * Erzeuge ein Filterfeld fuer die Namen
	 */
	private void erzeugeFilterNamen(Composite parent) {
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = SWT.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		_textNamen = new Text(parent, SWT.BORDER);
		_textNamen.setLayoutData(gdTableItem);
		_textNamen.setText(_defaultText);

		_textNamen.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// The placeholder text comes back whenever the field loses focus while empty.
				if (_textNamen.getText().isEmpty()) {
					_textNamen.setText(_defaultText);
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
				// The placeholder is cleared on focus so the user starts typing into an empty
				// field.
				if (_textNamen.getText().equals(_defaultText)) {
					_textNamen.setText("");
				}
			}
		});

		_textNamen.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// Every keystroke refilters. Setting the placeholder text also triggers this, and
				// the filter ignores it.
				bestimmeGefilterteUrsachenEinheiten();
			}
		});
	}

	/**
	 * Hole alle fuer die Parametrierung noetigen Systemobjekte
	 */
	private void __holeSystemObjekte() {
		// Hole die Systemobjekte auf LM Ebene
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObjectType> liste = connection.getDataModel()
				.getType("typ.sswSbaUrsachenEinheit").getSubTypes();
		Map<String, SystemObjectType> treeMap = new TreeMap<String, SystemObjectType>();
		for (SystemObjectType sot : liste) {
			// This variant descends only one level. Leaves at deeper levels are missed.
			if (sot.getSubTypes().size() == 0) {
				if (verwende(sot)) {
					treeMap.put(sot.getName(), sot);
				}
			} else {
				List<SystemObjectType> subTypes = sot.getSubTypes();
				for (SystemObjectType subSot : subTypes) {
					if (verwende(subSot)) {
						treeMap.put(subSot.getName(), subSot);
					}
				}
			}
		}
		String[] sortList = treeMap.keySet().toArray(new String[treeMap.keySet().size()]);
		String[] listMitAlle = new String[sortList.length + 1];
		// "Alle" is always at index 0 and is selected initially, ahead of the sorted type names.
		listMitAlle[0] = _alle;
		for (int i = 0; i < sortList.length; i++) {
			listMitAlle[i + 1] = sortList[i];
		}
		_comboObjTypFilter.setItems(listMitAlle);
		_comboObjTypFilter.select(0);
	}

	/**
	 * Hole alle fuer die Parametrierung noetigen Systemobjekte
	 */
	private void holeSystemObjekte() {
		// Hole die Systemobjekte auf LM Ebene
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObjectType> liste = connection.getDataModel()
				.getType("typ.sswSbaUrsachenEinheit").getSubTypes();
		List<SystemObjectType> listeTmp = new ArrayList<SystemObjectType>();
		for (SystemObjectType sot : liste) {
			bestimmeObjektTypen(sot, listeTmp);
		}

		Map<String, SystemObjectType> treeMap = new TreeMap<String, SystemObjectType>();
		for (SystemObjectType sot : listeTmp) {
			if (verwende(sot)) {
				treeMap.put(sot.getName(), sot);
			}
		}
		String[] sortList = treeMap.keySet().toArray(new String[treeMap.keySet().size()]);
		String[] listMitAlle = new String[sortList.length + 1];
		listMitAlle[0] = _alle;
		for (int i = 0; i < sortList.length; i++) {
			listMitAlle[i + 1] = sortList[i];
		}
		_comboObjTypFilter.setItems(listMitAlle);
		_comboObjTypFilter.select(0);
	}

	/**
	 * Rekursive methode zur Bestimmung der Objekttypen
	 * 
	 * @param sot
	 *            der zu betrachtende Typ
	 * @param liste
	 *            die Liste der tiefsten Subtypen
	 */
	private void bestimmeObjektTypen(SystemObjectType sot, List<SystemObjectType> liste) {
		// This recursion collects only leaf types. Intermediate types never appear in the filter.
		if (sot.getSubTypes().size() != 0) {
			for (SystemObjectType subTyp : sot.getSubTypes()) {
				bestimmeObjektTypen(subTyp, liste);
			}
		} else {
			// Keine Subtypen mehr zu beruecksichtigen
			liste.add(sot);
		}
	}

	/**
	 * Bestimme ob ein Typ verwendet werden soll
	 * 
	 * @param sot
	 *            der Objekttype
	 * @return wenn true dann wird er verwendet
	 */
	private boolean verwende(SystemObjectType sot) {
		// Sonderprogramm types are excluded from the filter list.
		if (sot.getPid().equals("typ.sswSbaUeSonderprogramm")
				|| sot.getPid().equals("typ.sswSbaUeSonderUndHandprogramme")) {
			return false;
		}
		return true;
	}

	/**
	 * Erzeuge die Tabelle
	 */
	private void erzeugeTabelle() {
		erzeugeFilterTypen(_compositeTable);
		erzeugeFilterNamen(_compositeTable);

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.FILL;
		gdTableItem.grabExcessVerticalSpace = true;

		_tvUrsachenEinheit = new TableViewer(_compositeTable, SWT.MULTI | SWT.BORDER
				| SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvUrsachenEinheit.setContentProvider(new TabelleInhaltsVersorger());
		_tvUrsachenEinheit.setLabelProvider(new TabelleDarstellungsVersorger());
		_tvUrsachenEinheit.getTable().setLayoutData(gdTableItem);

		String[] colNames = { "Name", "Typ", "Pid" };
		String[] spaltenNamen = colNames;
		int i = 0;
		for (String colName : spaltenNamen) {
			final int colIdx = i;
			TableColumn column = new TableColumn(_tvUrsachenEinheit.getTable(), SWT.LEFT
					| SWT.MULTI | SWT.READ_ONLY);
			column.setText(colName);
			column.setWidth(300);
			column.setMoveable(true);

			new TabelleSpaltenSortierer(_tvUrsachenEinheit, column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					TableViewer tv = (TableViewer) v;
					ITableLabelProvider lp = (ITableLabelProvider) tv.getLabelProvider();
					String t1 = lp.getColumnText(e1, colIdx);
					String t2 = lp.getColumnText(e2, colIdx);
					// compareTo throws on null, and the Name and Pid columns can return null.
					return t1.compareTo(t2);
				}
			};
			i++;
		}

		// Strukturiere die Oberflaeche
		_tvUrsachenEinheit.getTable().setHeaderVisible(true);
		_tvUrsachenEinheit.getTable().setLinesVisible(true);

		// Alle Veraenderungen auf der Liste behandeln
		_tvUrsachenEinheit.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object firstElement = selection.getFirstElement();
				// An empty selection, or one not led by an entry, clears the selection state.
				if (firstElement instanceof EintragUrsachenEinheit) {

					Object[] array = selection.toArray();
					_eintragUrsachenEinheit = new EintragUrsachenEinheit[array.length];
					for (int i = 0; i < array.length; i++) {
						Object object = array[i];
						_eintragUrsachenEinheit[i] = (EintragUrsachenEinheit) object;
					}
					bestimmeZustandButtons();

					KmdParameter kp = _kommandoZeilenParameter
							.getKommandoZeilenParameter("-berechtigungsKonzept");
					// With the permission concept active, the permissions of every registered
					// function are checked against the selected system objects.
					if (kp.getWert().equals("true")) {
						ArrayList<SystemObject> liste = new ArrayList<SystemObject>();
						for (EintragUrsachenEinheit eue : _eintragUrsachenEinheit) {
							liste.add(_daVKommunikation.holeDaVVerbindung().getDataModel()
									.getObject(eue.getPid()));
						}

						pruefeBerechtigung(liste);
					}
				} else {
					_eintragUrsachenEinheit = null;
				}
			}
		});

		_tvUrsachenEinheit.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				aktionSchaltBildVersorung();

			}
		});
	}

	/**
	 * Abstraktion fuer das Sortieren der Spalten der Tabelle
	 */
	private abstract class TabelleSpaltenSortierer extends ViewerComparator {
		/**
		 * STATISCHE Konstante fuer aufsteigende Sortierung
		 */
		public static final int ASC = 1;
		/**
		 * STATISCHE Konstante fuer keine Sortierung
		 */
		public static final int NONE = 0;
		/**
		 * STATISCHE Konstante fuer absteigende Sortierung
		 */
		public static final int DESC = -1;
		/**
		 * Aktuelle Richtung
		 */
		private int _direction = 0;
		/**
		 * Spalte fuer die Sotierung
		 */
		private TableColumn _column;
		/**
		 * Viewer mit Tabellendaten
		 */
		private TableViewer _viewer;

		/**
		 * Konstruktor
		 * 
		 * @param viewer
		 *            der View, danem die Tabelle zugrunde liegt
		 * @param colunm
		 *            die Spalte, auf der dei Sortierung beruhen soll
		 */
		public TabelleSpaltenSortierer(final TableViewer viewer, final TableColumn colunm) {
			_column = colunm;
			_viewer = viewer;
			_column.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent event) {
					TabelleSpaltenSortierer tabelleSpaltenSortierer = TabelleSpaltenSortierer.this;
					int newDirection = ASC;

					// A repeated click on the column sorted ascending switches it to descending.
					// Every other click sorts ascending; NONE is never reached from a click.
					if ((_viewer.getComparator() != null)
							&& (_viewer.getComparator() == tabelleSpaltenSortierer)) {
						int tcsDirection = tabelleSpaltenSortierer._direction;
						if (tcsDirection == ASC) {
							newDirection = DESC;
						}
					}

					TabelleSpaltenSortierer.this.setSorter(tabelleSpaltenSortierer, newDirection);
				}
			});
		}

		/**
		 * Setze die Sortierung der Spalte
		 * 
		 * @param sorter
		 *            zu setzender Sorter
		 * @param direction
		 *            Richtung der Sortierung
		 */
		public void setSorter(final TabelleSpaltenSortierer sorter, final int direction) {
			Table table = _column.getParent();

			// Keine Sortierung
			if (direction == NONE) {
				table.setSortColumn(null);
				_viewer.setComparator(null);
			} else {
				table.setSortColumn(_column);

				sorter._direction = direction;

				// Setting the same comparator again would not re-sort, so refresh is forced.
				if (_viewer.getComparator() == sorter) {
					_viewer.refresh();
				} else {
					_viewer.setComparator(sorter);
				}
			}
		}

		/**
		 * Spezialisierung fuer die Sortierung eines Strings wie eine Zahl
		 * 
		 * @param t1
		 *            erster String fuer die Zahl
		 * @param t2
		 *            zweiter String furdie Zahl
		 * @return -1 wenn t1 kleiner t2 0 wenn t1 gleich t2 +1 wenn t1 groesser
		 *         t2
		 */
		public int numberComparator(String t1, String t2) {
			// Long.parseLong throws NumberFormatException on non-numeric text.
			Long l1 = Long.parseLong(t1);
			Long l2 = Long.parseLong(t2);
			return l1.compareTo(l2);
		}

		/**
		 * Spezialisierung fuer die Sortierung eines Strings wie eine Zeitform
		 * 
		 * @param t1
		 *            erster String fuer die Zahl
		 * @param t2
		 *            zweiter String furdie Zahl
		 * @return -1 wenn t1 kleiner t2 0 wenn t1 gleich t2 +1 wenn t1 groesser
		 *         t2
		 */
		public int timeComparator(String t1, String t2) {
			Date d1 = null;
			Date d2 = null;
			String format = "dd.MM.yyyy HH:mm:ss,SSS";
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(format);
				d1 = sdf.parse(t1);
				d2 = sdf.parse(t2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If parsing fails, d1 or d2 is still null here and this throws.
			return d1.compareTo(d2);
		}

		@Override
		public int compare(final Viewer viewer, final Object e1, final Object e2) {
			// With the direction at 0 (NONE), every pair compares equal.
			return _direction * doCompare(viewer, e1, e2);
		}

		/**
		 * Dem Hauptprogramm muss die Methode zur Verfuegung gestellt werden, um die
		 * Spaltendaten zu erhalten
		 * 
		 * @param viewer
		 * @param e1
		 * @param e2
		 * @return
		 */
		protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
	}

	/**
	 * Standard Implementierung fuer eine Tabelle
	 */
	private class TabelleInhaltsVersorger implements IStructuredContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			return ((List<?>) inputElement).toArray();
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		}
	}

	/**
	 * Standard Implementierung des Tabellenlabels
	 */
	private class TabelleDarstellungsVersorger implements ITableLabelProvider {
		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object object, final int columnIndex) {
			String returnString = null;
			switch (columnIndex) {
			case 0:
				// Name
				returnString = ((EintragUrsachenEinheit) object).getName();
				break;
			case 1:
				// Typ des Objektes
				if (((EintragUrsachenEinheit) object).getObjTyp() != null) {
					returnString = ((EintragUrsachenEinheit) object).getObjTyp().getName();
				} else {
					returnString = "";
				}
				break;
			case 2:
				// PID
				returnString = ((EintragUrsachenEinheit) object).getPid();
				break;
			default:
				returnString = "";
			}
			return returnString;
		}

		@Override
		public void addListener(final ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(final Object element, final String property) {
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener) {
		}
	}

	/**
	 * Die Dar- und die In- Formatierer werden mit den Datensaetzen versorgt
	 */
	public void bestimmeGefilterteUrsachenEinheiten() {
		// Hole die selektierten Objekte
		int index = _comboObjTypFilter.getSelectionIndex();
		String nameTyp = _comboObjTypFilter.getItem(index);
		List<EintragUrsachenEinheit> gefilterteDatensaetze = new ArrayList<EintragUrsachenEinheit>();
		if (nameTyp.equals(_alle)) {
			for (EintragUrsachenEinheit eue : _ursachenEinheitDatensaetze) {
				gefilterteDatensaetze.add(eue);
			}
		} else {
			for (EintragUrsachenEinheit eue : _ursachenEinheitDatensaetze) {
				// getObjTyp() is dereferenced without a null check. The label provider, by
				// contrast, shows an empty type for null.
				if (eue.getObjTyp().getName().equals(nameTyp)) {
					gefilterteDatensaetze.add(eue);
				}
			}
		}

		// Hole den Namenstext
		List<EintragUrsachenEinheit> gefilterteDatensaetzeNamen = new ArrayList<EintragUrsachenEinheit>();
		String filterName = _textNamen.getText();
		// When the filter text is empty or still shows the placeholder, no name filtering is
		// applied.
		if (!filterName.isEmpty() && !filterName.equals(_defaultText)) {
			// Versuche Zeichen als Regulaeren Ausdruck zu interpretieren
			for (EintragUrsachenEinheit eue : gefilterteDatensaetze) {
				try {
					// A plain substring match is tried first. Only if it fails is the text used as
					// a regular expression, and an invalid pattern just drops that entry.
					if (eue.getName().contains(filterName)) {
						gefilterteDatensaetzeNamen.add(eue);
					} else if (eue.getName().matches(filterName)) {
						gefilterteDatensaetzeNamen.add(eue);
					}
				} catch (Exception e) {
					// Kein Regulaerer Ausdruck
				}
			}
		} else {
			for (EintragUrsachenEinheit eue : gefilterteDatensaetze) {
				gefilterteDatensaetzeNamen.add(eue);
			}
		}

		_tvUrsachenEinheit.setInput(gefilterteDatensaetzeNamen);
	}

	/**
	 * Pruefe die Berechtigung fuer die gesamte Instanz
	 * 
	 * @param liste
	 *            Liste mit Objekten fuer die Berechtigungsabfrage
	 */
	private void pruefeBerechtigung(List<SystemObject> liste) {
		for (Map.Entry<String, Object> me : _oberflaechenElemente.entrySet()) {
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElement(liste, me.getKey());
		}

	}

	/**
	 * Erzeuge fuer die Oberflaechenelemente die noetigen Oberflaechenberechtigungen
	 */
	private void erzeugeOberflaechenBerechtigung() {
		_berechtigungsZuhoerer = new IOberflaechenBerechtigungZuhoerer() {

			@Override
			public void freigabe(final OberflaechenBerechtigungEreignis e) {
				_debug.fine("Info Freigabe erhalten: " + e.hatFreigabe());
				List<SystemObject> liste1 = e.getSystemObjekteFreigabe();
				List<SystemObject> liste2 = e.getSystemObjekteSperrung();
				for (SystemObject so : liste1) {
					_debug.fine("Objekte Freigabe: " + so);
				}
				for (SystemObject so : liste2) {
					_debug.fine("Objekte Sperrung: " + so);
				}
				List<OberflaechenFunktion> liste3 = e.getOberflaechenFunktionFreigabe();
				List<OberflaechenFunktion> liste4 = e.getOberflaechenFunktionSperrung();
				for (OberflaechenFunktion of : liste3) {
					_debug.fine("Funktion Freigabe: " + of.getFunktionsName());
					if (_oberflaechenElemente.containsKey(of.getFunktionsName())) {
						Object object = _oberflaechenElemente.get(of.getFunktionsName());
						// Only Button elements, single or grouped, react to permission events.
						if (object instanceof Button) {
							Button button = (Button) object;
							button.setEnabled(true);
						} else if (object instanceof Button[]) {
							for (Button button : (Button[]) object) {
								button.setEnabled(true);
							}
						}
					}
				}
				for (OberflaechenFunktion of : liste4) {
					_debug.fine("Funktion Sperrung: " + of.getFunktionsName());
				}

			}

			@Override
			public void sperrung(final OberflaechenBerechtigungEreignis e) {
				_debug.fine("Info Sperrung erhalten: " + e.hatFreigabe());
				List<SystemObject> liste1 = e.getSystemObjekteFreigabe();
				List<SystemObject> liste2 = e.getSystemObjekteSperrung();
				for (SystemObject so : liste1) {
					_debug.fine("Objekte Freigabe: " + so);
				}
				for (SystemObject so : liste2) {
					_debug.fine("Objekte Sperrung: " + so);
				}
				List<OberflaechenFunktion> liste3 = e.getOberflaechenFunktionFreigabe();
				List<OberflaechenFunktion> liste4 = e.getOberflaechenFunktionSperrung();
				for (OberflaechenFunktion of : liste3) {
					_debug.fine("Funktion Freigabe: " + of.getFunktionsName());
				}
				for (OberflaechenFunktion of : liste4) {
					_debug.fine("Funktion Sperrung: " + of.getFunktionsName());
					if (_oberflaechenElemente.containsKey(of.getFunktionsName())) {
						Object object = _oberflaechenElemente.get(of.getFunktionsName());
						if (object instanceof Button) {
							Button button = (Button) object;
							button.setEnabled(false);
						} else if (object instanceof Button[]) {
							for (Button button : (Button[]) object) {
								button.setEnabled(false);
							}
						}
					}
				}
			}

		};

		de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation.getInstanz()
				.hinzufuegenOberflaechenBenutzerZuhoerer(_berechtigungsZuhoerer);
		OberflaechenFunktion funktion1 = new OberflaechenFunktion(
				"de.aldenor.buv.plugin.automatikprogramme."
						+ "verwaltung.verwaltungsTabelleComp.schaltflaeche.neu", _berechtigungsZuhoerer,
				"de.aldenor.buv.plugin.automatikprogramme.verwaltung" + ".verwaltungsTabelleComp", "anlegen");
		OberflaechenFunktion funktion2 = new OberflaechenFunktion(
				"de.aldenor.buv.plugin.automatikprogramme."
						+ "verwaltung.verwaltungsTabelleComp.schaltflaeche.bearbeiten",
				_berechtigungsZuhoerer, "de.aldenor.buv.plugin.automatikprogramme.verwaltung"
						+ ".verwaltungsTabelleComp", "bearbeiten");
		OberflaechenFunktion funktion3 = new OberflaechenFunktion(
				"de.aldenor.buv.plugin.automatikprogramme."
						+ "verwaltung.verwaltungsTabelleComp.schaltflaeche.kopieren",
				_berechtigungsZuhoerer, "de.aldenor.buv.plugin.automatikprogramme.verwaltung"
						+ ".verwaltungsTabelleComp", "kopieren");
		OberflaechenFunktion funktion4 = new OberflaechenFunktion(
				"de.aldenor.buv.plugin.automatikprogramme."
						+ "verwaltung.verwaltungsTabelleComp.schaltflaeche.loeschen",
				_berechtigungsZuhoerer, "de.aldenor.buv.plugin.automatikprogramme.verwaltung"
						+ ".verwaltungsTabelleComp", "loeschen");

		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion1);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion2);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion3);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion4);

		_oberflaechenElemente.put(funktion1.getFunktionsName(), buttonNeu);
		// Both edit buttons share the "bearbeiten" function and are registered together under its
		// key, so permission events for "bearbeiten" reach both of them.
		_oberflaechenElemente.put(funktion2.getFunktionsName(), new Button[] {
				buttonParameterBearbeiten, buttonParameterBearbeitenInEinemReiter });
		_oberflaechenElemente.put(funktion3.getFunktionsName(), buttonKopieren);
		_oberflaechenElemente.put(funktion4.getFunktionsName(), buttonLoeschen);
	}

	/**
	 * Hole die Kontrolle ueber die View
	 * 
	 * @return der View
	 */
	public TableViewer getTvUrsachenEinheit() {
		return _tvUrsachenEinheit;
	}

	@Override
	public void dispose() {
		KmdParameter kp = _kommandoZeilenParameter
				.getKommandoZeilenParameter("-berechtigungsKonzept");
		// The listener is removed only when the same parameter was "true" at creation, matching
		// its registration in init.
		if (kp.getWert().equals("true")) {
			de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation.getInstanz()
					.entferneOberflaechenBenutzerZuhoerer(_berechtigungsZuhoerer);
		}
		super.dispose();
	}

	/**
	 * Bestimme den Zustand der Schaltflaechen
	 */
	private void bestimmeZustandButtons() {
		// Hol mir die Objekttypid
		buttonUEMQAnlegen.setEnabled(isUrsachenEinheitenMQErstellenMoeglich());
		buttonUEUFDAnlegen.setEnabled(isUrsachenEinheitenUFDErstellenMoeglich());
		buttonZuordnungMessquerschnitte.setEnabled(isButtonZuordnungMessquerschnitteMoeglich());
		buttonZuordnungUmfelddaten.setEnabled(isButtonZuordnungUmfeldDatenMoeglich());

		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length == 0)) {
			buttonParameterBearbeiten.setEnabled(false);
			buttonParameterBearbeitenInEinemReiter.setEnabled(false);
			buttonParameterUEBearbeiten.setEnabled(false);
			buttonSchaltBild.setEnabled(false);
			buttonLoeschen.setEnabled(false);
			buttonKopieren.setEnabled(false);
			buttonZuordnungMessquerschnitte.setEnabled(false);
		} else {
			buttonParameterUEBearbeiten.setEnabled(true);
			buttonSchaltBild.setEnabled(true);
			buttonLoeschen.setEnabled(true);
			// A single selection always enables the separate parameter view. The shared view is
			// switched off here, even for types listed in
			// _ursachenEinheitenFuerVersorgungInEinemReiter.
			if (_eintragUrsachenEinheit.length == 1) {
				buttonKopieren.setEnabled(true);
				// Bestimme ob parametrieren moeglich ist
				buttonParameterBearbeiten.setEnabled(true);
				buttonParameterBearbeitenInEinemReiter.setEnabled(false);
			} else {
				buttonKopieren.setEnabled(false);
				// bestimme Zustand des Knopfes Parameter bearbeiten
				boolean bearbeiten = true;
				String pid = null;
				// Multiple selections can be edited together only if every entry has the same
				// object type pid.
				for (EintragUrsachenEinheit eue : _eintragUrsachenEinheit) {
					if (pid == null) {
						pid = eue.getPidObjTyp();
					} else {
						if (!(pid.equals(eue.getPidObjTyp()))) {
							bearbeiten = false;
						}
					}
				}
				buttonParameterBearbeiten.setEnabled(bearbeiten);
				System.out.println("VerwaltungsTabelleComp.bestimmeZustandButtons() " + pid);
				boolean bearbeiten2 = bearbeiten;
				// The shared-tab button additionally requires that common type to be listed in
				// _ursachenEinheitenFuerVersorgungInEinemReiter.
				if (bearbeiten2) {
					bearbeiten2 = false;
					for (String s : _ursachenEinheitenFuerVersorgungInEinemReiter) {
						if (pid.equals(s)) {
							bearbeiten2 = true;
						}
					}
				}
				buttonParameterBearbeitenInEinemReiter.setEnabled(bearbeiten2);
			}
		}

	}

	/**
	 * Bestimme ob fuer die ueber dieser Knopf freigegeben werden soll
	 * 
	 * @return wenn true dann freigabe
	 */
	private boolean isButtonZuordnungUmfeldDatenMoeglich() {
		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length == 0)) {
			return false;
		}
		// Every selected entry must have a type listed for UFD assignment; a single mismatch
		// disables the button.
		for (EintragUrsachenEinheit eue : _eintragUrsachenEinheit) {
			String pid = eue.getPidObjTyp();
			boolean gefunden = false;
			for (String s : _ursachenEinheitenMitUFDZuordnung) {
				if (pid.equals(s)) {
					gefunden = true;
				}
			}
			if (!gefunden) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Bestimme ob fuer die ueber dieser Knopf freigegeben werden soll
	 * 
	 * @return wenn true dann freigabe
	 */
	private boolean isButtonZuordnungMessquerschnitteMoeglich() {
		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length == 0)) {
			return false;
		}
		// Every selected entry must have a type listed for MQ assignment.
		for (EintragUrsachenEinheit eue : _eintragUrsachenEinheit) {
			String pid = eue.getPidObjTyp();
			boolean gefunden = false;
			for (String s : _ursachenEinheitenMitMQZuordnung) {
				if (pid.equals(s)) {
					gefunden = true;
				}
			}
			if (!gefunden) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Bestimme ob des Objekt angelegt werden soll
	 * 
	 * @return wenn true dann anlegen
	 */
	private boolean isUrsachenEinheitenMQErstellenMoeglich() {
		boolean anwaehlbar = false;
		// Hole die selektierten Objekte
		int index = _comboObjTypFilter.getSelectionIndex();
		String nameTyp = _comboObjTypFilter.getItem(index);
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DataModel dataModel = connection.getDataModel();
		// The button is enabled only when the combo shows the name of one of the MQ automatic
		// types. It is disabled for "Alle Ursacheneinheiten".
		for (String pid : _ursachenEinheitenMQAutomatisch) {
			if (dataModel.getObject(pid).getName().equals(nameTyp)) {
				anwaehlbar = true;
			}
		}
		return anwaehlbar;
	}

	/**
	 * Bestimme ob des Objekt angelegt werden soll
	 * 
	 * @return wenn true dann anlegen
	 */
	private boolean isUrsachenEinheitenUFDErstellenMoeglich() {
		boolean anwaehlbar = false;
		// Hole die selektierten Objekte
		int index = _comboObjTypFilter.getSelectionIndex();
		String nameTyp = _comboObjTypFilter.getItem(index);
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DataModel dataModel = connection.getDataModel();
		for (String pid : _ursachenEinheitenUFDAutomatisch) {
			if (dataModel.getObject(pid).getName().equals(nameTyp)) {
				anwaehlbar = true;
			}
		}
		return anwaehlbar;
	}

	/**
	 * Zeige das Schaltbild
	 */
	private void aktionSchaltBildVersorung() {

		if ((_eintragUrsachenEinheit == null) || (_eintragUrsachenEinheit.length <= 0)) {
			MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb1.setText("Fehler");
			mb1.setMessage("Es muss ein Eintrag Automatikporgramm selektiert werden!");
			mb1.open();
		} else {
			String pidObjTyp = _eintragUrsachenEinheit[0].getPidObjTyp();
			if ((pidObjTyp == null) || (pidObjTyp.length() == 0)) {
				Activator.getDefault().getLog()
						.log(new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
										+ ".verwaltungsTabelleComp",
								"Kein Objekttyp zur Parametrisierung vorhanden!"));
			} else {
				String viewID = EinzelmassnahmenViewParameter.ID;
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < _eintragUrsachenEinheit.length; i++) {
					String s = _eintragUrsachenEinheit[i].getPid();
					if (i < _eintragUrsachenEinheit.length - 1) {
						sb.append(s + ";");
					} else {
						sb.append(s);
					}
				}
				if (pidObjTyp.equals("typ.sswSbaUeAutarkprogramm")) {
					viewID = ViewSchaltbildVersorgungAutarkProgramm.ID;
					sb = new StringBuffer();
					ClientDavInterface connection = DaVKommunikation.getInstanz().getConnection();
					List<SystemObject> elements = connection.getDataModel()
							.getType("typ.sswSbaStreckenBeeinflussungsAnlage")
							.getElements();
					if (elements.size() > 0) {
						sb.append(elements.get(0).getPid());
					}
				}
				String uePid = sb.toString();

				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();

				try {
					System.out.println(viewID + " : " + uePid);
					page.showView(viewID, uePid, IWorkbenchPage.VIEW_CREATE);
					IViewReference ref = page.findViewReference(viewID, uePid);
					EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
					if (modelService != null) {
						if (ref != null) {
							modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
							IWorkbenchPart wbPart = ref.getPart(false);
							Shell shell = wbPart.getSite().getShell();

							shell.setSize(600, 700);
							ref.getView(true);
						}
					} else {
						System.out.println("Perspective ist null!");
					}
				} catch (PartInitException e) {
					e.printStackTrace();
					Activator.getDefault().getLog()
							.log(new Status(
									IStatus.ERROR,
									"de.aldenor.buv.plugin.automatikprogramme.verwaltung"
											+ ".verwaltungsTabelleComp",
									"ParameterView zur Ursacheneinheit " + pidObjTyp
											+ " nicht vorhanden!"));
				}
			}
		}
		bestimmeZustandButtons();

	}

	/**
	 * Methode zum erzeugen von Ursachen Einheiten bei MQ
	 */
	private void aktionErzeugeUEMQ() {

		// Hole alle Messquerschnitte
		List<String> objekte = new ArrayList<String>();
		// Exactly one SBA branch is expected to apply. For any other SBA the list stays empty and
		// nothing is created.
		if (ProjektSpezifischeEinstellungen.getInstance().getSba() == ProjektSpezifischeEinstellungen.SBA.A14) {
			objekte = bestimmeMqSbaA14();
		}
		if (ProjektSpezifischeEinstellungen.getInstance().getSba() == ProjektSpezifischeEinstellungen.SBA.B27) {
			objekte = bestimmeMqSbaB27();
		}
		if (ProjektSpezifischeEinstellungen.getInstance().getSba() == ProjektSpezifischeEinstellungen.SBA.A8) {
			objekte = bestimmeMqSbaA8();
		}

		// Hole das Datenmodell der Objekte
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DataModel dataModel = connection.getDataModel();

		// Hole die selektierten Objekte
		int index = _comboObjTypFilter.getSelectionIndex();
		String nameTyp = _comboObjTypFilter.getItem(index);
		SystemObject soUE = null;
		for (String pid : _ursachenEinheitenMQAutomatisch) {
			if (dataModel.getObject(pid).getName().equals(nameTyp)) {
				soUE = dataModel.getObject(pid);
			}
		}

		// Erzeuge die Dynamischen Objekte fuer die Ursachenen Einheiten
		String pidTyp = soUE.getPid();

		// Hole die Verwaltung fuer dynamische Objekte
		ParaVerwaltungDynamischerObjekte v = ParaVerwaltungDynamischerObjekte.getInstance();

		// Lege Daten zur Dynamischen Objekten an
		List<ResultData> paraDynObjekte = null;
		// The default configuration area is assigned only if none exists yet. Its data is handed
		// to the Urlasser dialog and is undone again if the dialog is cancelled.
		if (!v.isKonfigurationsBereichDefiniert(pidTyp)) {
			// Erweitere die Objekte und Optionen und melde die Parameter
			// an
			System.out.println("VerwaltungsTabelleComp.aktionErzeugeUEMQ() "
					+ "Erweitere Parameter für " + pidTyp);
			v.erzeugeZuordnungZuDefaultBereich(pidTyp);
			paraDynObjekte = v.getDatenFuerDaV();
		}

		// Frage ob sicher?
		// Hole die Urlasser
		final UrlasserDialog urlasserDialog = new UrlasserDialog(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell());
		// When the dialog is cancelled, only an assignment made by this call is removed. An area
		// that already existed stays untouched.
		if (!urlasserDialog.anzeigen(paraDynObjekte).getEingabeOk()) {
			if (paraDynObjekte != null) {
				v.loescheZuordnungZuDefaultBereich(pidTyp);
			}
			return;
		}
		// The type name minus "UrsachenEinheit" becomes the name prefix. For a type
		// "XUrsachenEinheit" and postfix "_MQ1", the name is "X_MQ1" and the pid is the project
		// prefix + "X_MQ1" with all spaces removed.
		String praefix = nameTyp.replace("UrsachenEinheit", "");

		for (String postfix : objekte) {
			// Erzeuge neues Objekt
			String nameUE = praefix + postfix;

			EintragUrsachenEinheit eintragUrsachenEinheit = new EintragUrsachenEinheit();
			// substring(0, length) returns the whole string; only the replaceAll changes it.
			String pidName = nameUE.substring(0, nameUE.length()).replaceAll(" ", "");
			eintragUrsachenEinheit.setName(nameUE);
			String praefixProjekt = ProjektSpezifischeEinstellungen.getInstance()
					.getPraefixUrsachenEinheit();
			eintragUrsachenEinheit.setPid(praefixProjekt + pidName);
			eintragUrsachenEinheit.setObjTyp((SystemObjectType) soUE);

			// Erzeuge Parameterdatensatz
			// Anmelden an DatenVerteiler
			if (!_daVKommunikation.isObjektVorhanden(eintragUrsachenEinheit.getPid())) {
				_daVKommunikation.erzeugeUrsachenEinheitEintrag(eintragUrsachenEinheit);
			}

		}
	}

	private List<String> bestimmeMqSbaA14() {
		return Arrays.asList(new String[] { "_180-60_NO_MQ_702_HFB1", "_180-61_SW_MQ_180_HFB1",
				"_181-40_NO_MQ_175_HFB1", "_181-40_SW_MQ_175_HFB1", "_182-17_NO_MQ_710_HFB1",
				"_182-41_SW_MQ_170_HFB1", "_183-75_NO_MQ_718_HFB1", "_183-75_SW_MQ_718_HFB1",
				"_184-30_NO_MQ_160_HFB1", "_184-30_SW_MQ_160_HFB1", "_185-20_NO_MQ_720_HFB1",
				"_185-23_SW_MQ_720_HFB1", "_186-03_SW_MQ_158_HFB1", "_186-23_NO_MQ_158_HFB1",
				"_186-80_NO_MQ_730_HFB1", "_186-85_SW_MQ_730_HFB1", "_187-85_NO_MQ_150_HFB1",
				"_187-85_SW_MQ_150_HFB2", "_188-22_SW_MQ_150_HFB1", "_188-67_NO_MQ_740_HFB1",
				"_190-56_NO_MQ_750_HFB1", "_190-56_SW_MQ_750_HFB1", "_191-28_NO_MQ_130_HFB1",
				"_191-28_SW_MQ_130_HFB1", "_192-20_NO_MQ_760_HFB1", "_192-69_SW_MQ_125_HFB1",
				"_193-46_NO_MQ_770_HFB1", "_193-47_SW_MQ_770_HFB1", "_194-00_SW_MQ_120_HFB1",
				"_194-95_NO_MQ_780_HFB1", "_194-95_SW_MQ_780_HFB1", "_195-67_NO_MQ_110_HFB1",
				"_195-67_SW_MQ_110_HFB1" });
	}

	private List<String> bestimmeMqSbaB27() {
		return Arrays.asList(new String[] { "_MA_Verkehr_AQ_1T", "_MA_Verkehr_AQ_2T",
				"_MA_Verkehr_AQ_3T", "_MA_Verkehr_AQ_4T", "_MA_Verkehr_AQ_5T", "_MA_Verkehr_AQ_6T",
				"_MA_Verkehr_AQ_7T", "_MA_Verkehr_AQ_8T", "_MA_Verkehr_AQ_9T", "_MA_Verkehr_AQ_10T",
				"_MA_Verkehr_AQ_11T", "_MA_Verkehr_AQ_12T", "_MA_Verkehr_AQ_13T",
				"_MA_Verkehr_AQ_14T", "_MA_Verkehr_AQ_15T", "_MA_Verkehr_AQ_1S",
				"_MA_Verkehr_AQ_2S", "_MA_Verkehr_AQ_3S", "_MA_Verkehr_AQ_4S", "_MA_Verkehr_AQ_5S",
				"_MA_Verkehr_AQ_6S", "_MA_Verkehr_AQ_7S", "_MA_Verkehr_AQ_8S", "_MA_Verkehr_AQ_9S",
				"_MA_Verkehr_AQ_10S", "_MA_Verkehr_AQ_11S", "_MA_Verkehr_AQ_12S",
				"_MA_Verkehr_AQ_13S", "_MA_Verkehr_AQ_14S", "_MA_Verkehr_AQ_15S",
				"_MA_Verkehr_AQ_16S", "_MA_Verkehr_AQ_17S", "_MA_Verkehr_AQ_18S" });
	}

	private List<String> bestimmeMqSbaA8() {
		List<String> namen = new ArrayList<String>();
		List<SystemObject> objekte = Tools.getSystemObjekte("typ.messQuerschnitt");
		for (SystemObject so : objekte) {
			String name = so.getName().replace("MQ SBA A8 Stgt ", "");
			if (name.contains(" FR Karlsruhe")) {
				name = "_FR-KA_MQ-" + name.replace(" FR Karlsruhe", "");
			} else if (name.contains(" FR München")) {
				name = "_FR-M_MQ-" + name.replace(" FR München", "");
			}

			namen.add(name);
		}
		return namen;
	}

	/**
	 * Methode zum erzeugen von Ursachen Einheiten bei UFD
	 */
	private void aktionErzeugeUEUFD() {

		// Hole das Datenmodell der Objekte
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DataModel dataModel = connection.getDataModel();

		// Hole die selektierten Objekte
		int index = _comboObjTypFilter.getSelectionIndex();
		String nameTyp = _comboObjTypFilter.getItem(index);
		SystemObject soUE = null;
		for (String pid : _ursachenEinheitenUFDAutomatisch) {
			if (dataModel.getObject(pid).getName().equals(nameTyp)) {
				soUE = dataModel.getObject(pid);
			}
		}
		// Hole die Namen der anzulegenden Ursacheneinheiten
		List<String> objekte = new ArrayList<String>();
		if (ProjektSpezifischeEinstellungen.getInstance().getSba() == ProjektSpezifischeEinstellungen.SBA.A14) {
			objekte = bestimmeUFDSbaA14();
		}
		if (ProjektSpezifischeEinstellungen.getInstance().getSba() == ProjektSpezifischeEinstellungen.SBA.B27) {
			objekte = bestimmeUFDSbaB27();
		}
		if (ProjektSpezifischeEinstellungen.getInstance().getSba() == ProjektSpezifischeEinstellungen.SBA.A8) {
			// soUE is dereferenced here already, before the null-sensitive use further down.
			objekte = bestimmeUFDSbaA8(soUE.getPid());
		}

		// Erzeuge die Dynamischen Objekte fuer die Ursachenen Einheiten
		String pidTyp = soUE.getPid();
		// Hole die Verwaltung fuer dynamische Objekte
		ParaVerwaltungDynamischerObjekte v = ParaVerwaltungDynamischerObjekte.getInstance();

		// Lege Daten zur Dynamischen Objekten an
		List<ResultData> paraDynObjekte = null;
		if (!v.isKonfigurationsBereichDefiniert(pidTyp)) {
			// Erweitere die Objekte und Optionen und melde die Parameter
			// an
			System.out.println("VerwaltungsTabelleComp.aktionErzeugeUEUFD() "
					+ "Erweitere Parameter für " + pidTyp);
			v.erzeugeZuordnungZuDefaultBereich(pidTyp);
			paraDynObjekte = v.getDatenFuerDaV();
		}

		// Frage ob sicher?
		// Hole die Urlasser
		final UrlasserDialog urlasserDialog = new UrlasserDialog(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell());
		if (!urlasserDialog.anzeigen(paraDynObjekte).getEingabeOk()) {
			if (paraDynObjekte != null) {
				v.loescheZuordnungZuDefaultBereich(pidTyp);
			}
			return;
		}

		for (String nameUE : objekte) {
			// Erzeuge neues Objekt

			EintragUrsachenEinheit eintragUrsachenEinheit = new EintragUrsachenEinheit();
			String pidName = nameUE.substring(0, nameUE.length()).replaceAll(" ", "");
			eintragUrsachenEinheit.setName(nameUE);
			String praefixProjekt = ProjektSpezifischeEinstellungen.getInstance()
					.getPraefixUrsachenEinheit();
			eintragUrsachenEinheit.setPid(praefixProjekt + pidName);
			eintragUrsachenEinheit.setObjTyp((SystemObjectType) soUE);

			// Erzeuge Parameterdatensatz
			// Anmelden an DatenVerteiler
			if (!_daVKommunikation.isObjektVorhanden(eintragUrsachenEinheit.getPid())) {
				_daVKommunikation.erzeugeUrsachenEinheitEintrag(eintragUrsachenEinheit);
			}

		}
	}

	private List<String> bestimmeUFDSbaA14() {
		return Arrays.asList(new String[0]);
	}

	private List<String> bestimmeUFDSbaB27() {
		return Arrays.asList(new String[0]);
	}

	private List<String> bestimmeUFDSbaA8(String pid) {
		System.out.println("VerwaltungsTabelleComp.bestimmeUFDSbaA8() " + pid);
		List<String> namen = new ArrayList<String>();
		// Each of 11 stations UDE01..UDE11 gets 12 names, giving 132 in total.
		// String.format("UDE%02d", 3) gives "UDE03".
		if (pid.equals("typ.sswSbaUeNässewarnung")) {
			for (int i = 1; i <= 11; i++) {
				String s = String.format("UDE%02d", i);
				namen.add("Nässe120-Nass1_" + s + "_Tag");
				namen.add("Nässe120-Nass1_" + s + "_Nacht");
				namen.add("Nässe100-Nass2_" + s + "_Tag");
				namen.add("Nässe100-Nass2_" + s + "_Nacht");
				namen.add("Nässe80-Nass2-v_" + s + "_Tag");
				namen.add("Nässe80-Nass2-v_" + s + "_Nacht");
				namen.add("Nässe80-Nass3_" + s + "_Tag");
				namen.add("Nässe80-Nass3_" + s + "_Nacht");
				namen.add("Nässe60-Nass4-5_" + s + "_Tag");
				namen.add("Nässe60-Nass4-5_" + s + "_Nacht");
				namen.add("Nässe60-Nass2-3-v_" + s + "_Tag");
				namen.add("Nässe60-Nass2-3-v_" + s + "_Nacht");
			}
		}
		// 11 stations times 10 names gives 110 entries.
		if (pid.equals("typ.sswSbaUeNebelwarnung")) {
			for (int i = 1; i <= 11; i++) {
				String s = String.format("UDE%02d", i);
				namen.add("Sicht100-Stufe1_" + s + "_Tag");
				namen.add("Sicht100-Stufe1_" + s + "_Nacht");
				namen.add("Sicht100-Stufe2_" + s + "_Tag");
				namen.add("Sicht100-Stufe2_" + s + "_Nacht");
				namen.add("Sicht80-Stufe3_" + s + "_Tag");
				namen.add("Sicht80-Stufe3_" + s + "_Nacht");
				namen.add("Sicht60-Stufe4_" + s + "_Tag");
				namen.add("Sicht60-Stufe4_" + s + "_Nacht");
				namen.add("Sicht40-Stufe5_" + s + "_Tag");
				namen.add("Sicht40-Stufe5_" + s + "_Nacht");
			}
		}
		// 11 stations give 11 names, "Glätte_UDE01".."Glätte_UDE11".
		if (pid.equals("typ.sswSbaUeGlättewarnung")) {
			for (int i = 1; i <= 11; i++) {
				String s = String.format("UDE%02d", i);
				namen.add("Glätte_" + s);
			}
		} else {
			return namen;
		}
		return namen;
	}

}
