package de.aldenor.buv.plugin.dobj.editparts;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Edit-Part eines Darstellungsobjekts, das ein Systemobjekt des BitCtrl-Objektmodells darstellt. Solange er aktiv
 * ist, ist er online (Unterklassen melden dann ihre Daten an).
 *
 * @param <T> der Typ des Systemobjekts
 * @param <F> der Typ der Figur
 */
public abstract class BitCtrlDoModelEditPart<T extends SystemObjekt, F extends IFigure>
		extends DoModelEditPart<BitCtrlDoModel<T>, F> {

	private LocalResourceManager resourceManager;

	/** @return das dargestellte Systemobjekt */
	public T getSystemObjekt() {
		return getModel().getSystemObjekt();
	}

	@Override
	public void activate() {
		// The part goes online after super.activate, so its listeners are already registered. It
		// goes offline before super.deactivate, in the mirrored order.
		super.activate();
		geheOnline();
	}

	@Override
	public void deactivate() {
		geheOffline();
		super.deactivate();
	}

	@Override
	public void removeNotify() {
		// Resources are released on removeNotify, not on deactivate, so the figure keeps them
		// while it is inactive but still shown. The field is reset to null so a later call creates
		// a new manager.
		super.removeNotify();
		if (resourceManager != null) {
			resourceManager.dispose();
			resourceManager = null;
		}
	}

	/** @return der Verwalter der Farben, Schriften und Bilder der Figur, freigegeben mit dem Edit-Part */
	protected ResourceManager getResourceManager() {
		// The manager is created on first use and layered over the global JFace resource registry.
		if (resourceManager == null) {
			resourceManager = new LocalResourceManager(JFaceResources.getResources());
		}
		return resourceManager;
	}

	/** Der Edit-Part geht online: die Darstellung wird aufgefrischt. */
	protected void geheOnline() {
		refreshVisuals();
	}

	/** Der Edit-Part geht offline: die Darstellung wird aufgefrischt. */
	protected void geheOffline() {
		refreshVisuals();
	}

	/**
	 * Adaptiert die Edit-Parts fuer den Adapter-Manager (plugin.xml) auf ihr Systemobjekt, so dass eine Selektion in der
	 * Darstellung anderen Ansichten das Objekt nennt.
	 */
	public static class AdapterFactory implements IAdapterFactory {

		@Override
		public <A> A getAdapter(final Object adaptable, final Class<A> typ) {
			// The adaptable must be a BitCtrlDoModelEditPart. For SystemObject the DaV object is
			// returned, otherwise the SystemObjekt itself. A null objekt yields null.
			final SystemObjekt objekt = ((BitCtrlDoModelEditPart<?, ?>) adaptable).getSystemObjekt();
			return typ.cast(typ == SystemObject.class && objekt != null ? objekt.getSystemObject() : objekt);
		}

		@Override
		public Class<?>[] getAdapterList() {
			return new Class<?>[] { SystemObjekt.class, SystemObject.class };
		}
	}
}
