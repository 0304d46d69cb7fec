/*
 * Shows the ZltGrouped entries held by the VerwaltungZltProgrammaktivierungZustaende manager as
 * rows of a sortable SWT table. createPartControl builds the table and wires up the content
 * provider CP, the label provider LP, the comparator VC and the status filter, then registers the
 * view as a listener on the manager; dispose removes that listener again. The table only receives
 * its input when propertyChange sees an INIT or PUT event, and every widget update is posted to
 * the display thread with asyncExec. A view opened with the secondary id PROGRAMM_AKTIVIERT also
 * narrows the rows by status through doFilter.
 */
package de.aldenor.sba.plugin.zlt.views;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.zlt.Defs;
import de.aldenor.sba.plugin.zlt.dav.DaVKommunikation;
import de.aldenor.sba.plugin.zlt.dav.VerwaltungZltProgrammaktivierungZustaende;
import de.aldenor.sba.plugin.zlt.dav.ZltGrouped;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * Anzeige des Status der Programmaktivierungen aller ZLT-Objekte.
 */
public class ViewZltProgrammaktivierung extends ViewPart implements
		PropertyChangeListener {

	/** Die ID der View. */
	public static final String VIEW_ID = "de.aldenor.sba.plugin.zlt.views.ViewZltProgrammaktivierung"; //$NON-NLS-1$

	/**
	 * Sekund&auml;re ID f&uuml;r diese View. M&ouml;gliche Variante der View,
	 * die so heissen muss.
	 */
	public static final String VIEW_KIND_NORMAL = "NORMAL"; //$NON-NLS-1$

	/**
	 * Sekund&auml;re ID f&uuml;r diese View. M&ouml;gliche Variante der View,
	 * die nur die aktivierten Programme anzeigen soll. Muss so heissen
	 */
	public static final String VIEW_KIND_PROGRAMM_AKTIVIERT = "PROGRAMM_AKTIVIERT"; //$NON-NLS-1$

	/**
	 * The position of each title is the column index passed to LP and VC, so the IDX_COL_*
	 * constants must match this order.
	 */
	private static final String[] COL_NAMES = new String[] { "Programm", //$NON-NLS-1$
			"Zeitstempel", //$NON-NLS-1$
			"Programmnummer", //$NON-NLS-1$
			"Status", //$NON-NLS-1$
			"Programmzustand", //$NON-NLS-1$
			"Kürzel" }; //$NON-NLS-1$

	/**
	 * Parallel to COL_NAMES; a column with no entry here gets the default width of 200.
	 */
	private static final int[] COL_WIDTH = new int[] { 250, 125, 125, 150, 125,
			125 };

	private static final int IDX_COL_SO_PRG = 0;

	private static final int IDX_COL_ZEITSTEMPEL = 1;

	private static final int IDX_COL_PROGRAMMNUMMER = 2;

	private static final int IDX_COL_STATUS = 3;

	/**
	 * Index 4 (Programmzustand) has no constant, so LP shows "-" there and VC leaves the order
	 * unchanged when that column is selected.
	 */
	private static final int IDX_COL_KUERZEL = 5;

	private TableViewer _tv;

	/**
	 * Holds the current sort column and direction, and is shared by every header listener created
	 * in getSelectionAdapter.
	 */
	private VC _comparator;

	/**
	 * In the normal view its search text is never set, so it lets every row through.
	 */
	private ZltPrgStatusFilter _filter;

	@Override
	public void createPartControl(final Composite parent) {
		parent.setLayout(new FillLayout());

		final Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		_tv = new TableViewer(table);

		_tv.setContentProvider(new CP());
		_tv.setLabelProvider(new LP());
		_comparator = new VC();
		_tv.setComparator(_comparator);

		// Columns are created in COL_NAMES order so that column i receives columnIndex i in LP.
		for (int i = 0; i < COL_NAMES.length; i++) {
			String titelSpalte = COL_NAMES[i];
			if (titelSpalte == null) {
				titelSpalte = "-"; //$NON-NLS-1$
			}

			int width = 200;

			if ((i >= 0) && (i < COL_WIDTH.length)) {
				width = COL_WIDTH[i];
			}

			final TableColumn tc = new TableColumn(table, SWT.LEFT);
			tc.setText(titelSpalte);
			tc.setWidth(width);

			tc.addSelectionListener(getSelectionAdapter(tc, i));
		}

		// Initialisiere **NACH** der view Komplett
		_filter = new ZltPrgStatusFilter();
		_tv.addFilter(_filter);

		// doFilter only posts its work with asyncExec, so the filter text takes effect after this
		// method has returned.
		String secondaryId = this.getViewSite().getSecondaryId();
		if (secondaryId != null && secondaryId.equals(VIEW_KIND_PROGRAMM_AKTIVIERT)) {
			this.setPartName(this.getPartName() + " (akive Programme)");
			doFilter();
		}
		
		// Registered last because propertyChange uses both _tv and _filter, which must already
		// exist.
		DaVKommunikation.getInstance().getVerwaltungZltProgrammaktivierungZustaende().addListener(this);
	}

	/**
	 * Liefert den Selection Adapter f&uuml;r diesen TableViewer.
	 * 
	 * @param column
	 *            die verwendete Spalte
	 * @param index
	 *            die Nummer der Spalte
	 * @return der Selction Adapter
	 */
	private SelectionAdapter getSelectionAdapter(final TableColumn column,
			final int index) {
		final SelectionAdapter selectionAdapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Clicking the sorted column again reverses the direction, while clicking another
				// column sorts it descending; the header arrow is then updated to match.
				_comparator.setColumn(index);
				final int dir = _comparator.getDirection();
				_tv.getTable().setSortDirection(dir);
				_tv.getTable().setSortColumn(column);
				_tv.refresh();
			}
		};
		return selectionAdapter;
	}

	@Override
	public void setFocus() {
		_tv.getControl().setFocus();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Stops the manager from notifying a view whose table has already been disposed.
		DaVKommunikation.getInstance().getVerwaltungZltProgrammaktivierungZustaende().removeListener(this);
	}

	private class CP implements IStructuredContentProvider {

		public Object[] getElements(final Object inputElement) {
			// Stays null for any input other than the manager, but setInput is only ever called
			// with the manager.
			Object[] re = (Object[]) null;
			if (inputElement instanceof VerwaltungZltProgrammaktivierungZustaende) {
				VerwaltungZltProgrammaktivierungZustaende vew = (VerwaltungZltProgrammaktivierungZustaende) inputElement;
				re = vew.getZltGroups();
			}
			return re;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
		}
	}

	private class LP implements ITableLabelProvider {

		public Image getColumnImage(final Object element,
				final int columnIndex) {
			return null;
		}

		/**
		 * Indices with no case, such as the Programmzustand column, fall through to "-". Every missing
		 * value is also shown as "-" instead of an empty cell.
		 */
		public String getColumnText(final Object element, final int columnIndex) {
			String re = null;
			if (element instanceof ZltGrouped) {
				ZltGrouped zltGrouped = (ZltGrouped) element;
				
				if (zltGrouped != null) {
					switch (columnIndex) {
					case IDX_COL_SO_PRG: {
						SystemObject so = zltGrouped.getSo();
						if (so != null) {
							re = so.getNameOrPidOrId();
						}
						break;
					}
					case IDX_COL_PROGRAMMNUMMER: {
						if (zltGrouped.getProgrammnummer() != null) {
							re = zltGrouped.getProgrammnummer().toString();
						}
						break;
					}
					case IDX_COL_STATUS: {
						re = zltGrouped.getStatus();
						break;
					}
					case IDX_COL_KUERZEL: {
						re = zltGrouped.getKuerzel();
						break;
					}
					case IDX_COL_ZEITSTEMPEL: {
						if (zltGrouped.getZeitstempel() != null) {
							// Only the Zeitstempel column is formatted through the shared Defs.SDF
							// pattern; the other columns use the values as they are.
							re = Defs.SDF.format(zltGrouped.getZeitstempel());
						}
						break;
					}
					default: {
						break;
					}
					}
				}
			}

			if (re == null) {
				re = "-"; //$NON-NLS-1$
			}

			return re;
		}

		public void addListener(final ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(final Object element,
				final String property) {
			return false;
		}

		public void removeListener(final ILabelProviderListener listener) {
		}
	}

	/**
	 * Der Vergleichs Comparator f&uuml;r die Tabelle.
	 */
	private class VC extends ViewerComparator {

		/**
		 * Index of the column being sorted; VC starts on column 0 (Programm), so rows are ordered
		 * before any header is clicked.
		 */
		private int propertyIndex;

		/**
		 * A direction of 1 means descending and 0 means ascending; setColumn toggles between them
		 * with 1 - direction.
		 */
		private static final int DESCENDING = 1;

		private int direction = DESCENDING;

		public VC() {
			this.propertyIndex = 0;
			direction = DESCENDING;
		}

		public int getDirection() {
			// Maps the internal direction to the SWT arrow constant shown in the column header.
			return direction == 1 ? SWT.DOWN : SWT.UP;
		}

		public void setColumn(final int column) {
			if (column == this.propertyIndex) {
				// Example: the direction starts at 1 (descending), the first click on column 0
				// gives 0 (ascending), and the next click gives 1 again.
				direction = 1 - direction;
			} else {
				this.propertyIndex = column;
				direction = DESCENDING;
			}
		}

		@Override
		public int compare(final Viewer viewer, final Object e1,
				final Object e2) {
			int re = 0;

			// The casts rely on CP supplying only ZltGrouped elements.
			final ZltGrouped g1 = (ZltGrouped) e1;
			final ZltGrouped g2 = (ZltGrouped) e2;

			switch (propertyIndex) {
			case IDX_COL_SO_PRG: {
				re = g1.getSo().getNameOrPidOrId()
						.compareTo(g2.getSo().getNameOrPidOrId());
				break;
			}
			case IDX_COL_PROGRAMMNUMMER: {
				// A non-null value ranks above a null one, so rows without a value come first in
				// ascending order and last once the result is negated for descending order.
				if (g1.getProgrammnummer() != null && g2.getProgrammnummer() != null) {
					re = g1.getProgrammnummer().compareTo(
						g2.getProgrammnummer());
				}else if(g1.getProgrammnummer() != null){
					re = 1;
				}else if(g2.getProgrammnummer() != null){
					re = -1;
				}
				break;
			}
			case IDX_COL_STATUS: {
				if (g1.getStatus() != null && g2.getStatus() != null) {
					re = g1.getStatus().compareTo(g2.getStatus());
				}else if(g1.getStatus() != null){
					re = 1;
				}else if(g2.getStatus() != null){
					re = -1;
				}
				break;
			}
			case IDX_COL_KUERZEL: {
				if (g1.getKuerzel() != null && g2.getKuerzel() != null) {
					re = g1.getKuerzel().compareTo(g2.getKuerzel());
				}else if(g1.getKuerzel() != null){
					re = 1;
				}else if(g2.getKuerzel() != null){
					re = -1;
				}
				break;
			}
			case IDX_COL_ZEITSTEMPEL: {
				// If either timestamp is null, re stays 0 and the two rows count as equal.
				if (g1.getZeitstempel() != null && g2.getZeitstempel() != null) {
					re = g1.getZeitstempel().compareTo(g2.getZeitstempel());
				}
				break;
			}
			default: {
				break;
			}
			}

			// All comparisons are written in ascending order, and negating the result gives the
			// descending order.
			if (direction == DESCENDING) {
				re = -re;
			}

			return re;
		}
	}

	/**
	 * Ein Filter f&uuml;r die Liste.
	 */
	private class ZltPrgStatusFilter extends ViewerFilter {
		/**
		 * While this is null, select accepts every row.
		 */
		private String searchString = null;

		/**
		 * Setzt den Filter f&uuml;r den Suchbegriff.
		 * 
		 * @param s
		 *            der Suchbegriff
		 */
		public void setSearchText(final String s) {
			// Wrapping the text in ".*" makes String.matches act as a "contains" test on the whole
			// status; the text itself is read as a regular expression. Example: "m aktiviert"
			// becomes ".*m aktiviert.*".
			this.searchString = new StringBuilder(".*").append(s).append(".*")
					.toString();
		}

		@Override
		public boolean select(final Viewer viewer, final Object parentElement,
				final Object element) {
			if ((searchString == null) || (searchString.length() == 0)) {
				return true;
			}

			final ZltGrouped group = (ZltGrouped) element;
			// While a search text is set, rows with a null status are always hidden.
			if ((group.getStatus() != null)
					&& (group.getStatus().matches(searchString))) {
				return true;
			}

			return false;
		}
	}

	public void propertyChange(final PropertyChangeEvent evt) {
		// Events from any other source are ignored.
		if (evt != null && evt.getSource() != null
				&& evt.getSource() instanceof VerwaltungZltProgrammaktivierungZustaende) {
			final VerwaltungZltProgrammaktivierungZustaende vew = (VerwaltungZltProgrammaktivierungZustaende) evt.getSource();
			final Object newValue = evt.getNewValue();

			// INIT and PUT replace the whole input, so CP fetches all groups from the manager
			// again.
			if (evt.getPropertyName() == "ZLT_GROUPED_INIT"
					|| evt.getPropertyName() == "ZLT_GROUPED_PUT") {
				Runnable run = new Runnable() {
					public void run() {
						_tv.setInput(vew);
					}
				};
				// SWT widgets may only be changed on the display thread, and the event may arrive
				// on another thread, so the update is queued instead of run here.
				this.getViewSite().getShell().getDisplay().asyncExec(run);

			} else if (evt.getPropertyName() == "ZLT_GROUPED_UPDATE"
					&& newValue != null && newValue instanceof ZltGrouped) {
				Runnable run = new Runnable() {
					public void run() {
						// Refreshes only the changed element rather than the whole table.
						_tv.refresh(newValue);
					}
				};
				this.getViewSite().getShell().getDisplay().asyncExec(run);
			}
			// Called after every event from the manager, so the filtered view applies its filter
			// again after new data arrives. Its runnable is queued behind the update posted above.
			doFilter();
		}

	}
	private void doFilter(){
		// In the normal view this method does nothing.
		if (this.getViewSite().getSecondaryId() != null && this.getViewSite().getSecondaryId().equals(VIEW_KIND_PROGRAMM_AKTIVIERT)) {
			Runnable run = new Runnable() {
				public void run() {
					// Setting the text and then calling refresh makes the viewer run select again
					// on every row.
					_filter.setSearchText("m aktiviert");
					_tv.refresh();
				}
			};
			this.getViewSite().getShell().getDisplay().asyncExec(run);
		}
	}
}
