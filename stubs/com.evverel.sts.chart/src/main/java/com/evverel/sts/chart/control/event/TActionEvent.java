/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.event;

import java.util.EventObject;

/** Ereignis des Diagramms: Quelle, Aktionsnummer und ein Wert. */
public class TActionEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final int action;
	private final Object value;

	public TActionEvent(Object source, int action, Object value) {
		super(source);
		this.action = action;
		this.value = value;
	}

	public boolean isAction(int a) {
		return action == a;
	}

	public int getAction() {
		return action;
	}

	public Object getValue() {
		return value;
	}
}
