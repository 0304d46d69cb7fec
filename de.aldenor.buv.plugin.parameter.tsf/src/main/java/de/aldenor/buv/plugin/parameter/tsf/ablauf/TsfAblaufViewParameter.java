/*
 * An Eclipse view with one tab per system object named in its secondary id, each tab holding a
 * CompositeParameterProgramme editor filled with parameter data read through DaVKommunikation. Ok
 * and Übernehmen rebuild a fresh record of the attribute group from every tab's widget tree,
 * including the display elements placed in the graphical viewers, and keep only records that
 * differ from the editor's last known result. The changed records go to UrlasserDialog, and
 * editors take the new ResultData only when that dialog reports acceptance without error info.
 * init must run before createPartControl, because the memento and secondary id it stores decide
 * which tabs get built. getAdapter hands GEF the viewer and command stack of the innermost
 * selected tab.
 */
package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.tsf.common.DataHelper;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class TsfAblaufViewParameter extends ViewPart
{
	/**
	 * View id; the same string is registered as the help context of the main composite in
	 * createPartControl.
	 */
	public static String ID = "de.aldenor.buv.plugin.parameter.tsf.ablauftsf";
	private static Ansicht _ansichtAusEinstellungen = null;

	/**
	 * Attribute group for both reading and writing; the read calls in the tab code repeat this pid
	 * and the receive aspect as literals, so a change here must be made there as well.
	 */
	private static final String _attributgruppe = "atg.sswSbaTsfParaAblaufTSF";
	private static final String _aspektEmpfangen = "asp.parameterSoll";
	private static final String _aspektVersenden = "asp.parameterVorgabe";

	// Fields
	private Composite _composite = null;
	private Composite _composite3 = null;
	private Composite _compositeButton3 = null;
	private Button _buttonUbernehmen = null;
	private Button _buttonOk = null;
	private Button _buttonAbbrechen = null;
	private Button _buttonHilfe = null;

	/**
	 * Stays null when DaVKommunikation has no connection; then no tabs are built and saving always
	 * reports failure.
	 */
	private ClientDavInterface _connection = null;

	private CTabFolder _tabFolder = null;
	/**
	 * Either a single pid or several pids joined by ";", for example "a;b" yields two tabs.
	 */
	private String _secondViewId;
	private IMemento _memento;

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		// Kept for restoreState, which runs later from createPartControl once the widgets exist.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	private void restoreState()
	{
		if (_memento == null) return;
		// The stored value replaces the site's secondary id; a memento without this key gives null
		// here, and then createPartControl builds no tabs.
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(org.eclipse.ui.IMemento memento)
	{
		// Written under the same key restoreState reads, so the set of objects survives a
		// workbench restart.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	public TsfAblaufViewParameter()
	{
	}

	public void createPartControl(Composite parent)
	{
		_composite = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(new GridData());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.buv.plugin.parameter.tsf.ablauftsf");

		// The tab folder is created before the buttons so that the grid layout places the buttons
		// below it.
		createCompositeTab();
		createCompositeButton();
		// Must run before the connection check below, since it may change _secondViewId.
		restoreState();

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (_connection != null)
		{
			if (_secondViewId != null)
			{
				List<SystemObject> list;
				list = holeSystemObjekteAusSecondId();
				if (list.size() > 0)
				{
					erzeugeTabItems(list);
				}
			}
		}
	}

	private List<SystemObject> holeSystemObjekteAusSecondId()
	{
		List<SystemObject> list = new ArrayList<SystemObject>();
		// With a ";" each part is looked up separately and pids the data model returns null for
		// are dropped, so "a;x;b" with unknown x yields two objects.
		if (_secondViewId.contains(";"))
		{
			String[] split = _secondViewId.split(";");
			for (String s : split)
			{
				SystemObject so = _connection.getDataModel().getObject(s);
				if (so != null)
				{
					list.add(so);
				}
			}
			return list;
		}
		// A value without ";" is resolved as one pid; the list may still come back empty.
		SystemObject so = _connection.getDataModel().getObject(_secondViewId);
		if (so != null)
		{
			list.add(so);
		}
		return list;
	}

	private void createCompositeTab()
	{
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Tabulatoren der Objekte
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);
		// On tab change, reuse the tab's editor or build one if the tab's composite has no
		// children; tabs from erzeugeTabItems already contain an editor, so usually only a
		// relayout happens.
		_tabFolder.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				// The data key is the tab text, as stored in erzeugeTabItems; changing the tab
				// text after creation breaks this lookup.
				SystemObject so = (SystemObject)itemSel.getData(itemSel.getText());

				Composite cSel = (Composite)itemSel.getControl();
				Control[] children = cSel.getChildren();
				CompositeParameterProgramme tabComp = null;
				if (children.length == 0)
				{
					final GridData gridData = new GridData();
					gridData.horizontalAlignment = GridData.FILL;
					gridData.grabExcessHorizontalSpace = true;
					gridData.grabExcessVerticalSpace = true;
					gridData.verticalAlignment = GridData.FILL;

					// Reads the current parameter set synchronously with the receive aspect and
					// hands it to the new editor as its initial result.
					ResultData rd = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(so.getPid(), "atg.sswSbaTsfParaAblaufTSF", "asp.parameterSoll");
					tabComp = new CompositeParameterProgramme(getViewSite(), cSel, SWT.NONE, rd);
					tabComp.setLayout(new GridLayout());
					tabComp.setLayoutData(gridData);
				}
				else
				{
					tabComp = (CompositeParameterProgramme)cSel.getChildren()[0];
				}
				cSel.layout();
				if (tabComp != null)
				{
					tabComp.layout();
				}
			}
		});
	}

 	/**
 	 * Builds one tab per object in list order; each editor gets its own synchronous read and
 	 * becomes the only child of the tab's composite, which the save and dispose code rely on when
 	 * they cast getChildren()[0].
 	 */
 	public void erzeugeTabItems(List<SystemObject> list)
	{
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		for (SystemObject so : list)
		{
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = so.getName();
			tabItem.setText(tabName);
			// Keyed by the tab text so that any code holding only the item can get the object back
			// with item.getData(item.getText()).
			tabItem.setData(tabName, so);

			Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			c.setLayoutData(gridData2);

			ResultData rd = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(so.getPid(), "atg.sswSbaTsfParaAblaufTSF", "asp.parameterSoll");
			CompositeParameterProgramme tabComp = new CompositeParameterProgramme(getViewSite(), c, SWT.NONE, rd);
			tabComp.setLayout(new GridLayout());
			tabComp.setLayoutData(gridData2);

			tabItem.setControl(c);
		}
		// Selects the first tab so that a tab is selected when getGraphicalViewer starts its walk.
		_tabFolder.setSelection(0);
	}


	private void createCompositeButton()
	{
		// --- This composite contains the button composite with Ok, Uebernehmen, Abbrechen, Hilfe
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		// Outer composite fills the width so the inner button row can be pushed to the right edge.
		_composite3 = new Composite(_composite, SWT.NONE);
		_composite3.setLayout(new GridLayout());
		_composite3.setLayoutData(gridData);

		createCompositeButton3();
	}

	private void createCompositeButton3()
	{
		// --- This composite contains the four Buttons Ok, Uebernehmen, Abbrechen, Hilfe
		final RowLayout rowLayout = new RowLayout();
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;

		final GridData gridData = new GridData();
		// END alignment with horizontal grab keeps the buttons right-aligned; the row layout wraps
		// them when the view is narrow.
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		_compositeButton3 = new Composite(_composite3, SWT.NONE);
		_compositeButton3.setLayout(rowLayout);
		_compositeButton3.setLayoutData(gridData);

		_buttonOk = new Button(_compositeButton3, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				// Runs on mouse press; Ok saves and closes the view only if saving succeeded.
				aktionSchalten();
			}
		});

		_buttonUbernehmen = new Button(_compositeButton3, SWT.NONE);
		_buttonUbernehmen.setText("Übernehmen");
		_buttonUbernehmen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				// Saves but leaves the view open.
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeButton3, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});

		_buttonHilfe = new Button(_compositeButton3, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * A true result from schaltenUndParametrieren (including the case where nothing changed)
	 * closes the view; a false result shows an information box and keeps the view open so the
	 * input can be corrected.
	 */
	protected void aktionSchalten()
	{
		boolean ret = schaltenUndParametrieren();
		if (ret)
		{
			aktionAbbrechen();
		}
		else
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \n" + "Eventuell kein Programm ausgewählt");
			mb.open();
		}
	}

	/**
	 * Same save path as aktionSchalten, but on success nothing else happens and the view remains
	 * open.
	 */
	protected void aktionUebernehmen()
	{
		boolean ret = schaltenUndParametrieren();
		if (!ret)
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \n" + "Eventuell keinen AQ ausgewählt");
			mb.open();
			return;
		}
	}

	/**
	 * Returns false without a connection, when any tab fails uebernehmeDatenAusDarstellung
	 * (nothing is submitted then), or when the dialog is not accepted; returns true when no tab
	 * changed, without showing the dialog. Example: three tabs where only the second changed gives
	 * a one-entry map and one ResultData in the dialog.
	 */
	private boolean schaltenUndParametrieren()
	{
		if (_connection != null)
		{
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
			Aspect asp = _connection.getDataModel().getAspect(_aspektVersenden);

			// LinkedHashMap keeps tab order, so the dialog receives the records in the order the
			// tabs appear.
			Map<CompositeParameterProgramme, ResultData> map = new LinkedHashMap<CompositeParameterProgramme, ResultData>();
			for (CTabItem item : _tabFolder.getItems())
			{
				String tabName = item.getText();
				SystemObject so = (SystemObject)item.getData(tabName);
				// A new modifiable record per tab, so no tab reuses another tab's values.
				Data data = _connection.createData(atg).createModifiableCopy();

				if (!uebernehmeDatenAusDarstellung(item, data)) return false;

				// Prüfe ob sich Daten verändert haben
				Composite c = (Composite)item.getControl();
				CompositeParameterProgramme compPar = (CompositeParameterProgramme)c.getChildren()[0];
				// Unchanged tabs are skipped by comparing against the editor's last stored result,
				// not against the live data.
				if (DataHelper.isEqual(data, compPar.getResultData().getData()))
				{
					continue;
				}

				// The new record is stamped with the current system time and addressed with the
				// send aspect.
				long l = new Date().getTime();
				ResultData rd = new ResultData(so, new DataDescription(atg, asp), l, data);
				map.put(compPar, rd);
			}

			// Zeige Urlasser Dialog
			if (!map.isEmpty())
			{
				UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				UrlasserDialog.UrlasserDialogInfo anzeigen = uld.anzeigen(map.values());
				boolean eingabeOk = anzeigen.getEingabeOk();
				// Editors get the new result only on acceptance, so the next comparison is made
				// against what was submitted; otherwise they keep the old one and a retry will
				// offer the same changes again.
				if (eingabeOk && anzeigen.getFehlerInfo() == null)
				{
					for (Map.Entry<CompositeParameterProgramme, ResultData> entry : map.entrySet())
					{
						entry.getKey().setResultData(entry.getValue());
					}
					return true;
				}
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Fills data from the tab's widget tree: one Programme entry per CompositeParameterStufen and
	 * one Stufen entry per CompositeParameterDarstellung, plus start and end command lists taken
	 * from the viewers named "Beginn Stufe" and "Ende Stufe". Returns false only if a program
	 * combo is empty.
	 */
	private boolean uebernehmeDatenAusDarstellung(CTabItem itemAbschnitt, Data data)
	{
		Long la;
		String s0, s1;

		Composite itemComp = (Composite)itemAbschnitt.getControl();
		CompositeParameterProgramme compPrg = (CompositeParameterProgramme)itemComp.getChildren()[0];
		CompositeParameterStufen[] compsStufen = compPrg.getCompositeParameterStufen();

		// Programme
		Data.Array arrayPrgs = data.getItem("Programme").asArray();
		// Array sizes follow the widgets, so programs removed in the editor also disappear from
		// the record.
		arrayPrgs.setLength(compsStufen.length);
		for (int i = 0; i < arrayPrgs.getLength(); i++)
		{
			Data itemPrg = arrayPrgs.getItem(i);
			CompositeParameterStufen comp2 = compsStufen[i];
			String text = comp2.getCombo().getText();
			if (text != null)
			{
				// An empty program name stops the whole save, including tabs not yet processed.
				if (text.length() <= 0) return false;
				itemPrg.getItem("Programm").asTextValue().setText(text);
			}

			// Progr./Programme : Stufen
			CompositeParameterDarstellung[] compsDarst = comp2.getCompositeParameterDarstellung();
			Data.Array arrayStufen = itemPrg.getItem("Stufen").asArray();
			// A null stage array is written as zero stages.
			if (compsDarst != null)
			{
				arrayStufen.setLength(compsDarst.length);	
			}
			else {
				arrayStufen.setLength(0);
			}
			for (int j = 0; j < arrayStufen.getLength(); j++)
			{
				Data itemStufe = arrayStufen.getItem(j);
				CompositeParameterDarstellung compDarst = compsDarst[j];

				s0 = compDarst.getDarstellungParameterKommentar().getText();
				if (s0 != null)
				{
					itemStufe.getItem("Kommentar").asTextValue().setText(s0);
				}
				else {
					// A null comment is stored as empty text so the field is always set.
					itemStufe.getItem("Kommentar").asTextValue().setText("");
				}

				s1 = compDarst.getDarstellungParameterText().getText();
				if (s1 != null)
				{
					// The text is resolved as a pid and the resulting object stored as the
					// reference; when the text is null the reference keeps its value from the
					// fresh record.
					SystemObject so = _connection.getDataModel().getObject(s1);
					itemStufe.getItem("Teilabschnitt").asReferenceValue().setSystemObject(so);
				}

				la = compDarst.getCompositeDelayBeginn().getZeitDauer();
				// Durations from the time widgets are written as milliseconds.
				itemStufe.getItem("DelayzeitBeginnStufe").asTimeValue().setMillis(la);

				la = compDarst.getCompositeDelaySchaltBild().getZeitDauer();
				itemStufe.getItem("DelayzeitSchaltbilder").asTimeValue().setMillis(la);

				int i1 = compDarst.getSpinnerVideoPrg().getSelection();
				// The spinner value is stored as the raw unscaled value.
				itemStufe.getItem("Videoprogramm").asUnscaledValue().set(i1);

				la = compDarst.getCompositeTimeout().getZeitDauer();
				itemStufe.getItem("Timeoutzeit").asTimeValue().setMillis(la);

				// --- Stufenanfang
				// Frage grafische Ansicht nach den Anzeige-Objekten
				GraphicalViewer gv1 = compDarst.getGraphicalViewer("Beginn Stufe");
				// Collects display components in layer, object and component order; that order
				// becomes the order of the start commands.
				List<AnzeigeModelTypAbstract> listAesBeginn = new ArrayList<AnzeigeModelTypAbstract>();

				Ansicht diagram = (Ansicht)gv1.getContents().getModel();
				Darstellung darstellung = diagram.getDarstellung();
				EList<Ebene> ebenen = darstellung.getEbenen();

				for (Ebene ebene : ebenen)
				{
					EList<DoModel> dos = ebene.getDoObjekte();
					for (DoModel dom : dos)
					{
						// Only cross-section models contribute; their components, not the models,
						// become commands.
						if (dom instanceof AnzeigeQuerschnittModelTypAbstract)
						{
							AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract)dom;
							EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
							for (AnzeigeModelTypAbstract anzeige : komponenten)
							{
								Object feature = anzeige.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
								if (feature instanceof AnzeigeInhaltTyp)
								{
									AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp)feature;
									// Components whose data-update type is BELIEBIG_BI or not an
									// AnzeigeInhaltTyp are left out of the command list.
									if (!inhalt.equals(AnzeigeInhaltTyp.BELIEBIG_BI))
									{
										listAesBeginn.add(anzeige);
									}
								}
							}
						}
					}
				}

				// --- Stufenende
				// Frage grafische Ansicht nach den Anzeige-Objekten

				// Erzeuge Liste mit Anzeige-Objekten
				List<AnzeigeModelTypAbstract> listAesEnde = new ArrayList<AnzeigeModelTypAbstract>();
				// Same collection as for the stage start, run on the end-of-stage viewer.
				GraphicalViewer gv2 = compDarst.getGraphicalViewer("Ende Stufe");
				Ansicht diagram2 = (Ansicht)gv2.getContents().getModel();
				Darstellung darstellung2 = diagram2.getDarstellung();
				EList<Ebene> ebenen2 = darstellung2.getEbenen();

				for (Ebene ebene : ebenen2)
				{
					EList<DoModel> dos = ebene.getDoObjekte();
					for (DoModel dom : dos)
					{
						if (dom instanceof AnzeigeQuerschnittModelTypAbstract)
						{
							AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract)dom;
							EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
							for (AnzeigeModelTypAbstract anzeige : komponenten)
							{
								Object feature = anzeige.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
								if (feature instanceof AnzeigeInhaltTyp)
								{
									AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp)feature;
									if (!inhalt.equals(AnzeigeInhaltTyp.BELIEBIG_BI))
									{
										listAesEnde.add(anzeige);
									}
								}
							}
						}
					}
				}

				// SchaltBefehle
				// Beginn der Stufe
				Data.Array arrayBefehleBeginn = itemStufe.getItem("BefehleBeginnStufe").asArray();
				// One command per collected component, with index k pairing array entry and list
				// element.
				arrayBefehleBeginn.setLength(listAesBeginn.size());
				for (int k = 0; k < arrayBefehleBeginn.getLength(); k++)
				{
					Data item3 = arrayBefehleBeginn.getItem(k);
					AnzeigeModelTypAbstract ae = listAesBeginn.get(k);
					SystemObject so = ae.getSystemObject();

					item3.getItem("Anzeige").asReferenceValue().setSystemObject(so);
					// A positive notwendig count becomes "Ja", zero or less becomes "Nein";
					// Blinken is mapped the same way below.
					item3.getItem("notwendig").asTextValue().setText(ae.getNotwendig() > 0 ? "Ja" : "Nein");
					item3.getItem("Priorität").asTextValue().setText(ae.getPrioritaet());

					Object feature = ae.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
					SystemObject anzeigeInhalt = null;
					if (feature instanceof AnzeigeInhaltTyp)
					{
						AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp)feature;
						// Maps the component's content type to a content object;
						// holeWVZInhaltVonBildInhaltTsf throws if the component has no system
						// object or the type string is null.
						anzeigeInhalt = holeWVZInhaltVonBildInhaltTsf(so, inhalt.getType());
					}
					item3.getItem("Schaltbild").getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(anzeigeInhalt);
					item3.getItem("Schaltbild").getItem("Blinken").asTextValue().setText(ae.getBlinken() > 0 ? "Ja" : "Nein");
					item3.getItem("Schaltbild").getItem("Blinktakt").asTextValue().setText(ae.getBlinktakt());
					// Text alignment is always written as "Undefiniert", whatever the editor
					// shows.
					item3.getItem("Schaltbild").getItem("DynamischerWechseltext").getItem("TextAusrichtung").asTextValue().setText("Undefiniert");
				}

				// Mirrors the start-of-stage block for the end-of-stage commands.
				Data.Array arrayBefehleEnde = itemStufe.getItem("BefehleEndeStufe").asArray();
				arrayBefehleEnde.setLength(listAesEnde.size());
				for (int k = 0; k < arrayBefehleEnde.getLength(); k++)
				{
					Data item3 = arrayBefehleEnde.getItem(k);
					AnzeigeModelTypAbstract ae = listAesEnde.get(k);
					SystemObject so = ae.getSystemObject();

					item3.getItem("Anzeige").asReferenceValue().setSystemObject(so);
					item3.getItem("notwendig").asTextValue().setText(ae.getNotwendig() > 0 ? "Ja" : "Nein");
					item3.getItem("Priorität").asTextValue().setText(ae.getPrioritaet());

					Object feature = ae.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
					SystemObject anzeigeInhalt = null;
					if (feature instanceof AnzeigeInhaltTyp)
					{
						AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp)feature;
						anzeigeInhalt = holeWVZInhaltVonBildInhaltTsf(so, inhalt.getType());
					}
					item3.getItem("Schaltbild").getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(anzeigeInhalt);
					item3.getItem("Schaltbild").getItem("Blinken").asTextValue().setText(ae.getBlinken() > 0 ? "Ja" : "Nein");
					item3.getItem("Schaltbild").getItem("Blinktakt").asTextValue().setText(ae.getBlinktakt());
					item3.getItem("Schaltbild").getItem("DynamischerWechseltext").getItem("TextAusrichtung").asTextValue().setText("Undefiniert");
				}
			}
		}
		return true;
	}

	protected void aktionAbbrechen()
	{
		// Closing is done through dispose, which also hides the view.
		dispose();
	}

	protected void aktionHilfe()
	{
	}

	@Override
	public void dispose()
	{
		// The part is disposed first, then each tab's editor, composite and item, skipping already
		// disposed widgets, and finally the view is hidden on the active page.
		super.dispose();

		for (CTabItem itemSel : _tabFolder.getItems())
		{
			if (!itemSel.isDisposed())
			{
				Composite cSel = (Composite)itemSel.getControl();
				if (!cSel.isDisposed())
				{
					Control[] children = cSel.getChildren();
					CompositeParameterProgramme tabComp = null;
					if (children.length != 0)
					{
						tabComp = (CompositeParameterProgramme)cSel.getChildren()[0];
						// Guarded because the editor may already be disposed along with its
						// parent.
						if (!tabComp.isDisposed()) tabComp.dispose();
						tabComp = null;
					}
					cSel.dispose();
				}
				cSel = null;
				itemSel.dispose();
			}
			itemSel = null;
		}
		// Each level is null-checked because there may be no active window or page when this runs.
		IWorkbench wb = PlatformUI.getWorkbench();
		if (wb != null)
		{
			IWorkbenchWindow dw = wb.getActiveWorkbenchWindow();
			if (dw != null)
			{
				IWorkbenchPage page = dw.getActivePage();
				if (page != null)
				{
					page.hideView(this);
				}
			}
		}
	}

	public void setFocus()
	{
		if (_composite != null) _composite.setFocus();
	}

	/**
	 * Follows the selected tab through four nested tab folders: object, program, stage, then
	 * viewer, whose tab text names the viewer, for example "Beginn Stufe". Each level needs a
	 * selected tab whose control's first child is the expected composite, otherwise a cast or null
	 * dereference throws.
	 */
	public GraphicalViewer getGraphicalViewer()
	{
		CTabItem itemSel = getTabFolder().getSelection();
		Composite cSel = (Composite)itemSel.getControl();
		CompositeParameterProgramme tabCompPrg = (CompositeParameterProgramme)cSel.getChildren()[0];

		CTabItem itemSel2 = tabCompPrg.getTabFolder().getSelection();
		Composite cSel2 = (Composite)itemSel2.getControl();
		CompositeParameterStufen tabCompStf = (CompositeParameterStufen)cSel2.getChildren()[0];

		CTabItem itemSel3 = tabCompStf.getTabFolder().getSelection();
		Composite cSel3 = (Composite)itemSel3.getControl();
		CompositeParameterDarstellung tabCompDar = (CompositeParameterDarstellung)cSel3.getChildren()[0];

		CTabItem itemSel4 = tabCompDar.getTabFolder().getSelection();
		return tabCompDar.getGraphicalViewer(itemSel4.getText());
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getAdapter(Class adapter)
	{
		// Lets GEF actions find the viewer and command stack of whatever tab is currently
		// selected.
		if (adapter == GraphicalViewer.class || adapter == EditPartViewer.class) { return getGraphicalViewer(); }
		if (adapter == CommandStack.class) { return getCommandStack(); }
		return super.getAdapter(adapter);
	}

	protected CommandStack getCommandStack()
	{
		// Taken from the edit domain of the current viewer; Assert throws if the domain has no
		// stack.
		final CommandStack stack = getGraphicalViewer().getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verfügbar.");
		return stack;
	}

	/**
	 * @return the tabFolder
	 */
	public CTabFolder getTabFolder()
	{
		return _tabFolder;
	}

	/**
	 * @param tabFolder
	 *            the tabFolder to set
	 */
	public void setTabFolder(CTabFolder tabFolder)
	{
		_tabFolder = tabFolder;
	}

	/**
	 * Finds the content object whose Bildinhalt text equals bildInhalt and returns the first match
	 * or null. "DontCare" searches all objects of type typ.wvzInhalt; any other value searches
	 * only the WvzInhalt set of the display's AnzeigeTyp from its atg.anzeige configuration. Null
	 * arguments throw IllegalArgumentException.
	 */
	public SystemObject holeWVZInhaltVonBildInhaltTsf(SystemObject anzeige, String bildInhalt)
	{
		if (anzeige == null || bildInhalt == null)
			throw new IllegalArgumentException("Uebergabe-Parameter ist null: " + anzeige + " - " + bildInhalt);

		if (bildInhalt.equals("DontCare"))
		{
			SystemObjectType type = _connection.getDataModel().getType("typ.wvzInhalt");
			List<SystemObject> elements = type.getElements();
			for (SystemObject so : elements)
			{
				AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
				Data cd = so.getConfigurationData(atg);
				String s = cd.getItem("Bildinhalt").asTextValue().getText();
				if (s.equals(bildInhalt))
				{
					return so;
				}
			}
			return null;
		}
		else {
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.anzeige");
			Data cd = anzeige.getConfigurationData(atg);

			// The referenced display type is cast to ConfigurationObject to read its set, so it
			// must be one.
			SystemObject anzeigeTyp = cd.getItem("AnzeigeTyp").asReferenceValue().getSystemObject();

			// Hole zugehörige WVZ-Inhalte
			NonMutableSet set = ((ConfigurationObject)anzeigeTyp).getNonMutableSet("WvzInhalt");
			// A display type without a WvzInhalt set gives null, just like no match.
			if (set != null)
			{
				List<SystemObject> elements = set.getElements();
				for (SystemObject so : elements)
				{
					atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
					cd = so.getConfigurationData(atg);
					String s = cd.getItem("Bildinhalt").asTextValue().getText();
					if (s.equals(bildInhalt))
					{
						return so;
					}
				}
			}
			return null;
		}
	}
}
