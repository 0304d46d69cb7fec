package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.sba.plugin.navigator.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class MyImageRegistry extends ImageRegistry
{
	public void putImage(String name, String imageFilePath)
	{
		// Nothing is registered for a null or empty path. The name falls back to the path when it
		// is null or empty.
		if (imageFilePath == null || imageFilePath.equals(""))
		{
			return; // => Abbruch!
		}
		String regName = name;
		if (regName == null || regName.equals(""))
		{
			regName = imageFilePath;
		}
		Image bild = get(regName); // ...istlehr(=null), wenn noch nicht initiiert (!=null: kommt nur beim mehrmaligen Öffnen der View vor...)
		// ImageRegistry.put rejects an existing key, so an existing entry is never replaced.
		if (bild == null)
		{
			try
			{
				ImageDescriptor iDesc = Activator.getImageDescriptor(imageFilePath);
				put(regName, iDesc);
			}
			catch (Exception ex)
			{
				// On failure the warning image is stored under the name, so later lookups do not
				// retry the file.
				put(regName, PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK));// ...Warn-Image!
			}
		}
	}

	public Image getImage(String imageFilePath)
	{
		return getImage(imageFilePath, imageFilePath);
	}

	public Image getImage(String name, String imageFilePath)
	{
		Image bild = get(name); // ...istlehr(=null), wenn noch nicht initiiert (!=null: kommt nur beim mehrmaligen Öffnen der View vor...)
		if (bild == null && imageFilePath != null)
		{
			putImage(name, imageFilePath);
			// Still null when the path is empty, because putImage registers nothing then.
			bild = get(name);
		}
		else
		{ // Fall bild==null && imageFilePath==null
			if (bild == null)
			{
				bild = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);// ...Warn-Image!
			}
		}
		return bild;
	}
}
