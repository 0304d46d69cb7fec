package de.aldenor.buv.rw.basislib;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Aktivator der Basisbibliothek des Rahmenwerks.
 */
public class Activator extends AbstractUIPlugin {

	/** Plug-in-Id */
	public static final String PLUGIN_ID = "de.aldenor.buv.rw.basislib";

	private static Activator plugin;

	/** außerhalb von OSGi (z. B. in Tests) gesetzte Dienste */
	private static final Map<Class<?>, Object> DIENSTE = new ConcurrentHashMap<>();

	private BundleContext context;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		this.context = context;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so from then on getDienst only consults the DIENSTE map.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** @return das vom Programm angemeldete Rahmenwerk oder {@code null} */
	public static Rahmenwerk getRahmenwerk() {
		return getDienst(Rahmenwerk.class);
	}

	/**
	 * @return der vom Programm angemeldete Dienst der Klasse (als OSGi-Dienst oder über
	 *         {@link #setDienst}) oder {@code null}
	 */
	public static <T> T getDienst(Class<T> p_klasse) {
		// An OSGi service, if one is registered, wins over one set through setDienst. The map is
		// only the fallback, and outside OSGi it is the only source.
		if(plugin != null) {
			ServiceReference<T> ref = plugin.context.getServiceReference(p_klasse);
			if(ref != null) {
				return plugin.context.getService(ref);
			}
		}
		// Casting null yields null, so a class that was never set returns null.
		return p_klasse.cast(DIENSTE.get(p_klasse));
	}

	/** setzt einen Dienst, wo kein OSGi-Dienst angemeldet ist (z. B. in Tests); {@code null} entfernt ihn */
	public static <T> void setDienst(Class<T> p_klasse, T p_dienst) {
		if(p_dienst == null) {
			// ConcurrentHashMap rejects null values, hence removal instead of put.
			DIENSTE.remove(p_klasse);
		}
		else {
			DIENSTE.put(p_klasse, p_dienst);
		}
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
