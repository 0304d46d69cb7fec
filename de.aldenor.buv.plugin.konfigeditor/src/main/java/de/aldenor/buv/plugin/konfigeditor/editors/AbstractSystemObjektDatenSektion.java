package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Sektion einer Detailseite, die Daten des gewählten Systemobjekts zeigt.
 */
public abstract class AbstractSystemObjektDatenSektion {

	private final KonfigurationsBereichsHandler kbHandler;

	private final FormToolkit toolkit;

	private final Section sektion;

	/**
	 * Legt die Sektion im übergeordneten Element an.
	 * 
	 * @param kbHandler
	 *            der Handler des bearbeiteten Bereichs
	 * @param parent
	 *            das übergeordnete Element
	 * @param toolkit
	 *            das Toolkit des Formulars
	 */
	protected AbstractSystemObjektDatenSektion(final KonfigurationsBereichsHandler kbHandler, final Composite parent, final FormToolkit toolkit) {
		this.kbHandler = kbHandler;
		this.toolkit = toolkit;
		// erzeugeSektion runs inside this constructor, before any subclass field is initialised.
		// kbHandler and toolkit are assigned first so that the subclass can use getKbHandler and
		// getToolkit while building the section.
		sektion = erzeugeSektion(parent);
	}

	/**
	 * @param parent
	 *            das übergeordnete Element
	 * @return die angelegte Sektion
	 */
	protected abstract Section erzeugeSektion(Composite parent);

	/**
	 * Zeigt die Daten des Objekts.
	 * 
	 * @param objekt
	 *            das gewählte Objekt
	 */
	public abstract void setzeSystemObjekt(SystemObject objekt);

	protected KonfigurationsBereichsHandler getKbHandler() {
		return kbHandler;
	}

	protected FormToolkit getToolkit() {
		return toolkit;
	}

	public Section getSektion() {
		return sektion;
	}
}
