/*
 * Shows a two-column SWT table of TSF workflows, one row per area object PID, and keeps it current
 * by listening to the singleton workflow model. The constructor builds the table and context menu,
 * then registers with the model; dispose undoes that registration. propertyChange turns init,
 * added and removed events into changes to a sorted map under its lock, then posts a refresh to
 * the display thread, which hands the viewer a snapshot array. The context menu offers an action
 * that reopens the selected workflow through the dialog manager.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFWorkflow;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFWorkflow;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWorkflow;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWorkflowAbschnitt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The model listener is registered even when no parent is given, so every instance must be passed
 * to dispose to stop receiving events.
 */
public class GeneratorCompositeWFSchaltempfehlungenUebersichtCOPY implements PropertyChangeListener {

	private static final boolean DEBUG = true;

	/**
	 * These indices must match the order in which createTable adds the columns, because the label
	 * provider switches on the column index.
	 */
	private static final int IDX_SPALTE_BEREICH = 0;
	private static final int IDX_SPALTE_ABSCHNITTE = 1;

	private static final String[] COL_NAMES = {"Bereich", "Abschnitte"};

	/**
	 * Keyed by the PID of getSo(), so a second workflow with the same PID replaces the first, and
	 * rows appear in PID string order. Locked on itself because getWorkflows runs on the display
	 * thread while add and remove run on whatever thread delivers model events.
	 */
	private TreeMap<String,M_TSFWorkflow> _map = new TreeMap<String,M_TSFWorkflow>();

	/**
	 * Stays null when the constructor gets no parent; updateTable and verankereKontextMenu check
	 * for that.
	 */
	private TableViewer _tv;

	private ViewPart _viewPart = null;

	/**
	 * Created lazily once and reused every time the context menu is rebuilt.
	 */
	private Action _aWfAnzeigen;


	public GeneratorCompositeWFSchaltempfehlungenUebersichtCOPY(Composite parent, ViewPart viewPart) {
		// ViewPart merken
		_viewPart = viewPart;

		// lokale GUI aufbauen
		if(parent != null){
			parent.setLayout(new FillLayout());
			createTable(parent);
			// Must follow createTable, since the menu is attached to the viewer's control.
			verankereKontextMenu();
		}

		// als Listener beim Modell eintragen
		DaVKomTSFWorkflow.getInstance().getModel().addListener(this);
	}

	private void createTable(Composite parent) {
		// SINGLE allows one selected row; the action only ever uses the first selected element
		// anyway.
		Table table = new Table(parent,SWT.NONE | SWT.SINGLE
	    												| SWT.H_SCROLL
	    												| SWT.V_SCROLL
	    												| SWT.FULL_SELECTION);

		table.setHeaderVisible(true);
	    table.setLinesVisible(true);

	    _tv = new TableViewer(table);

		_tv.setContentProvider(new CP());
		_tv.setLabelProvider(new LP());

    	TableColumn tcBereich = new TableColumn(_tv.getTable(), SWT.LEFT);
    	tcBereich.setText(COL_NAMES[IDX_SPALTE_BEREICH]);
    	tcBereich.setWidth(300);

    	TableColumn tcAbschnitte = new TableColumn(_tv.getTable(), SWT.LEFT);
    	tcAbschnitte.setText(COL_NAMES[IDX_SPALTE_ABSCHNITTE]);
    	tcAbschnitte.setWidth(600);
	}

	/**
	 * Only detaches from the model; the table widgets go away with their parent.
	 */
	public void dispose() {
		DaVKomTSFWorkflow.getInstance().getModel().removeListener(this);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		boolean doTableUpdate = false;

		if (evt==null || evt.getSource() == null) {
			return;
		}

		// Events from other sources are ignored, and the table is not refreshed.
		if (evt.getSource() instanceof GUIModelTSFWorkflow) {
			if (evt.getNewValue() != null) {
				if (evt.getPropertyName() != null) {
					// An empty PROP_INIT array leaves doTableUpdate false, so no refresh is
					// scheduled.
					if (evt.getPropertyName().equals("PROP_INIT") &&
						           evt.getNewValue() instanceof M_TSFWorkflow[]) {
						M_TSFWorkflow[] aWorkflows = (M_TSFWorkflow[])evt.getNewValue();

						// Workflows eintragen
						for (M_TSFWorkflow workflow : aWorkflows) {
							addWorkflow(workflow);
							doTableUpdate = true;
						}
					} else if (evt.getPropertyName().equals("PROP_ADDED") &&
						       evt.getNewValue() instanceof M_TSFWorkflow) {
						M_TSFWorkflow workflow = (M_TSFWorkflow)evt.getNewValue();
						addWorkflow(workflow);
						doTableUpdate = true;
					}
				}
			} else {
				// A removal arrives with a null new value and the removed workflow as the old
				// value.
				if (evt.getOldValue() != null && "PROP_REMOVED".equals(evt.getPropertyName()) &&
					evt.getOldValue() instanceof M_TSFWorkflow) {
					M_TSFWorkflow workflow = (M_TSFWorkflow)evt.getOldValue();
					removeWorkflow(workflow);
					doTableUpdate = true;
				}
			}
		}

		// Even a PROP_INIT with many workflows causes just one refresh.
		if (doTableUpdate) {
			updateTable();
		}
	}

	private void verankereKontextMenu() {
		if (_tv != null) {
			MenuManager menuMgr = new MenuManager("#PopupMenu");
		    // The menu is emptied before each display so fuelleKontextMenu rebuilds it from the
		    // current selection.
		    menuMgr.setRemoveAllWhenShown(true);
		    menuMgr.addMenuListener(new IMenuListener() {
		        public void menuAboutToShow(IMenuManager manager) {
		        	fuelleKontextMenu(manager); // beim Erzeugen immer ein neues Menü
		        }
		    });
		    Menu menu = menuMgr.createContextMenu(_tv.getControl());
		    _tv.getControl().setMenu(menu);
		    if (_viewPart != null) {
				// Menü registrieren, sonst sind die Einträge des Menüs nicht mit globalen Aktionen verknüpft
				_viewPart.getSite().registerContextMenu(menuMgr, _tv);
			} else {
				// Without a ViewPart the menu still works locally; only the site registration is
				// skipped.
				System.err.println(
				     this.getClass().getSimpleName() + "::" +
				     "verankereKontextMenu Kontextmenü lässt sich nicht an der Site des ViewParts registrieren." );
			}
		}
	}

	private void fuelleKontextMenu(IMenuManager manager) {
	    ISelection selection = _tv.getSelection();
	    if (selection instanceof StructuredSelection) {
	    	StructuredSelection ss = (StructuredSelection)selection;
	    	// The action is offered only when a row is selected.
	    	if (ss.size() > 0) {
	    		manager.add(getActionWorkflowAnzeigen());
	    	}
	    }
		// "additions" is the standard group where contributions registered through the site are
		// inserted.
		manager.add(new Separator("additions"));
	}

	private Action getActionWorkflowAnzeigen() {
		if (_aWfAnzeigen == null) {
			_aWfAnzeigen = new Action("&Workflow anzeigen") {
				// Reads the selection again at run time rather than using the one present when the
				// menu was built.
				public void run() {
					if (_tv!=null) {
						ISelection selection = _tv.getSelection();
					    if (selection instanceof StructuredSelection) {
					    	StructuredSelection ss = (StructuredSelection)selection;
					    	if (ss.size() > 0) {
					    		Object firstElement = ss.getFirstElement();
					    		if (firstElement instanceof M_TSFWorkflow) {
					    			M_TSFWorkflow tsfWorkflow = (M_TSFWorkflow)firstElement;
					    			reopenWorkflow(tsfWorkflow);
					    		}
					    	}
					    }
					}
				}
			};
			// The id is derived from the class name so it stays unique to this view.
			_aWfAnzeigen.setId(GeneratorCompositeWFSchaltempfehlungenUebersichtCOPY.class.getName()+".WfAnzeigen");
		}
		return _aWfAnzeigen;
	}

	/**
	 * Workflows that are null or have no getSo() are skipped, because without it there is no PID
	 * key. The section loop only logs.
	 */
	private void addWorkflow(M_TSFWorkflow workflow) {
		if (workflow != null && workflow.getSo() != null) {
			System.out.println("=> Füge Workflow hinzu. Bereich="+workflow.getSo());
			synchronized (_map) {
				_map.put(workflow.getSo().getPid(), workflow);
			}
			M_TSFWorkflowAbschnitt[] abschnitte = workflow.getAbschnitte();
			if (abschnitte.length > 0) {
				for(M_TSFWorkflowAbschnitt wfAbschnitt : abschnitte){
					System.out.println("\t->Abschnitt: "+wfAbschnitt.getAbschnitt());
				}
			}
		}
	}

	/**
	 * Removes by the same PID key used in addWorkflow, so any workflow with an equal PID removes
	 * the stored row.
	 */
	private void removeWorkflow(M_TSFWorkflow workflow) {
		if (workflow != null && workflow.getSo() != null) {
			System.out.println("=> Entferne Workflow. Bereich="+workflow.getSo());
			synchronized (_map) {
				_map.remove(workflow.getSo().getPid());
			}
			M_TSFWorkflowAbschnitt[] abschnitte = workflow.getAbschnitte();
			if (abschnitte.length > 0) {
				for(M_TSFWorkflowAbschnitt wfAbschnitt : abschnitte){
					System.out.println("\t->Abschnitt: "+wfAbschnitt.getAbschnitt());
				}
			}
		}
	}

	/**
	 * Copies the values in key order while holding the lock, so the viewer gets an array that
	 * later map changes do not affect.
	 */
	private M_TSFWorkflow[] getWorkflows() {
		LinkedList<M_TSFWorkflow> liste = new LinkedList<M_TSFWorkflow>();
		synchronized (_map) {
			Iterator<Map.Entry<String, M_TSFWorkflow>> it = _map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, M_TSFWorkflow>entry=it.next();
				liste.add(entry.getValue());
			}
		}
		return liste.toArray(new M_TSFWorkflow[]{});
	}

	private void reopenWorkflow(M_TSFWorkflow workflow) {
		DaVKomTSFWorkflow.getInstance().getGuiwfDialogManager().genFillDlgWF(workflow);
	}

	/**
	 * asyncExec returns at once, so several events can queue several refreshes. Each one reads the
	 * map when it runs on the display thread, not when it was posted.
	 */
	private void updateTable() {
		if (_tv != null){
			Runnable run = new Runnable(){
				public void run(){
					_tv.setInput(getWorkflows());
				}
			};
			PlatformUI.getWorkbench().getDisplay().asyncExec(run);
		}
	}

	/**
	 * Returns the input array unchanged; any other input type yields null.
	 */
	private class CP implements IStructuredContentProvider {
		  public Object[] getElements(Object inputElement) {
			M_TSFWorkflow[] re = null;
			if(inputElement instanceof M_TSFWorkflow[]){
				re = (M_TSFWorkflow[])inputElement;
			}

			return re;
		  }
		  public void dispose() {
		  }
		  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		  }
	}

	private class LP implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null; // keine bildchen
		}

		public String getColumnText(Object element, int columnIndex) {
			String re = null;
			if (element != null  &&  element instanceof M_TSFWorkflow) {
				M_TSFWorkflow wf = (M_TSFWorkflow)element;
				switch (columnIndex) {
					// Shows the area object's name, or its PID or id as returned by
					// getNameOrPidOrId.
					case IDX_SPALTE_BEREICH: {
						if (wf.getSo() != null) {
							re = wf.getSo().getNameOrPidOrId();
						}
						break;
					}
					// Sections are joined with "; ", and a missing section or one without
					// getAbschnitt() becomes "-". For example, sections A, null and C give "A; -;
					// C".
					case IDX_SPALTE_ABSCHNITTE: {
						M_TSFWorkflowAbschnitt[] abschnitte = wf.getAbschnitte();
						if (abschnitte != null && abschnitte.length > 0) {
							StringBuffer sb = new StringBuffer();
							for (int i=0; i<abschnitte.length; i++) {
								if (abschnitte[i] != null && abschnitte[i].getAbschnitt() != null) {
									sb.append(abschnitte[i].getAbschnitt().getNameOrPidOrId());
								} else {
									sb.append("-");
								}
								if (i+1 < abschnitte.length) {
									sb.append("; ");
								}
							}
							re = sb.toString();
						}
						break;
					}
				}
			}
			// A non-workflow element or an unknown column index leaves re null, so the cell is
			// shown empty.
			if (re == null) {
				re = "";
			}
			return re;
		}
		public void addListener(ILabelProviderListener listener) {}
		public void dispose() {}
		/**
		 * Returning false means label changes only show after the next setInput.
		 */
		public boolean isLabelProperty(Object element, String property) {return false;}
		public void removeListener(ILabelProviderListener listener) {}
	}

}
