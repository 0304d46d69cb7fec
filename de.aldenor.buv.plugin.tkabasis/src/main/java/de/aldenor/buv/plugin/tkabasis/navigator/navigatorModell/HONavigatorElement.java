package de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Ein Hierarchieobjekt im Navigationsbaum.
 */
public class HONavigatorElement extends AbstractNavigatorElement {

	private final HierarchieObjekt ho;

	/** der Konfigurationsbereich, unter dem das Element steht */
	private final ConfigurationArea kb;

	/**
	 * @param parent übergeordnetes Element
	 * @param ho das Hierarchieobjekt
	 * @param kb der Konfigurationsbereich, unter dem das Element steht
	 */
	public HONavigatorElement(final INavigatorElement parent, final HierarchieObjekt ho, final ConfigurationArea kb) {
		// Needs at least one system object, because the tooltip shows the PID or ID of the first
		// one.
		super(parent, ho.toString(), "icons/ho.gif", ho.getHierarchieObjektTyp().getName() + ": " + ho.getSystemObjekt(0).getPidOrId());
		this.ho = ho;
		this.kb = kb;
	}

	public HierarchieObjekt getHierarchieObjekt() {
		return ho;
	}

	public ConfigurationArea getKonfigurationsBereich() {
		return kb;
	}

	@Override
	public Object getObjekt() {
		return ho;
	}

	/** Der Typ des Hierarchieobjekts als Zusatz. */
	@Override
	public String getSuffix() {
		return ho.getHierarchieObjektTyp().getName();
	}

	/**
	 * Änderbar sind Hierarchieobjekte, deren Systemobjekte gültig sind.
	 */
	@Override
	public STATUS getStatus() {
		// One invalid system object makes the whole element unchangeable. An object without system
		// objects counts as changeable.
		for (final SystemObject so : ho.getSystemObjekte()) {
			if (!so.isValid()) {
				return STATUS.nichtAenderbar;
			}
		}
		return STATUS.aenderbar;
	}

	@Override
	public boolean isVerschiebbar() {
		// Only changeable objects can be moved or copied.
		return isAenderbar();
	}
}
