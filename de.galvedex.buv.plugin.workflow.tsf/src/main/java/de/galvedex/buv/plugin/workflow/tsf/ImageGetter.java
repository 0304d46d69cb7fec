/*
 * Caches images in one static JFace ImageRegistry keyed by the requested path string, loading each
 * descriptor lazily through Activator on first use; both getters fill and read the same cache.
 */
package de.galvedex.buv.plugin.workflow.tsf;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class ImageGetter {

	private static ImageRegistry _ir = new ImageRegistry();
	
	public static Image getImage(String descrImage){
		
		Image re = null;
		if(descrImage != null){
			// A key is registered only when Activator returns a descriptor, so an unresolved path
			// is retried on every call and yields null.
			if(_ir.get(descrImage) == null){
				ImageDescriptor id = Activator.getImageDescriptor(descrImage);
				if(id != null){
					_ir.put(descrImage, id);
				}
			}
			re = _ir.get(descrImage);
		}
		
		return re;
	}

	public static ImageDescriptor getImageDescriptor(String descrImage){
		
		ImageDescriptor re = null;
		if(descrImage != null){
			if(_ir.get(descrImage) == null){
				ImageDescriptor id = Activator.getImageDescriptor(descrImage);
				if(id != null){
					_ir.put(descrImage, id);
				}
			}
			re = _ir.getDescriptor(descrImage);
		}
		
		return re;
	}
}
