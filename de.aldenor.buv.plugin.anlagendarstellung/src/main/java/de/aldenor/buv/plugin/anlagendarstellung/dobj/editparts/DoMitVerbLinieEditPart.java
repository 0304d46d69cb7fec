package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.UmfeldDatenMessStelleFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;
import de.aldenor.buv.plugin.dobj.editparts.DoModelEditPart;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Basis der Edit-Parts der Anlagendarstellung ({@link DoModelMitVerbLinie}): uebernimmt den Kontext
 * des Viewers in das Modell, meldet sich auf die Online-Daten des Systemobjekts an und reicht sie
 * als Datenaktualisierung ueber das Modell an {@link #notifyChanged} weiter; beim Verweilen der
 * Maus wird die Darstellungsaktualisierung (Tooltip) ausgeloest.
 */
public abstract class DoMitVerbLinieEditPart extends DoModelEditPart<DoModelMitVerbLinie, IFigure> implements
		ClientReceiverInterface {

	/** Name des Modellattributs der Datenaktualisierung. */
	private static final String DATA_UPDATE = "DataUpdate";

	/** Name des Modellattributs der Darstellungsaktualisierung. */
	private static final String DARSTELLUNG_UPDATE = "DarstellungUpdate";

	/** Die angemeldete Datenbeschreibung oder <code>null</code>. */
	private DataDescription _anmeldung;

	/**
	 * The context comes from the viewer control's "kontext" data. It is only read once a parent is
	 * set and a viewer exists. A missing value, or one that is not an Integer, leaves the model's
	 * context unchanged.
	 */
	@Override
	public void setParent(final EditPart parent) {
		super.setParent(parent);
		if (parent != null && getViewer() != null) {
			final Control control = getViewer().getControl();
			final Object kontext = control == null ? null : control.getData("kontext");
			if (kontext instanceof Integer) {
				setzeKontext((Integer) kontext);
			}
		}
	}

	/**
	 * Only the two model types that carry a context receive it, and the cross-section type is
	 * tested first. Any other model is left as it is.
	 */
	private void setzeKontext(final int kontext) {
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			((AnzeigeQuerschnittModelTypAbstract) getModel()).setKontext(kontext);
		}
		else if (getModel() instanceof AnzeigeModelTypAbstract) {
			((AnzeigeModelTypAbstract) getModel()).setKontext(kontext);
		}
	}

	@Override
	public void activate() {
		// Nothing is subscribed without a system object, a data identification and a connection.
		// In that case _anmeldung stays null, so deactivate unsubscribes nothing.
		super.activate();
		final SystemObject so = getModel().getSystemObject();
		final String[] datenIdentifikation = getDatenIdentifikation();
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (so == null || datenIdentifikation == null || dav == null) {
			return;
		}
		// Element 0 is the pid of the attribute group and element 1 the pid of the aspect.
		final AttributeGroup atg = dav.getDataModel().getAttributeGroup(datenIdentifikation[0]);
		final Aspect asp = dav.getDataModel().getAspect(datenIdentifikation[1]);
		// If either pid is unknown to the data model, no subscription is made.
		if (atg != null && asp != null) {
			_anmeldung = new DataDescription(atg, asp);
			dav.subscribeReceiver(this, so, _anmeldung, ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}

	@Override
	public void deactivate() {
		// The unsubscribe uses the same description that activate stored. _anmeldung is cleared
		// even without a connection, so a later deactivate does not try again.
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (_anmeldung != null && dav != null) {
			dav.unsubscribeReceiver(this, getModel().getSystemObject(), _anmeldung);
		}
		_anmeldung = null;
		super.deactivate();
	}

	/**
	 * @return Pids der Attributgruppe und des Aspekts der Online-Daten, die das Objekt zeigt, oder
	 *         <code>null</code>, wenn es keine zeigt
	 */
	protected String[] getDatenIdentifikation() {
		// By default there are no online data; subclasses return {atg pid, asp pid}.
		return null;
	}

	/**
	 * Reicht die Daten im SWT-Thread als Datenaktualisierung an das Modell weiter.
	 */
	@Override
	public void update(final ResultData[] results) {
		// Data arrive outside the SWT thread, so model changes are posted to the display thread.
		final Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				// The part may be deactivated between posting and running. Results that arrive
				// after that are dropped.
				if (!isActive()) {
					return;
				}
				// Results are set one after another; the last one stays as the attribute value.
				for (final ResultData result : results) {
					setzeModellAttribut(getModel(), DATA_UPDATE, result);
				}
			}
		});
	}

	/**
	 * Zeigt eine Darstellungsaktualisierung (den Text einer Tooltip-Aktion) als Tooltip der Figur.
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		// Only a String on the DarstellungUpdate feature becomes the tooltip. All other
		// notifications go to the superclass only.
		super.notifyChanged(notification);
		if (notification.getFeature() instanceof EStructuralFeature
				&& DARSTELLUNG_UPDATE.equals(((EStructuralFeature) notification.getFeature()).getName())
				&& notification.getNewValue() instanceof String) {
			getFigure().setToolTip(new Label((String) notification.getNewValue()));
		}
	}

	/**
	 * Setzt ein Attribut des Modells, wenn sein Typ es hat.
	 */
	protected static void setzeModellAttribut(final Object model, final String name, final Object wert) {
		// A model that is not an EObject, or whose class lacks the feature, is silently left
		// unchanged.
		if (model instanceof EObject) {
			final EStructuralFeature feature = ((EObject) model).eClass().getEStructuralFeature(name);
			if (feature != null) {
				((EObject) model).eSet(feature, wert);
			}
		}
	}

	/** Zustaende der Ids im {@link VerhaltenDoTyp}, in der Reihenfolge der Kontexte 0 bis 5. */
	private static final String[] ZUSTAENDE = {"IstZustand", "SollZustand", "HandSchaltung", "Simulation",
		"Trichter", "Parameter"};

	/**
	 * Id der Aktion, die der Typ des Darstellungsobjekts fuer den Kontext des Viewers nennt.
	 * 
	 * @param art "DoppelKlickId", "ToolTipId" oder "KontextMenueId"
	 * @return die Id oder <code>null</code>
	 */
	public String holeAktionsId(final String art) {
		// The context indexes ZUSTAENDE. For example, "ToolTipId" in context 1 reads the feature
		// "ToolTipIdSollZustand". A context outside 0..5 or not an Integer gives null.
		final Object kontext = getViewer() == null ? null : getViewer().getControl().getData("kontext");
		if (!(getModel().getDoTyp() instanceof VerhaltenDoTyp) || !(kontext instanceof Integer)
				|| (Integer) kontext < 0 || (Integer) kontext >= ZUSTAENDE.length) {
			return null;
		}
		final VerhaltenDoTyp doTyp = (VerhaltenDoTyp) getModel().getDoTyp();
		return (String) doTyp.eGet(doTyp.eClass().getEStructuralFeature(art + ZUSTAENDE[(Integer) kontext]));
	}

	/**
	 * Fuehrt die Aktion mit der Id aus, die ein Plugin in einem ActionSet anmeldet.
	 * 
	 * @return ob es die Aktion gibt
	 */
	public static boolean fuehreAktionAus(final String id) {
		// Without a model the delegate is always called through run(action).
		return fuehreAktionAus(id, null);
	}

	/**
	 * Wie {@link #fuehreAktionAus(String)}; ein {@link IActionDelegate2} erhaelt das Modell wie von
	 * der Workbench ueber runWithEvent als Daten des Ereignisses.
	 */
	public static boolean fuehreAktionAus(final String id, final Object modell) {
		// An unknown id returns false before any delegate is created.
		final IConfigurationElement element = holeAktion(id);
		if (element == null) {
			return false;
		}
		final IWorkbenchWindowActionDelegate delegate;
		try {
			// Each call creates a new delegate instance. Its "class" must implement
			// IWorkbenchWindowActionDelegate, and a creation failure is rethrown unchecked.
			delegate = (IWorkbenchWindowActionDelegate) element.createExecutableExtension("class");
		}
		catch (final CoreException e) {
			throw new IllegalStateException(e);
		}
		// init gets the active window before run, so the delegate sees the part that is active at
		// this moment.
		delegate.init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		final Action action = new Action(element.getAttribute("label")) {
			// nur Traeger der Beschriftung
		};
		// Only an IActionDelegate2 given a model receives it, as event.data. Any other delegate
		// falls through to run(action).
		if (delegate instanceof IActionDelegate2 && modell != null) {
			final Event event = new Event();
			event.data = modell;
			((IActionDelegate2) delegate).runWithEvent(action, event);
			return true;
		}
		delegate.run(action);
		return true;
	}

	/**
	 * @return die in einem ActionSet angemeldete Aktion mit der Id oder <code>null</code>
	 */
	public static IConfigurationElement holeAktion(final String id) {
		// Searches every action set in registry order and returns the first action with a matching
		// id. id must not be null.
		for (final IConfigurationElement actionSet : Platform.getExtensionRegistry().getConfigurationElementsFor(
				"org.eclipse.ui.actionSets")) {
			for (final IConfigurationElement element : actionSet.getChildren("action")) {
				if (id.equals(element.getAttribute("id"))) {
					return element;
				}
			}
		}
		return null;
	}

	/**
	 * Ein Doppelklick fuehrt die Doppelklick-Aktion des Typs aus.
	 */
	@Override
	public void performRequest(final Request request) {
		// Only REQ_OPEN, the double click, runs an action. The superclass still handles every
		// request afterwards.
		final String id = RequestConstants.REQ_OPEN.equals(request.getType()) ? holeAktionsId("DoppelKlickId") : null;
		if (id != null) {
			fuehreAktionAus(id);
		}
		super.performRequest(request);
	}

	/**
	 * Fuehrt beim Verweilen der Maus auf der Figur die Tooltip-Aktion des Typs aus; ohne sie wird die
	 * Darstellungsaktualisierung des Modells mit dem Namen des Objekts ausgeloest.
	 */
	protected void addToolTipListener(final IFigure figure) {
		figure.addMouseMotionListener(new MouseMotionListener.Stub() {
			@Override
			public void mouseHover(final MouseEvent me) {
				final String id = holeAktionsId("ToolTipId");
				// die Sicht des Viewers aktivieren: die Aktionen nehmen bei init den aktiven Teil
				if (id != null && getViewer().getControl().setFocus() && fuehreAktionAus(id, getModel())) {
					return;
				}
				final SystemObject so = getModel().getSystemObject();
				// Gives e.g. "Name (pid)"; without a system object the text is empty.
				setzeModellAttribut(getModel(), DARSTELLUNG_UPDATE, so == null ? "" : so.getNameOrPidOrId()
						+ " (" + so.getPid() + ")");
			}
		});
	}

	/**
	 * Zeigt die Daten eines Anzeigequerschnitts: Zeitpunkt der letzten Aenderung und Zustand im
	 * Rahmen des linken Teils.
	 */
	protected void dataUpdateAnzeigeQuerschnittModelTypAbstract(final ResultData result,
			final AnzeigeQuerschnittModelTypAbstract model) {
		if (result == null || !(getFigure() instanceof AnzeigeQuerschnittFigure)) {
			return;
		}
		final IFigure links = ((AnzeigeQuerschnittFigure) getFigure()).getLinks();
		if (links instanceof AnzeigeQuerschnittLinksFigure) {
			final AnzeigeQuerschnittLinksFigure linksFigure = (AnzeigeQuerschnittLinksFigure) links;
			// Formatted as hours:minutes in the default time zone, with no date.
			linksFigure.setZeit(new SimpleDateFormat("HH:mm").format(new Date(result.getDataTime())));
			linksFigure.setStatusFarbe(statusFarbe(result));
		}
	}

	/**
	 * Farbe des Zustands der Legende (undefiniert, gestoert, Teilstoerung, keine Stoerung).
	 */
	protected static Color statusFarbe(final ResultData result) {
		// Orange when there are no data or the attribute group has no "Status" attribute.
		if (!result.hasData() || result.getDataDescription().getAttributeGroup().getAttribute("Status") == null) {
			return ColorConstants.orange;
		}
		final String status = result.getData().getScaledValue("Status").getValueText();
		if ("OK".equals(status)) {
			return ColorConstants.green;
		}
		// Any status text other than "OK" or these three stays orange.
		if ("Gestört".equals(status) || "Teilstörung".equals(status) || "Kommunikationsausfall".equals(status)) {
			return ColorConstants.red;
		}
		return ColorConstants.orange;
	}

	/**
	 * Zeigt die Daten einer Umfelddaten-Messstelle: ohne Daten oder mit einem Datenzustand ausser
	 * Nutzdaten gilt sie als gestoert, sonst als in Ordnung.
	 */
	protected void dataUpdateUmfeldDaten(final ResultData result) {
		if (getFigure() instanceof UmfeldDatenMessStelleFigure) {
			// OK only when data are present and the data state is DATA; "no data" and every other
			// state show as faulty.
			final boolean ok = result.hasData() && DataState.DATA.equals(result.getDataState());
			((UmfeldDatenMessStelleFigure) getFigure()).setImage(ok ? ZusatzElementTyp.UFD_MESS_STELLE_OK
					: ZusatzElementTyp.UFD_MESS_STELLE_GESTOERT);
			// The image changes without a size change, so the figure is repainted explicitly.
			getFigure().repaint();
		}
	}
}
