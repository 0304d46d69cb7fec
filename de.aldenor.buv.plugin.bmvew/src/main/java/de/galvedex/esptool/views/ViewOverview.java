/*
 * Shows the key/value pairs of a settings store (EinstellungenSpeicher) in an Eclipse view, with a
 * two-column table above a read-only detail text. The view-menu actions Laden and Speichern open a
 * dialog that picks a subject and a storage location. Loading copies the chosen store into _esp
 * and makes it the table input; saving writes _esp to the chosen target. The content provider
 * rebuilds EspParameter rows from _esp on every refresh, a selection fills the detail text, and
 * the context-menu delete removes the selected keys from _esp. _esp stays null until the first
 * load, so saving and deleting do nothing before then.
 */
package de.galvedex.esptool.views;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.galvedex.esptool.dlgs.DaVKommunikationExt;
import de.aldenor.buv.rw.basislib.einstellungen.dialog.DialogBenutzerWaehler;
import de.galvedex.esptool.dlgs.EinstellungenWaehlerExt;
import de.galvedex.esptool.dlgs.EnumSpeicherOrt;
import de.galvedex.esptool.dlgs.EnumSubjekt;
import de.galvedex.esptool.dlgs.LadeSpeicherDialogMenu;
import de.galvedex.esptool.dlgs.SpeicherInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Anzeigen der Konfigurationsdaten
 */
public class ViewOverview extends ViewPart {

	/** ID der View */
	public static final String ID = "de.galvedex.esptool.views.ViewOverview"; //$NON-NLS-1$

	/**
	 * Created lazily by getGrpOverview; it also holds the table viewer.
	 */
	private Group _grpOverview;

	private Group _grpDetail;

	/**
	 * Created inside getGrpOverview, so the context menu can only be attached after that method
	 * has run.
	 */
	private TableViewer _tv;

	/**
	 * Written only by the table's selection listener; it exists once getGrpDetail has run, which
	 * createPartControl does right after building the table.
	 */
	private Text _textDetail;

	/**
	 * The view's own working copy of the shown settings; every load replaces it with a new
	 * instance, and deletions change only this instance.
	 */
	private EinstellungenSpeicher _esp;

	private Composite _top;

	/**
	 * The constructor.
	 */
	public ViewOverview() {
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		// Set the context help for this view part
		_top = new Composite(parent, SWT.NONE);
		// Links the top composite to a help context, so the workbench help opens that topic for
		// this view.
		PlatformUI
				.getWorkbench()
				.getHelpSystem().setHelp(_top, "de.galvedex.esptool.espTool"); //$NON-NLS-1$

		// One column, so the overview group sits above the detail group; both GridData below grab
		// excess vertical space, so the two groups share extra height.
		_top.setLayout(new GridLayout(1, false));

		GridData gdGrpOverview = new GridData();
		gdGrpOverview.grabExcessHorizontalSpace = true;
		gdGrpOverview.grabExcessVerticalSpace = true;
		gdGrpOverview.horizontalAlignment = SWT.FILL;
		gdGrpOverview.verticalAlignment = SWT.FILL;
		// The table group is created here, before the detail group, so _tv exists for the context
		// menu set up below.
		getGrpOverview(_top).setLayoutData(gdGrpOverview);

		GridData gdGrpDetail = new GridData();
		gdGrpDetail.grabExcessHorizontalSpace = true;
		gdGrpDetail.grabExcessVerticalSpace = true;
		gdGrpDetail.horizontalAlignment = SWT.FILL;
		gdGrpDetail.verticalAlignment = SWT.FILL;
		getGrpDetail(_top).setLayoutData(gdGrpDetail);

		// genActions needs only the view site, but verankereKontextMenu uses _tv and must come
		// after getGrpOverview.
		genActions();
		verankereKontextMenu();
	}

	/**
	 * Übersicht
	 * 
	 * @param parent Elternkomponente
	 * @return Gruppe mit der Parametertabelle
	 */
	private Group getGrpOverview(Composite parent) {
		// A second call returns the existing group and ignores the parent passed in.
		if (_grpOverview == null) {
			_grpOverview = new Group(parent, SWT.NONE);
			_grpOverview.setText("Übersicht"); //$NON-NLS-1$
			// SWT.MULTI allows several rows to be selected, which the delete action relies on;
			// FULL_SELECTION highlights the whole row.
			_tv = new TableViewer(_grpOverview, SWT.MULTI | SWT.H_SCROLL
					| SWT.V_SCROLL | SWT.FULL_SELECTION);

			_tv.addSelectionChangedListener(new ISelectionChangedListener() {

				public void selectionChanged(SelectionChangedEvent event) {
					ISelection selection = event.getSelection();
					// An empty selection clears the detail text; if the first element is not an
					// EspParameter, the text keeps its previous content.
					if ((!selection.isEmpty())
							&& selection instanceof StructuredSelection) {
						StructuredSelection ss = (StructuredSelection) selection;
						Object firstElement = ss.getFirstElement();
						if (firstElement instanceof EspParameter) {
							EspParameter par = (EspParameter) firstElement;
							_textDetail.setText(par.getValue());
						}
					} else {
						_textDetail.setText(""); //$NON-NLS-1$
					}
				}
			});

			Table table = _tv.getTable();

			// Column order must match LP.getColumnText: index 0 is the key, index 1 the value.
			TableColumn tcKey = new TableColumn(table, SWT.LEFT);
			tcKey.setText("Key"); //$NON-NLS-1$
			tcKey.setWidth(200);

			TableColumn tcValue = new TableColumn(table, SWT.LEFT);
			tcValue.setText("Value"); //$NON-NLS-1$
			tcValue.setWidth(400);

			table.setHeaderVisible(true);
			table.setLinesVisible(true);

			// The providers are set before any input, so the table stays empty until aktionLaden
			// calls setInput.
			_tv.setContentProvider(new CP());
			_tv.setLabelProvider(new LP());

			_grpOverview.setLayout(new FillLayout());
		}
		return _grpOverview;
	}

	/**
	 * Detail
	 * 
	 * @param parent Elternkomponente
	 * @return Gruppe mit dem Detailtext
	 */
	private Group getGrpDetail(Composite parent) {
		if (_grpDetail == null) {
			_grpDetail = new Group(parent, SWT.NONE);
			_grpDetail.setText("Detail"); //$NON-NLS-1$

			// Read-only; its text changes only through the selection listener.
			_textDetail = new Text(_grpDetail, SWT.H_SCROLL | SWT.V_SCROLL);
			_textDetail.setEditable(false);

			_grpDetail.setLayout(new FillLayout());
		}
		return _grpDetail;
	}

	/**
	 * Kontextmenü für Tabelle verankern
	 */
	private void verankereKontextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied before each display, so fuelleKontextMenu builds a fresh Löschen
		// action every time the menu opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fuelleKontextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(_tv.getControl());
		_tv.getControl().setMenu(menu);
		// Registering with the site lets other contributions be added to this menu for the table
		// viewer.
		getSite().registerContextMenu(menuMgr, _tv);
	}

	/**
	 * Kontextmenü mit den entsprechenden Menueinträgen füllen
	 */
	private void fuelleKontextMenu(IMenuManager manager) {
		// The action reads the selection only when it runs; with nothing selected, the delete
		// method changes nothing.
		Action actionLoeschen = new Action() {
			public void run() {
				aktionSelektionAusEspLoeschen();
			}
		};
		actionLoeschen.setText("&Löschen"); //$NON-NLS-1$
		actionLoeschen
				.setToolTipText("Löscht die selektierten Parameter aus dem Einstellungenspeicher."); //$NON-NLS-1$
		manager.add(actionLoeschen);
	}

	/**
	 * Aktionen generieren
	 */
	private void genActions() {
		// Both actions go into the view's drop-down menu; the ids let them be found in that menu.
		IMenuManager mm = getViewSite().getActionBars().getMenuManager();
		{
			// Laden
			Action aLaden = new Action("&Laden") { //$NON-NLS-1$
				public void run() {
					aktionLaden();
				}
			};
			aLaden.setId("de.galvedex.esptool.views.ViewOverview.aLaden"); //$NON-NLS-1$
			mm.add(aLaden);
		}
		{
			// Speichern
			Action aSpeichern = new Action("&Speichern") { //$NON-NLS-1$
				public void run() {
					aktionSpeichern();
				}
			};
			aSpeichern.setId("de.galvedex.esptool.views.ViewOverview.aSpeichern"); //$NON-NLS-1$
			mm.add(aSpeichern);
		}

	}

	/**
	 * Passing the focus request to the top composite.
	 */
	public void setFocus() {
		// Guards calls that arrive before createPartControl has built the controls.
		if (_top != null) {
			_top.setFocus();
		}
	}

	/**
	 * Laden
	 */
	private void aktionLaden() {
		// Dialog anzeigen, um Quelle auszuwählen.
		LadeSpeicherDialogMenu ladeDlg = new LadeSpeicherDialogMenu(
				PlatformUI.getWorkbench().getDisplay().getActiveShell());
		// The dialog result's subject and location together pick the source; a null subject leaves
		// espLaden null.
		SpeicherInfo speicherInfo = ladeDlg
				.oeffne(LadeSpeicherDialogMenu.EnumDialogSpeichernLaden.laden);
		EnumSpeicherOrt speicherOrt = speicherInfo.getSpeicherOrt();
		EnumSubjekt subjekt = speicherInfo.getSubjekt();

		EinstellungenSpeicher espLaden = null;

		// Subject and location must fit together: allgemein with benutzerLokal, for example,
		// matches no branch and loads nothing.
		if (subjekt != null) {
			if (subjekt == EnumSubjekt.allgemein) {
				if (speicherOrt == EnumSpeicherOrt.allgemeinNetzweit) {
					espLaden = EinstellungenWaehlerExt
							.getInstanz()
							.getEinstellungen(
									EinstellungenWaehler.EinstellungsArt.allgemeinNetzweit);
				} else if (speicherOrt == EnumSpeicherOrt.allgemeinLokal) {
					espLaden = EinstellungenWaehlerExt
							.getInstanz()
							.getEinstellungen(
									EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
				}
			}
			if (subjekt == EnumSubjekt.benutzerAngemeldet
					|| subjekt == EnumSubjekt.benutzerAuswahl) {
				// The logged-in user is the default; for benutzerAuswahl it is replaced by the
				// user picked in the dialog, and a null result skips loading.
				String benutzer = BenutzerAngemeldet.getInstanz().getName();
				if (subjekt == EnumSubjekt.benutzerAuswahl) {
					DialogBenutzerWaehler dlg = new DialogBenutzerWaehler(
							getSite().getShell());
					benutzer = dlg.oeffne();
				}
				if (benutzer != null) {
					if (speicherOrt == EnumSpeicherOrt.benutzerNetzweit) {
						espLaden = EinstellungenWaehlerExt
								.getInstanz()
								.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(
										benutzer);
					} else if (speicherOrt == EnumSpeicherOrt.benutzerLokal) {
						espLaden = EinstellungenWaehlerExt
								.getInstanz()
								.getEinstellungenSpeicherBenutzerBestimmtLokal(
										benutzer);

					}
				}
			}
		}

		// Copying through formatted XML into a new instance keeps later deletions in this view
		// from touching the store object the chooser returned.
		if (espLaden != null) {
			_esp = new EinstellungenSpeicher();
			_esp.einlesenXmlAusString(espLaden
					.ausgabeXmlFormatiert(true));
		} else {
			// When nothing was chosen the table is cleared, and _esp becomes an empty store rather
			// than null, so a later save writes an empty store.
			_esp = new EinstellungenSpeicher();
		}

		// Setting the input makes the viewer call CP.getElements and rebuild all rows.
		_tv.setInput(_esp);

	}

	/**
	 * Speichern
	 */
	private void aktionSpeichern() {
		// Before the first load there is nothing to save, so no dialog is shown.
		if (_esp != null) {
			// Dialog anzeigen, um Ziel auszuwählen.
			LadeSpeicherDialogMenu ladeDlg = new LadeSpeicherDialogMenu(
					PlatformUI.getWorkbench().getDisplay().getActiveShell());
			SpeicherInfo speicherInfo = ladeDlg
					.oeffne(LadeSpeicherDialogMenu.EnumDialogSpeichernLaden.speichern);
			EnumSpeicherOrt speicherOrt = speicherInfo.getSpeicherOrt();
			EnumSubjekt subjekt = speicherInfo.getSubjekt();

			if (subjekt != null) {
				if (subjekt == EnumSubjekt.allgemein) {
					if (speicherOrt == EnumSpeicherOrt.allgemeinNetzweit) {
						// The network-wide general target receives the store as an XML string; the
						// other targets receive the store object itself.
						DaVKommunikationExt
								.getInstanz()
								.setVoreinstellungenAllgemeinNetzweit(
										_esp.ausgabeXmlFormatiert(true));
					} else if (speicherOrt == EnumSpeicherOrt.allgemeinLokal) {
						EinstellungenWaehlerExt
								.getInstanz()
								.getEinstellungen(
										EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
						EinstellungenWaehlerExt.getInstanz()
								.sichereSpeicherAllgemeinLokal(_esp);
					}
				}
				// The user is chosen as in aktionLaden; a null user saves nothing.
				if (subjekt == EnumSubjekt.benutzerAngemeldet
						|| subjekt == EnumSubjekt.benutzerAuswahl) {
					String benutzer = BenutzerAngemeldet.getInstanz().getName();
					if (subjekt == EnumSubjekt.benutzerAuswahl) {
						DialogBenutzerWaehler dlg = new DialogBenutzerWaehler(
								getSite().getShell());
						benutzer = dlg.oeffne();
					}
					if (benutzer != null) {
						if (speicherOrt == EnumSpeicherOrt.benutzerNetzweit) {
							EinstellungenWaehlerExt
									.getInstanz()
									.sichereEinstellungenSpeicherBenutzerBestimmtNetzweit(
											benutzer, _esp);
						} else if (speicherOrt == EnumSpeicherOrt.benutzerLokal) {
							EinstellungenWaehlerExt
									.getInstanz()
									.sichereEinstellungenSpeicherBenutzerBestimmtLokal(
											benutzer, _esp);
						}
					}
				}
			}
		}

	}

	/**
	 * Löscht die selektierten Parameter aus dem Einstellungenspeicher
	 */
	private void aktionSelektionAusEspLoeschen() {
		if (_tv != null) {
			LinkedList<EspParameter> listeParameterLoeschen = new LinkedList<EspParameter>();

			// Selektierte Parameter sammeln
			ISelection selection = _tv.getSelection();
			// The selected rows are collected into a list first, and deletion happens only
			// afterwards.
			if (selection instanceof StructuredSelection) {
				StructuredSelection ss = (StructuredSelection) selection;
				if (!ss.isEmpty()) {
					for (@SuppressWarnings("rawtypes")
					Iterator it = ss.iterator(); it.hasNext();) {
						Object obj = it.next();
						if (obj != null && obj instanceof EspParameter) {
							listeParameterLoeschen.add((EspParameter) obj);
						}
					}
				}
			}

			// Rows are matched to _esp by key only. For example, selecting rows with keys a and b
			// calls loescheParameter twice, then refreshes once.
			if (_esp != null && listeParameterLoeschen.size() > 0) {
				for (EspParameter espParameter : listeParameterLoeschen) {
					_esp.loescheParameter(espParameter.getKey());
				}
				// The refresh runs getElements again, so the deleted keys drop out of the table.
				_tv.refresh();
			}
		}
	}

	/**
	 * ContentProvider
	 */
	private class CP implements IStructuredContentProvider {

		/**
		 * Rows are new EspParameter objects on each call, in HashMap iteration order, so they are
		 * unsorted. EspParameter does not override equals, so rows from one refresh never equal
		 * those from the one before. Input that is not a store gives an empty array.
		 */
		public Object[] getElements(Object inputElement) {
			LinkedList<EspParameter> liste = new LinkedList<EspParameter>();

			if (inputElement instanceof EinstellungenSpeicher) {
				EinstellungenSpeicher esp = (EinstellungenSpeicher) inputElement;
				// alle parameter
				HashMap<String, String> mapParameter = esp.getAlleParameter();
				Iterator<Map.Entry<String, String>> it = mapParameter.entrySet()
						.iterator();
				while (it.hasNext()) {
					Map.Entry<String, String> entry = it.next();
					String key = entry.getKey();
					String value = entry.getValue();
					EspParameter espParameter = new EspParameter(key, value);
					liste.add(espParameter);
				}

			}

			return liste.toArray(new EspParameter[liste.size()]);
		}

		/**
		 * No state is held here; the input lives in _esp.
		 */
		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	/**
	 * LabelProvider
	 */
	private class LP implements ITableLabelProvider {

		/**
		 * The table shows text only.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Never returns null: a null field, a foreign element or a column index other than 0 or 1
		 * all give an empty string.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String re = null;

			if (element != null && element instanceof EspParameter) {
				EspParameter esp = (EspParameter) element;
				switch (columnIndex) {
				case 0: {
					if (esp.getKey() != null) {
						re = esp.getKey();
					}
					break;
				}
				case 1: {
					if (esp.getValue() != null) {
						re = esp.getValue();
					}
					break;
				}
				default: {
					break;
				}
				}
			}
			if (re == null) {
				re = ""; //$NON-NLS-1$
			}
			return re;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

	}

	/**
	 * Struktur zum Speichern der Paramerlisteneinträge
	 */
	private class EspParameter {

		/**
		 * Set only by the constructor. Each object is a snapshot of one map entry, so it does not
		 * follow later changes to _esp.
		 */
		private String _key = null;
		private String _value = null;

		public EspParameter(String key, String value) {
			_key = key;
			_value = value;
		}

		/**
		 * @return Returns the key.
		 */
		public String getKey() {
			return _key;
		}

		/**
		 * @return Returns the value.
		 */
		public String getValue() {
			return _value;
		}

		@Override
		public String toString() {
			// For key "a" and a null value, this gives Key="a", Value="-"; a value that is
			// literally "-" prints the same way.
			StringBuffer sb = new StringBuffer();

			sb.append("Key="); //$NON-NLS-1$
			sb.append('"');
			if (getKey() != null) {
				sb.append(getKey());
			} else {
				sb.append("-"); //$NON-NLS-1$
			}
			sb.append('"');

			sb.append(", "); //$NON-NLS-1$

			sb.append("Value="); //$NON-NLS-1$
			sb.append('"');
			if (getValue() != null) {
				sb.append(getValue());
			} else {
				sb.append("-"); //$NON-NLS-1$
			}
			sb.append('"');

			return sb.toString();
		}
	}

}
