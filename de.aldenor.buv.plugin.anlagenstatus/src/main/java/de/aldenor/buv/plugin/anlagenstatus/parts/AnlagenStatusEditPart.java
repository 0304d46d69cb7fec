/*
 * Base edit part for device nodes in a GEF status diagram, whose model is used both as a
 * BitCtrlDoModel and as an AnlagenStatusKnoten. It colours the figure's line border by node
 * status, showing UNBEKANNT while the part is offline, and redraws on EMF notifications and on
 * property-change events fired by its knoten. In the overall view, setPositionUndGroesse places
 * the node by level via the parent AnlagenStatusTopEditPart, then berechneAnchor spreads
 * connection anchors along one edge and fills the anchor maps that the getters read back. It also
 * opens and closes supply and status data windows asynchronously on the UI thread, builds colour
 * legend entries, and emits nested HTML table rows for export by recursing along outgoing
 * connections.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.AnlagenstatusDoModel;
import de.aldenor.buv.plugin.anlagenstatus.AnlagenstatusDoTyp;
import de.aldenor.buv.plugin.anlagenstatus.actions.VersorgungAnzeigenAktion;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.ColorUtilities;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.PluginEinstellungen;
import de.aldenor.buv.plugin.anlagenstatus.export.HtmlTools;
import de.aldenor.buv.plugin.anlagenstatus.figures.DatenFenster;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.VersorgungFigure;
import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenGeraet;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusConnection;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusConnectionAnchor;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusKnoten;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;
import de.aldenor.buv.plugin.dobj.decorator.SkalierungMediator;
import de.aldenor.buv.plugin.dobj.decorator.ZoomVerhaltenFixMediator;
import de.aldenor.buv.plugin.dobj.editparts.BitCtrlDoModelEditPart;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;
import de.aldenor.buv.rw.basislib.legende.LegendeBaustein;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;
import de.aldenor.sys.funclib.debug.Debug;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Abstrakte Oberklasse der speziellen EditParts. Das Model ist ein SystemObjekt.
 */
public abstract class AnlagenStatusEditPart
extends
BitCtrlDoModelEditPart<SystemObjekt, IFigure>
implements
PropertyChangeListener,
ILegendeBaustein {

	/**
	 * Fired on the knoten once the status window has been removed; propertyChange only logs it.
	 */
	private static final String ZUSATZWINDOW_CLOSED_PROPERTY = "status_closed";

	/**
	 * Property name that makes propertyChange call refreshStatus.
	 */
	public static final String STATUS_CHANGED_PROPERTY = "status_changed";

	/**
	 * Pixel margin before the first anchor at each end of an edge; twice this value, 16, is the
	 * minimum anchor area in both directions.
	 */
	private static final int FIRST_ANCHOR_OFFSET = 8;

	/**
	 * Filled once by getBausteine, with one entry per status that has a configured colour.
	 */
	private List<ILegendeBaustein> legendenBausteine;

	/** resource descriptors. */
	private final ResourceBundle resourceBundle = PluginAnlagenStatus.getDefault().getResourceBundle();

	/**
	 * Supply data window; null while closed, set by openVersorgungWindow and cleared by the
	 * UI-thread task posted from closeVersorgungWindow.
	 */
	private VersorgungFigure versorgungFigure;

	/**
	 * Status data window; null while closed, set by openStatusWindow and cleared asynchronously by
	 * closeStatusWindow.
	 */
	private StatusFigure statusFigure;

	/**
	 * Node cached by getKnoten; stays null until a lookup finds one.
	 */
	private AnlagenStatusKnoten knoten;

	/**
	 * Set only by geheOnline and geheOffline; while false, the border shows UNBEKANNT and
	 * refreshVisuals skips layout.
	 */
	private boolean partOnline;

	/**
	 * Set only through setInView and read by refreshVisuals and the model connection getters; the
	 * isInView() method tests the root edit part instead of this field.
	 */
	private boolean isInView;

	/**
	 * System object the figure content was last built for, compared by identity to detect a model
	 * change.
	 */
	private SystemObjekt systemObjekt;

	/** true beim ersten refreshVisuals. */
	private boolean firstRefreshVisuals = true;

	/**
	 * Weitere Attribute. Der Abstand in horizontaler Richtung zwischen linken und rechten
	 * Knoten
	 */
	public static final int HORIZONTAL_SPACE = 40;

	/**
	 * Der Abstand in vertikaler Richtung zwischen oberen und unteren Knoten
	 */
	public static final int VERTICAL_SPACE = 40;

	/** Debug logger, falls das plugin dieses benuetzt. */
	private final Debug log = Debug.getLogger();

	/**
	 * Connection to the anchor at its source end; rebuilt from scratch by berechneAnchor.
	 */
	private final Map<AnlagenStatusConnection, ConnectionAnchor> sourceAnchorMap =
			new HashMap<AnlagenStatusConnection, ConnectionAnchor>();

	/**
	 * Source port number to anchor, so connections leaving the same port share one anchor.
	 */
	private final Map<Integer, AnlagenStatusConnectionAnchor> sourcePortAnchorMap =
			new HashMap<Integer, AnlagenStatusConnectionAnchor>();

	/**
	 * Connection to the anchor at its target end; rebuilt by berechneAnchor and read by
	 * getTargetConnectionAnchor.
	 */
	private final Map<AnlagenStatusConnection, ConnectionAnchor> targetAnchorMap =
			new HashMap<AnlagenStatusConnection, ConnectionAnchor>();

	/**
	 * Target port number to anchor, so connections arriving at the same port share one anchor.
	 */
	private final Map<Integer, AnlagenStatusConnectionAnchor> targetPortAnchorMap =
			new HashMap<Integer, AnlagenStatusConnectionAnchor>();

	/**
	 * @return liefert true wenn auf Anlagenebene angezeigt
	 */
	public boolean isInView() {
		// True only when the viewer's root is an AnlagenStatusRootEditPart.
		final RootEditPart rootEditPart = getViewer().getRootEditPart();
		if (rootEditPart instanceof AnlagenStatusRootEditPart) {
			return true;
		}
		return false;
	}

	/**
	 * Setzt, ob auf Anlagenebene angezeigt.
	 * @param inView Wert
	 */
	public void setInView(final boolean inView) {
		isInView = inView;
	}

	/**
	 * Gibt true zurueck, wenn das EditPart online ist.
	 * @return Wert
	 */
	protected boolean isPartOnline() {
		return partOnline;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.emf.common.notify.impl.AdapterImpl#notifyChanged(org.eclipse.emf.common
	 * .notify.Notification)
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		// The superclass handles every notification first; a visual refresh follows only when the
		// notifier is the DO model or the DO type.
		super.notifyChanged(notification);
		final Object notifier = notification.getNotifier();
		if (notifier instanceof AnlagenstatusDoModel || notifier instanceof AnlagenstatusDoTyp) {
			refreshVisuals();
		}
	}

	/**
	 * Setzt das Status-Fenster. Ein bestehendes StatusFigure wird <b>nicht</b> geschlossen!
	 * @param statusFigure neuers Status-Fenster
	 */
	private void setStatusFigure(final StatusFigure statusFigure) {
		this.statusFigure = statusFigure;
	}

	/**
	 * @return the statusFigure
	 */
	public StatusFigure getStatusFigure() {
		return statusFigure;
	}

	/**
	 * @return the versorgungFigure
	 */
	public VersorgungFigure getVersorgungFigure() {
		return versorgungFigure;
	}

	/**
	 * Gibt rhe zu dieser Klasse gehörige sichtbare Knoten zurück.
	 * @return liefert das AnlagenStatusKnoten Objekt.
	 */
	public AnlagenStatusKnoten getKnoten() {
		// A null result is not cached, so later calls try the lookup again.
		if (knoten == null) {
			knoten = PluginAnlagenStatus.getDefault().getAnlagenModell()
					.getKnoten(((BitCtrlDoModel) getModel()).getSystemObjekt());
		}
		return knoten;
	}

	@Override
	protected void createEditPolicies() {
		super.createEditPolicies();
	}

	/**
	 * Die Border wird anhand des Knotenstatus gefärbt.
	 */
	protected void updateBorder() {
		// Offline overrides the real status, so a disconnected part never shows stale OK or fault
		// colours.
		AnlagenStatusKnotenStatus anzeigeStatus = getKnotenStatus();
		if (!partOnline) {
			anzeigeStatus = AnlagenStatusKnotenStatus.UNBEKANNT;
		}
		final Border border = getFigure().getBorder();
		// Only a LineBorder is recoloured and repainted; a figure with another border or with none
		// is left as is.
		if (border != null && border instanceof LineBorder) {
			((LineBorder) border).setColor(ColorUtilities.longToColor(PluginEinstellungen.getInstance()
					.getEinstellungen().getKnotenStatusBorderColor(anzeigeStatus)));
			getFigure().repaint();
		}
	}

	/**
	 * Initiales Berechnen der figure.
	 */
	protected void bildNeuBerechnen() {
		// Both closes only post removal to the display thread, so the windows disappear after the
		// content is rebuilt and refreshed here.
		closeVersorgungWindow();
		closeStatusWindow();
		erzeugeFigureInhalt();
		refresh();
		refreshVisuals();
	}

	/** {@inheritDoc} */
	@Override
	protected void refreshVisuals() {
		log.finer(this + "refreshVisuals");
		// Inhalt der Figure komplett neu erzeugen?
		if (systemObjekt == null || (systemObjekt != ((BitCtrlDoModel) getModel()).getSystemObjekt())) {
			systemObjekt = ((BitCtrlDoModel) getModel()).getSystemObjekt();
			erzeugeFigureInhalt();
		}

		updateBorder();

		// Scaling and the fixed zoom behaviour are reapplied on every refresh, after the border
		// update.
		new SkalierungMediator(this).mediate();
		new ZoomVerhaltenFixMediator(this).mediate();

		// Layout and connection refresh run only in the overall view while online.
		if (isInView && partOnline) {
			// Position is computed only on the first layout pass; later moves arrive as size or
			// location property changes, which call setPositionUndGroesse themselves.
			if (firstRefreshVisuals) {
				setPositionUndGroesse();
				firstRefreshVisuals = false;
			}

			// Here the model is cast to AnlagenStatusKnoten, while other methods cast it to
			// BitCtrlDoModel, so it must be both.
			final Point loc = ((AnlagenStatusKnoten) getModel()).getLocation();
			final Dimension size = ((AnlagenStatusKnoten) getModel()).getSize();
			log.finest(this + " pos: " + loc + " dim: " + size);
			getFigure().setSize(size);
			// The model bounds become the parent's layout constraint, which is what actually moves
			// the figure.
			final Rectangle r = new Rectangle(loc, size);
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);

			// Outgoing connections are refreshed so they follow the recomputed bounds and anchors.
			for (final Object ep : getSourceConnections()) {
				((AbstractGraphicalEditPart) ep).refresh();
			}
		}
		// The superclass refresh runs last, after the figure bounds have been set.
		super.refreshVisuals();
	}

	/**
	 * Diese Methode wird bei refreshVisuals aufgerufen, wenn sich der Inhalt des
	 * Custom-EditParts geändert hat.
	 */
	protected void erzeugeFigureInhalt() {}

	/**
	 * @return AnlagenStatusKnotenStatus
	 */
	public AnlagenStatusKnotenStatus getKnotenStatus() {
		// Without a node the status is UNBEKANNT.
		if (getKnoten() != null) {
			return getKnoten().getKnotenStatus();
		}
		return AnlagenStatusKnotenStatus.UNBEKANNT;
	}

	/**
	 * Property-Change-Receiver.
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		final String prop = evt.getPropertyName();
		log.finer(this + "::propertyChange() with evt.propName=" + prop);

		// Size and location changes take the same path: position, size and anchors are recomputed,
		// then the figure is refreshed.
		if (("size").equals(prop)) {
			setPositionUndGroesse();
			refreshVisuals();
		} else if ("location".equals(prop)) {
			setPositionUndGroesse();
			refreshVisuals();
		} else if ("inputs".equals(prop)) {
			// "inputs" rebuilds the source connection parts and "outputs" the target connection
			// parts; no anchors are recomputed here.
			refreshSourceConnections();
		} else if ("outputs".equals(prop)) {
			refreshTargetConnections();
		} else if (ZUSATZWINDOW_CLOSED_PROPERTY.equals(prop)) {
			log.finest("::propertyChange() with evt.propName=" + prop);
		} else if (STATUS_CHANGED_PROPERTY.equals(prop)) {
			refreshStatus();
		}
	}

	/**
	 * Wird aufgerufen, wenn sich der Status des Geräts verändert.
	 */
	private void refreshStatus() {
		// refreshVisuals ist für die Darstellung (automatisches layout?) nötig!
		if (firstRefreshVisuals) {
			refreshVisuals();
		} else {
			// Once the first refresh has run, a status change only recolours the border, which
			// avoids re-layout.
			updateBorder();
		}
	}

	/**
	 * Auf dem Knoten wird nun der PropertyChangeListener registriert.
	 */
	@Override
	public void activate() {
		super.activate();
		// The node found here receives this part as listener; geheOnline registers it again on the
		// same node.
		knoten = getKnoten();
		if (knoten != null) {
			knoten.addPropertyChangeListener(this);
		}
	}

	protected IFigure getToolTip() {
		return getFigure().getToolTip();
	}

	/**
	 * De-registriere den PropertyChangeListener auf dem Record.
	 */
	@Override
	public void deactivate() {
		// getKnoten fills the cached field first, so the field used on the next line is not null.
		if (getKnoten() != null) {
			knoten.removePropertyChangeListener(this);
		}
		super.deactivate();
	}

	/**
	 * Die toString()-Implementation.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AnlagenStatusEditPart(" + ((BitCtrlDoModel) getModel()).getSystemObjekt() + ")";
	}

	/**
	 * Das VersorgungFigure wird erzeugt.
	 */
	public void openVersorgungWindow() {
		// Each call replaces the field with a new window; the base figure must be a
		// ScalableFigure, whose scale is copied.
		versorgungFigure = new VersorgungFigure(this);
		final IFigure baseFigure = this.getFigure();

		versorgungFigure
		.setScale(((ScalableFigure) baseFigure).getScale());
	}

	/**
	 * Das Versorgung-Fenster wird geschlossen.
	 */
	public void closeVersorgungWindow() {
		if (versorgungFigure != null) {
			// Removal is posted asynchronously to the workbench display thread; the null check
			// inside the task skips it when an earlier queued close already ran.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (versorgungFigure != null) {
						final IFigure parentFigure = versorgungFigure.getParent();
						parentFigure.remove(versorgungFigure);
						versorgungFigure = null;
					}
				}
			});
		}
	}

	/**
	 * Gibt alle m&ouml;glichen Anfragen f&uuml;r das Ger&auml;t archein
	 * @return ein Gruppierungkmen&uuml;
	 */
	public IContributionItem erzeugeVersorgungsDatenMenu() {
		// The menu title comes from the plugin resource bundle; the method requires a non-null
		// node.
		final MenuManager manager = new MenuManager(resourceBundle.getString("VersorgungAbrufen.menu"));

		final SystemObjectType type = getKnoten().getSystemObject().getType();

		for (final AttributeGroup atg : type.getAttributeGroups()) {
			for (final AttributeGroupUsage u : atg.getAttributeGroupUsages()) {
				// Only configurating usages add entries; each returned object is added as an
				// action or a contribution item, and any other kind is ignored.
				if (u.isConfigurating()) {
					for (final Object a : VersorgungAnzeigenAktion.erzeugeMenuAktionen(this,
							atg,
							u.getAspect())) {
						if (a instanceof IAction) {
							manager.add((IAction) a);
						} else if (a instanceof IContributionItem) {
							manager.add((IContributionItem) a);
						}
					}
				}
			}
		}

		return manager;
	}

	/**
	 * F&uuml;gt daten in die Versorungssicht ein.
	 * @param atg die Attributgruppe
	 * @param asp der Aspekt
	 */
	public void addVersorgungsDaten(final AttributeGroup atg, final Aspect asp) {
		// The window opens lazily with the first data added to it.
		if (versorgungFigure == null) {
			openVersorgungWindow();
		}
		versorgungFigure.addVersorgungsDaten(atg, asp);
	}

	/**
	 * Schaltet die Sichtbarkeit eines Elementes in der Gesamtsicht um.
	 * @param sichtbar sichtbar
	 */
	public void setSichtbar(final boolean sichtbar) {
		// The figure and every connection take the given visibility. The change cascades through
		// the source connections to their target parts.
		getFigure().setVisible(sichtbar);
		// Visibility cascades recursively to the parts at the far end of outgoing connections;
		// incoming connections only have their own figures changed, not their sources.
		if (sourceConnections != null) {
			for (final Object ep : sourceConnections) {
				final AnlagenStatusConnectionEditPart acp = (AnlagenStatusConnectionEditPart) ep;
				final EditPart targetEditPart = acp.getTarget();
				((AnlagenStatusEditPart) targetEditPart).setSichtbar(sichtbar);
				acp.getFigure().setVisible(sichtbar);
			}
		}
		if (targetConnections != null) {
			for (final Object ep : targetConnections) {
				final AnlagenStatusConnectionEditPart acp = (AnlagenStatusConnectionEditPart) ep;
				acp.getFigure().setVisible(sichtbar);
			}
		}
		// The part is deselected after each visibility change.
		setSelected(EditPart.SELECTED_NONE);
	}

	/**
	 * Gibt an, ob das &uuml;bergebene Element aktuell angezeigt wird.
	 * @param atg Attributgruppe
	 * @param asp Aspekr
	 * @return <code>true</code> wenn das Element angezeigt wird
	 */
	public boolean isInVersorgung(final AttributeGroup atg, final Aspect asp) {
		// A closed window shows nothing.
		if (versorgungFigure == null) {
			return false;
		}
		return versorgungFigure.isInVersorgung(atg, asp);
	}

	/**
	 * Bildet ein Status anhand der vorgegebenen Richtlinie. Ist keine Anzahl gesetzt, dann
	 * UNBEKANNT, sind alle OK, dann OK, sind alle gestoert, dann GESTOERT, sonst
	 * TEILGESTOERT.
	 * @param gesamtAnzahl int
	 * @param okAnzahl int
	 * @param teilgestoertAnzahl int
	 * @param gestoertAnzahl int
	 * @return der gebildete Status
	 */
	protected AnlagenStatusKnotenStatus bildeStatus(final int gesamtAnzahl,
			final int okAnzahl,
			final int teilgestoertAnzahl,
			final int gestoertAnzahl) {
		// All counts zero gives UNBEKANNT whatever the total; otherwise total 5 with ok 5 gives
		// OK, with gestoert 5 gives GESTOERT, and ok 3 with gestoert 2 gives TEILGESTOERT.
		if (okAnzahl == 0 && teilgestoertAnzahl == 0 && gestoertAnzahl == 0) {
			return AnlagenStatusKnotenStatus.UNBEKANNT;
		}
		if (okAnzahl == gesamtAnzahl) {
			return AnlagenStatusKnotenStatus.OK;
		}
		if (gestoertAnzahl == gesamtAnzahl) {
			return AnlagenStatusKnotenStatus.GESTOERT;
		}
		return AnlagenStatusKnotenStatus.TEILGESTOERT;
	}

	/**
	 * Öffnet das Status-Fenster, falls es noch nicht offen ist.
	 */
	public void zeigeStatusDaten() {
		// A window that is already open is kept, not rebuilt.
		if (statusFigure == null) {
			openStatusWindow();
		}
	}

	/**
	 * Liefert die absolute Position zur Anzeige des Datenfensters.
	 *
	 * @return die Position.
	 */
	public Point getDatenFensterLocation() {
		// Bottom-left corner of the figure bounds: bounds at (10,20) sized 100x40 give (10,60).
		final Point location = getFigure().getBounds().getLocation();
		final Point loc = new Point();
		loc.x = location.x;
		loc.y = location.y + getFigure().getBounds().getSize().height;

		return loc;
	}

	/**
	 * Das Status-Fenster wird erzeugt.
	 */
	public void openStatusWindow() {
		// The new status figure takes the zoom manager's current zoom at once.
		setStatusFigure(erzeugeStatusFigure());
		statusFigure.zoomChanged(getZoomManager().getZoom());
	}

	/** {@inheritDoc} */
	@Override
	public void zoomChanged(final double zoom) {
		// In the overall view this part ignores zoom changes.
		if (isInView()) {
			return;
		}
		super.zoomChanged(zoom);
	}

	/**
	 * Erzeugt das konkrete Status-Figure.
	 * @return das Figure
	 */
	protected abstract StatusFigure erzeugeStatusFigure();

	/**
	 * Schlie&szlig;t das Status-Fenster.
	 */
	public void closeStatusWindow() {
		if (statusFigure != null) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (statusFigure != null) {
						final IFigure parentFigure = statusFigure.getParent();
						parentFigure.remove(statusFigure);
						statusFigure = null;
						// Listeners on the knoten, this part included, learn that the window
						// closed.
						getKnoten().firePropertyChange(ZUSATZWINDOW_CLOSED_PROPERTY, null, null);
					}
				}
			});
		}

	}

	/**
	 * Schlie&szlig;t das &uuml;bergebene Datenfenster (sofern dieses nicht
	 * <code>null</code> ist).
	 *
	 * @param datenFenster ein Datenfending-Figure oder <code>null</code>.
	 */
	public void closeZusatzWindow(final DatenFenster datenFenster) {
		// Compared by identity; a window that is neither open window closes nothing.
		if (datenFenster == versorgungFigure) {
			closeVersorgungWindow();
		}
		if (datenFenster == statusFigure) {
			closeStatusWindow();
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void geheOnline() {
		// The flag is set before the node goes online so refreshes it triggers already see the
		// part as online.
		partOnline = true;
		if (getKnoten() != null) {
			knoten.addPropertyChangeListener(this);
			getKnoten().geheOnline();
		}
		super.geheOnline();
	}

	/** {@inheritDoc} */
	@Override
	protected void geheOffline() {
		// The flag is cleared first so refreshes during shutdown show UNBEKANNT.
		partOnline = false;
		if (getKnoten() != null) {
			getKnoten().geheOffline();
			knoten.removePropertyChangeListener(this);
		}
		super.geheOffline();
	}

	public List<ILegendeBaustein> getBausteine() {
		// Built only on the first call; settings changed later do not reach the cached legend.
		if (legendenBausteine == null) {
			legendenBausteine = new ArrayList<ILegendeBaustein>();
			final AnlagenStatusKnotenStatus[] statusWerte = AnlagenStatusKnotenStatus.values();
			for (final AnlagenStatusKnotenStatus status : statusWerte) {
				final Color color = ColorUtilities.longToColor(PluginEinstellungen.getInstance().getEinstellungen()
						.getKnotenStatusBorderColor(status));
				if (color != null) {
					final Display display = Display.getDefault();
					// Each legend swatch is a 16x16 image filled with the status colour; the GC is
					// disposed but the image stays with the legend entry.
					final Image image = new Image(display, 16, 16);
					final GC gc = new GC(image);
					gc.setBackground(color);
					gc.fillRectangle(image.getBounds());
					gc.dispose();
					legendenBausteine.add(new LegendeBaustein(image, status.getName()));
				}
			}
		}
		return legendenBausteine;
	}

	public Image getIcon() {
		// The legend entry has no icon.
		return null;
	}

	public String getText() {
		// Legend text is "Status " followed by the DO type name.
		return "Status " + ((BitCtrlDoModel) getModel()).getDoTyp().getName();
	}

	/**
	 * Der Knoten bekommt eine Position und Groesse zugewiesen
	 */
	void setPositionUndGroesse() {
		// Order matters: position first, then the figure size is copied to the model, then anchors
		// are computed, which can only enlarge that size.
		berechenePosition();
		((AnlagenStatusKnoten) getModel()).setSize(getFigure().getSize());
		berechneAnchor(getFigure());
	}

	/**
	 * Berechnet die Position des Knotens. Der naechste Knoten folgt an der zuletzt eingetragenen
	 * Stelle
	 */

	void berechenePosition() {
		// The level selects the row (top-down) or column (left-right) the node belongs to.
		final int level = ((AnlagenStatusKnoten) getModel()).getlevel();
		final AnlagenStatusTopEditPart tep = (AnlagenStatusTopEditPart) getParent();

		final AnlagenStatusEditPart prev = tep.getVorgaenger(this);
		// When the parent reports this part as its own predecessor, the method returns without
		// changing the model location.
		if (prev == this) {
			return;
		}

		final AnlagenStatusModell m = (AnlagenStatusModell) getParent().getModel();
		int x = 0;
		int y = 0;

		// Invisible nodes get location (0,0) and are not registered for their level.
		if (((AnlagenStatusKnoten) getModel()).isSichtbar()) {
			if (m.isTopDown()) {
				// Top-down: the first node starts at x=0, and a predecessor at x=100 with width 80
				// puts this node at 100+80+40=220; y comes from the level.
				if (prev == null) {
					x = 0;
				} else {
					x = prev.getLocation().x + prev.getSize().width + HORIZONTAL_SPACE;
				}
				y = tep.getTopDownY(level);
			} else {
				// Left-right: the first node starts at y=5 and each next one sits below its
				// predecessor plus 40; x comes from the level.
				if (prev == null) {
					y = 5;
				} else {
					y = prev.getLocation().y + prev.getSize().height + VERTICAL_SPACE;
				}
				x = tep.getLeftRightX(level);
			}
			// Registering makes this part the predecessor of the next node placed at the same
			// level.
			tep.addEditPart(level, this);
		}
		((AnlagenStatusKnoten) getModel()).setLocation(new Point(x, y));
	}

	protected Point getLocation() {
		return ((AnlagenStatusKnoten) getModel()).getLocation();
	}

	protected Dimension getSize() {
		return ((AnlagenStatusKnoten) getModel()).getSize();
	}

	protected List<AnlagenStatusConnection> getModelSourceConnections() {
		// Outside the overall view no model connections are shown.
		if (isInView) {
			final List<AnlagenStatusConnection> sourceConnections =
					((AnlagenStatusKnoten) getModel()).getSourceConnections();
			return sourceConnections;
		} else {
			return Collections.emptyList();
		}
	}

	protected List<AnlagenStatusConnection> getModelTargetConnections() {
		if (isInView) {
			return ((AnlagenStatusKnoten) getModel()).getTargetConnections();
		} else {
			return Collections.emptyList();
		}
	}

	public ConnectionAnchor getSourceConnectionAnchor(final ConnectionEditPart iConnection) {
		final AnlagenStatusConnection connection = (AnlagenStatusConnection) iConnection.getModel();
		// A connection without a map entry gets a new anchor on the whole figure, which is not
		// stored, so each such call returns a new object.
		ConnectionAnchor o = sourceAnchorMap.get(connection);
		if (o == null) {
			o = new AnlagenStatusConnectionAnchor(figure);
		}

		return o;

	}

	public ConnectionAnchor getTargetConnectionAnchor(final ConnectionEditPart iConnection) {
		final AnlagenStatusConnection connection = (AnlagenStatusConnection) iConnection.getModel();
		// Returns null for a connection that berechneAnchor has not mapped.
		return targetAnchorMap.get(connection);
	}

	protected ConnectionEditPart createConnection(final Object iModel) {
		// A connection part already in the viewer registry for this model is reused instead of
		// being created again.
		AnlagenStatusConnectionEditPart connectPart =
				(AnlagenStatusConnectionEditPart) getRoot().getViewer().getEditPartRegistry()
						.get(iModel);
		if (connectPart == null) {
			connectPart = new AnlagenStatusConnectionEditPart();
			connectPart.setModel(iModel);
		}
		return connectPart;
	}

	public ConnectionAnchor getSourceConnectionAnchor(final Request iRequest) {
		// Request-based anchors come from getClosestAnchor, which returns null.
		return getClosestAnchor(iRequest);
	}

	public ConnectionAnchor getTargetConnectionAnchor(final Request iRequest) {
		return getClosestAnchor(iRequest);
	}

	private ConnectionAnchor getClosestAnchor(final @SuppressWarnings("unused") Request iRequest) {
		return null;
	}

	/**
	 * Berechnen aller Connection Ankerstellen auf diesem Knoten
	 * @param figure Figure die mit den Anker verbunden werden
	 */
	@SuppressWarnings("boxing")
	protected void berechneAnchor(final IFigure figure) {

		final List<AnlagenStatusConnectionAnchor> sourceanchors =
				new ArrayList<AnlagenStatusConnectionAnchor>();

		final List<AnlagenStatusConnectionAnchor> targetanchors =
				new ArrayList<AnlagenStatusConnectionAnchor>();

		// All four maps are cleared so each call rebuilds the anchors from scratch.
		sourcePortAnchorMap.clear();
		targetPortAnchorMap.clear();
		targetAnchorMap.clear();
		sourceAnchorMap.clear();

		Dimension maxSourceLabelDimension = new Dimension(0, 0);
		Dimension maxTargetLabelDimension = new Dimension(0, 0);

		final AnlagenStatusModell m = (AnlagenStatusModell) getParent().getModel();
		final List<AnlagenStatusConnection> modelSourceConnections = getModelSourceConnections();
		if (modelSourceConnections != null) {
			for (final AnlagenStatusConnection conn : modelSourceConnections) {
				// Invisible source connections get no anchor; target connections are not filtered
				// this way.
				if (!conn.isSichtbar()) {
					continue;
				}
				AnlagenStatusConnectionAnchor anchor;

				// One anchor per port: connections on ports 1, 1 and 2 produce two anchors, the
				// first two connections sharing one.
				if (sourcePortAnchorMap.get(conn.getSourcePort()) != null) {
					anchor = sourcePortAnchorMap.get(conn.getSourcePort());
				} else {
					anchor = new AnlagenStatusConnectionAnchor(figure);
					anchor.setName("SourceAnchor[" + getKnoten().getLabel() + "]" + ", " + conn);
					sourcePortAnchorMap.put(conn.getSourcePort(), anchor);
					sourceanchors.add(anchor);
				}
				sourceAnchorMap.put(conn, anchor);
				// The union keeps the largest label width and height seen so far.
				maxSourceLabelDimension = maxSourceLabelDimension.getUnioned(conn.getSourceLabelDimension());
			}
		}

		// The guard tests the edit part's target connection list, but the loop reads the model's
		// target connections.
		if (getTargetConnections() != null) {
			for (final AnlagenStatusConnection conn : getModelTargetConnections()) {
				AnlagenStatusConnectionAnchor anchor;

				if (targetPortAnchorMap.get(conn.getTargetPort()) != null) {
					anchor = targetPortAnchorMap.get(conn.getTargetPort());
				} else {
					anchor = new AnlagenStatusConnectionAnchor(figure);
					anchor.setName("TargetAnchor[" + getKnoten().getLabel() + "]" + ", " + conn);
					targetPortAnchorMap.put(conn.getTargetPort(), anchor);
					targetanchors.add(anchor);
				}
				targetAnchorMap.put(conn, anchor);
				maxTargetLabelDimension = maxTargetLabelDimension.getUnioned(conn.getTargetLabelDimension());
			}
		}

		// waagerechte Verteilungsbreite anhand der Labels ermitteln
		// Verteilungshoehe anhand der Labels ermitteln
		final Dimension sourceAnchorDim = new Dimension(2 * FIRST_ANCHOR_OFFSET, 2 * FIRST_ANCHOR_OFFSET);
		// With n anchors, (n-1) times the largest label extent is added along the spread axis: 3
		// anchors with 30-pixel-wide labels, top-down, give a width of 16+60=76.
		if (sourceanchors.size() > 1) {
			if (m.isTopDown()) {
				sourceAnchorDim.width += (sourceanchors.size() - 1) * maxSourceLabelDimension.width;
			} else {
				sourceAnchorDim.height += (sourceanchors.size() - 1) * maxSourceLabelDimension.height;
			}
		}

		final Dimension targetAnchorDim = new Dimension(2 * FIRST_ANCHOR_OFFSET, 2 * FIRST_ANCHOR_OFFSET);
		if (targetanchors.size() > 1) {
			if (m.isTopDown()) {
				targetAnchorDim.width += (targetanchors.size() - 1) * maxTargetLabelDimension.width;
			} else {
				targetAnchorDim.height += (targetanchors.size() - 1) * maxTargetLabelDimension.height;
			}
		}

		// The node must fit whichever side, source or target, needs more room.
		final int abreite = Math.max(sourceAnchorDim.width, targetAnchorDim.width);
		final int ahoehe = Math.max(sourceAnchorDim.height, targetAnchorDim.height);

		final Dimension knotensize = getKnoten().getSize();

		// Node size only grows here, never shrinks.
		knotensize.width = Math.max(knotensize.width, abreite);
		knotensize.height = Math.max(knotensize.height, ahoehe);

		getKnoten().setSize(knotensize);

		// Laenge verteilen
		if (sourceanchors.size() > 0) {
			if (sourceanchors.size() != 1) {
				// Anchors are spaced evenly between the margins: width 76 with 3 anchors gives
				// (76-16)/2=30, so offsets 8, 38 and 68; the remainder of the integer division is
				// dropped.
				final int hinc = (knotensize.width - 2 * FIRST_ANCHOR_OFFSET) / (sourceanchors.size() - 1);
				final int vinc = (knotensize.height - 2 * FIRST_ANCHOR_OFFSET) / (sourceanchors.size() - 1);
				int hoffset = FIRST_ANCHOR_OFFSET;
				int voffset = FIRST_ANCHOR_OFFSET;
				for (final AnlagenStatusConnectionAnchor anchor : sourceanchors) {
					if (m.isTopDown()) {
						anchor.setOffsetH(hoffset);
						// Top-down source anchors sit on the bottom edge; left-right source
						// anchors sit on the right edge.
						anchor.setOffsetV(knotensize.height);
						hoffset += hinc;
					} else {
						anchor.setOffsetV(voffset);
						anchor.setOffsetH(knotensize.width);
						voffset += vinc;
					}
				}
			} else {
				// A single source anchor is centred on the bottom edge (top-down) or on the right
				// edge (left-right).
				final AnlagenStatusConnectionAnchor anchor = sourceanchors.get(0);
				if (m.isTopDown()) {
					anchor.setOffsetH(knotensize.width / 2);
					anchor.setOffsetV(knotensize.height);
				} else {
					anchor.setOffsetV(knotensize.height / 2);
					anchor.setOffsetH(knotensize.width);
				}
			}
		}
		if (targetanchors.size() > 0) {
			if (targetanchors.size() != 1) {
				// Top-down target anchors are spread like the source anchors; left-right ones
				// start at 8 and step by the largest target label height; the other offset is not
				// set here.
				final int hinc = (knotensize.width - 2 * FIRST_ANCHOR_OFFSET) / (targetanchors.size() - 1);
				int hoffset = FIRST_ANCHOR_OFFSET;
				int voffset = FIRST_ANCHOR_OFFSET;
				for (final AnlagenStatusConnectionAnchor anchor : targetanchors) {
					if (m.isTopDown()) {
						anchor.setOffsetH(hoffset);
						hoffset += hinc;
					} else {
						anchor.setOffsetV(voffset);
						voffset += maxTargetLabelDimension.height;
					}
				}
			} else {
				// A single target anchor is centred horizontally (top-down) or vertically
				// (left-right).
				final AnlagenStatusConnectionAnchor anchor = targetanchors.get(0);
				if (m.isTopDown()) {
					anchor.setOffsetH(knotensize.width / 2);
				} else {
					anchor.setOffsetV(knotensize.height / 2);
				}
			}
		}
	}

	protected void setKinderOnline(final boolean online) {
		// Recursive: each child is switched first and then its own children, down to the leaves.
		for (final Object part : getChildren()) {
			if (online) {
				((AnlagenStatusEditPart) part).geheOnline();
			} else {
				((AnlagenStatusEditPart) part).geheOffline();
			}
			((AnlagenStatusEditPart) part).setKinderOnline(online);
		}
	}

	/**
	 * Erzeugt eine Darstellung für die Html-Export-Funktion
	 * @param col die Spalte
	 * @param cols die Zell_Anzahl
	 * @param first ist es der erste (oberste) Knoten in dieser Spalte
	 * @return erzeugter HTML-Code
	 */
	public String getHtmlText(final int col, final int cols, final boolean first) {
		final StringBuffer sb = new StringBuffer();
		final SystemObjekt systemobjekt = ((BitCtrlDoModel) getModel()).getSystemObjekt();

		// Every node except the first in its column closes the current row, opens a new one and
		// pads col empty cells so the node lands in column col.
		if (!first) {
			sb.append("</tr>\n<tr>");
			for (int i = 0; i < col; i++) {
				sb.append("<td></td>");
			}
		}

		sb.append("<td>");
		// Grobe Darstellung des Knoten
		sb.append("<table border=\"5\" bordercolor=\"" + getHtmlBorderColor() + "\" rules=\"none\" >\n");
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte(null, getHtmlBasisInfo())));

		// Freitext anzeigen
		sb.append("\n<tr><td><table cellspacing=\"1\">\n");
		// The model's system object must be a Geraet; the description row appears only when the
		// text is non-empty.
		final String bez = ((Geraet) systemobjekt).getKdGeraet().getDatum().getBezeichnung();
		if (bez != null && bez.length() > 0) {
			sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null,
					HtmlTools.erzeugeHtmlTabelleSpalte(null, "Bezeichnung:") +
							HtmlTools.erzeugeHtmlTabelleSpalte(null, bez)));
		}
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null,
				HtmlTools.erzeugeHtmlTabelleSpalte(null, resourceBundle.getString("Knotennummer.label")) +
						HtmlTools.erzeugeHtmlTabelleSpalte(null,
								((Geraet) systemobjekt).getKdGeraet().getDatum().getKnotenNummer().toString())));
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null,
				HtmlTools.erzeugeHtmlTabelleSpalte(null, "Status:") +
						HtmlTools.erzeugeHtmlTabelleSpalte(null, getKnotenStatus().getName())));
		sb.append("</table></td></tr>\n");
		sb.append("</table>\n");

		sb.append("</td>\n");

		// The first child continues the current row one column to the right; later children start
		// new rows through the recursion.
		boolean subfirst = true;
		for (final Object o : getSourceConnections()) {
			final AnlagenStatusConnectionEditPart cep = (AnlagenStatusConnectionEditPart) o;
			final AnlagenStatusEditPart ep = (AnlagenStatusEditPart) cep.getTarget();
			sb.append(ep.getHtmlText(col + 1, cols, subfirst));
			subfirst = false;
		}
		// leere Zellen rechts einfuegen
		if (getSourceConnections().size() == 0) {
			for (int r = 0; r < cols - col; r++) {
				sb.append("<td></td>");
			}
		}
		return sb.toString();
	}

	/**
	 * Die grundlegenden Informationen über das Guv-Objekt.
	 * @return Informationen über das Objekt
	 */
	public String getHtmlBasisInfo() {
		final StringBuffer sb = new StringBuffer();

		final SystemObjekt systemobjekt = ((BitCtrlDoModel) getModel()).getSystemObjekt();
		sb.append("\n<table cellspacing=\"0\">\n");
		// The heading shows the type text in a centred cell spanning two columns, followed by
		// name, pid and type rows.
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null, HtmlTools.erzeugeHtmlTabelleSpalte("align=\"center\" colspan=\"2\"",
				"<h3>" + AnlagenGeraet.getTypText(systemobjekt) + "</h3>")));
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null,
				HtmlTools.erzeugeHtmlTabelleSpalte(null, "Name:") + HtmlTools.erzeugeHtmlTabelleSpalte(null, systemobjekt.getName()))
				);
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null,
				HtmlTools.erzeugeHtmlTabelleSpalte(null, "Pid:") + HtmlTools.erzeugeHtmlTabelleSpalte(null, systemobjekt.getPid()))
				);
		sb.append(HtmlTools.erzeugeHtmlTabelleZeile(null,
				HtmlTools.erzeugeHtmlTabelleSpalte(null, resourceBundle.getString("Typ.label")) +
						HtmlTools.erzeugeHtmlTabelleSpalte(
								null,
								new StringBuilder().append(systemobjekt.getTyp().getName()).append(" (").append(systemobjekt.getTyp().getPid())
										.append(")").toString())));
		sb.append("</table>\n");
		return sb.toString();
	}

	/**
	 * Die Farbe der Border entsprechend dem Status des Objektes.
	 * @return Farbe als String
	 */
	protected String getHtmlBorderColor() {
		// Reads the border colour configured for the current status, not for the displayed offline
		// state.
		final Color color = ColorUtilities.longToColor(PluginEinstellungen.getInstance().getEinstellungen()
				.getKnotenStatusBorderColor(getKnotenStatus()));
		// Without a configured colour the border colour attribute is left empty.
		if (color == null) {
			return "";
		}
		// Two-digit lowercase hex per channel: red 255, green 128, blue 0 give #ff8000.
		final String htmlcolor =
				String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
		return htmlcolor;
	}

	/**
	 * Erzeugt bei Bedarf einen Tabelleneintrag.
	 *
	 * @param text Text
	 * @return html-tabellenzeile
	 */
	protected String getHtmlTabEntry(final String text) {
		// The text is placed unchanged inside a td cell, followed by a newline.
		return "<td>" + text + "</td>\n";
	}
}
