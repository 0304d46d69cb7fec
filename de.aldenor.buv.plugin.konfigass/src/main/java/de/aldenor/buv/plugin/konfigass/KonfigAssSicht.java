package de.aldenor.buv.plugin.konfigass;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Die View der Konfigurationsassistenz: oben die Auswahl der Konfiguration,
 * unten die angemeldeten Teilkonfigurationsassistenten. Mehrere Instanzen
 * werden über die zweite ID unterschieden.
 */
public class KonfigAssSicht extends ViewPart {

	/** ID der View */
	public static final String ID = "de.aldenor.buv.plugin.konfigass.konfigassView";

	/** die offenen Views nach ihrer zweiten ID */
	private static final Map<String, KonfigAssSicht> VIEWS = new HashMap<>();

	/** Auswahl der Konfiguration */
	private KonfigAssDarstellungKonfiguration darstellungKonfiguration;

	/** Tabelle der Assistenten */
	private KonfigAssDarstellungAssistenten darstellungAssistenten;

	@Override
	public void createPartControl(final Composite parent) {
		String secondId = getViewSite().getSecondaryId();
		// Registered before the controls are built, so getView finds this view while they are
		// created. The first view has no second ID and is stored under the null key, which HashMap
		// allows.
		VIEWS.put(secondId, this);
		// Without a second ID the part name stays as declared; otherwise the ID is appended to
		// tell instances apart.
		if(secondId != null) {
			setPartName(getPartName() + " " + secondId);
		}
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		darstellungKonfiguration = new KonfigAssDarstellungKonfiguration(composite, SWT.NONE);
		darstellungAssistenten = new KonfigAssDarstellungAssistenten(composite, SWT.NONE, secondId);
		// The table is filled once, from the assistants registered when the view is created.
		darstellungAssistenten.setInputTabelle(darstellungAssistenten.holeAngemeldeteAssistenten());
	}

	/**
	 * Liefert die offene View mit der zweiten ID.
	 *
	 * @param secondId
	 *            zweite ID der View
	 * @return die View oder <code>null</code>
	 */
	public static KonfigAssSicht getView(final String secondId) {
		return VIEWS.get(secondId);
	}

	/**
	 * @return die Komponente der Konfigurationsauswahl
	 */
	public KonfigAssDarstellungKonfiguration getDarstellungKonfigurationComposite() {
		return darstellungKonfiguration;
	}

	/**
	 * @return die Komponente der Assistenten
	 */
	public KonfigAssDarstellungAssistenten getDarstellungAssisitentenComposite() {
		return darstellungAssistenten;
	}

	/**
	 * Ordnet dieser View einen TKA zu.
	 *
	 * @param id
	 *            PluginId des TKA
	 */
	public void addZugeordnetePluginId(final String id) {
		darstellungKonfiguration.getZugeordnetePluginIds().add(id);
	}

	/**
	 * Hebt die Zuordnung eines TKA zu dieser View auf.
	 *
	 * @param id
	 *            PluginId des TKA
	 */
	public void removeZugeordnetePluginId(final String id) {
		darstellungKonfiguration.getZugeordnetePluginIds().remove(id);
	}

	@Override
	public void setFocus() {
		darstellungAssistenten.setFocus();
	}

	@Override
	public void dispose() {
		// Two-argument remove drops the entry only if it still maps to this view, so a newer view
		// under the same second ID stays reachable.
		VIEWS.remove(getViewSite().getSecondaryId(), this);
		super.dispose();
	}
}
