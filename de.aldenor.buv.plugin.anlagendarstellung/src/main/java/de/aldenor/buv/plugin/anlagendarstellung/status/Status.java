package de.aldenor.buv.plugin.anlagendarstellung.status;

/**
 * Dynamischer Status eines Elements der Anlagendarstellung.
 */
public abstract class Status {
}
