/*
 * Supplies tree labels: navigator elements show their name and the image from the view's shared
 * MyImageRegistry, while other objects get empty text and the workbench warning icon.
 */
package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Stellt den Label Provider für den Navigator zur Verfügung
 * 
 */
public class NavigatorLabelProvider extends LabelProvider implements ILabelProvider
{

	@Override
	public Image getImage(Object p_obj)
	{
		if (p_obj instanceof INavigatorElement)
		{
			String imageFilePath = ((INavigatorElement) p_obj).getImagePath();
			// The image path serves as both the registry key and the file path, so each path is
			// loaded once and then reused.
			return NavigatorView.getMyImageRegistry().getImage(imageFilePath);
		}
		else
		{
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
		}
	}

	@Override
	public String getText(Object obj)
	{
		if (obj instanceof INavigatorElement)
		{
			return ((INavigatorElement) obj).getName();
		}
		else
		{
			return "";
		}
	}
}
