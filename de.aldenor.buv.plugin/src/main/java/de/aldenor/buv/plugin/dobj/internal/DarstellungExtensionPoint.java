package de.aldenor.buv.plugin.dobj.internal;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;

import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DobjFactory;

/**
 * Liest die Darstellungsobjekttypen, die Plug-ins am Erweiterungspunkt {@value #EXTENSION_POINT_ID} anmelden.
 * Ein Element <code>doTyp</code> nennt die Id, den Namen, das EMF-Paket (nsURI) und die Klasse des Modells, die
 * Klasse des Controllers und optional die EMF-Klasse des Typs selbst (sonst {@link ConfiguratedDoTyp}).
 */
public final class DarstellungExtensionPoint {
	/** Die Id des Erweiterungspunkts. */
	public static final String EXTENSION_POINT_ID = DObjPlugin.PLUGIN_ID + ".darstellungsobjekttypen";

	/**
	 * These are the attribute names of a doTyp element at the extension point.
	 */
	public static final String ATT_ID = "id";
	public static final String ATT_NAME = "name";
	public static final String ATT_DESCRIPTION = "description";
	public static final String ATT_PACKAGE = "package";
	public static final String ATT_MODEL = "model";
	public static final String ATT_CONTROLLER = "controller";
	public static final String ATT_TYP = "typ";

	private DarstellungExtensionPoint() {
	}

	/**
	 * @param id die Id des Typs
	 * @return ein neues Objekt des Typs mit dieser Id oder <code>null</code>, wenn kein Plug-in ihn anmeldet
	 */
	public static ConfiguratedDoTyp getDoTyp(final String id) {
		// Every call reads the registry anew, and the first matching element wins. Each call
		// creates a new typ object. A null id throws NullPointerException.
		for (final IConfigurationElement e : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (id.equals(e.getAttribute(ATT_ID))) {
				return erzeugeDoTyp(e);
			}
		}
		return null;
	}

	/**
	 * @param id die Id des Typs
	 * @return das Element des Erweiterungspunkts mit dieser Id oder <code>null</code>
	 */
	public static IConfigurationElement getConfigurationElement(final String id) {
		for (final IConfigurationElement e : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (id.equals(e.getAttribute(ATT_ID))) {
				return e;
			}
		}
		return null;
	}

	private static ConfiguratedDoTyp erzeugeDoTyp(final IConfigurationElement e) {
		final ConfiguratedDoTyp doTyp;
		if (e.getAttribute(ATT_TYP) != null) {
			// With a typ attribute, the package must be registered under its nsURI and contain an
			// EClass of that name whose instances are ConfiguratedDoTyp. Otherwise this throws.
			final EPackage p = EPackage.Registry.INSTANCE.getEPackage(e.getAttribute(ATT_PACKAGE));
			doTyp = (ConfiguratedDoTyp) EcoreUtil.create((EClass) p.getEClassifier(e.getAttribute(ATT_TYP)));
		} else {
			doTyp = DobjFactory.eINSTANCE.createConfiguratedDoTyp();
		}
		// The typ keeps the element it was created from.
		doTyp.setConfigurationElement(e);
		return doTyp;
	}
}
