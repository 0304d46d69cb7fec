/*
 * Three parameter-kind constants with the distinct bit values 1, 2 and 4.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein;

/**
 * PA = ParameterArt
 * 
 */
public class PA {

    public static final int ANLAGE = 1;
    public static final int QUERSCHNITT = 2;
    public static final int ANZEIGE = 4;

}
