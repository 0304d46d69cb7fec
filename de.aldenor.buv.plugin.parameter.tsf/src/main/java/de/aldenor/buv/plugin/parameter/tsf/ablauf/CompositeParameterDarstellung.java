/*
 * Shows and edits one stage (selected by _indexPrg and _indexStufe) of one program inside a
 * received ResultData record. The left pane holds comment, sub-section, video program and three
 * duration fields; the right pane holds two tabs, each with its own GEF viewer of the display
 * view, one for the begin-of-stage and one for the end-of-stage command list. The constructor
 * builds the widgets, then the zoom actions and context menus, then fills everything from the
 * record via aktualisiereDarstellungAusDaVDaten2. That order matters because the later steps read
 * the viewer contents set while the widgets are built. Display elements are changed only through
 * SetCommands on the viewer's own command stack. The tab title strings double as keys that pick
 * the viewer.
 */
package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.anlagendarstellung.util.DoModelHelper;
import de.aldenor.buv.plugin.anlagendarstellung.views.SbaScalableRootEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.editparts.DoModelEditPart;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import zeitdauer.MyCompositeZeitDauer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.internal.ActionDescriptor;
import org.eclipse.ui.internal.PluginAction;

/**
 * Sets GridData on itself in the constructor, so the parent is expected to use a GridLayout.
 */
public class CompositeParameterDarstellung extends Composite {

    /**
     * Fetched once in the constructor from the DaVKommunikation singleton; used to look up the
     * sub-section objects and to resolve picture contents during refresh.
     */
    private ClientDavInterface _connection;
    
    /**
     * Horizontal sash holding the left form pane and the right tab pane; dispose() disposes it
     * explicitly and then clears the reference.
     */
    private SashForm _sf1;
    
    private Composite _composite1;

    private Composite _composite12;

    private Composite _composite2;

    private Composite _compositeButton1;
    
    
    /**
     * Created at field initialization, so the viewer object exists before
     * createGraphicalViewerBeginn gives it a control, an edit domain and contents.
     */
    private final GraphicalViewer graphicalViewerBeginn = new ScrollingGraphicalViewer();
    
    /**
     * Twin of the begin viewer for the end tab; it gets its own EditDomain and so its own command
     * stack.
     */
    private final GraphicalViewer graphicalViewerEnde = new ScrollingGraphicalViewer();
        
    /**
     * Holds two items titled REGISTER_BEGINN_STUFE and REGISTER_ENDE_STUFE; refresh iterates its
     * items and maps each title to a viewer and a command array name.
     */
    private CTabFolder _tabFolder;
    
    /**
     * Record whose "Programme" array is read; when null, refresh does nothing, and when its data
     * is null each tab is only reset.
     */
    private ResultData _resultData;
    
    /**
     * Index into the record's "Programme" array; refresh prints a message when the array is
     * shorter.
     */
    private int _indexPrg;
    
    /**
     * Index into the program's "Stufen" array; a double click extends that array to reach it,
     * refresh only reads it.
     */
    private int _indexStufe;


    private Text darstellungParameterKommentar;
    
    /**
     * Read-only; filled with the sub-section's pid-or-id either by the selection dialog or by
     * refresh, and cleared when the reference is empty.
     */
    private Text darstellungParameterText;
    
    private Button parameterSelectButton;

	/**
	 * Duration widgets: all three start at zero and are set from the stage's time values in
	 * refresh.
	 */
	private MyCompositeZeitDauer _compositeDelayBeginn;
    
	private MyCompositeZeitDauer _compositeDelaySchaltBild;
    
	private MyCompositeZeitDauer _compositeTimeout;
    
    private Spinner _spinnerVideoPrg;
    
    /**
     * Context menu of the begin viewer; emptied and refilled each time it is about to show.
     */
    private MenuManager _kontextMenuMgr1;

    private MenuManager _kontextMenuMgr2;

    /**
     * Supplies the view menu for zoom actions and registers both context menus.
     */
    private IViewSite _viewSite;
    
    /**
     * Used both as the tab label and as the key in getGraphicalViewer; compared with equals, so
     * the tab text and this constant must stay identical.
     */
    public static final String REGISTER_BEGINN_STUFE = "Beginn Stufe";

    public static final String REGISTER_ENDE_STUFE = "Ende Stufe";

    /**
     * Precondition: viewSite must be usable, since registriereActions and the context menus need
     * it; rd may be null, in which case the initial refresh leaves the defaults in place.
     */
    public CompositeParameterDarstellung(final IViewSite viewSite, final Composite parent, final int style, final int indexPrg, final int indexStufe, final ResultData rd) {
        super(parent, style);
        _viewSite = viewSite;
        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

        _resultData = rd;
        _indexStufe = indexStufe;
        _indexPrg = indexPrg;
		
        // Fills the parent cell in both directions and takes spare space, so the composite grows
        // with its host.
        final GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.verticalAlignment = GridData.FILL;
        setLayoutData(gridData1);
        setLayout(new GridLayout());

        // Must precede registriereActions and the refresh, which read the viewers' contents; that
        // only works when the "darstellungParameter" view was found during viewer creation.
        createInhaltTab();
        
        // Zoom actions are added to the view's menu each time a composite is constructed.
        registriereActions();
        
        erzeugeKontextMenue1();
        erzeugeKontextMenue2();

        // Initial fill of form fields and both viewers from the record given to the constructor.
        aktualisiereDarstellungAusDaVDaten2();
    }
    
    private void createInhaltTab() {
        final GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.verticalAlignment = GridData.FILL;


        // Left child is created first, right child second; setWeights needs exactly one weight per
        // child, so it comes after both.
        _sf1= new SashForm(this, SWT.HORIZONTAL | SWT.BORDER);
        _sf1.setLayoutData(gridData1);

        createComposite1();

        createComposite2();

        // Weights are relative: 75 of 160 (about 47%) go to the form pane and 85 of 160 (about
        // 53%) to the tab pane.
        _sf1.setWeights(new int[] {75, 85 });
    }

    /**
     * Builds the left pane: _composite1 with a single-column grid, wrapping _composite12 with a
     * two-column grid, which in turn hosts the form.
     */
    private void createComposite1() {

        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;

        this._composite1 = new Composite(_sf1, SWT.NONE);
        this._composite1.setLayout(new GridLayout());
        this._composite1.setLayoutData(gridData1);

        final GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.grabExcessVerticalSpace = true;
        gridData3.verticalAlignment = GridData.FILL;

 
        
        this._composite12 = new Composite(_composite1, SWT.NONE);
        this._composite12.setLayout(new GridLayout(2, false));
        this._composite12.setLayoutData(gridData3);

        createCompositeDelay();
    }

    /**
     * Lays the form out in a three-column grid; each row is label, control and either a second
     * control, a span or an empty filler label, so that every label starts a new row. Rows:
     * Kommentar (text spans two columns), Teilabschnitt (text plus button), Videoprogramm, then
     * the three durations.
     */
    private void createCompositeDelay() {
    	
        final GridLayout rowLayout = new GridLayout(3, false);

        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;

        this._compositeButton1 = new Composite(this._composite12, SWT.NONE);
        this._compositeButton1.setLayoutData(gridData);
        this._compositeButton1.setLayout(rowLayout);
        
        final Label label0 = new Label(_compositeButton1, SWT.NONE);
        label0.setText("Kommentar ");
        
        darstellungParameterKommentar = new Text(_compositeButton1, SWT.BORDER);
        final GridData gdComment = new GridData();
        gdComment.horizontalAlignment = GridData.FILL;
        gdComment.grabExcessHorizontalSpace = true;
        gdComment.verticalAlignment = GridData.CENTER;
        gdComment.horizontalSpan = 2;
        darstellungParameterKommentar.setLayoutData(gdComment);
        
        final Label label1 = new Label(_compositeButton1, SWT.NONE);
        label1.setText("Teilabschnitt ");
        
        darstellungParameterText = new Text(_compositeButton1, SWT.READ_ONLY | SWT.BORDER);
        final GridData gdText = new GridData();
        gdText.horizontalAlignment = GridData.FILL;
        gdText.grabExcessHorizontalSpace = true;
        gdText.verticalAlignment = GridData.CENTER;
        darstellungParameterText.setLayoutData(gdText);
        
        parameterSelectButton = new Button(_compositeButton1, SWT.PUSH);
        parameterSelectButton.setText("Teilabschnitt");
        final GridData gdBtn = new GridData();
        gdBtn.horizontalAlignment = GridData.FILL;
        gdBtn.grabExcessHorizontalSpace = true;
        gdBtn.verticalAlignment = GridData.CENTER;
        parameterSelectButton.setLayoutData(gdBtn);

		// Opens a single-choice dialog listing every SystemObject of type
		// "typ.sswSbaTsfTeilAbschnitt", headed by a "<Referenz löschen>" entry. Picking an object
		// writes its pid-or-id into the read-only field, picking the entry clears it, cancelling
		// leaves it. Only the text field changes; the record is not touched here.
		parameterSelectButton.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
				super.widgetSelected(e);
				String s = null;

				final List<Object> contents = new ArrayList<Object>();

                final SystemObjectType type = _connection.getDataModel().getType("typ.sswSbaTsfTeilAbschnitt");
                final List<SystemObject> elements = type.getElements();
				for (final SystemObject so : elements) {
					contents.add(so);
				}

				// With no objects of that type, an information message is shown and the dialog is
				// not opened at all.
				if (contents.isEmpty()) {
					MessageDialog.openInformation(e.widget.getDisplay().getActiveShell(), "Information",
							"Es gibt kein anderer Teilabschnitt auf den referenziert werden kann.");
					return;
				}

				// Inserted at index 0 so the clear entry comes first; as a plain String it is
				// labelled by LabelProvider's default text.
				contents.add(0, "<Referenz löschen>");

				final ElementListSelectionDialog dialog = new ElementListSelectionDialog(e.widget.getDisplay()
						.getActiveShell(), new SystemObjectLabelProvider());
                dialog.setTitle("Teilabschnitt auswählen");
                dialog.setMessage("Bitte wählen Sie eine anderes Objekt zur Auswahl des Teilabschnittes.");
				dialog.setMultipleSelection(false);
				dialog.setElements(contents.toArray());

				if (s != null) {
					dialog.setInitialElementSelections(Collections.singletonList(s));
				}

				if (dialog.open() == Window.OK) {
					Object value = null;
					// The clear entry is recognised by string equality with the same literal that
					// was inserted above.
					if (("<Referenz löschen>").equals(dialog.getFirstResult())) {
						value = null;
					} else {
						value = dialog.getFirstResult();
					}
					if (value != null) {
						final SystemObject so = (SystemObject)value;
						darstellungParameterText.setText(so.getPidOrId());
					} else {
						darstellungParameterText.setText("");
					}
				}
			}
		});        

        Label label4 = new Label(_compositeButton1, SWT.NONE);
        label4.setText("Videoprogramm");
        _spinnerVideoPrg = new Spinner(_compositeButton1, SWT.BORDER);
        final GridData gdSpinner = new GridData();
        gdSpinner.horizontalAlignment = GridData.FILL;
        gdSpinner.grabExcessHorizontalSpace = true;
        gdSpinner.verticalAlignment = GridData.CENTER;
        _spinnerVideoPrg.setLayoutData(gdSpinner);
        // Raises the Spinner's default upper bound of 100 to Integer.MAX_VALUE; the minimum stays
        // at the default 0.
        _spinnerVideoPrg.setMaximum(Integer.MAX_VALUE);

        new Label(_compositeButton1, SWT.NONE);

        Label label2 = new Label(_compositeButton1, SWT.NONE);
        label2.setText("Delayzeit Beginn Stufe");
        // Starts at zero in all seven parts; refresh later sets the value through
        // setZeitDauerInBezugAufAnfangsZeitpunkt.
        _compositeDelayBeginn = new MyCompositeZeitDauer(_compositeButton1, SWT.NONE, new Date().getTime(), true);
        _compositeDelayBeginn.setBackground(_compositeButton1.getBackground());
        final GridData gdDauer = new GridData();
        gdDauer.horizontalAlignment = GridData.FILL;
        gdDauer.grabExcessHorizontalSpace = true;
        gdDauer.verticalAlignment = GridData.CENTER;
        _compositeDelayBeginn.setLayoutData(gdDauer);
        _compositeDelayBeginn.setZeitDauer(0, 0, 0, 0, 0, 0, 0);

        // Filler for the third column so the next label begins a new row.
        new Label(_compositeButton1, SWT.NONE);

        Label label3 = new Label(_compositeButton1, SWT.NONE);
        label3.setText("Delayzeit Schaltbilder");
        _compositeDelaySchaltBild = new MyCompositeZeitDauer(_compositeButton1, SWT.NONE, new Date().getTime(), true);
        _compositeDelaySchaltBild.setBackground(_compositeButton1.getBackground());
        final GridData gdDauer2 = new GridData();
        gdDauer2.horizontalAlignment = GridData.FILL;
        gdDauer2.grabExcessHorizontalSpace = true;
        gdDauer2.verticalAlignment = GridData.CENTER;
        _compositeDelaySchaltBild.setLayoutData(gdDauer2);
        _compositeDelaySchaltBild.setZeitDauer(0, 0, 0, 0, 0, 0, 0);
        
        new Label(_compositeButton1, SWT.NONE);

        Label label5 = new Label(_compositeButton1, SWT.NONE);
        label5.setText("Timeoutzeit");
        _compositeTimeout = new MyCompositeZeitDauer(_compositeButton1, SWT.NONE, new Date().getTime(), true);
        _compositeTimeout.setBackground(_compositeButton1.getBackground());
        final GridData gdDauer3 = new GridData();
        gdDauer3.horizontalAlignment = GridData.FILL;
        gdDauer3.grabExcessHorizontalSpace = true;
        gdDauer3.verticalAlignment = GridData.CENTER;
        _compositeTimeout.setLayoutData(gdDauer3);
        _compositeTimeout.setZeitDauer(0, 0, 0, 0, 0, 0, 0);
        
        new Label(_compositeButton1, SWT.NONE);
    }

    /**
     * Builds the right pane: a single-column composite in the sash that receives the tab folder.
     */
    private void createComposite2() {
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        this._composite2 = new Composite(_sf1, SWT.NONE);
        this._composite2.setLayout(new GridLayout());
        this._composite2.setLayoutData(gridData);

        createCompositeTab();
    }

    /**
     * Shows SystemObjects by getNameOrPidOrId; any other element, such as the clear entry, falls
     * back to LabelProvider's toString-based text.
     */
    private class SystemObjectLabelProvider extends LabelProvider {
        @Override
		public String getText(final Object element) {
            if (element instanceof SystemObject) {
                final SystemObject so = (SystemObject) element;
                return so.getNameOrPidOrId();
            }
            return super.getText(element);
        }
    }
    
    /**
     * Builds the two-tab folder with a height hint of 300 pixels; each tab gets a composite
     * holding its viewer, and the first tab is selected at the end.
     */
    private void createCompositeTab() {
        final GridData gridDataGroup = new GridData();
        gridDataGroup.horizontalAlignment = GridData.FILL;
        gridDataGroup.grabExcessHorizontalSpace = true;
        gridDataGroup.grabExcessVerticalSpace = true;
        gridDataGroup.verticalAlignment = GridData.FILL;     

        final GridData gridDataTabFolder = new GridData();
        gridDataTabFolder.horizontalAlignment = GridData.FILL;
        gridDataTabFolder.grabExcessHorizontalSpace = true;
        gridDataTabFolder.grabExcessVerticalSpace = true;
        gridDataTabFolder.verticalAlignment = GridData.FILL;
        gridDataTabFolder.heightHint = 300;

        _tabFolder = new CTabFolder(_composite2, SWT.NONE);
        _tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridDataTabFolder);

        // On tab switch, redraws the folder and relays it out so the newly shown viewer is sized
        // correctly.
        _tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {

				final CTabItem itemSel = _tabFolder.getSelection();
				final Composite cSel = (Composite)itemSel.getControl();
				
				final Control[] children = cSel.getChildren();
				final int length = children.length;

				_tabFolder.redraw();
				// layout(true) drops cached sizes so the shown tab's children are measured again.
				_tabFolder.layout(true);		
			}
        });

        
        CTabItem tabItem1 = new CTabItem(_tabFolder, SWT.NONE);
        tabItem1.setText(REGISTER_BEGINN_STUFE);

        final GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.verticalAlignment = GridData.FILL;

        final Composite c1 = new Composite(_tabFolder, SWT.NONE);
        c1.setLayout(new GridLayout());
        c1.setLayoutData(gridData1);
        // The control must be a child of the tab folder for setControl to accept it.
        tabItem1.setControl(c1);
        createGraphicalViewerBeginn(c1);

        CTabItem tabItem2 = new CTabItem(_tabFolder, SWT.NONE);
        tabItem2.setText(REGISTER_ENDE_STUFE);

        final GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;

        final Composite c2 = new Composite(_tabFolder, SWT.NONE);
        c2.setLayout(new GridLayout());
        c2.setLayoutData(gridData2);
        tabItem2.setControl(c2);
        createGraphicalViewerEnde(c2);

        // Selects index 0, so the begin-of-stage tab is shown first.
        _tabFolder.setSelection(0);
        _tabFolder.redraw();
        _tabFolder.layout(true);
    }
    
    /**
     * Sets up the begin viewer: control in a FillLayout composite, new EditDomain,
     * SbaScalableRootEditPart, DarstellungEditPartFactory, and contents from the provider's
     * "darstellungParameter" view. If the provider returns null the viewer stays empty, and the
     * later steps that read its contents cannot run.
     */
    private void createGraphicalViewerBeginn(final Composite c) {
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        final Composite composite = new Composite(c, SWT.NONE);
        composite.setLayout(new FillLayout());
        composite.setLayoutData(gridData);

        graphicalViewerBeginn.createControl(composite);
        graphicalViewerBeginn.setEditDomain(new EditDomain());
        graphicalViewerBeginn.setRootEditPart(new SbaScalableRootEditPart());
        graphicalViewerBeginn.setEditPartFactory(new DarstellungEditPartFactory());

        final Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie("darstellungParameter");
        if (ansicht != null) {
        	graphicalViewerBeginn.setContents(ansicht);
        }

        // Needs the EditDomain set above, since the stack is reached through it; limit 1 keeps
        // only the latest SetCommand undoable.
        getCommandStack("Beginn Stufe").setUndoLimit(1);
                
        final ScalableRootEditPart rootEditPart = (ScalableRootEditPart)graphicalViewerBeginn.getRootEditPart();
        
        // On double click, passes the viewer selection and this stage's "BefehleBeginnStufe" item
        // to DoModelHelper. The path is Programme[_indexPrg].Stufen[_indexStufe]. The item handed
        // over belongs to a modifiable copy of the record, not to _resultData itself.
        graphicalViewerBeginn.getControl().addMouseListener(new MouseAdapter() {

			@SuppressWarnings("synthetic-access")
	        @Override
			public void mouseDoubleClick(final MouseEvent e) {
				final ISelection selection = graphicalViewerBeginn.getSelection();

				final CTabItem tabItem = _tabFolder.getItem(0);
				if (tabItem != null) {
					Data data = _resultData.getData();
					if (data != null) {
						// setLength below needs modifiable data, so the received data is copied
						// first.
						data = data.createModifiableCopy();

						final Data.Array arrayPrg = data.getItem("Programme").asArray();
						if (arrayPrg != null && (arrayPrg.getLength() > _indexPrg)) {
							final Data itemPrg = arrayPrg.getItem(_indexPrg);
							if (itemPrg != null) {
								final Data.Array arrayStf = itemPrg.getItem("Stufen").asArray();
								if (arrayStf != null) {
									// Grows the stage array so the index exists: length 2 with
									// _indexStufe 3 gives setLength(4), making indices 0 to 3
									// valid.
									if (arrayStf.getLength() <= _indexStufe) {
										arrayStf.setLength(_indexStufe + 1);
									}

									final Data itemStufe = arrayStf.getItem(_indexStufe);
									final Data item = itemStufe.getItem("BefehleBeginnStufe");

									if (item != null) {
										DoModelHelper.holeDoppelKlickAktionAusViewerSelection(selection, item);
									}
								}
							}
						}
					}
				}
			}
        });

    }
    
    /**
     * Same setup as the begin viewer, but for the end tab; its double click works on tab index 1
     * and the "BefehleEndeStufe" item.
     */
    private void createGraphicalViewerEnde(final Composite c) {
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        final Composite composite = new Composite(c, SWT.NONE);
        composite.setLayout(new FillLayout());
        composite.setLayoutData(gridData);

        graphicalViewerEnde.createControl(composite);
        graphicalViewerEnde.setEditDomain(new EditDomain());
        graphicalViewerEnde.setRootEditPart(new SbaScalableRootEditPart());
        graphicalViewerEnde.setEditPartFactory(new DarstellungEditPartFactory());

        final Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie("darstellungParameter");
        if (ansicht != null) {
        	graphicalViewerEnde.setContents(ansicht);
        }

        // Limit 1 keeps only the latest SetCommand on the end viewer's stack undoable.
        getCommandStack("Ende Stufe").setUndoLimit(1);
        
        final ScalableRootEditPart rootEditPart = (ScalableRootEditPart)graphicalViewerBeginn.getRootEditPart();

        graphicalViewerEnde.getControl().addMouseListener(new MouseAdapter() {

			@SuppressWarnings("synthetic-access")
	        @Override
			public void mouseDoubleClick(final MouseEvent e) {
				final ISelection selection = graphicalViewerEnde.getSelection();

				final CTabItem tabItem = _tabFolder.getItem(1);
				if (tabItem != null) {
					Data data = _resultData.getData();
					if (data != null) {
						data = data.createModifiableCopy();

						final Data.Array arrayPrg = data.getItem("Programme").asArray();
						if (arrayPrg != null && (arrayPrg.getLength() > _indexPrg)) {
							final Data itemPrg = arrayPrg.getItem(_indexPrg);
							if (itemPrg != null) {
								final Data.Array arrayStf = itemPrg.getItem("Stufen").asArray();
								if (arrayStf != null) {
									// Same growth rule as in the begin viewer: a length of at most
									// _indexStufe becomes _indexStufe + 1.
									if (arrayStf.getLength() <= _indexStufe) {
										arrayStf.setLength(_indexStufe + 1);
									}

									final Data itemStufe = arrayStf.getItem(_indexStufe);
									final Data item = itemStufe.getItem("BefehleEndeStufe");

									if (item != null) {
										DoModelHelper.holeDoppelKlickAktionAusViewerSelection(selection, item);
									}
								}
							}
						}
					}
				}
			}
        });
    }    

    /**
     * For each tab, first resets every display to AnzeigeInhaltTyp.BELIEBIG_BI, then applies the
     * stage's command list for that tab. Each command names an Anzeige; every display component
     * whose system object pid matches gets its flags, priority, blink settings and content
     * updated. Form fields are also written, once per tab, from the same stage, so they end up
     * with the same values.
     */
    public void aktualisiereDarstellungAusDaVDaten2() {
      if (_resultData != null) {

    	  String strItemBefehle = null;

        final CTabItem[] items = _tabFolder.getItems();

        for (int loc = 0; loc < items.length; loc++) {
            final CTabItem item = items[loc];

            final String tabName = item.getText();
            
            // Maps the tab title to the name of the command array inside the stage; an unknown
            // title prints to stderr and ends the whole refresh.
            if (tabName.equals(REGISTER_BEGINN_STUFE)) {
            	strItemBefehle = "BefehleBeginnStufe";
            }
            else if (tabName.equals(REGISTER_ENDE_STUFE)) {
            	strItemBefehle = "BefehleEndeStufe";
            } else {
            	System.err.println("else: " + tabName);
            	return;
            }

            // Resetting first means displays not named by any command keep the neutral content
            // instead of a value from an earlier record.
            setzeAlleAnzeigen(tabName, AnzeigeInhaltTyp.BELIEBIG_BI);
            
            final GraphicalViewer gv = getGraphicalViewer(tabName);
                  
            final Data data = _resultData.getData();
            // Without data only the reset above takes effect for this tab.
            if (data == null) {
            	continue;
            }
            
            final Data.Array arrayPrg = data.getItem("Programme").asArray();

            // Indices outside the arrays are only reported on stdout; the widgets then keep their
            // earlier values.
            if (arrayPrg.getLength() > _indexPrg) {
            	final Data itemPrg = arrayPrg.getItem(_indexPrg);
            	if(itemPrg != null) {

            		final Data.Array arrayStufen = itemPrg.getItem("Stufen").asArray();

            		if (arrayStufen.getLength() > _indexStufe) {
            			final Data itemStufe = arrayStufen.getItem(_indexStufe);
            			if(itemStufe != null) {

            				final String kommentar = itemStufe.getItem("Kommentar").asTextValue().getValueText();
            				if(kommentar != null) {
            					darstellungParameterKommentar.setText(kommentar);
            				}

            				// A missing sub-section reference clears the text field instead of
            				// leaving an old value.
            				final SystemObject ta = itemStufe.getItem("Teilabschnitt").asReferenceValue().getSystemObject();
            				if (ta != null) {
            					darstellungParameterText.setText(ta.getPidOrId());
            				} else {
            					darstellungParameterText.setText("");
            				}

            				// Time values are read as milliseconds and shown as durations relative
            				// to the widget's start time.
            				final long t1 = itemStufe.getItem("DelayzeitBeginnStufe").asTimeValue().getMillis();	        	        				
            				_compositeDelayBeginn.setZeitDauerInBezugAufAnfangsZeitpunkt(t1);
            				
            				final long t2 = itemStufe.getItem("DelayzeitSchaltbilder").asTimeValue().getMillis();
            				_compositeDelaySchaltBild.setZeitDauerInBezugAufAnfangsZeitpunkt(t2);

            				// The unscaled long is narrowed to int before reaching the spinner,
            				// whose range is 0 to Integer.MAX_VALUE.
            				final int ivp = (int)itemStufe.getItem("Videoprogramm").asUnscaledValue().longValue();
            				_spinnerVideoPrg.setSelection(ivp);
           				
            				final long t3 = itemStufe.getItem("Timeoutzeit").asTimeValue().getMillis();
            				_compositeTimeout.setZeitDauerInBezugAufAnfangsZeitpunkt(t3);


            				// The viewer's root content edit part carries the Ansicht model; its
            				// Darstellung supplies the layers searched below.
            				final Ansicht diagram = (Ansicht)gv.getContents().getModel();
            				EList<Ebene> ebenen = diagram.getDarstellung().getEbenen();

            				for (Ebene ebene : ebenen) {
                				EList<DoModel> figures = ebene.getDoObjekte();	        				        				
                				
		        				// The same command array is applied to every layer, so matching
		        				// displays in any layer are updated.
		        				Data.Array array = itemStufe.getItem(strItemBefehle).asArray();
		        				

					        	for (int i = 0; i < array.getLength(); i++) {
		    						final Data befehl = array.getItem(i);

		    						SystemObject soAnzeige = befehl.getItem("Anzeige").asReferenceValue().getSystemObject();
		    						
			    					// Only the text "Ja" counts as set: "Ja" gives 1, any other
			    					// text gives 0; the same rule applies to Blinken.
			    					int notwendig = befehl.getItem("notwendig").asTextValue().getValueText().equals("Ja") ? 1 : 0;
			    					String prio = befehl.getItem("Priorität").asTextValue().getValueText();
			    					
			    					int blinken = befehl.getItem("Schaltbild").getItem("Blinken").asTextValue().getValueText().equals("Ja") ? 1 : 0;
			    					// The blink rate is taken with getText, while the other text
			    					// items here use getValueText.
			    					String takt = befehl.getItem("Schaltbild").getItem("Blinktakt").asTextValue().getText();

			    					if(soAnzeige != null) {
			    						
		    							SystemObject soAnzeigeInhalt = befehl.getItem("Schaltbild").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
		    							if (soAnzeigeInhalt == null) {
		    								// Diagnostic output only; processing continues and the
		    								// null reference is passed on to DaVHelper.
		    								System.out.println("NULL -> " + soAnzeige.getPid() + " : " + soAnzeigeInhalt);
		    							}
		    							String bi = DaVHelper.holeBildInhaltVonWVZInhalt(_connection, soAnzeigeInhalt);

		    							// Builds the display content from the picture content and
		    							// the record's data time.
		    							final AnzeigeInhaltTyp inhaltTyp = AnzeigeInhaltTyp.setBildInhalt(bi, _resultData.getDataTime());
		    		        			
			    						for (DoModel doModel : figures) {
			    							if(doModel instanceof AnzeigeQuerschnittModelTypAbstract) {
			    								final AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)doModel;
			    								EList<AnzeigeModelTypAbstract> anzeigen = aq.getKomponenten();
			    								
			    								for (AnzeigeModelTypAbstract anzeige : anzeigen) {			    	    							        		        					
	    							        		// Matching is by pid string equality, so each
	    							        		// display component with that pid in any
	    							        		// cross-section is updated.
	    							        		if(anzeige.getSystemObject().getPid().equals(soAnzeige.getPid())) {
	    							        			
	    							        			anzeige.setNotwendig(notwendig);
	    							        			anzeige.setPrioritaet(prio);
	    							        			
	    							        			anzeige.setBlinken(blinken);

		        						        	    // Decimal commas are turned into dots before
		        						        	    // storing, e.g. "0,5" becomes "0.5"; text without a
		        						        	    // comma is stored unchanged.
		        						        	    if(takt.contains(",")) {
			        						        	    String taktNeu = takt.replace(",", ".");
		        						        			anzeige.setBlinktakt(taktNeu);
		        						        	    }
		        						        	    else {
		        						        			anzeige.setBlinktakt(takt);	    						        				   
		        						        	    }

		        						        		EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

		    											// The data update goes through the tab's command
		    											// stack like the reset, so both changes travel the
		    											// same path to the figures.
		    											SetCommand cmd = new SetCommand(anzeige, feature, inhaltTyp);
		    											getCommandStack(tabName).execute(cmd);
	    							        		}
			    								}
			    							}
			    						}
			    					}
			    				}
		        			}
	        			}
        			}
            		else
            		{
            			System.out.println("else Stufe: " + arrayStufen.getLength() + " - " + _indexStufe);
            		}
            	}
            }
            else
            {
            	System.out.println("else Prg: " + arrayPrg.getLength() + " - " + _indexPrg);
            }
        }
      }
  }
    
    /**
     * Resolves the viewer by tab title and returns its edit domain's stack; Assert.isNotNull
     * throws an AssertionFailedException when there is none.
     */
    protected CommandStack getCommandStack(final String tabName) {
        final CommandStack stack = getGraphicalViewer(tabName).getEditDomain().getCommandStack();
        Assert.isNotNull(stack, "Command Stack nicht verfügbar.");
        return stack;
    }

	/**
	 * Accepts only the two tab titles; any other string throws an IllegalArgumentException.
	 */
	public GraphicalViewer getGraphicalViewer(final String tabName) {
        if (tabName.equals(REGISTER_BEGINN_STUFE)) {
            return this.graphicalViewerBeginn;
        }

        if (tabName.equals(REGISTER_ENDE_STUFE)) {
            return this.graphicalViewerEnde;
        }
        throw new IllegalArgumentException("Keine Viewer für Tab: " + tabName);
    }
    
    public int getIndexPrg() {
        return _indexPrg;
    }
    
    public MyCompositeZeitDauer getCompositeDelayBeginn() {
        return _compositeDelayBeginn;
    }

    public MyCompositeZeitDauer getCompositeDelaySchaltBild() {
        return _compositeDelaySchaltBild;
    }

    public MyCompositeZeitDauer getCompositeTimeout() {
        return _compositeTimeout;
    }
    
    public Spinner getSpinnerVideoPrg() {
        return _spinnerVideoPrg;
    }
    
    public CTabFolder getTabFolder() {
        return _tabFolder;
    }

    /**
     * A replacement folder is iterated by refresh, so its item titles must match the two
     * constants.
     */
    public void setTabFolder(final CTabFolder tabFolder) {
        this._tabFolder = tabFolder;
    }

    public Text getDarstellungParameterText() {
        return darstellungParameterText;
    }
    
    public Text getDarstellungParameterKommentar() {
    	return darstellungParameterKommentar;
    }
 
   public ResultData getResultData() {
        return _resultData;
    }
    
    /**
     * Only stores the record; the widgets show it after aktualisiereDarstellungAusDaVDaten2 runs.
     */
    public void setResultData(final ResultData resultData) {
        this._resultData = resultData;
    }
    
    /**
     * Sets every display component of every cross-section model in every layer of the tab's view
     * to the given content, one SetCommand each. The casts require the contents to be an
     * AnsichtEditPart and the view's Darstellung to be a StilisierteDarstellung; any other type
     * throws ClassCastException.
     */
    public void setzeAlleAnzeigen(final String tabName, final AnzeigeInhaltTyp inhalt) {

		final AnsichtEditPart contents = (AnsichtEditPart)getGraphicalViewer(tabName).getContents();

		final Ansicht ansicht = contents.getModel();
		final StilisierteDarstellung darstellung = (StilisierteDarstellung)ansicht.getDarstellung();

		EList<Ebene> ebenen = darstellung.getEbenen();

		for (Ebene ebene : ebenen) {
			EList<DoModel> dos = ebene.getDoObjekte();

			for (DoModel dom : dos) {
				if(dom instanceof AnzeigeQuerschnittModelTypAbstract) {
					AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract)dom;

					EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
					for (AnzeigeModelTypAbstract anzeige : komponenten) {

						EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

						SetCommand cmd = new SetCommand(anzeige, feature, inhalt);
						getCommandStack(tabName).execute(cmd);
					}
				}
			}
		}
    }
    
    /**
     * Reads the zoom levels from the begin viewer's Darstellung and gives the same list to both
     * viewers' ZoomManagers. Each level becomes a view-menu action that sets both zooms, so the
     * two tabs always zoom together. Example: levels 0.5, 1.0, 2.0 give actions "Zoomstufe 0.5",
     * "Zoomstufe 1.0" and "Zoomstufe 2.0".
     */
    private void registriereActions() {
        final IMenuManager menuManager = _viewSite.getActionBars().getMenuManager();

        AnsichtEditPart contents = (AnsichtEditPart)getGraphicalViewer(REGISTER_BEGINN_STUFE).getContents();
        final Ansicht ansicht = contents.getModel();
        final Darstellung darstellung = ansicht.getDarstellung();

        final EList<Double> stufen = darstellung.getZoomStufen();

        final ScalableRootEditPart rootEditPart1 = (ScalableRootEditPart)getGraphicalViewer(REGISTER_BEGINN_STUFE).getRootEditPart();
        final ZoomManager zoomManager1 = rootEditPart1.getZoomManager();

        final ScalableRootEditPart rootEditPart2 = (ScalableRootEditPart)getGraphicalViewer(REGISTER_ENDE_STUFE).getRootEditPart();
        final ZoomManager zoomManager2 = rootEditPart2.getZoomManager();

        // ZoomManager takes a primitive array, so the EMF list of Double is unboxed into one.
        final double[] zoomLevels = new double[stufen.size()];
        for (int i = 0; i < zoomLevels.length; i++) {
            zoomLevels[i] = stufen.get(i);
        }

        zoomManager1.setZoomLevels(zoomLevels);
        zoomManager2.setZoomLevels(zoomLevels);

        for (final Double stufe : stufen) {
            // Each action captures its own loop value, so every menu entry keeps its own level.
            final Action zoomAction = new Action() {
                public void run() {
                    zoomManager1.setZoom(stufe.doubleValue());
                    zoomManager2.setZoom(stufe.doubleValue());
                }
            };

            zoomAction.setText("Zoomstufe " + stufe);
            menuManager.add(zoomAction);
        }
    }
    
    /**
     * Builds the begin viewer's context menu, filled anew each time it opens from the first
     * selected element. A cross-section gives its own context value, a display component gives its
     * container's value, and anything else gives -1. Values 0 to 5 pick one of the
     * VerhaltenDoTyp's menu ids; any other value, or a null id, leaves the menu empty after
     * removeAll.
     */
    private void erzeugeKontextMenue1() {
       _kontextMenuMgr1 = new MenuManager("#ParameterTsfAblaufMenu1");
        _kontextMenuMgr1.addMenuListener(new IMenuListener() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void menuAboutToShow(final IMenuManager manager) {
                final IStructuredSelection ss = (IStructuredSelection)getGraphicalViewer(REGISTER_BEGINN_STUFE).getSelection();
                // With an empty selection, the menu keeps whatever entries it had before.
                if (!ss.isEmpty()) {
                    final Object obj = ss.getFirstElement();
                	
                    _kontextMenuMgr1.removeAll();
                    if (obj instanceof DoModelEditPart) {
                        final DoModelEditPart part = (DoModelEditPart)obj;
                        final DoModel model = (DoModel)part.getModel();
                        final DoTyp doTyp = model.getDoTyp();

                        if (doTyp instanceof VerhaltenDoTyp) {
                            final VerhaltenDoTyp coDoTyp = (VerhaltenDoTyp)doTyp;

                            int kontext = -1;
                            if(model instanceof AnzeigeQuerschnittModelTypAbstract) {
                                final AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)model;
                                kontext = aq.getKontext();
                            }
                            else if(model instanceof AnzeigeModelTypAbstract) {
                                final AnzeigeModelTypAbstract anzeigeModel = (AnzeigeModelTypAbstract)model;
                                EObject parent = anzeigeModel.eContainer();
                                if(parent != null) {
                                	if(parent instanceof AnzeigeQuerschnittModelTypAbstract) {
                                        final AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)parent;
                                        kontext = aq.getKontext();
                                	}
                                }
                            }
    
                            String id = null;
                            switch (kontext) {
                                case 0:
                                    id = coDoTyp.getKontextMenueIdIstZustand();
                                    break;
                                case 1:
                                    id = coDoTyp.getKontextMenueIdSollZustand();
                                    break;
                                case 2:
                                    id = coDoTyp.getKontextMenueIdHandSchaltung();
                                    break;
                                case 3:
                                    id = coDoTyp.getKontextMenueIdSimulation();
                                    break;
                                case 4:
                                    id = coDoTyp.getKontextMenueIdTrichter();
                                    break;
                                case 5:
                                    id = coDoTyp.getKontextMenueIdParameter();
                                    break;
                            }
    
                            if (id != null) {
                                leseActionSets1(id);
                            }
                        }
                    }
                }
            }
        });
       
        // Attaches the menu to the viewer control and registers it with the view site, so the
        // workbench can add its own contributions to it.
        final Menu menu = _kontextMenuMgr1.createContextMenu(getGraphicalViewer(REGISTER_BEGINN_STUFE).getControl());
        getGraphicalViewer(REGISTER_BEGINN_STUFE).getControl().setMenu(menu);
        _viewSite.registerContextMenu(_kontextMenuMgr1, getGraphicalViewer(REGISTER_BEGINN_STUFE));
    }
    
    /**
     * Scans every "action" child of every org.eclipse.ui.actionSets contribution for an id equal
     * to the given one. Each match becomes a PluginAction in the begin viewer's menu, so the same
     * id declared twice gives two entries. A style of "pulldown", or a pulldown attribute of
     * "true" when style is absent, selects the pulldown descriptor type.
     */
    public void leseActionSets1(final String id) {
        final IExtensionRegistry reg = Platform.getExtensionRegistry();
        final IConfigurationElement[] configElements = reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        for (final IConfigurationElement confEle : configElements) {
            confEle.getContributor().getName();

            final IConfigurationElement[] iceAction = confEle.getChildren("action");
            for (final IConfigurationElement element : iceAction) {

                final String att = element.getAttribute("id");
                if (att.equals(id)) {
                    boolean pullDownStyle = false;
                    final String style = element.getAttribute("style");
                    if (style != null) {
                        pullDownStyle = style.equals("pulldown");
                    } else {
                        final String pulldown = element.getAttribute("pulldown");
                        pullDownStyle = pulldown != null && pulldown.equals("true");
                    }

                    ActionDescriptor desc = null;
                    if (pullDownStyle) {
                        desc = new ActionDescriptor(element, ActionDescriptor.T_WORKBENCH_PULLDOWN, window);
                    } else {
                        desc = new ActionDescriptor(element, ActionDescriptor.T_WORKBENCH, window);
                    }

                    final PluginAction action = desc.getAction();
                    _kontextMenuMgr1.add(action);
                }
            }
        }
    }

    /**
     * Mirror of the begin viewer's context menu for the end viewer; it selects ids the same way
     * and fills _kontextMenuMgr2 through leseActionSets2.
     */
    private void erzeugeKontextMenue2() {
        this._kontextMenuMgr2 = new MenuManager("#ParameterTsfAblaufMenu2");
        _kontextMenuMgr2.addMenuListener(new IMenuListener() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void menuAboutToShow(final IMenuManager manager) {
                final IStructuredSelection ss = (IStructuredSelection)getGraphicalViewer(REGISTER_ENDE_STUFE).getSelection();
                if (!ss.isEmpty()) {
                    final Object obj = ss.getFirstElement();
                	
                    _kontextMenuMgr2.removeAll();
                    if (obj instanceof DoModelEditPart) {
                        final DoModelEditPart part = (DoModelEditPart)obj;
                        final DoModel model = (DoModel)part.getModel();
                        final DoTyp doTyp = model.getDoTyp();

                        if (doTyp instanceof VerhaltenDoTyp) {
                            final VerhaltenDoTyp coDoTyp = (VerhaltenDoTyp)doTyp;

                            int kontext = -1;
                            if(model instanceof AnzeigeQuerschnittModelTypAbstract) {
                                final AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)model;
                                kontext = aq.getKontext();
                            }
                            else if(model instanceof AnzeigeModelTypAbstract) {
                                final AnzeigeModelTypAbstract anzeigeModel = (AnzeigeModelTypAbstract)model;
                                EObject parent = anzeigeModel.eContainer();
                                if(parent != null) {
                                	if(parent instanceof AnzeigeQuerschnittModelTypAbstract) {
                                        final AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)parent;
                                        kontext = aq.getKontext();
                                	}
                                }
                            }
    
                            String id = null;
                            switch (kontext) {
                                case 0:
                                    id = coDoTyp.getKontextMenueIdIstZustand();
                                    break;
                                case 1:
                                    id = coDoTyp.getKontextMenueIdSollZustand();
                                    break;
                                case 2:
                                    id = coDoTyp.getKontextMenueIdHandSchaltung();
                                    break;
                                case 3:
                                    id = coDoTyp.getKontextMenueIdSimulation();
                                    break;
                                case 4:
                                    id = coDoTyp.getKontextMenueIdTrichter();
                                    break;
                                case 5:
                                    id = coDoTyp.getKontextMenueIdParameter();
                                    break;
                            }
    
                            if (id != null) {
                                leseActionSets2(id);
                            }
                        }
                    }
                }
            }
        });
       
        // Same attachment and registration as for the begin viewer, using the end viewer's
        // control.
        final Menu menu = _kontextMenuMgr2.createContextMenu(getGraphicalViewer(REGISTER_ENDE_STUFE).getControl());
        getGraphicalViewer(REGISTER_ENDE_STUFE).getControl().setMenu(menu);
        _viewSite.registerContextMenu(_kontextMenuMgr2, getGraphicalViewer(REGISTER_ENDE_STUFE));
    }
    
    /**
     * Same registry scan as leseActionSets1, adding the matching actions to the end viewer's menu
     * instead.
     */
    public void leseActionSets2(final String id) {
        final IExtensionRegistry reg = Platform.getExtensionRegistry();
        final IConfigurationElement[] configElements = reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        for (final IConfigurationElement confEle : configElements) {
            confEle.getContributor().getName();

            final IConfigurationElement[] iceAction = confEle.getChildren("action");
            for (final IConfigurationElement element : iceAction) {

                final String att = element.getAttribute("id");
                if (att.equals(id)) {
                    boolean pullDownStyle = false;
                    final String style = element.getAttribute("style");
                    if (style != null) {
                        pullDownStyle = style.equals("pulldown");
                    } else {
                        final String pulldown = element.getAttribute("pulldown");
                        pullDownStyle = pulldown != null && pulldown.equals("true");
                    }

                    ActionDescriptor desc = null;
                    if (pullDownStyle) {
                        desc = new ActionDescriptor(element, ActionDescriptor.T_WORKBENCH_PULLDOWN, window);
                    } else {
                        desc = new ActionDescriptor(element, ActionDescriptor.T_WORKBENCH, window);
                    }

                    final PluginAction action = desc.getAction();
                    _kontextMenuMgr2.add(action);
                }
            }
        }
    }

    /**
     * In SWT this override runs only when dispose is called on this composite itself, not when a
     * parent is disposed.
     */
    @Override
	public void dispose() {
    	System.err.println("---> CompositeParameterDarstellung.dispose()");
        super.dispose();
        // super.dispose normally disposes the sash as a child already; the check skips a second
        // dispose, and the reference is cleared afterwards.
        if (! this._sf1.isDisposed()) {
            this._sf1.dispose();
        }
        this._sf1 = null;
    }
}
