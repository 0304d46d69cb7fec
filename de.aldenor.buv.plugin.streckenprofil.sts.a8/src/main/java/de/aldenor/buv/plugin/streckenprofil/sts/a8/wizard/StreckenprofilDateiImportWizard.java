/*
 * Imports a Streckenprofil from an XMI file and opens it in the Streckenprofil editor. The single
 * import page supplies the source path. performFinish registers the XMI factory, loads the file
 * into a new resource and logs that resource's errors and warnings. If the first root object is a
 * StreckenprofilEditorModel, it wraps that model in an editor input and opens the editor in the
 * active workbench page. Read failures are logged and shown in a dialog, and later failures are
 * only logged.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditorInput;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizardpages.StreckenprofilDateImportWizardPage;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;

public class StreckenprofilDateiImportWizard extends Wizard implements IWorkbenchWizard {

	/**
	 * Created in addPages; performFinish reads the source path from it, so addPages must run
	 * first.
	 */
	private StreckenprofilDateImportWizardPage importPage;

	public StreckenprofilDateiImportWizard() {
		setWindowTitle("Streckenprofil importieren");
	}

	@Override
	public void addPages() {
		this.importPage = new StreckenprofilDateImportWizardPage();
		addPage(this.importPage);
	}

	@Override
	public boolean performFinish() {
		boolean result = true;
		String fileName = this.importPage.getFilesource();
		// Only null or the empty string is rejected here; a name of only spaces is passed on to
		// the file open.
		if ((fileName == null) || fileName.isEmpty()) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8",
					"Es wurde keine gültiger Dateiname als Quelldatei angegeben!"));
			MessageDialog.openError(getShell(), "Streckenprofil kann nicht importiert werden",
					"Es wurde keine gültiger Dateiname als Quelldatei angegeben!");
			result = false;
		}
		else {
			final Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
			final Map<String, Object> m = reg.getExtensionToFactoryMap();
			// Same registration as in the export wizard: an existing factory for the extension is
			// kept, and XMI is added only when none is there.
			Object object = m.get("streckenprofil");
			if (object == null) {
				object = new XMIResourceFactoryImpl();
				m.put("streckenprofil", object);
			}
			// Declared outside the try so that the finally block can inspect it; it stays null
			// when the file cannot be opened or no resource is created.
			Resource resource = null;
			try {
				File feile = new File(fileName);
				// try-with-resources closes the stream after loading, also when load throws.
				try (FileInputStream is = new FileInputStream(feile)) {
					ResourceSet resSet = new ResourceSetImpl();
					// The URI extension selects the XMI factory; the content itself comes from the
					// stream.
					resource = resSet.createResource(URI.createURI("bitctrl:/import.streckenprofil"));
					resource.load(is, null);
				}
			}
			catch (Exception ex) {
				// Any exception during opening or loading is shown with the file name and logged,
				// and the finally block still runs afterwards.
				MessageDialog.openError(getShell(), "Datei " + fileName + " kann nicht gelesen werden.",
						ex.getLocalizedMessage());
				Activator.getDefault().getLog().log(
						new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", ex.getLocalizedMessage()));
			}
			finally {
				// Runs after success and after failure alike, so a partly loaded resource still
				// has its diagnostics logged.
				if (resource != null) {
					// Errors and warnings that the resource recorded while loading are logged at
					// the matching severity.
					for (final Resource.Diagnostic d : resource.getErrors()) {
						Activator.getDefault().getLog().log(
								new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", d.getMessage()));
					}
					for (final Resource.Diagnostic d : resource.getWarnings()) {
						Activator.getDefault().getLog().log(
								new Status(Status.WARNING, "de.aldenor.buv.plugin.streckenprofil.sts.a8", d.getMessage()));
					}
					EList<EObject> objListe = resource.getContents();
					try {
						// Only the first root object is used; next() on an empty contents list
						// throws, and the catch below logs that as an unreadable file.
						EObject erstesObject = objListe.iterator().next();
						// A first object of any other type opens nothing and shows no message.
						if (erstesObject instanceof StreckenprofilEditorModel) {
							StreckenprofilEditorInput input = new StreckenprofilEditorInput();
							input.setModel((StreckenprofilEditorModel) erstesObject);
							StreckenprofilEditor editor = (StreckenprofilEditor) PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getActivePage().openEditor(input,
											StreckenprofilEditor.EDITOR_ID);
						}
					}
					catch (Exception e) {
						// Also catches failures from the workbench calls above, such as no active
						// window or page, or an editor that fails to open.
						Activator.getDefault().getLog().log(new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8",
								"Die Datei konnte nicht gelesen werden", e));
					}
				}
				else {
					// Reached when no resource exists, because the file could not be opened or
					// createResource returned null.
					Activator.getDefault().getLog().log(new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8",
							"Kein Resource-Provider für die Deserialisation gefunden!"));
				}
			}
		}
		// result is false only for a missing file name; read and open failures are reported
		// through the dialog and the log.
		return result;
	}

	/**
	 * The selection is ignored, because the import always starts from a file path entered on the
	 * page.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
}
