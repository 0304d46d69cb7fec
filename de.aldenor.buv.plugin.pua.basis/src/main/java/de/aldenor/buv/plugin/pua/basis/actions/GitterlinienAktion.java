/*
 * Provides a drop-down submenu for a view action that switches the chart's grid lines off, or onto
 * one of the four Y axes together with the X axis. The view calls selectionChanged, which installs
 * this object as menu creator. Each time the menu opens, getMenu reads the grid and visibility
 * state of each Y axis and builds five push actions, enabling only those that would change
 * something. Choosing an entry passes its type to the target and to doGitterlinienAktion, which
 * resets every grid on the Swing thread, enables the chosen axis grid if that axis is visible, and
 * records the choice in four selection flags. A listener added in init compares those flags with
 * axis visibility and switches all grids off once the selected axis is hidden.
 */
package de.aldenor.buv.plugin.pua.basis.actions;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;

import de.aldenor.buv.plugin.pua.basis.ImageFactory;

import javax.swing.SwingUtilities;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Aktion mit Untermenue zum Ein- und Ausschalten der Gitterlinien der
 * Kurvenanzeige.
 */
public class GitterlinienAktion implements IViewActionDelegate,
		IMenuCreator {
	
	/**
	 * GA_AUS
	 */
	public static final int GA_AUS = 0;
	
	/**
	 * GA_AU_LINKS
	 */
	public static final int GA_AU_LINKS = 1;
	
	/**
	 * GA_LINKS
	 */
	public static final int GA_LINKS = 2;
	
	/**
	 * GA_RECHTS
	 */
	public static final int GA_RECHTS = 3;
	
	/**
	 * GA_AU_RECHTS
	 */
	public static final int GA_AU_RECHTS = 4;
	
	/**
	 * PaintActionListener
	 *
	 */
	private class PaintActionListener implements TActionListener {

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(final TActionEvent actionEvent) {
			// Only events with this action code are handled; every other event passes through
			// unchanged.
			if (actionEvent.isAction(2201)) {
				TChart chart = chartAktionenZiel.getChart();
				if (chart != null) {
					boolean auLinksVisible = chart.getAxis(TAxis.AC_Y0)
							.isVisible();
					boolean linksVisible = chart.getAxis(TAxis.AC_Y1)
							.isVisible();
					boolean rechtsVisible = chart.getAxis(TAxis.AC_Y2)
							.isVisible();
					boolean auRechtsVisible = chart.getAxis(TAxis.AC_Y3)
							.isVisible();
					// A grid is dropped once its axis is hidden; for example, with linksSelected
					// true and axis Y1 now invisible, every grid is switched off.
					if ((auLinksSelected && !auLinksVisible)
							|| (linksSelected && !linksVisible)
							|| (rechtsSelected && !rechtsVisible)
							|| (auRechtsSelected && !auRechtsVisible)) {
						doGitterlinienAktion(GA_AUS);
						// The flags are cleared here at once, because doGitterlinienAktion only
						// queues its work; otherwise every event arriving before that work ran
						// would queue another reset.
						auLinksSelected = false;
						linksSelected = false;
						rechtsSelected = false;
						auRechtsSelected = false;
					}
				}
			}
		}
	}

	/**
	 * UnterGitterlinienAktion bietet einen Unterpunkt des Context-Menues fuer
	 * die Gitterlinien auf der Kurvenanzeige, welche viual durch ein Symbol
	 * unterstuetzt wird.
	 * 
	 */
	private class UnterGitterlinienAktion extends Action {

		/**
		 * symbol
		 */
		private Image symbol = null;

		/**
		 * type
		 */
		private int type = -1;

		/**
		 * Standardkonstruktor
		 * 
		 * @param display
		 *            Bildschirm
		 * @param text
		 *            der Aktion
		 * @param type
		 *            GA_AUS, GA_AU_LINKS, GA_LINKS, GA_RECHTS oder GA_AU_RECHTS
		 */
		public UnterGitterlinienAktion(final Display display,
				final String text, final int type) {
			// Push buttons make each entry a one-shot command rather than a check state, so the
			// current state is shown only through which entries are enabled.
			super(text, IAction.AS_PUSH_BUTTON);
			this.type = type;
			// A type outside the five constants matches no case, leaving symbol null, so the entry
			// gets no image.
			switch (type) {
			case GA_AUS:
				symbol = _imageFactory.getImage("GRID_OFF");
				break;
			case GA_AU_LINKS:
				symbol = _imageFactory.getImage("GRID_OSLEFT");
				break;
			case GA_LINKS:
				symbol = _imageFactory.getImage("GRID_LEFT");
				break;
			case GA_RECHTS:
				symbol = _imageFactory.getImage("GRID_RIGHT");
				break;
			case GA_AU_RECHTS:
				symbol = _imageFactory.getImage("GRID_OSRIGHT");
				break;
			}
			if (symbol != null) {
				setImageDescriptor(ImageDescriptor.createFromImage(symbol));
			}
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			// The type goes to the target first, then is applied to the chart.
			chartAktionenZiel.setGitterlinienAktion(type);
			doGitterlinienAktion(type);
			
		}
	}

	/**
	 * chartAktionenZiel
	 */
	private ChartAktionenZiel chartAktionenZiel = null;
	/**
	 * aktion
	 */
	private IAction aktion = null;

	/**
	 * menu
	 */
	private Menu menu = null;
	/**
	 * ausAktion
	 */
	private UnterGitterlinienAktion ausAktion = null;
	/**
	 * auLinksAktion
	 */
	private UnterGitterlinienAktion auLinksAktion = null;
	/**
	 * linksAktion
	 */
	private UnterGitterlinienAktion linksAktion = null;
	/**
	 * rechtsAktion
	 */
	private UnterGitterlinienAktion rechtsAktion = null;
	/**
	 * auRechtsAktion
	 */
	private UnterGitterlinienAktion auRechtsAktion = null;
	/**
	 * auLinksSelected
	 */
	private boolean auLinksSelected = false;
	/**
	 * linksSelected
	 */
	private boolean linksSelected = false;
	/**
	 * rechtsSelected
	 */
	private boolean rechtsSelected = false;
	/**
	 * auRechtsSelected
	 */
	private boolean auRechtsSelected = false;

	/**
	 * ImageFactory
	 */
	private ImageFactory _imageFactory =
			    ImageFactory.getInstanz();
	
	/**
	 * Standardkonstruktor
	 */
	public GitterlinienAktion() {
		super();
	}

	/**
	 * Konstruktor
	 * 
	 * @param chartAktionenZiel
	 *            Ziel der Ausfuehrung dieser Aktion
	 */
	public GitterlinienAktion(
			final ChartAktionenZiel chartAktionenZiel) {
		super();
		this.chartAktionenZiel = chartAktionenZiel;
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(final IViewPart sicht) {
		// Binding happens only when the view itself is the target; otherwise chartAktionenZiel
		// keeps the value from the constructor.
		if (sicht instanceof ChartAktionenZiel) {
			chartAktionenZiel = (ChartAktionenZiel) sicht;
			// getChart is dereferenced directly here, so the view must already have a chart when
			// init runs.
			chartAktionenZiel.getChart().addPaintListener(new PaintActionListener());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void run(final IAction aktion) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(final IAction aktion,
			final ISelection auswahl) {
		// Only a new proxy action gets this menu creator; further selection changes with the same
		// action do nothing.
		if (aktion != this.aktion) {
			aktion.setMenuCreator(this);
			this.aktion = aktion;
		}
	}

	/**
	 * dispose it
	 */
	public void dispose() {
		if (menu != null) {
			menu.dispose();
			menu = null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Menu getMenu(final Control vorgaenger) {
		// Disposes the previous menu first, so at most one menu is held between calls.
		dispose();
		menu = new Menu(vorgaenger);
		if (chartAktionenZiel != null) {
			TChart chart = chartAktionenZiel.getChart();
			if (chart != null) {
				boolean auLinksGitter = chart.getAxis(TAxis.AC_Y0)
						.isGridEnabled();
				boolean auLinksVisible = chart.getAxis(TAxis.AC_Y0).isVisible();
				boolean linksGitter = chart.getAxis(TAxis.AC_Y1)
						.isGridEnabled();
				boolean linksVisible = chart.getAxis(TAxis.AC_Y1).isVisible();
				boolean rechtsGitter = chart.getAxis(TAxis.AC_Y2)
						.isGridEnabled();
				boolean rechtsVisible = chart.getAxis(TAxis.AC_Y2).isVisible();
				boolean auRechtsGitter = chart.getAxis(TAxis.AC_Y3)
						.isGridEnabled();
				boolean auRechtsVisible = chart.getAxis(TAxis.AC_Y3)
						.isVisible();
				ausAktion = new UnterGitterlinienAktion(vorgaenger
						.getDisplay(), "Gitter aus", 0);
				// Turning grids off is offered only while at least one Y axis grid is on.
				ausAktion.setEnabled(auLinksGitter || linksGitter
						|| rechtsGitter || auRechtsGitter);
				// Handles a grid left on a hidden axis: for example, grid on Y1 with Y1 hidden
				// switches all grids off and disables the off entry. It also clears the local grid
				// flags so the entries below reflect the state after the reset.
				if (ausAktion.isEnabled()
						&& ((auLinksGitter && !auLinksVisible)
								|| (linksGitter && !linksVisible)
								|| (rechtsGitter && !rechtsVisible) || (auRechtsGitter && !auRechtsVisible))) {
					doGitterlinienAktion(GA_AUS);
					ausAktion.setEnabled(false);
					auLinksGitter = false;
					linksGitter = false;
					rechtsGitter = false;
					auRechtsGitter = false;
				}
				auLinksAktion =  new UnterGitterlinienAktion(vorgaenger
						.getDisplay(), "Gitter (links aussen)",1);
				// Each axis entry is enabled only when its grid is off and its axis is visible;
				// with Y2 visible and its grid off, the right entry is enabled.
				auLinksAktion.setEnabled(!auLinksGitter && auLinksVisible);
				linksAktion =  new UnterGitterlinienAktion(vorgaenger
						.getDisplay(), "Gitter (links)",2);
				linksAktion.setEnabled(!linksGitter && linksVisible);
				rechtsAktion =  new UnterGitterlinienAktion(vorgaenger
						.getDisplay(), "Gitter (rechts)",3);
				rechtsAktion.setEnabled(!rechtsGitter && rechtsVisible);
				auRechtsAktion =  new UnterGitterlinienAktion(vorgaenger
						.getDisplay(), "Gitter (rechts aussen)" ,4);
				auRechtsAktion.setEnabled(!auRechtsGitter && auRechtsVisible);			
				// The menu shows the entries in the order they are added here.
				hinzufuegenAktionZuMenu(menu, ausAktion);
				hinzufuegenAktionZuMenu(menu, auLinksAktion);
				hinzufuegenAktionZuMenu(menu, linksAktion);
				hinzufuegenAktionZuMenu(menu, rechtsAktion);
				hinzufuegenAktionZuMenu(menu, auRechtsAktion);
			}
		}
		// With no target or no chart the menu comes back empty.
		return menu;
	}

	/**
	 * {@inheritDoc}
	 */
	public Menu getMenu(final Menu vorgaenger) {
		return null;
	}

	/**
	 * Hinzufuegen der Aktion zum Menue
	 * 
	 * @param menu
	 *            Menue-Komponente
	 * @param aktion
	 *            Aktion
	 */
	private void hinzufuegenAktionZuMenu(final Menu menu,
			final IAction aktion) {
		ActionContributionItem element = new ActionContributionItem(
				aktion);
		// Index -1 appends the item at the end of the menu.
		element.fill(menu, -1);
	}

	/**
	 * Schaltet alle Gitterlinien aus und die gewaehlte wieder ein; die
	 * Aenderung erfolgt per invokeLater im Swing-Thread.
	 * 
	 * @param type
	 *            der Gitterlinie
	 */
	public void doGitterlinienAktion(final int type) {
		// The chart is fetched on the calling thread; all changes to it run later in the Swing
		// runnable.
		final TChart chart = chartAktionenZiel.getChart();
		if (chart != null) {
	        SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Every grid, X included, is switched off first. Afterwards at most one Y grid
					// plus the X grid is on, and GA_AUS, reaching the default branch, leaves all
					// of them off.
					chart.getAxis(TAxis.AC_X).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y0).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y1).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y2).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y3).setGridEnabled(false);
					// The flags are reset with the grids so they name only the axis enabled below,
					// or none.
					auLinksSelected = false;
					linksSelected = false;
					rechtsSelected = false;
					auRechtsSelected = false;
					switch (type) {
						case GA_AU_LINKS:
							// If the chosen axis is hidden, nothing is enabled and every flag
							// stays false, which gives the same result as GA_AUS.
							if (chart.getAxis(TAxis.AC_Y0).isVisible()) {
								chart.getAxis(TAxis.AC_X).setGridEnabled(true);
								chart.getAxis(TAxis.AC_Y0).setGridEnabled(true);
								auLinksSelected = true;
							}
							break;
						case GA_LINKS:
							if (chart.getAxis(TAxis.AC_Y1).isVisible()) {
								chart.getAxis(TAxis.AC_X).setGridEnabled(true);
								chart.getAxis(TAxis.AC_Y1).setGridEnabled(true);
								linksSelected = true;
							}
							break;
						case GA_RECHTS:
							if (chart.getAxis(TAxis.AC_Y2).isVisible()) {
								chart.getAxis(TAxis.AC_X).setGridEnabled(true);
								chart.getAxis(TAxis.AC_Y2).setGridEnabled(true);
								rechtsSelected = true;
							}
							break;
						case GA_AU_RECHTS:
							if (chart.getAxis(TAxis.AC_Y3).isVisible()) {
								chart.getAxis(TAxis.AC_X).setGridEnabled(true);
								chart.getAxis(TAxis.AC_Y3).setGridEnabled(true);
								auRechtsSelected = true;
							}
							break;
						default:
							// bereits behandelt
					}
					// Repaints once after all grid changes are made.
					chart.repaint(false);
				}
			});
		}
	}
}
