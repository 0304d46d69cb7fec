/*
 * Builds the RDS message tree from the wrappers held in RahmenwerkService's message cache. The
 * view part itself is the input, and its children depend on view.getGruppierung(): four fixed
 * Aspekt nodes, all Zustand, Status or Quelle values, or, with KEINE, every wrapper as a flat
 * list. Below a group node, the children are the cached wrappers whose matching attribute is that
 * same node object. getParent reverses this mapping by reading the same grouping setting.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import de.aldenor.buv.plugin.rdseditor.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content-Provider für den TreeViewer
 * 
 */
public class RdsMeldungenViewContentProvider implements ITreeContentProvider {

	/**
	 * The view supplies the current grouping and is returned as the parent of top-level nodes.
	 */
	private final RdsMeldungenViewPart view;

	
	public RdsMeldungenViewContentProvider(RdsMeldungenViewPart view) {
		this.view = view;
	}

	@Override
	public void dispose() {
	}


	@Override
	public Object[] getChildren(Object element) {
		Collection<Object> result = new ArrayList<>();

		if (element instanceof RdsMeldungenViewPart){

			switch (view.getGruppierung()){
			case ASPEKT:		// Aspekte

				// This order matches the ranks in RdsMeldungenTableSorter.getValueForAspekt.
				result.add(PdRdsMeldung.Aspekte.RdsGeneriert);
				result.add(PdRdsMeldung.Aspekte.RdsSenden);
				result.add(PdRdsMeldung.Aspekte.RdsVersendet);
				result.add(PdRdsMeldung.Aspekte.RdsEmpfangen);
				break;

			case ZUSTAND: 		// Zustände

				return AttRdsZustand.getZustaende().toArray();

			case STATUS: 		// Status

				return AttRdsStatus.getZustaende().toArray();

			case QUELLE: 	// Quelle

				return AttRdsQuelle.getZustaende().toArray();

			case KEINE: 	// keine Gruppen

				return RahmenwerkService.getService().getRdsMeldungenCache().getRdsMeldungenWrapper().toArray();

			}
		}

		if (element instanceof Aspekt){
			for(RdsMeldungWrapper wrapper : RahmenwerkService.getService().getRdsMeldungenCache().getRdsMeldungenWrapper()){
				// The comparison is by identity, so a wrapper is listed only if its aspect is the
				// very instance used as the group node. The same holds for the status, zustand and
				// quelle loops below.
				if (wrapper.getAspekt() == (Aspekt) element){
					result.add(wrapper);
				}
			}
		}
		
		if (element instanceof AttRdsStatus){
			for(RdsMeldungWrapper wrapper : RahmenwerkService.getService().getRdsMeldungenCache().getRdsMeldungenWrapper()){
				if (wrapper.getStatus() == (AttRdsStatus) element){
					result.add(wrapper);
				}
			}
		}
		
		if (element instanceof AttRdsZustand){
			for(RdsMeldungWrapper wrapper : RahmenwerkService.getService().getRdsMeldungenCache().getRdsMeldungenWrapper()){
				if (wrapper.getZustand() == (AttRdsZustand) element){
					result.add(wrapper);
				}
			}
		}
		
		if (element instanceof AttRdsQuelle){
			for(RdsMeldungWrapper wrapper : RahmenwerkService.getService().getRdsMeldungenCache().getRdsMeldungenWrapper()){
				if (wrapper.getQuelle() == (AttRdsQuelle) element){
					result.add(wrapper);
				}
			}
		}

		// Wrappers and unknown elements match no branch and return an empty array, which is how
		// leaves report that they have no children.
		return result.toArray(new Object[result.size()]);

	}


	@Override
	public Object[] getElements(Object element) {
		// The root elements are the children of the input, which is the view part.
		return getChildren(element);
	}

	
	
	@Override
	public Object getParent(Object element) {
		// Every group node hangs directly under the view.
		if (element instanceof Aspekt || element instanceof AttRdsStatus || element instanceof AttRdsZustand || element instanceof AttRdsQuelle ) {
			return view;
			
		}else if (element instanceof RdsMeldungWrapper){
			RdsMeldungWrapper wrapper = (RdsMeldungWrapper) element;

			switch (view.getGruppierung()){

			case ASPEKT: 		// Aspekte

				return wrapper.getAspekt();

			case ZUSTAND:		// Zustand

				return wrapper.getZustand();
				
			case STATUS:		// Status

				return wrapper.getStatus();
				
			case QUELLE:	// Quelle

				return wrapper.getQuelle();
				
			case KEINE:		// keine Gruppen

				return view;

			}
		}
		// Null is returned for unknown types.
		return null;
	}

	
	@Override
	public boolean hasChildren(Object element) {
		// Builds the full child list on each call, so every group node costs one scan of the
		// cache.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
