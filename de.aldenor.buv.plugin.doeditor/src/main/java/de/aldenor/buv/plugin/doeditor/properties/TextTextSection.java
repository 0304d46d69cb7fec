/*
 * Edits the text of a TextForm through one text field that starts 100 pixels from the left, with
 * its label in front. createUI creates the field that aktualisiereDaten and installListeners use.
 * Each change to the field becomes one SetCommand carrying the whole text, as long as isAktiv()
 * holds.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.TextForm;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Eigenschaftsseite für den Text.
 */
public class TextTextSection extends AbstractDoEditorSection<TextForm> {

	private Text textText;

	@Override
	protected void aktualisiereDaten() {
		// SWT raises a modify event on setText, so the field is rewritten only when it differs
		// from the model, which avoids an extra command for the same text.
		if (!textText.getText().equals(getElement().getText())) {
			textText.setText(getElement().getText());
		}
	}

	@Override
	public void createUI(final Composite panel) {
		textText = getWidgetFactory().createText(panel, "");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 100);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		textText.setLayoutData(data);
		final CLabel label = getWidgetFactory().createCLabel(panel, "Text:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(textText, -5);
		data.top = new FormAttachment(textText, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	@Override
	protected void installListeners() {
		textText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				// Every keystroke executes its own command, so typing "abc" executes three
				// commands, carrying "a", "ab" and "abc".
				if (isAktiv()) {
					final SetCommand cmd = new SetCommand(getElement(), DoeditorPackage.Literals.TEXT_FORM__TEXT,
							textText.getText());
					getCommandStack().execute(cmd);
				}
			}
		});
	}

}
