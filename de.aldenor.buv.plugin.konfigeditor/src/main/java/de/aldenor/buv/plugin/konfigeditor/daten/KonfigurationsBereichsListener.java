/*
 * Receives changes to a configuration area; its six methods mirror the six values of
 * KonfigurationsBereichsEvent.Typ, and each gets the event that carries the changed object.
 */
package de.aldenor.buv.plugin.konfigeditor.daten;

/**
 * Beobachtet die Änderungen an einem Konfigurationsbereich.
 */
public interface KonfigurationsBereichsListener {

	void neuesObjektAngelegt(KonfigurationsBereichsEvent event);

	void objektEntfernt(KonfigurationsBereichsEvent event);

	void objektDatenAktualisiert(KonfigurationsBereichsEvent event);

	void objektUmbenannt(KonfigurationsBereichsEvent event);

	void objektInMenge(KonfigurationsBereichsEvent event);

	void objektAusMenge(KonfigurationsBereichsEvent event);
}
