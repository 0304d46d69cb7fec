/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.format.interfaces;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.label.interfaces.TAxisLabelSize;
import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;

/** Formatiert die Beschriftungen einer Achse. */
public interface TFormat {
	TRenderableComponent format(TAxis axis, TFormat[] otherFormatList, double xValue, double yValue, int labelCount,
			int labelPosition);

	TAxisLabelSize formatMax(TAxis axis);
}
