package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.ImageFactory;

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
 * Actions und Unteractions für "Gitterlinien" für automatisches Menü (s.
 * plugin.xml)
 *
 */
public class GitterlinienAktion
	implements IViewActionDelegate, IMenuCreator {

	/** aus */
	public static final int GA_AUS = 0;

	/** links aussen */
	public static final int GA_AU_LINKS = 1;

	/** links */
	public static final int GA_LINKS = 2;

	/** rechts */
	public static final int GA_RECHTS = 3;

	/** rechts aussen */
	public static final int GA_AU_RECHTS = 4;

	/** Ziel der Aktion */
	private ChartAktionenZiel chartAktionenZiel = null;

	/** Aktion */
	private IAction aktion = null;

	/** Menü */
	private Menu menu = null;

	/** Menüaktion "aus" */
	private UnterGitterlinienAktion ausAktion = null;

	/** Menüaktion "OS links" */
	private UnterGitterlinienAktion auLinksAktion = null;

	/** Menüaktion "links" */
	private UnterGitterlinienAktion linksAktion = null;

	/** Menüaktion "rechts" */
	private UnterGitterlinienAktion rechtsAktion = null;

	/** Menüaktion "OS rechts" */
	private UnterGitterlinienAktion auRechtsAktion = null;

	/** Flag für gewählte OS links-Gitterlinien */
	private boolean auLinksSelected = false;

	/** Flag für gewählte links-Gitterlinien */
	private boolean linksSelected = false;

	/** Flag für gewählte rechts-Gitterlinien */
	private boolean rechtsSelected = false;

	/** Flag für gewählte OS rechts-Gitterlinien */
	private boolean auRechtsSelected = false;

	/** Imagefactory für die Menüsymbole */
	private ImageFactory _imageFactory = ImageFactory.getInstanz();
	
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
	 *        Ziel der Aktion
	 */
	public GitterlinienAktion(final ChartAktionenZiel chartAktionenZiel) {
		this.chartAktionenZiel = chartAktionenZiel;
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	@Override
	public void init(final IViewPart sicht) {
		// The pane is only bound, and the paint listener only registered, when the view is a
		// ChartAktionenZiel; otherwise chartAktionenZiel keeps whatever the constructor set.
		if (sicht instanceof ChartAktionenZiel) {
			chartAktionenZiel = (ChartAktionenZiel)sicht;
			
			final TChart chart = chartAktionenZiel.getChart();
			chart.addPaintListener(new PaintActionListener());
		}
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(final IAction aktion) {
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(final IAction aktion, final ISelection auswahl) {
		// Registers this object as menu creator once per proxy action, so the drop-down menu comes
		// from getMenu.
		if (aktion != this.aktion) {
			aktion.setMenuCreator(this);
			this.aktion = aktion;
		}
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.jface.action.IMenuCreator#dispose()
	 */
	@Override
	public void dispose() {
		// Disposes the previous menu so that each getMenu call leaves at most one live menu.
		if (menu != null) {
			menu.dispose();
			menu = null;
		}
	}

	/**
	 * Actionlistener, der beim "Paint" eines Diagramms die Gitterlinien
	 * löscht, wenn die zugehörige Achse nicht angezeigt wird und deshalb
	 * keine Gitterlinien gezeichnet werden (zur Synchronisation von
	 * Achsenanzeige und Menü)
	 *
	 */
	private class PaintActionListener
		implements TActionListener {

		/* Kein Javadoc notwendig
		 * @see com.evverel.sts.chart.control.event.TActionListener#actionPerformed(com.evverel.sts.chart.control.event.TActionEvent)
		 */
		@Override
		public void actionPerformed(final TActionEvent actionEvent) {
			// 2201: Paint-Ereignis des Diagramms
			if (actionEvent.isAction(2201)) {
				// Runs on every repaint: if an axis whose grid was chosen here has been hidden,
				// all grid lines are switched off and the flags are reset, so that the menu
				// matches the axes shown.
				final TChart chart = chartAktionenZiel.getChart();
				if (chart != null) {
					final boolean auLinksVisible = chart.getAxis(TAxis.AC_Y0).isVisible();
					final boolean linksVisible = chart.getAxis(TAxis.AC_Y1).isVisible();
					final boolean rechtsVisible = chart.getAxis(TAxis.AC_Y2).isVisible();
					final boolean auRechtsVisible = chart.getAxis(TAxis.AC_Y3).isVisible();
					if ((auLinksSelected && !auLinksVisible) || (linksSelected && !linksVisible) ||
						(rechtsSelected && !rechtsVisible) || (auRechtsSelected && !auRechtsVisible)) {
						// doGitterlinienAktion only queues the work, so the flags are also cleared
						// here at once; this keeps the next paint from triggering it again before
						// the queued task has run.
						doGitterlinienAktion(GA_AUS);
						auLinksSelected = false;
						linksSelected = false;
						rechtsSelected = false;
						auRechtsSelected = false;
					}
				}
			}
		}
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.jface.action.IMenuCreator#getMenu(org.eclipse.swt.widgets.Control)
	 */
	@Override
	public Menu getMenu(final Control vorgaenger) {
		// Rebuilt on every opening, so the enabled state mirrors the chart's current grid and
		// visibility state.
		dispose();

		menu = new Menu(vorgaenger);
		if (chartAktionenZiel != null) {
			final TChart chart = chartAktionenZiel.getChart();
			if (chart != null) {
				// Y0..Y3 map to links aussen, links, rechts and rechts aussen, the same mapping
				// used in doGitterlinienAktion and in the paint listener.
				boolean auLinksGitter = chart.getAxis(TAxis.AC_Y0).isGridEnabled();
				final boolean auLinksVisible = chart.getAxis(TAxis.AC_Y0).isVisible();
				
				boolean linksGitter = chart.getAxis(TAxis.AC_Y1).isGridEnabled();
				final boolean linksVisible = chart.getAxis(TAxis.AC_Y1).isVisible();
				
				boolean rechtsGitter = chart.getAxis(TAxis.AC_Y2).isGridEnabled();
				final boolean rechtsVisible = chart.getAxis(TAxis.AC_Y2).isVisible();
				
				boolean auRechtsGitter = chart.getAxis(TAxis.AC_Y3).isGridEnabled();
				final boolean auRechtsVisible = chart.getAxis(TAxis.AC_Y3).isVisible();
				
				ausAktion = new UnterGitterlinienAktion(vorgaenger.getDisplay(), "Gitter aus", GA_AUS);
				// "Gitter aus" is only offered while at least one Y grid is on.
				ausAktion.setEnabled(auLinksGitter || linksGitter || rechtsGitter || auRechtsGitter);
				if (ausAktion.isEnabled()) {
					// Gitter aktiv, aber zugehörige Achse unsichtbar?
					if ((auLinksGitter && !auLinksVisible) || (linksGitter && !linksVisible) ||
						(rechtsGitter && !rechtsVisible) || (auRechtsGitter && !auRechtsVisible)) {
						// A grid that is on for a hidden axis is switched off before the menu is
						// shown; the local flags are cleared so the entries below are built as if
						// no grid were active.
						doGitterlinienAktion(GA_AUS);
						ausAktion.setEnabled(false);
						auLinksGitter = false;
						linksGitter = false;
						rechtsGitter = false;
						auRechtsGitter = false;
					}
				}

				auLinksAktion = new UnterGitterlinienAktion(vorgaenger.getDisplay(), "Gitter (links aussen)", GA_AU_LINKS);
				// An axis can only be selected while it is visible and its grid is not on yet, so
				// the entry for the current grid stays disabled.
				auLinksAktion.setEnabled(!auLinksGitter && auLinksVisible);

				linksAktion = new UnterGitterlinienAktion(vorgaenger.getDisplay(), "Gitter (links)", GA_LINKS);
				linksAktion.setEnabled(!linksGitter && linksVisible);

				rechtsAktion = new UnterGitterlinienAktion(vorgaenger.getDisplay(), "Gitter (rechts)", GA_RECHTS);
				rechtsAktion.setEnabled(!rechtsGitter && rechtsVisible);

				auRechtsAktion = new UnterGitterlinienAktion(vorgaenger.getDisplay(), "Gitter (rechts aussen)", GA_AU_RECHTS);
				auRechtsAktion.setEnabled(!auRechtsGitter && auRechtsVisible);

				hinzufuegenAktionZuMenu(menu, ausAktion);
				hinzufuegenAktionZuMenu(menu, auLinksAktion);
				hinzufuegenAktionZuMenu(menu, linksAktion);
				hinzufuegenAktionZuMenu(menu, rechtsAktion);
				hinzufuegenAktionZuMenu(menu, auRechtsAktion);
			}
		}
		return menu;
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.jface.action.IMenuCreator#getMenu(org.eclipse.swt.widgets.Menu)
	 */
	@Override
	public Menu getMenu(final Menu vorgaenger) {
		return null;
	}

	/**
	 * Erzeugt eine Menüaktion und fügt diese zum Menü hinzu
	 *
	 * @param menu
	 * 		  Zielmenü der Menüaktion
	 * @param aktion
	 * 		  Aktion für den neuen Menüeintrag
	 */
	private void hinzufuegenAktionZuMenu(final Menu menu, final IAction aktion) {
		final ActionContributionItem element = new ActionContributionItem(aktion);
		// An index of -1 appends the item, so the menu order follows the order of the calls above.
		element.fill(menu, -1);
	}

	/**
	 * Führt eine Aktion (= Anzeigen der Gitterlinien der gewählten Achse) aus
	 *
	 * @param type
	 *        Art der Aktion,
	 *        z.B. <code>GitterlinienAktion.GA_AUS</code> zum Ausschalten der
	 *        Gitterlinien,
	 *        <code>GitterlinienAktion.GA_LINKS</code> zum Einschalten der
	 *        Gitterlinien für die linke Achse etc.
	 */
	public void doGitterlinienAktion(final int type) {
		// Requires chartAktionenZiel to be set, either by the constructor or by init; if it is not
		// set, this throws.
		final TChart chart = chartAktionenZiel.getChart();

		if (chart != null) {
			// The chart is changed on the Swing thread, so it runs after this method returns, and
			// the selection flags are updated only at that point.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// Every grid, the X grid included, is turned off first, so at most one Y axis
					// shows grid lines; GA_AUS and unknown values therefore just clear all grids.
					chart.getAxis(TAxis.AC_X).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y0).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y1).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y2).setGridEnabled(false);
					chart.getAxis(TAxis.AC_Y3).setGridEnabled(false);
					auLinksSelected = false;
					linksSelected = false;
					rechtsSelected = false;
					auRechtsSelected = false;
					switch (type) {
						case GA_AU_LINKS:
							if (chart.getAxis(TAxis.AC_Y0).isVisible()) {
								// The X grid is only switched on together with a Y grid, and only
								// if that axis is visible; a hidden axis leaves every grid off.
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
							// nix
					}
					chart.repaint(false);
				}
			});
		}
	}

	/**
	 * Aktion für ein Diagramm zur Erzeugung eines Menüs zur
	 * Auswahl der Art der Gitterlinien.
	 * Mögliche Arten entsprechen den in der übergeordneten
	 * Klasse definierten Konstanten (GA_xxx).
	 */
	private class UnterGitterlinienAktion
		extends Action {

		/** Bild */
		private Image symbol = null;

		/** Art der Gitterlinien */
		private int type = -1;

		/**
		 * Konstruktor
		 *
		 * @param display
		 *        Display, in dessen Kontext diese Aktion erzeugt wurde
		 * @param text
		 *        Text für den zugehörigen Menüeintrag
		 * @param type
		 *        Art der Gitterlinien,
		 *        z.B. <code>GitterlinienAktion.GA_AUS</code> zum Ausschalten der
		 *        Gitterlinien,
		 *        <code>GitterlinienAktion.GA_LINKS</code> zum Einschalten der
		 *        Gitterlinien für die linke Achse etc.
		 */
		public UnterGitterlinienAktion(final Display display, final String text, final int type) {
			super(text, AS_PUSH_BUTTON);
			this.type = type;
			switch (type) {
				case GA_AUS:
					// Types without a matching case get no icon and show as text only.
					symbol = GitterlinienAktion.this._imageFactory.getImage("GRID_OFF");
					break;
				case GA_AU_LINKS:
					symbol = GitterlinienAktion.this._imageFactory.getImage("GRID_OSLEFT");
					break;
				case GA_LINKS:
					symbol = GitterlinienAktion.this._imageFactory.getImage("GRID_LEFT");
					break;
				case GA_RECHTS:
					symbol = GitterlinienAktion.this._imageFactory.getImage("GRID_RIGHT");
					break;
				case GA_AU_RECHTS:
					symbol = GitterlinienAktion.this._imageFactory.getImage("GRID_OSRIGHT");
					break;
				default:
					// nix
			}

			if (symbol != null) {
				setImageDescriptor(ImageDescriptor.createFromImage(symbol));
			}
		}

		/* (Kein Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// The chosen type is passed to the target first, then applied to the chart.
			chartAktionenZiel.setGitterlinienAktion(type);
			doGitterlinienAktion(type);
		}
	}
}
