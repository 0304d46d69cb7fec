/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.label.defaults;

import javax.swing.JLabel;

/** Beschriftung, die auch beim Export (Bild, PDF) mit dem Diagramm gezeichnet wird. */
public class TPdfCapableLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public TPdfCapableLabel() {
		super();
	}

	public TPdfCapableLabel(String text) {
		super(text);
	}
}
