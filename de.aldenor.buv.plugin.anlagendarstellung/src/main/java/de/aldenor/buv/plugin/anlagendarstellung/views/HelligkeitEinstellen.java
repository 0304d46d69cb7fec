/*
 * Eclipse view that switches the brightness of one or more Anzeigequerschnitte either back to
 * automatic or to a fixed percentage. init reads PIDs from the view's secondary ID and resolves
 * each one to its SBA cross-section and the cross-section that object references. It fills
 * _mapModel, keyed by SBA PID, reads the current preset of the first entry and subscribes to
 * preset updates. createPartControl then builds the table, the mode radio buttons with the
 * percentage combo, and the action buttons from that state, so it needs init to have run.
 * daVDataUpdate writes incoming presets into the model objects and refreshes the table, and
 * schalten sends the chosen value for every entry through UrlasserDialog.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View zur Einstellung der Helligkeit von Anzeigequerschnitten
 */
public class HelligkeitEinstellen extends ViewPart implements IDaVDataUpdateListener
{
	/**
	 * ID of this view; the secondary ID of each instance carries the PID list that init evaluates.
	 */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.helligkeitEinstellen"; //$NON-NLS-1$
	
	private Composite _parent;
	
	private Composite _compositeAnzeigeQuerschnitte;
	private Group _gruppeAnzeigequerschnitte;
	private TableViewer _tvAnzeigeQuerschnitte;
	
	private Composite _compositeSchalten;
	private Group _gruppeSchalten;
	/**
	 * One radio button per Betriebsart, in enum order, so index 0 is Automatik and index 1 is
	 * Handschaltung; _radioButtonIndex and the enabling of the combo rely on this order.
	 */
	private Button _radioButtons[] = new Button[Betriebsart.values().length];
	private Combo _comboHelligkeit;
	
	private Composite _compositeButton;
	private Button _buttonSchalten;
	private Button _buttonAbbrechen;

	/**
	 * Index of the selected radio button; the Schalten button sends "Automatik" for 0 and the
	 * combo text for any other index.
	 */
	private int _radioButtonIndex = 0;
	/**
	 * Preset brightness text of the first cross-section, read once in init; it stays null when no
	 * data came back, and createPartControl uses it to preselect the combo and the mode.
	 */
	private String _helligkeitFirstAq = null;
	/**
	 * Keyed by the PID of the SBA cross-section, while each ModelObject holds the PID and name of
	 * the referenced cross-section; insertion order keeps the table in the order the PIDs were
	 * given, and a repeated PID collapses into one entry.
	 */
	private Map<String, ModelObject> _mapModel = new LinkedHashMap<String, HelligkeitEinstellen.ModelObject>();
	
	
	/**
	 * Ermittelt den SBA-Anzeigequerschnitt, der auf den uebergebenen Anzeigequerschnitt verweist
	 * 
	 * @param aq Anzeigequerschnitt
	 * @return zugehoeriger SBA-Anzeigequerschnitt; null falls nicht gefunden
	 */
	@SuppressWarnings("null")
	private SystemObject SbaAqZuAq(final SystemObject aq)
	{
		// Reverse lookup: scans every object of type typ.sswSbaAnzeigeQuerschnitt, resolves its
		// reference via aqZuSbaAq and stops at the first one whose referenced object is the same
		// instance as aq; the cost grows with the number of SBA cross-sections.
		SystemObject result = null;
		
		final DataModel dataModel = aq.getDataModel();
		for (final SystemObject sba : dataModel.getType("typ.sswSbaAnzeigeQuerschnitt" ).getElements()) { //$NON-NLS-1$
			if (aq == aqZuSbaAq(sba)) {
				result = sba;
				break;
			}
		}
			
		return result;
	}
	

	/**
	 * Ermittelt den Anzeigequerschnitt, auf den der uebergebene SBA-Anzeigequerschnitt verweist
	 * 
	 * @param sbaAq SBA-Anzeigequerschnitt
	 * @return referenzierter Anzeigequerschnitt; null falls keine Konfigurationsdaten vorhanden sind
	 */
	private SystemObject aqZuSbaAq(final SystemObject sbaAq)
	{
		SystemObject result = null;
		
		final DataModel dataModel = sbaAq.getDataModel();
		// The reference is held in configuration data, so an SBA object without data for this
		// attribute group yields null instead of an exception.
		final AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaAnzeigeQuerschnitt" ); //$NON-NLS-1$
		final Data data = sbaAq.getConfigurationData(atg);
		if (data != null) {
			result = data.getReferenceValue("AnzeigeQuerschnitt" ).getSystemObject(); //$NON-NLS-1$
		}
		
		return result;
	}

	
	/**
	 * Schaltet die uebergebene Helligkeit
	 * 
	 * @param helligkeit Zu schaltende Helligkeit
	 * 
	 * @return TRUE; falls die Eingabe im Urlasserdialog bestaetigt wurde
	 */
	private boolean schalten(final String helligkeit)
	{
		boolean result = false;

		// Without a connection nothing is sent and false is returned.
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if(connection != null) {
			final DataModel dataModel = connection.getDataModel();
			
			// Data is sent under asp.sswSbaHandschaltung, while the view subscribes to
			// asp.sswSbaHandschaltungVorgabe, so the table only changes when data arrives under
			// that other aspect.
			final AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaHelligkeitSchaltungManuell" ); //$NON-NLS-1$
			final Aspect asp = dataModel.getAspect("asp.sswSbaHandschaltung" ); //$NON-NLS-1$
			final List<ResultData> list = new ArrayList<ResultData>();
					
			// One record per map key, that is per SBA cross-section, all with the same text and
			// the connection's current time; one unresolvable PID aborts the whole switching
			// before any dialog appears.
			for (String pid: _mapModel.keySet()) {
				SystemObject so = dataModel.getObject(pid);
				if (so == null) {
					throw new IllegalStateException("Objekt zu Pid \"" + pid + "\" nicht gefunden"); //$NON-NLS-1$ //$NON-NLS-2$
				}

				final Data data = connection.createData(atg);
				// The brightness is sent as text, for example "Automatik" or "40 %" as produced by
				// the combo.
				data.getTextValue("Helligkeit" ).setText(helligkeit); //$NON-NLS-1$

				list.add(new ResultData(so, new DataDescription(atg, asp), connection.getTime(), data));
			}
			
			// Only a non-empty list is shown in UrlasserDialog, and its confirmation result
			// becomes the return value; an empty map therefore returns false.
			if (!list.isEmpty()) {
				final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
				result = urlasserDialog.anzeigen(list).getEingabeOk();
			}
		}
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite)
	 */
	@Override
	public void init(IViewSite site) throws PartInitException
	{
		// The secondary ID may carry further parts after "#". Only the first part is used, as a
		// semicolon-separated PID list, so "aq.1;aq.2" gives two PIDs.
		String secondaryId = site.getSecondaryId();
		String pidsAqText = ""; //$NON-NLS-1$
		if (secondaryId != null) {
			String[] components = secondaryId.split("#" ); //$NON-NLS-1$
			if (components.length > 0) {
				pidsAqText = components[0];
			}
		}
		String[] pidsAqArray = pidsAqText.split(";" ); //$NON-NLS-1$
		
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection != null) {
			DataModel dataModel = connection.getDataModel();
			SystemObject sbaAq = null;
			
			// Each PID may name either an SBA cross-section or a plain cross-section, and both are
			// turned into an entry keyed by the SBA PID; an unknown PID or any other type aborts
			// initialisation with PartInitException.
			for (String pid: pidsAqArray) {
				SystemObject so = dataModel.getObject(pid);
				if (so == null) {
					throw new PartInitException("Objekt mit PID \"" + pid + "\" nicht gefunden"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				if (so.isOfType("typ.sswSbaAnzeigeQuerschnitt" )) { //$NON-NLS-1$
					SystemObject aq = aqZuSbaAq(so);
					if (aq == null) {
						throw new PartInitException("Zum " + so.getType().getName() + " mit PID \"" + pid + " existiert kein " + dataModel.getType("typ.anzeigeQuerschnitt").getName()  ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					_mapModel.put(so.getPid() , new ModelObject(aq.getPid(), aq.getName()));
					// sbaAq stays set only while this is the first map entry, so the preset below
					// is read for the first cross-section alone; every later PID resets it to
					// null.
					sbaAq = (_mapModel.size() == 1) ? so : null;
				}
				else if (so.isOfType("typ.anzeigeQuerschnitt" )) { //$NON-NLS-1$
					// For a plain cross-section, the SBA object that points at it is found by the
					// full scan in SbaAqZuAq.
					sbaAq = SbaAqZuAq(so);
					if (sbaAq == null) {
						throw new PartInitException("Zum " + so.getType().getName() + " mit PID \"" + pid + " existiert kein " + dataModel.getType("typ.sswSbaAnzeigeQuerschnitt").getName()  ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					_mapModel.put(sbaAq.getPid() , new ModelObject(so.getPid(), so.getName()));
					sbaAq = (_mapModel.size() == 1) ? sbaAq : null;
				}
				else {
					throw new PartInitException("Objekt mit PID \"" + pid + "\" ist von nichtunterstütztem Typ " + so.getType().getName() ); //$NON-NLS-1$ //$NON-NLS-2$
				}
			
				if (sbaAq != null) {
					AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaHelligkeitSchaltungManuell" ); //$NON-NLS-1$
					Aspect asp = dataModel.getAspect("asp.sswSbaHandschaltungVorgabe" ); //$NON-NLS-1$
					// Synchronous read of the current preset for the first entry; its text is
					// preselected in the combo later, when the controls are built.
					Data data = connection.getData(sbaAq, new DataDescription(atg, asp), 0).getData();
					if (data != null) {
						_helligkeitFirstAq = data.getTextValue("Helligkeit" ).getText(); //$NON-NLS-1$
					}
				}
				
				// Subscription and listener registration run inside the loop, once per PID, each
				// time with all SBA PIDs collected so far; from then on, updates reach
				// daVDataUpdate.
				List<String> list = Arrays.asList(_mapModel.keySet().toArray(new String[_mapModel.keySet().size()]));
				DaVKommunikationDobj.getInstanz().anmeldenAufDatenMQDaten(list, "atg.sswSbaHelligkeitSchaltungManuell" , "asp.sswSbaHandschaltungVorgabe"); //$NON-NLS-1$ //$NON-NLS-2$
				DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
			}
		}
		
		// The parent init runs only after every PID has been resolved; any exception thrown above
		// skips it.
		super.init(site);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		_parent = parent;

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.anlagendarstellung.aqHelligkeit"); //$NON-NLS-1$

		final GridLayout layout = new GridLayout();
		_parent.setLayout(layout);
		
		// Order matters: the table must exist before setInput, and the combo and radio buttons
		// must exist before the preselection below.
		createCompositeAnzeigeQuerschnitt();
		createCompositeSchalten();
		createCompositeButton();

		// The input is the live values view of the map; ContentProvider turns it into an array,
		// and refresh in daVDataUpdate reads it again.
		_tvAnzeigeQuerschnitte.setInput(_mapModel.values());

		_radioButtonIndex = 0;
		
		System.out.println("FIRST: " + _helligkeitFirstAq ); //$NON-NLS-1$

		
		// On a read-only combo, setText only takes effect when the text equals one of its items,
		// so the equality check tells whether the stored preset is a percentage: "40 %" selects
		// Handschaltung, while "Automatik" leaves the combo empty and keeps index 0.
		if (_helligkeitFirstAq != null) {
			_comboHelligkeit.setText(_helligkeitFirstAq);

			// falls Manuelle Operation gewählt wurde
			if (_comboHelligkeit.getText().equals(_helligkeitFirstAq)) {
				_radioButtonIndex = 1; 
			}
		}
		_radioButtons[_radioButtonIndex].setSelection(true);
		// The combo can only be used in manual mode, matching what the selection listener does.
		_comboHelligkeit.setEnabled((_radioButtonIndex == 1) ? true : false);
		
		// With no entries there is nothing to switch, so the Schalten button stays disabled.
		_buttonSchalten.setEnabled((_mapModel.size() > 0) ? true : false);
	}

	@Override
	public void setFocus()
	{
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Erzeugt die komplette Anzeige der zu schaltenen Anzeigequerschnitte
	 */
	private void createCompositeAnzeigeQuerschnitt()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		_compositeAnzeigeQuerschnitte = new Composite(_parent, SWT.NULL);
		_compositeAnzeigeQuerschnitte.setLayout(new GridLayout());
		_compositeAnzeigeQuerschnitte.setLayoutData(gridData);

		GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = SWT.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = SWT.FILL;

		GridData gridDataGruppeAnzeigequerschnitte = new GridData();
		gridDataGruppeAnzeigequerschnitte.horizontalAlignment = SWT.FILL;
		gridDataGruppeAnzeigequerschnitte.grabExcessHorizontalSpace = true;
		gridDataGruppeAnzeigequerschnitte.grabExcessVerticalSpace = true;
		gridDataGruppeAnzeigequerschnitte.verticalAlignment = SWT.FILL;
		_gruppeAnzeigequerschnitte = new Group(_compositeAnzeigeQuerschnitte, SWT.NULL);
		_gruppeAnzeigequerschnitte.setLayout(new GridLayout());
		_gruppeAnzeigequerschnitte.setLayoutData(gridDataGruppeAnzeigequerschnitte);
		_gruppeAnzeigequerschnitte.setText("Ausgewählte Anzeigequerschnitte" ); //$NON-NLS-1$
		
		_tvAnzeigeQuerschnitte = new TableViewer(_gruppeAnzeigequerschnitte, SWT.HIDE_SELECTION);
		TableViewerColumn tvName = new TableViewerColumn(_tvAnzeigeQuerschnitte, SWT.LEFT);
		tvName.getColumn().setWidth(160); 
		tvName.getColumn().setText("Name" ); //$NON-NLS-1$
		TableViewerColumn tvPid = new TableViewerColumn(_tvAnzeigeQuerschnitte, SWT.LEFT);
		tvPid.getColumn().setWidth(160); 
		tvPid.getColumn().setText("Pid" ); //$NON-NLS-1$
		TableViewerColumn tvHelligkeit = new TableViewerColumn(_tvAnzeigeQuerschnitte, SWT.LEFT);
		tvHelligkeit.getColumn().setWidth(120); 
		tvHelligkeit.getColumn().setText("Helligkeit (Vorgabe)" ); //$NON-NLS-1$

		_tvAnzeigeQuerschnitte.setContentProvider(new ContentProvider());
		_tvAnzeigeQuerschnitte.setLabelProvider(new LabelProvider());

		_tvAnzeigeQuerschnitte.getTable().setLayoutData(gridDataTabelle);
		_tvAnzeigeQuerschnitte.getTable().setLinesVisible(true);
		_tvAnzeigeQuerschnitte.getTable().setHeaderVisible(true);
	}

	/**
	 * Erzeugt die komplette Anzeige zur Auswahl der zu schaltenden Helligkeit
	 */
	private void createCompositeSchalten()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		_compositeSchalten = new Composite(_parent, SWT.NULL);
		_compositeSchalten.setLayout(new GridLayout());
		_compositeSchalten.setLayoutData(gridData);

		RowLayout layoutGrp = new RowLayout();
		layoutGrp.marginWidth = 5;
		layoutGrp.spacing = 5;
		layoutGrp.pack = false;

		GridData gridDataGrp = new GridData();
		gridDataGrp.horizontalAlignment = SWT.FILL;
		gridDataGrp.grabExcessHorizontalSpace = true;
		gridDataGrp.verticalAlignment = SWT.FILL;
		_gruppeSchalten = new Group(_compositeSchalten, SWT.NULL);
		_gruppeSchalten.setLayoutData(gridDataGrp);
		_gruppeSchalten.setLayout(layoutGrp);
		_gruppeSchalten.setText("Zu schaltende Helligkeit" ); //$NON-NLS-1$
		
		SelectionAdapter selectionListener = new SelectionAdapter() { 
		    @Override 
		    public void widgetSelected(SelectionEvent e) {
    			// Radio buttons also fire when they are deselected, so only the button that became
    			// selected updates the index; index 0 (Automatik) disables the combo and any other
    			// index enables it.
    			for (int i = 0; i < _radioButtons.length; i++) {
    				if (e.widget == _radioButtons[i] && _radioButtons[i].getSelection()) {
    					_radioButtonIndex = i;
    					if (_radioButtonIndex == 0) {
    	    				_comboHelligkeit.setEnabled(false);
    					}
    					else {
    	    				_comboHelligkeit.setEnabled(true);
    					}
    					break;
    				}
    			}
		    }
		};

		for (int i = 0; i < _radioButtons.length; i++) {
			_radioButtons[i] = new Button(_gruppeSchalten, SWT.RADIO);
			_radioButtons[i].setText(Betriebsart.values()[i].toString());
		    _radioButtons[i].addSelectionListener(selectionListener);
		}
		
		// Combobox mit Auswahlmöglichkeiten anhand von Prozentangaben per Hand erzeugt, dient zur Vorgabe der Helligkeit wenn manuell geschaltet wird 
		_comboHelligkeit = new Combo(_gruppeSchalten, SWT.READ_ONLY);
		// 101 items, "0 %" to "100 %", each at the index equal to its percentage; the selected
		// text is what schalten sends in manual mode.
		for(int i=0; i<101; i++) {
			String s = (new StringBuilder(String.valueOf(i)).append(" %")).toString();
			_comboHelligkeit.add(s, i);
		}
		_comboHelligkeit.pack();
	}
	
	/**
	 * Erzeugt die komplette Anzeige der aktiv zu betaetigenden Knoepfe
	 */
	private void createCompositeButton()
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		_compositeButton = new Composite(_parent, SWT.NULL);
		_compositeButton.setLayoutData(gridData);
		_compositeButton.setLayout(rowLayout);

		_buttonSchalten = new Button(_compositeButton, SWT.NONE);
		_buttonSchalten.setText(" Schalten ");//$NON-NLS-1$
		_buttonSchalten.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e) {
				String s = ""; //$NON-NLS-1$
				
				// Automatic mode sends the fixed text "Automatik"; manual mode sends the selected
				// combo item, which is empty if nothing was chosen.
				if (_radioButtonIndex == 0) {
					s = "Automatik"; //$NON-NLS-1$
				}
				else {
					s = _comboHelligkeit.getText();
				}
				
				// Ohne Helligkeitswert wird ein Hinweis angezeigt
				if (s == null || s.isEmpty()) {
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_WARNING | SWT.OK);
					mb.setText("Fehlende Eingabe" ); //$NON-NLS-1$
					mb.setMessage("Es muss ein %-Wert für die Helligkeit eingegeben werden"); //$NON-NLS-1$
					mb.open();
				}
				
				else {
					schalten(s);
				}				
			}
		});

		_buttonAbbrechen = new Button(_compositeButton, SWT.NONE);
		_buttonAbbrechen.setText(" Abbrechen "); //$NON-NLS-1$
		_buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Cancel goes through the overridden dispose, which also hides the view on the
				// active page.
				dispose();
			}
		});		
	}
	
	@Override
	public void dispose() {
		super.dispose();
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection != null) {
			// Deregisters from update delivery only when a connection exists, matching init, which
			// registered only in that case.
			DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		}

		// Hiding the view on the active page makes Abbrechen remove it from the workbench as well.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			page.hideView(this);
		}
	}

	
	/**
	 * minimaler ContentProvider fuer <code>HelligkeitEinstellen</code> 
	 * 
	 * @see IStructuredContentProvider
	 */
	private static class ContentProvider implements IStructuredContentProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(final Object inputElement)
		{
			// Expects the Collection passed in createPartControl; any other input type fails this
			// cast.
			return ((Collection<?>)inputElement).toArray();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose()
		{
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
		}
	}
	
	
	/**
	 * minimaler LabelProvider fuer <code>HelligkeitEinstellen</code> 
	 * 
	 * @see ITableLabelProvider
	 */
	private class LabelProvider implements ITableLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getColumnText(final Object element, final int columnIndex)
		{
			// Columns follow their creation order: 0 is the name, 1 is the PID of the referenced
			// cross-section (not the SBA PID used as the map key), and 2 is the last preset; null
			// values are shown as empty strings.
			String result = null;
			
			final ModelObject modelObject = (ModelObject) element;
						
			switch (columnIndex)
			{
				case 0:
					String name = modelObject.getName();
					result = (name != null) ? name : ""; //$NON-NLS-1$
					break;
				case 1:
					String pid = modelObject.getPid();
					result = (pid != null) ? pid : ""; //$NON-NLS-1$
					break;
				case 2:
					String helligkeit = modelObject.getHelligkeit();
					result = (helligkeit != null) ? helligkeit : ""; //$NON-NLS-1$
					break;
				default:
					result = ""; //$NON-NLS-1$
			}

			return result;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(final ILabelProviderListener listener)
		{
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose()
		{
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(final Object element, final String property)
		{
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(final ILabelProviderListener listener)
		{
		}
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see IDaVDataUpdateListener
	 * @see DaVDataUpdateListener
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		ResultData rd = e.getResult();
		DataDescription dd = rd.getDataDescription();

		// Only preset data of the manual brightness switching is handled; every other update
		// delivered through the shared listener is ignored.
		if (dd.getAttributeGroup().getPid().equals("atg.sswSbaHelligkeitSchaltungManuell" ) //$NON-NLS-1$
		 && dd.getAspect().getPid().equals("asp.sswSbaHandschaltungVorgabe" )) { //$NON-NLS-1$
			SystemObject so = rd.getObject();
			// Lookup uses the SBA PID, the map's key; objects that are not part of this view are
			// skipped.
			ModelObject modelObject = _mapModel.get(so.getPid());
			
			if (modelObject != null ) {
				// Cleared first, so a record without a readable value shows an empty cell rather
				// than an outdated one.
				modelObject.setHelligkeit(null);
				Data data = rd.getData();
				if (data != null) {
					// ist eine Prozentangabe zur Helligkeit vorhanden
					String hk = data.getTextValue("Helligkeit").getValueText(); //$NON-NLS-1$
					if (hk != null) {
						modelObject.setHelligkeit(hk);
					}
				} else {
					// A record without any data is shown as "Keine Daten" rather than as an empty
					// cell.
					modelObject.setHelligkeit("Keine Daten" ); //$NON-NLS-1$
				}

				// Makes the table read all labels again from the model objects.
				_tvAnzeigeQuerschnitte.refresh();
			}
		}
	}
	
	
	/**
	 * Plain-Old-Java-Object zur Haltung und Uebertragung der Daten
	 */
	private static class ModelObject
	{
		private String _pid;
		private String _name;
		/**
		 * Preset text last received; null until the first update arrives or when no value was
		 * readable.
		 */
		private String _helligkeit;
		
		public ModelObject(String pid, String name)
		{
			_pid = pid;
			_name = name;
		}

		public String getHelligkeit() {
			return _helligkeit;
		}

		public void setHelligkeit(String helligkeit) {
			_helligkeit = helligkeit;
		}

		public String getPid() {
			return _pid;
		}

		public String getName() {
			return _name;
		}
	}


	/**
	 * Enumeration für die unterscheidbaren Einstellungen der Helligkeit 
	 */
	public enum Betriebsart {
		/**
		 * Sollwert aus Automatik
		 */
		Automatik,
		/**
		 * Sollwert aus Handschaltung 
		 */
		Handschaltung
	};
}
