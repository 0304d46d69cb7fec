/*
 * Form editor for one configuration area with a single overview page; it offers no saving. While
 * open it listens for configuration changes: addPages registers it with the connector and dispose
 * unregisters it. When a new configuration arrives it closes itself unless that configuration
 * still contains its area's pid. setzeAktuellesObjekt forwards to the overview page, so it can
 * only run after addPages.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.KonfigAssListener;
import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEditorInput;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * Kleiner Editor zur Übersicht über einen Konfigurationsbereich.
 */
public class KonfigurationsBereichEditor extends FormEditor implements KonfigAssListener
{
	/**
	 * Editor-ID
	 */
	public static final String EDITOR_ID = KonfigurationsBereichEditor.class.getName();

	/**
	 * Assigned in addPages.
	 */
	private KbEditorObjektSeite objektSeite;

	/**
	 * Erzeugt eine neue Instanz.
	 */
	public KonfigurationsBereichEditor()
	{
		// Runs before init, so the editor input has not been assigned yet.
		setTitleToolTip("Konfigurationsbereichseditor: " + getEditorInput());
	}

	@Override
	protected void addPages()
	{
		// This registration is undone in dispose, so a closed editor no longer receives
		// configuration changes.
		KonfigEditor.getDefault().getKonfigAssConnector().addKonfigAssListener(this);
		try
		{
			objektSeite = new KbEditorObjektSeite(this);
			addPage(objektSeite);
		}
		catch(PartInitException e)
		{
			KonfigEditor.zeigeFehler(e);
		}
	}

	@Override
	public void dispose()
	{
		KonfigEditor.getDefault().getKonfigAssConnector().removeKonfigAssListener(this);
		super.dispose();
	}

	/**
	 * Empty, because the editor has nothing to save; isSaveAsAllowed returns false.
	 */
	@Override
	public void doSave(final IProgressMonitor monitor)
	{
	}

	@Override
	public void doSaveAs()
	{
	}

	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException
	{
		super.init(site, input);
		// The part name comes from the input, which is available only after super.init has stored
		// it.
		setPartName(getEditorInput().getName());
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		return false;
	}

	@Override
	public void konfigurationGesetzt(final ConfigDataModel modell, final String pfad)
	{
		// A null model means no configuration is loaded, so the editor closes without saving.
		// Otherwise the pid of the input's area is looked up among the model's areas; if the new
		// model no longer contains that pid the editor closes, and if it does the editor stays
		// open.
		if(modell == null)
		{
			close(false);
		}
		else
		{
			final KonfigurationsBereichsEditorInput input = (KonfigurationsBereichsEditorInput)getEditorInput();
			final String kbPid = input.getKbHandler().getPid();
			final Map<String, ConfigurationArea> allConfigurationAreas = modell.getAllConfigurationAreas();
			if(!allConfigurationAreas.containsKey(kbPid))
			{
				close(false);
			}
		}
	}

	/**
	 * Setzt das aktuelle Objekt.
	 *
	 * @param objekt
	 * 		Das System-Objekt.
	 */
	public void setzeAktuellesObjekt(final SystemObject objekt)
	{
		objektSeite.setzeAktuellesObjekt(objekt);
	}
}
