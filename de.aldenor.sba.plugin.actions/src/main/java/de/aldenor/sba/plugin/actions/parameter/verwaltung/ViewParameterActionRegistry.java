/*
 * Shows every parameter action from the ParameterActionRegistry singleton in a four-column table
 * inside an Eclipse view. It also adds one toolbar button. createPartControl builds the table and
 * its viewer, adds the toolbar button, and then hands the registry's element list to the viewer.
 * CP turns that list into the row array, and LP computes the text of each cell. The button takes
 * only the first selected row. If that row has an action, it opens an information box; it never
 * runs the action.
 */
package de.aldenor.sba.plugin.actions.parameter.verwaltung;

import de.aldenor.sba.plugin.actions.Activator;
import de.aldenor.sba.plugin.actions.parameter.IParameterAction;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ViewParameterActionRegistry extends ViewPart {

	private Table _tableParameter = null;

	private TableViewer _tvParameter = null;

	@Override
	public void createPartControl(Composite parent) {
		Composite top = new Composite(parent,SWT.NONE);
		// This call must come first because it assigns _tableParameter and _tvParameter, which
		// setInput and setLayoutData below dereference; otherwise they would still be null.
		createParameterTable(top);
		createToolBarActions();
		
		// getParameterActionElements returns the registry's own _elemente list rather than a new
		// one. The first getInstance call reads the extension point to fill it.
		LinkedList<ParameterActionRegistryElement> parameterActionElements = ParameterActionRegistry.getInstance().getParameterActionElements();
		_tvParameter.setInput(parameterActionElements);
		
		GridLayout glTop = new GridLayout(1, false);
		top.setLayout(glTop);
		
		// Filling and grabbing in both directions gives the table all the space of the
		// single-column grid.
		GridData gdTable = new GridData();
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.grabExcessVerticalSpace = true;
		gdTable.verticalAlignment = GridData.FILL;
		_tableParameter.setLayoutData(gdTable);
	}

	@Override
	public void setFocus() {
	}

	private Table createParameterTable(Composite parent){
		_tableParameter = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		_tableParameter.setHeaderVisible(true);
		_tableParameter.setLinesVisible(true);

		TableColumn tcId = new TableColumn(_tableParameter, SWT.LEFT);
		tcId.setText("ID:");
		tcId.setWidth(150);

		TableColumn tcPlugin = new TableColumn(_tableParameter, SWT.LEFT);
		tcPlugin.setText("Von Plug-In:");
		tcPlugin.setWidth(150);

		TableColumn tcUsers = new TableColumn(_tableParameter, SWT.LEFT);
		tcUsers.setText("User IDs:");
		tcUsers.setWidth(300);

		TableColumn tcParameter = new TableColumn(_tableParameter, SWT.LEFT);
		tcParameter.setText("Parameter:");
		tcParameter.setWidth(400);

		_tvParameter = new TableViewer(_tableParameter);
		_tvParameter.setContentProvider(new CP());
		_tvParameter.setLabelProvider(new LP());
		// The rows are ordered by this sorter, not by the order in which the registry added them.
		_tvParameter.setSorter(new ViewerSorter());
		
		return _tableParameter;
	}

	private void createToolBarActions(){
		IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
		
		// The anonymous Action only forwards run to actionRunSelectedAction, so the toolbar button
		// and that method share one code path.
		Action actionRunSelection = new Action(){
			@Override
			public void run() {
				actionRunSelectedAction();
			}
		};
		actionRunSelection.setText("Ausführen");
		actionRunSelection.setToolTipText("Führt die Action hinter dem selekierten Element aus.");
		actionRunSelection.setImageDescriptor(Activator.getImageDescriptor("icons/exec_16x16.png"));
		tbm.add(actionRunSelection);
	}

	/**
	 * Zeigt für das selektierte Element derzeit nur einen Hinweis an, die Action selbst wird nicht ausgeführt.
	 */
	private void actionRunSelectedAction() {
		ISelection selection = _tvParameter.getSelection();
		if(selection instanceof IStructuredSelection){
			IStructuredSelection ss = (IStructuredSelection) selection;
			// The table allows multiple selection (SWT.MULTI), but only the first selected element
			// is looked at.
			Object firstElement = ss.getFirstElement();
			if(firstElement!=null && firstElement instanceof ParameterActionRegistryElement){
				ParameterActionRegistryElement ele = (ParameterActionRegistryElement) firstElement;
				IParameterAction parameterAction = ele.getParameterAction();
				if(parameterAction!=null){
					// The box is parented to the workbench's active shell, so it shows on top of
					// the current window.
					MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION | SWT.OK);
					mb.setText("Keine Funktion");
					mb.setMessage("Hinter dieser Action ist z.Zt. keine Funktion hinterlegt.");
					mb.open();
				}
			}
		}
	}


	private class CP implements IStructuredContentProvider{

		@Override
		public Object[] getElements(Object inputElement) {
			// For any input that is not a List the result stays null. createPartControl always
			// passes a LinkedList, so the viewer gets the registry elements as an array.
			Object[] re = null;
			if(inputElement instanceof List){

				List list = (List) inputElement;
				re = list.toArray();
			}
			return re;
		}

		@Override
		public void dispose() {

		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	private class LP implements ITableLabelProvider{

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Columns 0 to 3 show the action ID, the contributor, the user IDs and the parameter
			// IDs. Any other index gives "UNDEFINIERT", a null element gives "NULL", and an
			// element of another type gives null.
			String re = null;
			if(element!=null){
				if(element instanceof ParameterActionRegistryElement){
					ParameterActionRegistryElement par  = (ParameterActionRegistryElement) element;
					if(columnIndex==0){
						re = par.getParameterAction().getParameterActionId();
					}else if(columnIndex==1){
						re = par.getContributor();
					}else if(columnIndex==2){
						re = "";
						// User IDs "a" and "b" become "[a], [b]"; an empty list leaves the empty
						// string.
						Iterator<String> it = par.getUserIds().iterator();
						while(it.hasNext()){
							re +="["+it.next()+"]";
							if(it.hasNext()){
								re += ", ";
							}
						}
					}else if(columnIndex==3){
						IParameterAction parameterAction = par.getParameterAction();
						if(parameterAction!=null){
							// Parameter IDs "p1" and "p2" become "[ID: p1], [ID: p2]". A null or
							// empty list gives "Keine Parameter vorhanden!", and a null action
							// leaves the cell null.
							LinkedList<String> parameterIds = parameterAction.getParameterIds();
							if(parameterIds!=null&&parameterIds.size()>0){
								re = "";
								Iterator<String> itParId = parameterIds.iterator();
								while(itParId.hasNext()){
									String parameterId = itParId.next();
									re += "[ID: "+parameterId+"]";
									if(itParId.hasNext()){
										re += ", ";
									}
								}
							}else{
								re = "Keine Parameter vorhanden!";
							}
						}
					}else{
						re = "UNDEFINIERT";
					}
				}
			}else{
				re = "NULL";
			}
			return re;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {

		}

		@Override
		public void dispose() {

		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			// Returning false means that no property change ever asks the viewer to redraw a
			// label.
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {

		}

	}

}
