/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.paperclips.custom;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Zeichnet den Inhalt eines {@link CustomPrint}: erfaehrt zuerst das Geraet (setDevice), nennt dann seine Groesse in
 * Geraetepixeln, bekommt bei gierigen Richtungen den freien Platz (setSize) und malt an der gegebenen Stelle.
 */
public interface CustomPrintHandler {
	void setDevice(Device device);

	Point getSize();

	void setSize(int width, int height);

	boolean isGreedyX();

	boolean isGreedyY();

	void paint(GC gc, int x, int y);
}
