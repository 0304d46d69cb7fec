/*
 * Starts a switching for a temporary hard-shoulder area, or explains why none can start. It asks
 * the TSFBereichSchaltenVerwaltung singleton whether the area is already in an active switching.
 * If it is not, it opens the switching dialog. If it is, it looks up a readable area name through
 * the DaV connection and shows an information box instead.
 */
package de.galvedex.buv.plugin.workflow.tsf.actions;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.dlg.DialogTSFBereichSchalten;
import de.galvedex.buv.plugin.workflow.tsf.dlg.TSFBereichSchaltenVerwaltung;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class FrSchalten {
	  
       
	public static void doschalten(final String pidTsfBereich){
	  
			TSFBereichSchaltenVerwaltung schaltenVerwaltung= TSFBereichSchaltenVerwaltung.getInstance();
			
			// This guard keeps a second switching from starting for the same area while one is
			// still active.
			if(!schaltenVerwaltung.isBereichInAktiverSchaltung(pidTsfBereich)){
				
				DialogTSFBereichSchalten dlg;
				dlg= new  DialogTSFBereichSchalten(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				dlg.oeffne(pidTsfBereich);
			}
			else{
				
				//Bereichsname, ersatzweise die Pid
				String bereich= pidTsfBereich;

				//DaV Verbindung
				ClientDavInterface con = DaVVerbindung.getInstanz().getDaVVerbindung();
				
				if(con!=null){

					//Datenmodell
					DataModel dataModel= con.getDataModel();
					SystemObject soBereich;
					
					soBereich=dataModel.getObject(pidTsfBereich);

					// getNameOrPidOrId picks the first of name, PID or ID that is available.
					if(soBereich!=null)
						bereich=soBereich.getNameOrPidOrId();
				}

				// The message lists the area and says no further switching is possible while the
				// current one runs.
				StringBuffer sb=new StringBuffer();
				sb.append("Für den Bereich\n\n");
				sb.append("-"+bereich);
				sb.append("\n\nder temporären Seitenstreifenfreigabe");
				sb.append("\n");
				sb.append("wird gerade eine Schaltung durchgeführt.\n");
				sb.append("Solange diese aktiv ist, kann keine weitere Schaltung durchgeführt werden.\n");

				//Hinweistext ausgeben
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION | SWT.OK);
				mb.setText("Schaltung Bereich "+bereich+" z.Zt. nicht möglich.");
				mb.setMessage(sb.toString());
				mb.open();
			}
			
		}

}
