package de.aldenor.buv.plugin.mq.ganglinien.perspectives;

import de.aldenor.buv.plugin.mq.ganglinien.parts.MqNavigator;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Perspektive der MQ-Ganglinien: links der Navigator der Messquerschnitte, rechts die Ganglinien-Editoren.
 */
public class MqGlPerspective implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(final IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		// The navigator takes the left quarter (0.25) of the window and the editor area the rest.
		layout.addView(MqNavigator.class.getName(), IPageLayout.LEFT, 0.25f, layout.getEditorArea());
	}
}
