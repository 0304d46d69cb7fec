package de.aldenor.buv.plugin.pua.basis.extension;

import de.aldenor.buv.plugin.pua.basis.expose.INachbereitung;
import de.aldenor.buv.plugin.pua.basis.expose.IObjektProvider;
import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;
import de.aldenor.buv.plugin.pua.basis.expose.NachbereitungDefault;
import de.aldenor.buv.plugin.pua.basis.expose.ObjektProviderDefault;
import de.aldenor.buv.plugin.pua.basis.protokolle.VorbereiteteProtokolle;
import de.aldenor.buv.plugin.pua.basis.protokolle.VorbereiteteProtokolleDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Liest die Aktionen, die Plug-ins für die Protokolle und Auswertungen registrieren: ihre Beschriftung aus den
 * ActionSets und am Erweiterungspunkt {@value #PROTOKOLL_AKTIONEN} je Aktion Objekt-Provider, Nachbereitung und
 * Projektinformationen (ohne Eintrag die Standardklassen).
 */
public class ExtensionVerwaltung {

	/** Erweiterungspunkt der Protokollaktionen */
	public static final String PROTOKOLL_AKTIONEN = "de.aldenor.buv.plugin.pua.basis.protokollAktionen";

	/**
	 * The instance is created lazily. getInstanz is synchronized, so two callers cannot create two
	 * instances.
	 */
	private static ExtensionVerwaltung _instanz = null;

	/**
	 * @return die Instanz
	 */
	public static synchronized ExtensionVerwaltung getInstanz() {
		if(_instanz == null) {
			_instanz = new ExtensionVerwaltung();
		}
		return _instanz;
	}

	/**
	 * Liefert die Beschriftung der Aktion mit der Id aus den registrierten ActionSets.
	 *
	 * @param aktionsId Id der Aktion
	 * @return die Beschriftung ohne Kürzelzeichen oder <code>null</code>, falls keine Aktion diese Id hat
	 */
	public String getAktionsText(final String aktionsId) {
		// The first action with this id and a label wins. aktionsId must not be null, because
		// equals is called on it.
		for(IConfigurationElement actionSet : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.actionSets")) {
			for(IConfigurationElement aktion : actionSet.getChildren("action")) {
				if(aktionsId.equals(aktion.getAttribute("id")) && aktion.getAttribute("label") != null) {
					// Mnemonic markers are removed, so "&Protokoll" becomes "Protokoll".
					return aktion.getAttribute("label").replace("&", "");
				}
			}
		}
		return null;
	}

	/**
	 * Liefert die Definition des Protokolls der Aktion: das vorbereitete Protokoll, sonst Skript, Aspekt und Objekttyp
	 * ihres Eintrags am Erweiterungspunkt, mit der Beschriftung der Aktion als Titel.
	 *
	 * @param aktionsId Id der Aktion
	 * @return die Definition oder <code>null</code>
	 */
	public VorbereiteteProtokolleDefinition getProtokollDefinition(final String aktionsId) {
		final VorbereiteteProtokolleDefinition definition = VorbereiteteProtokolle.getInstanz().getProtokollDefinition(aktionsId);
		final IConfigurationElement element = getProtokollAktion(aktionsId);
		// A prepared protocol takes precedence. An extension entry is used only when it names a
		// script.
		if(definition != null || element == null || element.getAttribute("skript") == null) {
			return definition;
		}
		return new VorbereiteteProtokolleDefinition(aktionsId, element.getAttribute("skript"), element.getAttribute("aspekt"),
		        element.getAttribute("objektTyp"), getAktionsText(aktionsId));
	}

	/**
	 * @param aktionsId Id der Aktion
	 * @return der registrierte Objekt-Provider der Aktion oder {@link ObjektProviderDefault}
	 * @throws CoreException falls die registrierte Klasse nicht erzeugt werden kann
	 */
	public IObjektProvider getObjektProvider(final String aktionsId) throws CoreException {
		final Object provider = erzeuge(aktionsId, "objektProvider");
		// A registered class that does not implement the interface fails at this cast with a
		// ClassCastException.
		return provider != null ? (IObjektProvider)provider : new ObjektProviderDefault();
	}

	/**
	 * @param aktionsId Id der Aktion
	 * @return die registrierte Nachbereitung der Aktion oder {@link NachbereitungDefault}
	 * @throws CoreException falls die registrierte Klasse nicht erzeugt werden kann
	 */
	public INachbereitung getNachbereitung(final String aktionsId) throws CoreException {
		final Object nachbereitung = erzeuge(aktionsId, "nachbereitung");
		return nachbereitung != null ? (INachbereitung)nachbereitung : new NachbereitungDefault();
	}

	/**
	 * @param aktionsId Id der Aktion
	 * @return die registrierten Projektinformationen der Aktion oder <code>null</code>
	 * @throws CoreException falls die registrierte Klasse nicht erzeugt werden kann
	 */
	public IProjektInfo getProjektInfo(final String aktionsId) throws CoreException {
		// There is no default here. Callers substitute ProjektInfoDefault when this returns null.
		return (IProjektInfo)erzeuge(aktionsId, "projektInfo");
	}

	private Object erzeuge(final String aktionsId, final String attribut) throws CoreException {
		final IConfigurationElement element = getProtokollAktion(aktionsId);
		// The attribute holds a class name. createExecutableExtension instantiates that class on
		// every call, so each caller gets its own object.
		return element != null && element.getAttribute(attribut) != null ? element.createExecutableExtension(attribut) : null;
	}

	private IConfigurationElement getProtokollAktion(final String aktionsId) {
		for(IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(PROTOKOLL_AKTIONEN)) {
			// Elements with other names at the extension point are skipped, and the first matching
			// entry wins.
			if("protokollAktion".equals(element.getName()) && element.getAttribute("aktion").equals(aktionsId)) {
				return element;
			}
		}
		return null;
	}
}
