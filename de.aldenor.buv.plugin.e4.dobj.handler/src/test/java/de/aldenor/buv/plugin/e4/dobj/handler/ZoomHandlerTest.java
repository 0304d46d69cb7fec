/*
 * Tests ZoomInHandler and ZoomOutHandler with a GEF ZoomManager that has three levels. The manager
 * is found either through an IAdaptable set as the part's object or through an IViewPart placed in
 * the part's context; a part that offers neither is left alone. A proxy IEventBroker records the
 * topic of each send call so the tests can count the enablement update requests.
 */
package de.aldenor.buv.plugin.e4.dobj.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.ScalableFreeformLayeredPane;
import org.eclipse.draw2d.Viewport;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.ui.IViewPart;
import org.junit.Test;

/**
 * Die Zoom-Handler an einem Teil, das einen GEF-Zoom-Manager liefert: Zoomen in Stufen, Freigabe an den Grenzen
 * und die Bitte an die Workbench, die Freigaben neu zu bestimmen.
 */
public class ZoomHandlerTest {
	/**
	 * An instance field: JUnit creates a new test object for each test, so each test starts with
	 * an empty list.
	 */
	private final List<String> gesendet = new ArrayList<String>();

	/**
	 * send records its first argument, the topic, and reports success; every other method returns
	 * false.
	 */
	private final IEventBroker broker = (IEventBroker) java.lang.reflect.Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class<?>[] { IEventBroker.class }, (p, m, a) -> {
				if (m.getName().equals("send")) {
					gesendet.add((String) a[0]);
					return true;
				}
				return false;
			});

	private static MPart teil(final Object objekt) {
		final MPart part = MBasicFactory.INSTANCE.createPart();
		part.setObject(objekt);
		return part;
	}

	/**
	 * The levels are 0.5, 1 and 2, and the zoom starts at 1, so one step in reaches the upper
	 * limit and two steps out reach the lower one.
	 */
	private static ZoomManager zoomManager() {
		final ScalableFreeformLayeredPane pane = new ScalableFreeformLayeredPane();
		pane.add(new FreeformLayer());
		final ZoomManager zoom = new ZoomManager(pane, new Viewport());
		zoom.setZoomLevels(new double[] { 0.5, 1, 2 });
		return zoom;
	}

	@Test
	public void zoomtDasTeilInStufen() {
		final ZoomManager zoom = zoomManager();
		final MPart part = teil((IAdaptable) new IAdaptable() {
			@SuppressWarnings("unchecked")
			@Override
			public <T> T getAdapter(final Class<T> typ) {
				return typ == ZoomManager.class ? (T) zoom : null;
			}
		});
		final ZoomInHandler rein = new ZoomInHandler(broker);
		final ZoomOutHandler raus = new ZoomOutHandler(broker);

		assertTrue(rein.canExecute(part));
		rein.execute(part);
		assertEquals(2, zoom.getZoom(), 0);
		// At 2 there is no higher level, so zooming in is no longer enabled.
		assertFalse(rein.canExecute(part));
		raus.execute(part);
		raus.execute(part);
		// Trace: 1 → 2 in, then 2 → 1 → 0.5 out, at which point zooming out is no longer enabled.
		assertEquals(0.5, zoom.getZoom(), 0);
		assertFalse(raus.canExecute(part));
		// One send per execute: one zoom in and two zoom outs make three.
		assertEquals(3, gesendet.size());
		assertEquals(UIEvents.REQUEST_ENABLEMENT_UPDATE_TOPIC, gesendet.get(0));
	}

	/** Ein Eclipse-3-View: die Kompatibilitaetsschicht legt ihn im Kontext des Teils ab. */
	@Test
	public void zoomtEinenEclipse3View() {
		final ZoomManager zoom = zoomManager();
		final IViewPart view = (IViewPart) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IViewPart.class }, (p, m, a) -> m.getName().equals("getAdapter")
						&& a[0] == ZoomManager.class ? zoom : null);
		// The part's object is a plain Object, so the handlers can only find the manager through
		// the IViewPart in the part's context.
		final MPart part = teil(new Object());
		part.setContext(EclipseContextFactory.create());
		part.getContext().set(IViewPart.class, view);

		assertTrue(new ZoomInHandler(broker).canExecute(part));
		new ZoomInHandler(broker).execute(part);
		assertEquals(2, zoom.getZoom(), 0);
		// From 2 one step out returns to 1.
		new ZoomOutHandler(broker).execute(part);
		assertEquals(1, zoom.getZoom(), 0);
	}

	@Test
	public void teilOhneZoomManagerBleibtUnveraendert() {
		final ZoomInHandler rein = new ZoomInHandler(broker);
		// A String is not IAdaptable and has no context, so there is no manager; a null part is
		// also rejected.
		assertFalse(rein.canExecute(teil("kein adaptierbares Objekt")));
		assertFalse(rein.canExecute(null));
		// Executing on a part without a manager changes nothing and sends no event, which the
		// empty list confirms.
		rein.execute(teil(new Object()));
		assertTrue(gesendet.isEmpty());
	}
}
