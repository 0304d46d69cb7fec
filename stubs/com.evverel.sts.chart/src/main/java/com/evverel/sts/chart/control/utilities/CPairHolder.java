/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.utilities;

/** Ein Paar von Werten. */
public class CPairHolder {
	private final Object first, second;

	public CPairHolder(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public Object getFirst() {
		return first;
	}

	public Object getSecond() {
		return second;
	}
}
