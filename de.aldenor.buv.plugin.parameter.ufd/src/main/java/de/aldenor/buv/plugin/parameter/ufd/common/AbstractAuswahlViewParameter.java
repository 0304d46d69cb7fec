/*
 * A selection view that fills a two-column table with the valid objects of a subclass-chosen type,
 * read from the data connection and sorted by display name. Below the table it has Ok, Abbrechen
 * and Hilfe buttons. A double-click or Ok joins the Pids of the selected objects with ";" and uses
 * the result as the secondary ID when it opens the view named by getViewId(). That view is then
 * detached into a window of getViewSize(). Subclasses supply the object type, help ID, group
 * label, view ID and size. The top area must be built before the bottom one, because the Ok button
 * reads the table while it is created.
 */
package de.aldenor.buv.plugin.parameter.ufd.common;

import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.ufd.dav.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

public abstract class AbstractAuswahlViewParameter extends ViewPart implements IViewInfo
{

    private Composite _parent;
    private Composite _compositeTop;
    private Group _gruppeUebersicht;
    private Table _tabelleKmdPar;
    private TableViewer _tableViewerKmdPar;
    /**
     * Kept as a field, but its only job is to switch the Ok button on and off as the table
     * selection changes.
     */
    private ISelectionChangedListener _selectionChangedListener;
    private Composite _compositeBottom;
    private Button _buttonOk;
    private Button _buttonAbbrechen;
    /**
     * Taken from DaVKommunikation in createPartControl. When it is null, the table is given an
     * empty list.
     */
    private ClientDavInterface _connection;
    private Button _buttonHilfe;

    /**
     * Name of the type looked up in the connection's data model; its elements become the table
     * rows.
     */
    protected abstract String getObjectType();

    /**
     * Used both for the context help on the parent composite and for the Hilfe button.
     */
    protected abstract String getHelpId();

    /**
     * Shown as the border title of the overview group.
     */
    protected abstract String getDescription();

    @Override
    public abstract String getViewId();
    
    @Override
    public abstract Point getViewSize();

    @Override
    public void createPartControl(Composite parent)
    {
        _parent = parent;
        PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, getHelpId());

        _parent.setLayout(new GridLayout());
        // createCompositeBottom reads _tabelleKmdPar.getSelectionCount(), so calling it before
        // createCompositeTop would hit a null table.
        createCompositeTop(_parent);
        createCompositeBottom(_parent);

        // Es werden nur die Objekte darrgestellt, die Sinnvollerweise auf dem PC
        // geöffnet werden können
        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
        // Stays empty when there is no connection, so the view then opens with no rows.
        List<SystemObject> sortList = new ArrayList<SystemObject>();
        if(_connection != null)
        {
            SystemObjectType type = _connection.getDataModel().getType(getObjectType());
            List<SystemObject> objects = type.getElements();

            // Keyed by display name, so the values come out in name order. Objects that share a
            // name collapse into one entry: with two objects named "A", only the one met last in
            // getElements() remains.
            Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();

            for(SystemObject so : objects)
            {
                // Es wird versucht die Pid abzufangen, welche fuer die Dummy-
                // Objekte nötig waren, welche zum Darstellung der Parameter im
                // isonavigator nötigt waren.
                if(!(!so.isValid() || so.getPid().startsWith("evverel.pua")))
                {
                    treeMap.put(Tools.getName(so), so);
                }
            }

            sortList.addAll(treeMap.values());
        }
        // The viewer passes this list to ContentProvider.getElements, which turns it into the row
        // array.
        _tableViewerKmdPar.setInput(sortList);
    }

    @Override
    public void setFocus()
    {
        // createPartControl may not have run yet, in which case there is nothing to focus.
        if(_parent != null)
        {
            _parent.setFocus();
        }
    }

    /**
     * Erzeugt den oberen Bereich mit der Uebersichtstabelle.
     * 
     * @param parent
     *            Parent-Element
     */
    private void createCompositeTop(Composite parent)
    {
        // Fills and grabs space in both directions, so the table area takes all spare height while
        // the button row keeps its natural size.
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        // Parent-Element ohne Zeilenumbruch anlegen
        _compositeTop = new Composite(parent, SWT.NONE);
        _compositeTop.setLayout(new GridLayout());
        _compositeTop.setLayoutData(gridData);

        GridData gridDataTabelle = new GridData();
        gridDataTabelle.horizontalAlignment = GridData.FILL;
        gridDataTabelle.grabExcessHorizontalSpace = true;
        gridDataTabelle.grabExcessVerticalSpace = true;
        gridDataTabelle.verticalAlignment = GridData.FILL;

        // GridData fuer die Gruppe der Uebersicht
        GridData gridDataGruppeUebersicht = new GridData();
        gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
        gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
        gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
        gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;

        // Gruppe fuer die Uebersicht
        _gruppeUebersicht = new Group(_compositeTop, SWT.NONE);
        _gruppeUebersicht.setLayout(new GridLayout());
        _gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
        _gruppeUebersicht.setText(getDescription());

        // SWT.MULTI lets several rows be selected; each selected object adds its Pid to the
        // secondary ID built in createViewFromSelection.
        _tabelleKmdPar = new Table(_gruppeUebersicht, SWT.MULTI | SWT.BORDER
                | SWT.FULL_SELECTION);
        _tabelleKmdPar.setHeaderVisible(true);
        _tabelleKmdPar.setLayoutData(gridDataTabelle);
        _tabelleKmdPar.setLinesVisible(true);

        _tableViewerKmdPar = new TableViewer(_tabelleKmdPar);

        // The column order must match COL_NAME = 0 and COL_PID = 1 in LabelProvider.
        TableColumn tcKey = new TableColumn(_tabelleKmdPar, SWT.LEFT);
        tcKey.setText("Name:");
        tcKey.setWidth(300);
        TableColumn tcValue = new TableColumn(_tabelleKmdPar, SWT.LEFT);
        tcValue.setText("Pid:");
        tcValue.setWidth(300);

        // Provider anhaengen
        _tableViewerKmdPar.setContentProvider(new ContentProvider());
        _tableViewerKmdPar.setLabelProvider(new LabelProvider());
        _selectionChangedListener = new ISelectionChangedListener()
        {
            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                IStructuredSelection selection = (IStructuredSelection)event.getSelection();
                // Keeps Ok enabled only while at least one row is selected.
                _buttonOk.setEnabled(!selection.isEmpty());
            }
        };
        _tableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);

        // A double-click on a row triggers the same path as the Ok button.
        _tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener()
        {
            @Override
            public void doubleClick(DoubleClickEvent event)
            {
                createViewFromSelection();
            }
        });
    }

    /**
     * Builds a secondary ID from the current selection and opens, detaches and resizes the target
     * view. It does nothing when the first selected element is not a SystemObject.
     */
    private void createViewFromSelection()
    {
        // Hollt sich das selektierte Objekt aus der Tabelle und packt es
        // in die ArrayList.
        IStructuredSelection selection = (IStructuredSelection)_tableViewerKmdPar.getSelection();
        Object firstElement = selection.getFirstElement();
        if(firstElement instanceof SystemObject)
        {
            // Every element is cast to SystemObject, which holds because the table input contains
            // only SystemObjects.
            Object[] array = selection.toArray();
            List<SystemObject> listKBA = new ArrayList<SystemObject>();
            for(Object object : array)
            {
                SystemObject so = (SystemObject)object;

                listKBA.add(so);
            }

            // Darüber wird erreicht, dass man als Übergabe Parameter mehr
            // Parameter haben kann
            IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IWorkbenchPage page = dw.getActivePage();
            try
            {
                if(listKBA.size() > 0)
                {
                    StringBuffer sb = new StringBuffer();
                    // Puts ";" between Pids but not after the last one. Pids a, b and c give
                    // "a;b;c", and a single Pid x gives just "x".
                    for(int i = 0; i < listKBA.size(); i++)
                    {
                        SystemObject so = listKBA.get(i);

                        if(i < listKBA.size() - 1)
                        {
                            sb.append(so.getPid() + ";");
                        }
                        else
                        {
                            sb.append(so.getPid());
                        }
                    }

                    String viewId = getViewId();
                    // The secondary ID gives each distinct selection its own view instance.
                    // VIEW_CREATE creates the view without activating it.
                    page.showView(viewId, sb.toString(), IWorkbenchPage.VIEW_CREATE);

                    // Looked up with the same ID pair, so it finds the instance just shown.
                    IViewReference ref = page.findViewReference(viewId, sb.toString());
                    // Moves the view's model part into a floating window at position 100,100 with
                    // the subclass size.
                    page.getWorkbenchWindow().getService(EModelService.class).detach(
                            ref.getPart(false).getSite().getService(MPart.class), 100, 100, getViewSize().x, getViewSize().y);
                    IWorkbenchPart wbPart = ref.getPart(false);

                    // Aktuelles Shell holen um die Groesse zu setzen.
                    Shell shell = wbPart.getSite().getShell();

                    // The size is applied again to the shell that now holds the detached part.
                    shell.setSize(getViewSize());
                }
            }
            catch(PartInitException e)
            {
                // If showView fails, the trace is printed and no view is detached or resized.
                e.printStackTrace();
            }
        }
    }

    /**
     * Erzeugt die Buttons im unteren Bereich.
     * 
     * @param parent
     *            Parent-Element
     */
    private void createCompositeBottom(Composite parent)
    {
        // Das LayoutManager
        RowLayout rowLayout = new RowLayout();
        // With pack off, RowLayout gives all three buttons the same size.
        rowLayout.pack = false;
        GridData gridData3 = new GridData();
        // END alignment together with grabbing horizontal space pushes the button row to the right
        // edge.
        gridData3.horizontalAlignment = GridData.END;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        // Parent-Element ohne Zeilenumbruch anlegen
        _compositeBottom = new Composite(parent, SWT.NONE);
        _compositeBottom.setLayoutData(gridData3);
        _compositeBottom.setLayout(rowLayout);

        // Button Ok
        _buttonOk = new Button(_compositeBottom, SWT.NONE);
        _buttonOk.setText("Ok");
        // No row is selected while the controls are being built, so Ok starts disabled until the
        // selection listener enables it.
        _buttonOk.setEnabled(_tabelleKmdPar.getSelectionCount() > 0);
        _buttonOk.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                createViewFromSelection();
            }
        });
        _buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
        _buttonAbbrechen.setText("Abbrechen");
        _buttonAbbrechen.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                aktionAbbrechen();
            }
        });
        _buttonHilfe = new Button(_compositeBottom, SWT.NONE);
        _buttonHilfe.setText("Hilfe");
        _buttonHilfe.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                aktionHilfe();
            }
        });
    }

    /**
     * Schließt den Dialog.
     */
    protected void aktionAbbrechen()
    {
        // Hides this selection view from the active page.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
    }

    /**
     * Zeigt die Hilfe an.
     */
    protected void aktionHilfe()
    {
        // Opens the help entry for the same ID that was registered on the parent.
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(getHelpId());
    }

    /**
     * Ein ContentProvider fuer die Uebersichtstabelle.
     */
    private class ContentProvider implements IStructuredContentProvider
    {

        @SuppressWarnings("unchecked")
        @Override
        public Object[] getElements(Object inputElement)
        {

            // Expects the List passed to setInput and copies it into an array in list order; any
            // other input type would fail the cast.
            List list = (List)inputElement;
            Object[] re = new Object[list.size()];
            for(int i = 0; i < list.size(); i++)
            {
                re[i] = list.get(i);
            }
            return re;
        }

        @Override
        public void dispose()
        {
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
        }
    }

    /**
     * Ein LabelProvider fuer die Uebersichtstabelle.
     */
    private class LabelProvider implements ITableLabelProvider
    {
        /**
         * Spaltenindex fuer den Namen.
         */
        private static final int COL_NAME = 0;
        /**
         * Spaltenindex fuer die Pid.
         */
        private static final int COL_PID = 1;

        @Override
        public Image getColumnImage(Object element, int columnIndex)
        {
            // The table shows text only, with no images.
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex)
        {
            String returnString = null;

            switch(columnIndex)
            {
            case COL_NAME:
                returnString = Tools.getName((SystemObject)element);
                break;
            case COL_PID:
                returnString = ((SystemObject)element).getPid();
                break;
            default:
                // Reached only for column indices other than 0 and 1; the table defines just those
                // two columns.
                returnString = "default";
                break;
            }

            return returnString;
        }

        @Override
        public void addListener(ILabelProviderListener listener)
        {

        }

        @Override
        public void dispose()
        {

        }

        @Override
        public boolean isLabelProperty(Object element, String property)
        {
            // Returning false means a property change never forces a row to be relabelled.
            return false;
        }

        @Override
        public void removeListener(ILabelProviderListener listener)
        {

        }
    }
}
