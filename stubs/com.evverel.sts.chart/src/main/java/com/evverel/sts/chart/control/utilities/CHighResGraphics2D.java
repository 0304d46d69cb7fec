/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.utilities;

/** Kennzeichen einer Grafik, die fuer den hoch aufloesenden Export (Druck, PDF) zeichnet. */
public interface CHighResGraphics2D {
}
