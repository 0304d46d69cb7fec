/* Stand-in for the Swing-in-SWT integration class swingintegration (stubs/): outside code that no registry serves. */
package swingintegration;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;

/**
 * SWT-Composite, das eine Swing-Komponente ueber die SWT_AWT-Bruecke einbettet. Unterklassen liefern die Komponente in
 * {@link #createSwingComponent()}; {@link #populate()} baut Rahmen und Komponente einmal auf.
 */
public abstract class EmbeddedSwingComposite extends Composite {
	private Frame frame;

	public EmbeddedSwingComposite(Composite parent, int style) {
		super(parent, style | SWT.EMBEDDED | SWT.NO_BACKGROUND);
	}

	/** Die eingebettete Komponente; wird in populate() einmal erzeugt. */
	protected abstract JComponent createSwingComponent();

	/** Legt den AWT-Rahmen an und fuellt ihn mit der Swing-Komponente (nur beim ersten Aufruf). */
	public void populate() {
		checkWidget();
		if (frame != null)
			return;
		frame = SWT_AWT.new_Frame(this);
		frame.setLayout(new BorderLayout());
		// The component is built on the calling thread here, not on the AWT event thread.
		JComponent swingComponent = createSwingComponent();
		if (swingComponent != null)
			frame.add(swingComponent, BorderLayout.CENTER);
		frame.validate();
	}

	/** Der AWT-Rahmen, null vor populate(). */
	public Frame getFrame() {
		return frame;
	}
}
