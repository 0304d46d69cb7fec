/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.birt.chart;

import org.eclipse.birt.chart.exception.ChartException;
import org.eclipse.birt.chart.model.Chart;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.ImageTransfer;
import org.eclipse.swt.dnd.Transfer;

import com.bitctrl.lib.eclipse.actions.CopyAction;

/** Copies the chart of a {@link ChartCanvas} as image of a fixed size to the clipboard. */
public class CopyChartAction extends CopyAction {
	private final ChartCanvas canvas;
	private final int width;
	private final int height;

	public CopyChartAction(final ChartCanvas canvas, final int width, final int height) {
		this.canvas = canvas;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		final Chart chart = canvas.getChart();
		if (chart == null) {
			return;
		}
		final Clipboard cb = new Clipboard(canvas.getDisplay());
		try {
			// drawn from a copy, so that laying it out for the image leaves the shown chart alone
			cb.setContents(new Object[] { ChartCanvas.createImageData(EcoreUtil.copy(chart), width, height) },
					new Transfer[] { ImageTransfer.getInstance() });
		} catch (final ChartException e) {
			MessageDialog.openError(canvas.getShell(), "Kopieren", "Das Diagramm kann nicht kopiert werden: " + e.getLocalizedMessage());
		} finally {
			cb.dispose();
		}
	}
}
