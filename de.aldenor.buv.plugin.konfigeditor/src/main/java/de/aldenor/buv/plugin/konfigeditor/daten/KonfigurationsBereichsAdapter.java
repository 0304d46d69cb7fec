/*
 * Listener base whose six callbacks, for created, removed, updated and renamed objects and for set
 * membership changes, all do nothing, so a subclass overrides only the events it needs.
 */
package de.aldenor.buv.plugin.konfigeditor.daten;

/**
 * {@link KonfigurationsBereichsListener}, der nichts tut; Unterklassen überschreiben, was sie brauchen.
 */
public class KonfigurationsBereichsAdapter implements KonfigurationsBereichsListener {

	public void neuesObjektAngelegt(final KonfigurationsBereichsEvent event) {
	}

	public void objektEntfernt(final KonfigurationsBereichsEvent event) {
	}

	public void objektDatenAktualisiert(final KonfigurationsBereichsEvent event) {
	}

	public void objektUmbenannt(final KonfigurationsBereichsEvent event) {
	}

	public void objektInMenge(final KonfigurationsBereichsEvent event) {
	}

	public void objektAusMenge(final KonfigurationsBereichsEvent event) {
	}
}
