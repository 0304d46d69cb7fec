package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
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
		super.activate();
		final SystemObject so = getModel().getSystemObject();
		final String[] datenIdentifikation = getDatenIdentifikation();
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (so == null || datenIdentifikation == null || dav == null) {
			return;
		}
		final AttributeGroup atg = dav.getDataModel().getAttributeGroup(datenIdentifikation[0]);
		final Aspect asp = dav.getDataModel().getAspect(datenIdentifikation[1]);
		if (atg != null && asp != null) {
			_anmeldung = new DataDescription(atg, asp);
			dav.subscribeReceiver(this, so, _anmeldung, ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}

	@Override
	public void deactivate() {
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
		return null;
	}

	/**
	 * Reicht die Daten im SWT-Thread als Datenaktualisierung an das Modell weiter.
	 */
	@Override
	public void update(final ResultData[] results) {
		final Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				if (!isActive()) {
					return;
				}
				for (final ResultData result : results) {
					setzeModellAttribut(getModel(), DATA_UPDATE, result);
				}
			}
		});
	}

	/**
	 * Setzt ein Attribut des Modells, wenn sein Typ es hat.
	 */
	protected static void setzeModellAttribut(final Object model, final String name, final Object wert) {
		if (model instanceof EObject) {
			final EStructuralFeature feature = ((EObject) model).eClass().getEStructuralFeature(name);
			if (feature != null) {
				((EObject) model).eSet(feature, wert);
			}
		}
	}

	/**
	 * Loest beim Verweilen der Maus auf der Figur die Darstellungsaktualisierung des Modells aus.
	 */
	protected void addToolTipListener(final IFigure figure) {
		figure.addMouseMotionListener(new MouseMotionListener.Stub() {
			@Override
			public void mouseHover(final MouseEvent me) {
				final SystemObject so = getModel().getSystemObject();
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
			linksFigure.setZeit(new SimpleDateFormat("HH:mm").format(new Date(result.getDataTime())));
			linksFigure.setStatusFarbe(statusFarbe(result));
		}
	}

	/**
	 * Farbe des Zustands der Legende (undefiniert, gestoert, Teilstoerung, keine Stoerung).
	 */
	protected static Color statusFarbe(final ResultData result) {
		if (!result.hasData() || result.getDataDescription().getAttributeGroup().getAttribute("Status") == null) {
			return ColorConstants.orange;
		}
		final String status = result.getData().getScaledValue("Status").getValueText();
		if ("OK".equals(status)) {
			return ColorConstants.green;
		}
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
			final boolean ok = result.hasData() && DataState.DATA.equals(result.getDataState());
			((UmfeldDatenMessStelleFigure) getFigure()).setImage(ok ? ZusatzElementTyp.UFD_MESS_STELLE_OK
					: ZusatzElementTyp.UFD_MESS_STELLE_GESTOERT);
			getFigure().repaint();
		}
	}
}
