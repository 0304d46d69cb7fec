/*
 * Opens or reuses an Eclipse workbench view for a list of capsules, keying each view instance by
 * the MD5 hex hash of the capsules' joined ids, so the same id list maps to the same view
 * instance. openView builds the id string, hashes it through md5sum and hexEncode, shows and
 * activates the view, then optionally passes the capsules to it.
 */
package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.sba.plugin.parametereditor.Activator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenViewParameterEditor {

	private static String _viewID="de.aldenor.sba.plugin.parametereditor.editor.ViewParameterEditor";
	//zur Codierung des Secondary-Parameters
	private static final  char _digits[] = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

	public static ViewParameterEditor openView(LinkedList<ParameterEditorKapsel> kapselListe, boolean instanziieren, boolean editable){
		ViewParameterEditor re=null;

		String secId="";
		if (kapselListe.size()>0){
			for (Iterator<ParameterEditorKapsel> it = kapselListe.iterator();it.hasNext();){
				ParameterEditorKapsel kapsel=it.next();
				// Ids are joined with "; ", so ids 4 and 7 give "4; 7; ".
				secId+=kapsel.getId()+"; ";
			}
		}
		//die letzten zwei Zeichen abschneiden
		if (secId.length()>2){

			// Drops the trailing separator, turning "4; 7; " into "4; 7"; an empty list keeps ""
			// and is hashed as is.
			secId=secId.substring(0, secId.length()-2);

		}
		//der Secondary-Parameter wird als hexadezimaler MD5-Hash gebildet
		String secIdHex=md5sum(secId);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try {
			// The hashed secondary id separates view instances that share the same primary id.
			window.getActivePage().showView(_viewID,secIdHex,IWorkbenchPage.VIEW_VISIBLE);
			IViewReference reference = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findViewReference(_viewID,secIdHex);
			IViewPart view = reference.getView(true);
			if (view instanceof  ViewParameterEditor){
				re =  (ViewParameterEditor) view;
				window.getActivePage().activate(re);

			}
		} catch (PartInitException e) {
			// On failure only a warning is logged; re stays null and null is returned.
			String msg="Die ViewParameterEditor (ID: "+_viewID+", SecId: "+secIdHex+") konnte nicht geöffnet werden!.";
			Activator.getDefault().getLog().log(new Status(IStatus.WARNING,"de.aldenor.sba.plugin.parametereditor",msg,e
					));
		}
		// Capsules are handed over only when instanziieren is set and a matching view was found.
		if (instanziieren && re!= null){
			//festlegen, ob der Editor die Kapseln bearbeiten darf
			re.setEditable(editable);
			//die übergebenen Kapseln bearbeiten
			re.bearbeiteKapselnJob(kapselListe);
		}
		return re;
	}

	private static String hexEncode( byte[] aInput){
		StringBuffer s = new StringBuffer( aInput.length*2);
		for ( int i = 0; i < aInput.length; i++) {
			byte b =  aInput[i];
			// The high nibble is masked first, so a negative byte such as 0xfc still indexes 'f'
			// then 'c'.
			s.append( _digits[ (b&0xf0) >> 4]);
			s.append( _digits[ b&0x0f]);
		}

		return s.toString();
	}

	private static String md5sum( String wert){
		String re="";
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			byte[] digest=md.digest(wert.getBytes());

			re=hexEncode(digest);
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the result stays "".
			e.printStackTrace();
		}

		return re;
	}

}
