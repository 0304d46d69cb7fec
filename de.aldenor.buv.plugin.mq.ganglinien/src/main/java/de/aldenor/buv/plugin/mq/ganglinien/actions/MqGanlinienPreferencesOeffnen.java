/*
 * Toolbar action that opens the workbench preference dialog on the graphics options page, with the
 * given shell as parent.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.preferences.GrafikoptionenPreferencePage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Öffnet die Grafikoptionenseiten.
 */
public class MqGanlinienPreferencesOeffnen extends Action {
	private final Shell shell;

	public MqGanlinienPreferencesOeffnen(final Shell shell) {
		setToolTipText("MQ Ganglinien Standard Chart Eigenschaften \u00f6ffnen");
		this.shell = shell;

		setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("de.aldenor.buv.plugin.mq.ganglinien",
				"/icons/Einstellungen.gif"));
	}

	@Override
	public void run() {
		super.run();
		// The page id is the page class's fully qualified name. Passing null for the displayed ids
		// and the page data leaves the dialog's page list unrestricted and gives the page no extra
		// data.
		final PreferenceDialog preferenceDialog = PreferencesUtil.createPreferenceDialogOn(this.shell,
				GrafikoptionenPreferencePage.class.getName(), null, null);
		preferenceDialog.open();
	}
}
