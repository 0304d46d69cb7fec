/*
 * Shows a legend for a workbench part in a floating tool window. The legend is fetched fresh from
 * the part on each use. A tree legend is drawn through a TreeViewer with the nested content and
 * label providers, a custom legend builds its own control, and any other case gets a placeholder
 * label. A static map links each part to the window most recently opened for it; open adds the
 * entry, and close or disposal of the parent shell removes it. If the part adapts to an
 * update-time provider, a task on the shared plugin timer updates a timestamp label until close
 * cancels it.
 */
package de.aldenor.buv.rw.basislib.legende;

import de.aldenor.buv.rw.basislib.internal.RwBasisLibActivator;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Standard Legende für das Applikationsmodell.
 * 
 * 
 */
public class LegendeWindow extends ToolWindow {

	/** ID der Aktion des Legenden Fenster. */
	public static final String COMMAND_ID_TOOGLE_LEGENDE_COMMAND_ID = "de.aldenor.buv.rw.rw.aktion.toggle.legende";

	/**
	 * Content provider for ITreeLegende.
	 * 
	 */
	private static final class TreeLegendeContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			// A null input gives an empty array, so the viewer shows nothing instead of failing
			// the cast; any other input must be an ITreeLegende.
			if (inputElement != null) {
				return ((ITreeLegende) inputElement).getBausteine().toArray();
			} else {
				return new Object[0];
			}
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer v, final Object oldInput, final Object newInput) {
		}

		@Override
		public boolean hasChildren(final Object element) {
			// Each element must be an ILegendeBaustein; a node whose child list is empty gets no
			// expand arrow.
			return !((ILegendeBaustein) element).getBausteine().isEmpty();
		}

		@Override
		public Object getParent(final Object element) {
			// No parent links are kept; the tree is only walked downward from the input.
			return null;
		}

		@Override
		public Object[] getChildren(final Object parentElement) {
			return ((ILegendeBaustein) parentElement).getBausteine().toArray();
		}

	}

	/**
	 * Label provider for ITreeLegende.
	 * 
	 */
	private static final class TreeLegendeLabelProvider extends LabelProvider {

		@Override
		public String getText(final Object element) {
			return ((ILegendeBaustein) element).getText();
		}

		@Override
		public Image getImage(final Object element) {
			return ((ILegendeBaustein) element).getIcon();
		}

	}

	/**
	 * Cached Legende pro Workbench Part.
	 */
	private static final Map<IWorkbenchPart, LegendeWindow> CACHE = new HashMap<IWorkbenchPart, LegendeWindow>();

	/**
	 * Ermittelt das (gecachte) Legende Fenster für den Workbench Part.
	 * 
	 * @param part
	 *            Der Workbench Part.
	 * 
	 * @return Das Legende Fenster oder <code>null</code>, wenn keines vorhanden ist.
	 */
	public static LegendeWindow getCachedLegendeWindowFor(final IWorkbenchPart part) {
		// Returns null for a part with no open window, or once its window was closed or its parent
		// shell disposed.
		return CACHE.get(part);
	}

	/**
	 * Class which implements a timer to update the displayed time stamp of the last refresh.
	 * 
	 * 
	 */
	static class RefreshTimer extends TimerTask {

		/**
		 * Constructor.
		 * 
		 * @param displayLabel
		 *            the label which shows the last refresh time stamp to user
		 * @param updateTimeProvider
		 *            the {@link IUpdateTimeProvider} to get the updates last refresh time stamp
		 */
		public RefreshTimer(final Label displayLabel, final IUpdateTimeProvider updateTimeProvider) {
			this.displayLabel = displayLabel;
			this.updateTimeProvider = updateTimeProvider;
		}

		/** the label which shows updates last refresh time stamp to user */
		final Label displayLabel;

		/** the update time provider */
		final IUpdateTimeProvider updateTimeProvider;

		@Override
		public void run() {
			// This runs on the timer's background thread, so the label is only touched inside
			// asyncExec on the UI thread; the disposal check skips posting work once the window is
			// gone.
			if ((displayLabel != null) && !displayLabel.isDisposed()) {
				displayLabel.getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						// Checked again because the label may be disposed between posting and
						// running. The provider's value is passed to new Date(long), so it is read
						// as milliseconds since the epoch, and it is formatted in the default
						// locale's date-time style.
						if ((displayLabel != null) && !displayLabel.isDisposed()) {
							final String zeitStr = DateFormat.getDateTimeInstance().format(new Date(updateTimeProvider.getLastUpdateTime()));
							displayLabel.setText(zeitStr);
						}
					}
				});
			}
		}
	}

	/** Tree Viewer */
	private TreeViewer treeViewer;

	/**
	 * Aktualisierungsintervall-Timer.
	 */
	private RefreshTimer refreshTimer;

	/**
	 * @see ToolWindow#ToolWindow(IWorkbenchPart, Control)
	 * 
	 * @param part
	 *            see superclass
	 */
	public LegendeWindow(final IWorkbenchPart part) {
		// No fixed part control is stored; positioning goes through the overridden getPartControl,
		// which asks the current legend for its control each time.
		super(part, null);
		setShellStyle(SWT.TOOL | SWT.RESIZE | SWT.TITLE | SWT.CLOSE | SWT.BORDER);
	}

	@Override
	public int open() {
		// Registering before super.open lets getCachedLegendeWindowFor find this window while it
		// is built. The dispose listener clears the entry if the parent shell goes away without
		// close being called.
		CACHE.put(getWorkbenchPart(), this);
		getParentShell().addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(final DisposeEvent e) {
				CACHE.remove(getWorkbenchPart());
			}
		});
		return super.open();
	}

	@Override
	public boolean close() {
		// Cancel stops further runs, and purge drops the cancelled task from the shared timer's
		// queue. Clearing the field makes a second close skip this block.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
			final Timer pluginTimer = RwBasisLibActivator.getPluginTimer();
			pluginTimer.purge();
		}
		CACHE.remove(getWorkbenchPart());
		return super.close();
	}

	@Override
	public Control getPartControl() {
		// Null when the part offers no legend; the ToolWindow relocate helpers then return without
		// moving the shell.
		if (getLegende() == null) {
			return null;
		}
		return getLegende().getControl();
	}

	@Override
	protected Control createContents(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());

		// The context menu has one push item per Corner value; choosing one stores that corner and
		// moves the shell there at once.
		final Menu menu = new Menu(container);
		for (final ILegende.Corner corner : ILegende.Corner.values()) {
			final MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(corner.getBezeichnung());
			item.setData(corner);

			item.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					setCorner((ILegende.Corner) item.getData());
					relocate(getShell());
				}
			});
		}
		container.setMenu(menu);

		final Composite mainPanel = new Composite(container, SWT.NONE);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(mainPanel);
		mainPanel.setLayout(new FillLayout());

		// Tree and custom legends start at the legend's default corner. The placeholder branch
		// sets no corner, so getCorner falls back to TopLeft.
		if (getLegende() instanceof ITreeLegende) {
			createTreeLegende(mainPanel);
			setCorner(getLegende().getDefaultCorner());
		} else if (getLegende() instanceof ICustomLegende) {
			createCustomLegende(mainPanel);
			setCorner(getLegende().getDefaultCorner());
		} else {
			final Label label = new Label(container, SWT.WRAP);
			label.setText("Keine Legende vorhanden.");
			label.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		}

		// The timer starts only when the part offers a provider. The first run comes after 100 ms
		// and then one every 3000 ms; until the first run the label shows "unbekannt".
		final IUpdateTimeProvider updateTimeProvider = getWorkbenchPart().getAdapter(IUpdateTimeProvider.class);

		if (updateTimeProvider != null) {
			new Label(container, SWT.NONE).setText("Letzte Aktualisierung");
			final Label updateTimeStamp = new Label(container, SWT.CENTER);
			updateTimeStamp.setText("unbekannt");
			GridDataFactory.fillDefaults().grab(true, false).applyTo(updateTimeStamp);

			refreshTimer = new RefreshTimer(updateTimeStamp, updateTimeProvider);

			final Timer pluginTimer = RwBasisLibActivator.getPluginTimer();
			pluginTimer.schedule(refreshTimer, 100, 3 * 1000);
		}

		return container;

	}

	/**
	 * Erzeugt eine Standard-Baum-Legende.
	 * 
	 * @param parent
	 *            Das Eltern-Control.
	 */
	private void createTreeLegende(final Composite parent) {
		// refresh and refreshTree use treeViewer, which is set only here, so they need a legend
		// that was an ITreeLegende when the contents were created.
		treeViewer = new TreeViewer(parent);
		treeViewer.setLabelProvider(new TreeLegendeLabelProvider());
		treeViewer.setContentProvider(new TreeLegendeContentProvider());

		refreshTree();
	}

	/**
	 * Erzeugt eine kundenspezifische Legende.
	 * 
	 * @param parent
	 *            Das Eltern-Control.
	 */
	private void createCustomLegende(final Composite parent) {
		((ICustomLegende) getLegende()).createControl(parent);
	}

	/**
	 * Ermittelt die Legende zum jetzigen Zeitpunkt.
	 * 
	 * @return Die Legende oder <code>null</code>.
	 */
	private ILegende getLegende() {
		// The part's own adapter takes priority; the adapter manager is asked only when the part
		// returns null. Each call looks the legend up again, so the result can change between
		// calls.
		ILegende result = getWorkbenchPart().getAdapter(ILegende.class);
		if (null == result) {
			result = Platform.getAdapterManager().getAdapter(getWorkbenchPart(), ILegende.class);
		}
		return result;
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Legende");
		// The initial size of 200 by 400 pixels is the shell size that the right and bottom
		// relocate helpers subtract from the part's client area.
		newShell.setSize(200, 400);
	}

	/**
	 * Aktualisiert den Tree.
	 */
	public void refresh() {
		refreshTree();
	}

	/**
	 * Aktualisiert den Tree.
	 */
	private void refreshTree() {
		// Setting the input rebuilds the tree from the legend as it is now; expandAll then opens
		// every level.
		treeViewer.setInput(getLegende());
		treeViewer.expandAll();
	}

}
