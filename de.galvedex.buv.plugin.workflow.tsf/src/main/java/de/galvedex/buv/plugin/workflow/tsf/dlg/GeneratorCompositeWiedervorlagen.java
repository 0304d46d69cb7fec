/*
 * Shows the Wiedervorlage entries reported by RegistryWiedervorlagen in a three-column table and
 * lets the user trigger one early. The constructor builds the table and its context menu, then
 * subscribes this object to the registry. propertyChange applies INIT, ADD and REMOVE events to a
 * map keyed by id and then schedules a table refresh on the display thread. The refresh passes the
 * viewer an array snapshot, which the content and label providers turn into rows. dispose must be
 * called to unsubscribe from the registry.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.galvedex.buv.plugin.workflow.tsf.ImageGetter;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWorkflowAbschnitt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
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
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class GeneratorCompositeWiedervorlagen implements PropertyChangeListener
{

	/**
	 * With a null parent no table is built, so _tv stays null and every UI step is skipped, but
	 * the instance still subscribes and keeps its map up to date.
	 */
	public GeneratorCompositeWiedervorlagen(Composite parent, ViewPart viewPart)
	{
		this._viewPart = viewPart;
		if (parent != null)
		{
			parent.setLayout(new FillLayout());
			createTable(parent);
			verankereKontextMenu();
		}
		RegistryWiedervorlagen.getInstance().addListener(this);
	}

	/**
	 * Without this call the registry keeps this listener and goes on delivering events to it after
	 * the view is gone.
	 */
	public void dispose()
	{
		RegistryWiedervorlagen.getInstance().removeListener(this);
	}

	/**
	 * A non-null new value is read as INIT (an array) or ADD (a single entry), and a null new
	 * value with a non-null old value as REMOVE. The table is refreshed only when an entry was
	 * handled, so an INIT with an empty array causes no refresh.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt)
	{
		boolean doTableUpdate = false;
		if (evt != null && evt.getSource() instanceof RegistryWiedervorlagen)
		{
			if (evt.getNewValue() != null)
			{
				if (evt.getPropertyName() != null)
				{
					if (evt.getPropertyName().equals("INIT") && evt.getNewValue() instanceof IWiedervorlage[])
					{
						final IWiedervorlage aWiedervorlagen[] = (IWiedervorlage[]) evt
								.getNewValue();
						for (final IWiedervorlage wiedervorlage : aWiedervorlagen)
						{
							addWiedervorlage(wiedervorlage);
							doTableUpdate = true;
						}
					}
					else if (evt.getPropertyName().equals("ADD")
							&& evt.getNewValue() instanceof IWiedervorlage)
					{
						final IWiedervorlage wiedervorlage = (IWiedervorlage) evt.getNewValue();
						addWiedervorlage(wiedervorlage);
						doTableUpdate = true;
					}
				}
			}
			else
			{
				if (evt.getOldValue() != null && evt.getPropertyName().equals("REMOVE")
						&& evt.getOldValue() instanceof IWiedervorlage)
				{
					final IWiedervorlage wiedervorlage = (IWiedervorlage) evt.getOldValue();
					removeWiedervorlage(wiedervorlage);
					doTableUpdate = true;
				}
			}
		}
		if (doTableUpdate)
		{
			updateTable();
		}
	}

	/**
	 * setRemoveAllWhenShown empties the menu before each display, so fuelleKontextMenu rebuilds it
	 * for the current selection every time. Without a ViewPart the menu still works on the table
	 * but cannot be registered with the site, and a message is printed instead.
	 */
	private void verankereKontextMenu()
	{
		if (_tv != null)
		{
			final MenuManager menuMgr = new MenuManager(
					GeneratorCompositeWiedervorlagen.POPUP_MENU_ID_WIEDERVORLAGEN);
			menuMgr.setRemoveAllWhenShown(true);
			menuMgr.addMenuListener(new IMenuListener()
			{
				public void menuAboutToShow(final IMenuManager manager)
				{
					fuelleKontextMenu(manager);
				}
			});

			final Menu menu = menuMgr.createContextMenu(_tv.getControl());
			_tv.getControl().setMenu(menu);
			if (_viewPart != null)
			{
				_viewPart.getSite().registerContextMenu(menuMgr, _tv);
			}
			else
			{
				System.err
						.println(
								new StringBuilder(getClass().getSimpleName()).append(
										"::verankereKontextMenu").append(
										" Kontextmenü lässt sich nicht an der Site des ViewParts registrieren.")
										.toString());
			}
		}
	}

	/**
	 * The early-trigger action appears only when a row is selected, while the MB_ADDITIONS
	 * separator is always added as the slot for contributions made through the site registration.
	 */
	private void fuelleKontextMenu(final IMenuManager manager)
	{
		final ISelection selection = _tv.getSelection();
		if (selection instanceof StructuredSelection)
		{
			final StructuredSelection ss = (StructuredSelection) selection;
			if (ss.size() > 0)
			{
				manager.add(getActionWiedervorlageVorzeitigDarstellen());
			}
		}
		manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
	}

	/**
	 * The action is created once and reused; it reads the selection when it runs, so the same
	 * instance serves both the context menu and the double-click handler.
	 */
	private Action getActionWiedervorlageVorzeitigDarstellen()
	{
		if (_aVorzeitigeWiedervorlage == null)
		{
			_aVorzeitigeWiedervorlage = new Action("&Wiedervorlage vorzeitig auslösen")
			{
				@Override
				public void run()
				{
					if (_tv != null)
					{
						final ISelection selection = _tv.getSelection();
						if (selection instanceof StructuredSelection)
						{
							final StructuredSelection ss = (StructuredSelection) selection;
							if (ss.size() > 0)
							{
								final Object firstElement = ss.getFirstElement();
								if (firstElement instanceof IWiedervorlage)
								{
									final IWiedervorlage wiedervorlage = (IWiedervorlage) firstElement;
									openWiedervorlageVorzeitig(wiedervorlage);
								}
							}
						}
					}
				}
			};
			_aVorzeitigeWiedervorlage.setId(new StringBuilder(GeneratorCompositeWiedervorlagen
					.class.getName()).append(".ActionVorzeitigeWiedervorlage").toString());
			_aVorzeitigeWiedervorlage.setImageDescriptor(ImageGetter
					.getImageDescriptor("icons/refresh.gif"));
		}
		return _aVorzeitigeWiedervorlage;
	}

	/**
	 * Entries without an id are ignored, and an entry with an id already present replaces the old
	 * one. Access is synchronized because the display thread reads the map in getWiedervorlagen
	 * while events update it.
	 */
	private void addWiedervorlage(final IWiedervorlage wiedervorlage)
	{
		if (wiedervorlage != null && wiedervorlage.getId() != null)
		{
			synchronized (_map)
			{
				_map.put(wiedervorlage.getId(), wiedervorlage);
			}
		}
	}

	private void removeWiedervorlage(final IWiedervorlage wiedervorlage)
	{
		if (wiedervorlage != null && wiedervorlage.getId() != null)
		{
			synchronized (_map)
			{
				_map.remove(wiedervorlage.getId());
			}
		}
	}

	/**
	 * Values are copied in the TreeMap's ascending id order, which becomes the row order, into a
	 * new array, so later map changes do not alter input the viewer already holds.
	 */
	private IWiedervorlage[] getWiedervorlagen()
	{
		final LinkedList<IWiedervorlage> liste = new LinkedList<IWiedervorlage>();
		synchronized (_map)
		{
			final Iterator<Map.Entry<String, IWiedervorlage>> it = _map.entrySet().iterator();
			while (it.hasNext())
			{
				final Map.Entry<String, IWiedervorlage> entry = it.next();
				liste.add(entry.getValue());
			}
		}
		return liste.toArray(new IWiedervorlage[liste.size()]);
	}

	/**
	 * The columns must be created in the order given by the IDX_SPALTE constants, because the
	 * label provider uses the column index to pick what to show. A left-button double-click runs
	 * the same action as the context menu entry.
	 */
	private void createTable(final Composite parent)
	{
		final Table table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL
				| SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		_tv = new TableViewer(table);
		_tv.setContentProvider(new CP());
		_tv.setLabelProvider(new LP());
		final TableColumn tcAbschnitte = new TableColumn(_tv.getTable(), SWT.LEFT);
		tcAbschnitte.setText(COL_NAMES[0]);
		tcAbschnitte.setWidth(300);
		final TableColumn tcTimeout = new TableColumn(_tv.getTable(), SWT.LEFT);
		tcTimeout.setText(COL_NAMES[IDX_SPALTE_TIMEOUT]);
		tcTimeout.setWidth(100);
		final TableColumn tcWiedervorlageZeitpkt = new TableColumn(_tv.getTable(), SWT.LEFT);
		tcWiedervorlageZeitpkt.setText(COL_NAMES[IDX_SPALTE_WIEDERVORLAGE_ZEITPUNKT]);
		tcWiedervorlageZeitpkt.setWidth(150);
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(final MouseEvent e)
			{
				// linke Maustaste
				if (e.button == 1)
				{
					final Action actionWiedervorlageVorzeitigDarstellen = getActionWiedervorlageVorzeitigDarstellen();
					actionWiedervorlageVorzeitigDarstellen.run();
				}
			}
		});
	}

	/**
	 * Prints the entry's description and then asks the entry itself to trigger early through
	 * vorzeitigeWiedervorlage.
	 */
	private void openWiedervorlageVorzeitig(final IWiedervorlage wiedervorlage)
	{
		System.out.println(new StringBuilder("openWiedervorlageVorzeitig(): ").append(
				wiedervorlage.getBeschreibung()).toString());
		if (wiedervorlage != null)
		{
			wiedervorlage.vorzeitigeWiedervorlage();
		}
	}

	/**
	 * SWT widgets may be touched only on the display thread, and events may arrive on other
	 * threads, so the viewer input is set through asyncExec. Each handled event schedules its own
	 * refresh with a fresh snapshot.
	 */
	private void updateTable()
	{
		if (_tv != null)
		{
			final Runnable run = new Runnable()
			{
				@Override
				public void run()
				{
					_tv.setInput(getWiedervorlagen());
				}
			};
			PlatformUI.getWorkbench().getDisplay().asyncExec(run);
		}
	}

	/**
	 * The viewer input is the array from getWiedervorlagen; any other input yields null instead of
	 * rows.
	 */
	private class CP implements IStructuredContentProvider
	{
		public void dispose()
		{

		}

		public Object[] getElements(final Object inputElement)
		{
			Object[] re = (Object[]) null;
			if (inputElement instanceof IWiedervorlage[])
			{
				re = (IWiedervorlage[]) inputElement;
			}
			return re;
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{

		}

	}

	private class LP implements ITableLabelProvider
	{

		public void addListener(final ILabelProviderListener listener)
		{

		}

		public void dispose()
		{

		}

		public boolean isLabelProperty(final Object element, final String property)
		{
			return false;
		}

		public void removeListener(final ILabelProviderListener listener)
		{

		}

		/**
		 * Only the description column gets an icon. A WiedervorlageTSFWeiterschalten entry gets
		 * the camera icon, replaced by the question-mark icon when its program is Schnellsperrung,
		 * a WiedervorlageTSFWorkflowAbschnitt entry gets the warning icon, and any other entry
		 * gets none.
		 */
		public Image getColumnImage(final Object element, final int columnIndex)
		{
			Image re = null;
			if (element != null)
			{
				switch (columnIndex)
				{
					case IDX_SPALTE_BESCHREIBUNG:
						if (element instanceof WiedervorlageTSFWeiterschalten)
						{
							re = ImageGetter.getImage("icons/Camera_links_16x16.png");
							final WiedervorlageTSFWeiterschalten wv = (WiedervorlageTSFWeiterschalten) element;
							final M_TSFWeiterSchalten sw = wv.getWeiterSchalten();
							if (sw != null)
							{
								final E_TSFBefehl prg = sw.getProgramm();
								if (prg != null && prg.equals(E_TSFBefehl.Schnellsperrung))
								{
									re = ImageGetter.getImage("icons/fragezeichen_16x16.png");
								}
							}
							break;
						}
						else if (element instanceof WiedervorlageTSFWorkflowAbschnitt)
						{
							re = ImageGetter.getImage("icons/achtung_16x16.png");
						}
					break;
				}
			}
			return re;
		}

		/**
		 * The due time is the start time plus the timeout converted to milliseconds: a start of
		 * 1,000,000 ms and a timeout of 30 give 1,030,000 ms, formatted with Defs.SDF. If the
		 * start is null or the timeout is not positive, the cell stays empty, and every null
		 * result is turned into an empty string.
		 */
		public String getColumnText(final Object element, final int columnIndex)
		{
			String re = null;
			if (element != null && element instanceof IWiedervorlage)
			{
				final IWiedervorlage wiedervorlage = (IWiedervorlage) element;
				switch (columnIndex)
				{
					case IDX_SPALTE_BESCHREIBUNG:
						if (wiedervorlage.getBeschreibung() != null)
						{
							re = wiedervorlage.getBeschreibung();
						}
					break;
					case IDX_SPALTE_TIMEOUT:
						re = new StringBuilder().append(wiedervorlage.getTimeout())
								.append(" Sekunden").toString();
					break;
					case IDX_SPALTE_WIEDERVORLAGE_ZEITPUNKT:
						if (wiedervorlage.getStartZeitpunkt() != null
								&& wiedervorlage.getTimeout() > 0)
						{
							final long wiedervorlageZeitpunkt = wiedervorlage.getStartZeitpunkt()
									+ wiedervorlage.getTimeout() * 1000;
							final Date dateWiedervorlageZeitpunkt = new Date(
									wiedervorlageZeitpunkt);
							re = Defs.SDF.format(dateWiedervorlageZeitpunkt);
						}
					break;
				}
			}
			if (re == null)
			{
				re = "";
			}
			return re;
		}

	}

	/**
	 * Stays null when the constructor gets no parent; every method that touches it checks for that
	 * first.
	 */
	private TableViewer _tv;

	private ViewPart _viewPart = null;

	private Action _aVorzeitigeWiedervorlage;

	/**
	 * Keyed by the entry id, so an id can appear only once and rows come out sorted by id.
	 */
	private TreeMap<String, IWiedervorlage> _map = new TreeMap<String, IWiedervorlage>();

	/**
	 * These indices must match the order in which createTable adds the columns and the order of
	 * COL_NAMES.
	 */
	private static final int IDX_SPALTE_BESCHREIBUNG = 0;

	private static final int IDX_SPALTE_TIMEOUT = IDX_SPALTE_BESCHREIBUNG + 1;

	private static final int IDX_SPALTE_WIEDERVORLAGE_ZEITPUNKT = IDX_SPALTE_TIMEOUT + 1;

	private static final String[] COL_NAMES = { "Beschreibung", "Timeout",
			"Wiedervorlage Zeitpunkt" };

	/**
	 * Used both as the MenuManager id and when the menu is registered with the view's site.
	 */
	private final static String POPUP_MENU_ID_WIEDERVORLAGEN = "#PopupMenu";

	private static final boolean DEBUG = true;

}
