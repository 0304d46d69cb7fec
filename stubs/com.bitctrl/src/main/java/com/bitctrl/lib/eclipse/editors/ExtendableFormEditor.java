/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.editors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * A form editor whose pages other plug-ins may add through the extension point
 * {@value #EXTENSION_POINT}: elements "page" with the attributes "editor" (the editor id) and
 * "class" (an {@link IFormPage} with a constructor without arguments).
 */
public abstract class ExtendableFormEditor extends FormEditor {
	public static final String EXTENSION_POINT = "com.bitctrl.lib.eclipse.formPages";

	@Override
	protected void addPages() {
		if (Platform.getExtensionRegistry() == null) {
			return;
		}
		for (final IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			if (getSite().getId().equals(e.getAttribute("editor"))) {
				try {
					final IFormPage page = (IFormPage) e.createExecutableExtension("class");
					page.initialize(this);
					addPage(page);
				} catch (final CoreException ex) {
					ILog.of(getClass()).log(ex.getStatus());
				}
			}
		}
	}
}
