/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.event;

import java.util.EventListener;

public interface TActionListener extends EventListener {
	void actionPerformed(TActionEvent actionEvent);
}
