/*
 * Two alternatives, EinReiterProUrsachenEinheit and EinReiterFuerAlleUrsachenEinheiten, without
 * fields or methods.
 */
package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

public enum VersorgungsArt {
	EinReiterProUrsachenEinheit, EinReiterFuerAlleUrsachenEinheiten
}
