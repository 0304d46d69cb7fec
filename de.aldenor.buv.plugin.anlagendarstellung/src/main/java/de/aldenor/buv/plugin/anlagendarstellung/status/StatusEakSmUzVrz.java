package de.aldenor.buv.plugin.anlagendarstellung.status;

/**
 * Status eines Elements, das ueber die Kette EAK, Steuermodul, Unterzentrale und
 * Verkehrsrechnerzentrale angebunden ist.
 */
public class StatusEakSmUzVrz extends Status {
}
