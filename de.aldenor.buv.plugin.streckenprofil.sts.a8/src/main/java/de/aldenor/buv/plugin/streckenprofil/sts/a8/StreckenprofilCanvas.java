package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SystemObjektContainer;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.birt.chart.device.IDeviceRenderer;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.Location;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.data.NumberDataElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Chart canvas that also draws the measuring-point names, rotated, below the x-axis. The names are
 * grouped by their distance along the route.
 */
public class StreckenprofilCanvas extends ChartCanvas {

	
	/** Die Mindest-Hoehe fuer das {@link Canvas}. */
	public static final int MIN_HOEHE = 500;
	
	/** Die Mindest-Breite fuer das {@link Canvas}. */
	public static final int MIN_BREITE = 700;
	
	/** Die maximale Breite fuer das {@link Canvas}. */
	public static final int MAX_BREITE = 32768;

	/** Standard-Schriftart für die MQ-Namen. */
	private static final FontData STANDARD_SCHRIFTART = new FontData("Sans", 10, SWT.NONE); //$NON-NLS-1$
	
	
	/** Die Objekte, gruppiert nach ihrer Position (Weg) auf der Strecke. */
	private final TreeMap<Double, List<Activateable>> activatableLokalisationsMap = new TreeMap<Double, List<Activateable>>();
	
	/** Die maximale Laenge der MQ-Namen. */
	private int maxWortbreite;
	

	/** Breite des Canvas in pixel. */
	private float canvasBreite = 700.0F;
	
	/** Gibt an, ob die Messquerschnittnamen gezeichnet werden. */
	private boolean zeichneKnotenUndMQNamen = true;
	
	/**
	 * Erzeugt das Canvas und registriert das Zeichnen der MQ-Namen.
	 *
	 * @param parent Das Eltern-Element.
	 * @param style Der Stil.
	 */	
	public StreckenprofilCanvas(final Composite parent, final int style) {
		super(parent, style);
		
		setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		
		addPaintListener(new PaintListener() {

			public void paintControl(final PaintEvent e) {
				BusyIndicator.showWhile(getDisplay(), new Runnable() {

					public void run() {
						// Names are drawn only once a chart exists and the flag is set. Each paint
						// measures the names again before drawing them.
						if(chart != null && zeichneKnotenUndMQNamen) {
							final GC gc = e.gc;
							gc.setClipping(getClientArea());
							
							ermittleMaximaleWortLaenge(gc);
							
							maleMqNamen(gc);
						}
					}
				});
			}
		});
	}
	
	

	/**
	 * Ermittelt die maximale Laenge eines MQ Namens. Aufgrund der Langen Namen
	 * wird später die Canvashoehe angepasst.
	 * 
	 * @param gc Der GC.
	 */
	private void ermittleMaximaleWortLaenge(final GC gc) {
		// The font is created and disposed on every call, so no font outlives one paint.
		final Font schriftart = new Font(gc.getDevice(), STANDARD_SCHRIFTART);
		gc.setFont(schriftart);
		
		for(final Double key : activatableLokalisationsMap.keySet()) {
			for(final Activateable activatable : activatableLokalisationsMap.get(key)) {
				if(activatable instanceof SystemObjektContainer<?>) {
					@SuppressWarnings("unchecked")
					SystemObjektContainer<SystemObjekt> sysObjC = (SystemObjektContainer<SystemObjekt>) activatable;
					final String name = sysObjC.getModellObjekt().getName();
					// maxWortbreite is never reset, so it keeps the widest name measured in any
					// paint so far.
					maxWortbreite = Math.max(maxWortbreite, gc.textExtent(name).x);
				}
			}
		}
		schriftart.dispose();
	}



	/**
	 * Malt MQ namen im Streckenprofil.
	 * 
	 * @param gc
	 *          Der Gc.
	 */
	private void maleMqNamen(final GC gc) {
		final Location ende = getXAchseEnd();
		final Location start = getXAchseStart();

		// Until the renderer has drawn a horizontal axis line there is no pixel position for the
		// axis, so nothing is drawn.
		if(start == null || ende == null) {
			return;
		}

		final Font schriftart = new Font(gc.getDevice(), STANDARD_SCHRIFTART);
		gc.setFont(schriftart);
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_BLACK));
		
		for(final Double key : activatableLokalisationsMap.keySet()) {
			// null for positions outside the axis scale, or when the scale has no min or max; such
			// groups get no label.
			Double xPosition = calculateX(key);
			
			if(xPosition != null) {
				StringBuilder text = new StringBuilder();
				for(final Activateable activatable : activatableLokalisationsMap.get(key)) {
					if(activatable instanceof SystemObjektContainer<?>) {
						@SuppressWarnings("unchecked")
						SystemObjektContainer<SystemObjekt> sysObjC = (SystemObjektContainer<SystemObjekt>) activatable;
						final String name = sysObjC.getModellObjekt().getName();
						// Names at the same position are joined by line breaks; SWT.DRAW_DELIMITER
						// makes drawText honour them.
						text.append(name + "\n"); //$NON-NLS-1$
					}
				}
				final Transform transe = new Transform(gc.getDevice());
				// The label origin is 40 pixels below the axis start at the group's x position,
				// and the text is rotated by 45 degrees around it.
				transe.translate(xPosition.floatValue(), (float) start.getY() + 40.0F);
				transe.rotate(45.0F);
				
				gc.setTransform(transe);
				
				gc.drawText(text.toString(), 0, 0, SWT.DRAW_TRANSPARENT | SWT.DRAW_DELIMITER);
				
				// The transform is reset before the next label so it does not stack with the next
				// one or affect later drawing.
				gc.setTransform(null);
				
				transe.dispose();
			}
		}

		schriftart.dispose();
	}



	/** {@inheritDoc} */
	@Override
	public Point getSize() {
		final Point p = super.getSize();
		
		// Widths at or below MIN_BREITE are raised to MIN_BREITE as a side effect of this getter.
		// MAX_BREITE is not applied here.
		if(canvasBreite <= MIN_BREITE) {
			canvasBreite = MIN_BREITE;
		}
		// The height is at least MIN_HOEHE and is then reduced by maxWortbreite / 1.4. For
		// example, a 140 px widest name gives 100 px less height, so the result can fall below
		// MIN_HOEHE.
		p.y = Math.max(p.y, MIN_HOEHE);
		p.x = (int)canvasBreite;
		
		if(zeichneKnotenUndMQNamen) {
			/* Bestimmte Groesse um unten gegen Clipping zu schuetzen */
			p.y -= (maxWortbreite / 1.4);
		}
		
		return p;
	}



	/**
	 * gibt den unteren Beginn der X-Achse zurück.
	 *
	 * @return Eine Location Object mit den Koordinaten.
	 */
	public Location getXAchseStart() {
		Location result = null;
		// null whenever the active renderer is not a StreckenprofilDeviceRenderer.
		final IDeviceRenderer renderer = getRender();
		if(renderer instanceof StreckenprofilDeviceRenderer) {
			result = ((StreckenprofilDeviceRenderer) renderer).getxAchseStart();
		}
		return result;
	}
	
	/**
	 * gibt das untere Ende der X-Achse zurück.
	 *
	 * @return Eine Location Object mit den Koordinaten.
	 */
	public Location getXAchseEnd() {
		Location result = null;
		final IDeviceRenderer renderer = getRender();
		if(renderer instanceof StreckenprofilDeviceRenderer) {
			result = ((StreckenprofilDeviceRenderer) renderer).getxAchseEnde();
		}
		return result;
	}
	
	
	/** {@inheritDoc} */
	@Override
	public void redraw() {
		// The renderer replaces its stored axis only under conditions (see drawLine). Clearing it
		// here lets the next render record the axis afresh.
		final IDeviceRenderer renderer = getRender();
		if(renderer instanceof StreckenprofilDeviceRenderer) {
			((StreckenprofilDeviceRenderer) renderer).resetXAchse();
		}
		super.redraw();
	}
	
	
	/**
	 * liefert die Renderer-Erweiterungs-ID.
	 *
	 * @return Die ID.
	 */
	protected String getRendererDeviceId() {
		return "de.aldenor.buv.plugin.streckenprofil.StreckenprofilDeviceRenderer";
	}
	
	
	/**
	 * Gruppiert die Objekte nach ihrer Position, wobei Objekte mit hoechstens 100
	 * Abstand zu einer vorhandenen Position dieser zugeordnet werden, und
	 * erzeugt danach einen neuen Chart.
	 *
	 * @param neueActivatables Die neuen Objekte.
	 */ 
	public void fuelleStreckenObjektListe(final List<? extends Activateable> neueActivatables) {
		// The grouping is rebuilt from scratch. Entries that are not StreckenZugEintrag are
		// ignored.
		activatableLokalisationsMap.clear();
		for(final Activateable activatable : neueActivatables) {
			if(activatable instanceof StreckenZugEintrag) {
				StreckenZugEintrag mq = (StreckenZugEintrag)activatable;
				Double naechstkleinererNachbar = activatableLokalisationsMap.lowerKey(mq.getWegBisher());
				Double naechstgroessererNachbar = activatableLokalisationsMap.higherKey(mq.getWegBisher());
				if(activatableLokalisationsMap.containsKey(mq.getWegBisher())){
					activatableLokalisationsMap.get(mq.getWegBisher()).add(activatable);
				}
				else if(naechstkleinererNachbar != null && mq.getWegBisher() - 100 <= naechstkleinererNachbar) {
					activatableLokalisationsMap.get(naechstkleinererNachbar).add(activatable);
				}
				else if(naechstgroessererNachbar != null && mq.getWegBisher() + 100 >= naechstgroessererNachbar) {
					activatableLokalisationsMap.get(naechstgroessererNachbar).add(activatable);
				}
				else{
					List<Activateable> mql = new ArrayList<Activateable>();
					mql.add(activatable);
					activatableLokalisationsMap.put(mq.getWegBisher(), mql);
				}
			}
		}
		
		regenerateChart();
	}


	/**
	 * rechnet einen X-Wert in den koordinaten Wert für das Canvas um. Dabei wird auch
	 * skaliert.
	 *
	 * @param wertX Der umzurechnende x-Wert
	 * @return Der koordinaten Wert.
	 */
	protected Double calculateX(final Double wertX) {
		// Assumes the chart has axes and that the first base axis uses numeric scale values.
		final Axis xAchse = ((ChartWithAxes)getChart()).getPrimaryBaseAxes()[0];
		
		if(xAchse.getScale().getMin() == null || xAchse.getScale().getMax() == null) {
			return null;
		}
		double min = ((NumberDataElement)xAchse.getScale().getMin()).getValue();
		double max = ((NumberDataElement)xAchse.getScale().getMax()).getValue();
		
		if(wertX < min || wertX > max) {
			return null;
		}
		Double range = max - min;
		
		Double relativeWertX = 0.0;
		// At wertX == min the ratio stays 0, which also avoids dividing by a zero range when min
		// == max. For example, min 0, max 2000 and wertX 500 give 0.25. With the axis from x 50 to
		// x 850, the result is 800 * 0.25 + 50 = 250.
		if(wertX > min) {
			relativeWertX = (wertX - min) / range;
		}
		
		Double pixelBreiteXAchse = getXAchseEnd().getX() - getXAchseStart().getX();
		
		Double result = pixelBreiteXAchse * relativeWertX + getXAchseStart().getX();
		
		return result;
	}


	/**
	 * Gibt die Breite des Canvas in pixel zurück.
	 *
	 * @return Die Breite des Canvas in pixel
	 */
	public final float getCanvasBreite() {
		return canvasBreite;
	}



	/**
	 * Setzt die Breite des Canvas in pixel und erneuert die Zeichnung.
	 *
	 * @param neueBreite Die neue Breite.
	 */
	public final void setCanvasBreite(final float neueBreite) {
		// The width takes effect through getSize when the chart is regenerated.
		this.canvasBreite = neueBreite;
		regenerateChart();
	}



	/**
	 * Gibt die groesstmoegliche Laenge eines Wortes von einem MQ Namen zurück.
	 *
	 * @return Die groesstmoegliche Laenge eines Wortes von einem MQ Namen.
	 */
	public final int getMaxWortbreite() {
		// The widest name width measured so far; it stays 0 until names have been painted.
		return maxWortbreite;
	}

	
	
	/**
	 * Gibt an, ob die Messquerschnitte und deren Namen gezeichnet werden.
	 *
	 * @return Ob die Messquerschnitte und deren Namen gezeichnet werden.
	 */
	public final boolean isZeichneKnotenUndMQNamen() {
		return zeichneKnotenUndMQNamen;
	}


	/**
	 * Setzt, ob die Messquerschnitt und deren Namen gezeichnet werden.
	 *
	 * @param zeichneKnotenUndMQNamen Ob die Messquerschnitte und deren Namen gezeichnet werden.
	 */
	public final void setZeichneKnotenUndMQNamen(final boolean zeichneKnotenUndMQNamen) {
		this.zeichneKnotenUndMQNamen = zeichneKnotenUndMQNamen;
	}
}
