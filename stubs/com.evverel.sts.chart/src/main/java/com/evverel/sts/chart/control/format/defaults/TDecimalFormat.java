/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.format.defaults;

import java.text.DecimalFormat;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.format.interfaces.TFormat;
import com.evverel.sts.chart.control.label.defaults.TRenderableLabel;
import com.evverel.sts.chart.control.label.interfaces.TAxisLabelSize;
import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;

/** Dezimalformat mit fester Zahl von Vor- und Nachkommastellen. */
public class TDecimalFormat implements TFormat {
	private final long integerDigits;
	private final DecimalFormat format;
	private final TRenderableLabel label = new TRenderableLabel();

	public TDecimalFormat(long integerDigits, long fractionDigits) {
		this.integerDigits = integerDigits;
		format = new DecimalFormat(fractionDigits > 0 ? "0." + "0".repeat((int) fractionDigits) : "0");
	}

	public String format(double value) {
		return format.format(value);
	}

	public TRenderableComponent format(TAxis axis, TFormat[] otherFormatList, double xValue, double yValue,
			int labelCount, int labelPosition) {
		label.setFont(axis.getLabelFont());
		label.setRotation(axis.getLabelRotation());
		label.setText(format(axis.isAxis(TAxis.AC_X) ? xValue : yValue));
		return label;
	}

	public TAxisLabelSize formatMax(TAxis axis) {
		label.setFont(axis.getLabelFont());
		label.setText("-" + "8".repeat((int) Math.max(1, integerDigits)) + format.format(0).substring(1));
		label.setRotation(0);
		java.awt.Dimension d = label.getPreferredSize();
		label.setRotation(axis.getLabelRotation());
		java.awt.Dimension r = label.getPreferredSize();
		return new TAxisLabelSize(d.width, d.height, axis.getLabelRotation(), r.width, r.height, axis.isAxis(TAxis.AC_X));
	}
}
