/*
 * Exports a Streckenprofil model to a file the user picks, written as XMI through EMF. The model
 * comes either from the constructor or from the first element of the workbench selection in init.
 * addPages hands it to the single export page, and performFinish reads the model and destination
 * back from that page, checks both, and writes the file. A preselected model reaches the page only
 * if it is set before addPages runs.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizardpages.StreckenprofilDateiExportwizardPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

public class StreckenprofilDateiExportWizard extends Wizard implements IWorkbenchWizard {

	private StreckenprofilDateiExportwizardPage exportPage;
	/**
	 * Preselected model; stays null when neither the constructor nor the selection supplies one,
	 * and then the page is built without a model.
	 */
	private StreckenprofilEditorModel streckenprofil;

	public StreckenprofilDateiExportWizard() {
		setWindowTitle("Streckenprofil export");
	}

	public StreckenprofilDateiExportWizard(final StreckenprofilEditorModel model) {
		this();
		streckenprofil = model;
	}

	@Override
	public void addPages() {
		// With a known model the page starts with it; otherwise the page is created empty and the
		// user chooses there.
		if (streckenprofil != null) {
			this.exportPage = new StreckenprofilDateiExportwizardPage(streckenprofil);
		}
		else {
			this.exportPage = new StreckenprofilDateiExportwizardPage();
		}
		addPage(this.exportPage);
	}

	@Override
	public boolean performFinish() {
		boolean result = true;
		StreckenprofilEditorModel zuSpeichernStreckenprofil = this.exportPage.getStreckenprofil();
		String fileName = this.exportPage.getDestination();
		// A destination of only whitespace counts as missing: "  " trims to "" and performFinish
		// returns false, which keeps the wizard open.
		if ((fileName == null) || fileName.trim().isEmpty()) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8",
					"Es wurde keine gültiger Dateiname als Ausgabeziel angegeben!"));
			MessageDialog.openError(getShell(), "Streckenprofil kann nicht exportiert werden",
					"Es wurde keine gültiger Dateiname als Ausgabeziel angegeben!");
			result = false;
		}
		else {
			// instanceof is false for null, so this also catches the case where no model was
			// chosen on the page.
			if (!(zuSpeichernStreckenprofil instanceof StreckenprofilEditorModel)) {
				Activator.getDefault().getLog().log(new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8",
						"Es wurden keine Streckenprofil zum Export ausgewählt!"));
				MessageDialog.openError(getShell(), "Streckenprofil kann nicht exportiert werden",
						"Es wurden keine Streckenprofil zum Export ausgewählt!");
				result = false;
			}
			else {
				// Registers an XMI factory for the streckenprofil extension in the global registry
				// only if none is there yet, so the resource created below, whose URI ends in
				// .streckenprofil, is written as XMI.
				final Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
				final Map<String, Object> m = reg.getExtensionToFactoryMap();
				Object object = m.get("streckenprofil");
				if (object == null) {
					object = new XMIResourceFactoryImpl();
					m.put("streckenprofil", object);
				}
				try {
					File feile = new File(fileName);
					FileOutputStream os = new FileOutputStream(feile);
					ResourceSet resSet = new ResourceSetImpl();
					// The URI only selects the factory through its extension; the bytes go to the
					// stream opened on the chosen file.
					Resource resource = resSet.createResource(URI.createURI("bitctrl:/export.streckenprofil"));
					// Adding the model to this resource's contents makes this resource its
					// container in EMF, so it is removed from any resource that held it before.
					resource.getContents().add(zuSpeichernStreckenprofil);
					resource.save(os, null);
					os.close();
				}
				catch (IOException ex) {
					// Any I/O failure, such as a path that cannot be written, is logged with its
					// cause and shown to the user, and finish returns false.
					Activator.getDefault().getLog().log(
							new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", ex.getLocalizedMessage(), ex));
					MessageDialog.openError(getShell(), "Streckenprofil kann nicht exportiert werden",
							ex.getLocalizedMessage());
					result = false;
				}
			}
		}
		return result;
	}

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		// Only the first selected element is checked; an element of another type leaves the
		// current model unchanged.
		Object obj = selection.getFirstElement();
		if (obj instanceof StreckenprofilEditorModel) {
			this.streckenprofil = (StreckenprofilEditorModel) obj;
		}
	}
}
