/*
 * An Eclipse view for trying out the editor dialog by hand. It shows a label and a multi-line text
 * box, and offers two actions in its tool bar and view menu. One action opens the dialog empty;
 * the other prefills it with sample values. Any BenutzerEigenschaften the dialog returns is
 * printed to standard output and its toString written into the text box; a null result leaves the
 * text unchanged.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.benutzerEigenschaften;

import de.aldenor.sba.plugin.benutzerverwaltung.Activator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ViewBenutzerEigenschaftenTest extends ViewPart {
  public static final String ID = "de.aldenor.sba.plugin.benutzerverwaltung.viewBenutzerEigenschaftenTest";

  private Action _actionOpenEigenschaften = null;
  
  private Text _textInfo;

  public void createPartControl(Composite parent) {
    Composite top = new Composite(parent, SWT.NONE);
    Label labelInfo = new Label(top, SWT.NONE);
    labelInfo.setText("Rückgabe Dialog:");
    _textInfo = new Text(top, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER);
    
    // Adds both actions to the view site's tool bar and menu. Their IDs are ID plus a suffix, for
    // example ID + ".openEigenschaften".
    createActions();
    
    // Layout:
    GridLayout gl = new GridLayout(2, false);
    top.setLayout(gl);
    GridData gdLabelInfo = new GridData();
    gdLabelInfo.horizontalAlignment = SWT.BEGINNING;
    gdLabelInfo.verticalAlignment = SWT.BEGINNING;
    labelInfo.setLayoutData(gdLabelInfo);
    GridData gdTextInfo = new GridData();
    gdTextInfo.grabExcessHorizontalSpace = true;
    gdTextInfo.horizontalAlignment = SWT.FILL;
    gdTextInfo.grabExcessVerticalSpace = true;
    gdTextInfo.verticalAlignment = SWT.FILL;
    _textInfo.setLayoutData(gdTextInfo);
  }

  
  private void createActions(){
    _actionOpenEigenschaften = new Action(){
      public void run(){
        actionOpenEigenschaften();
      }
    };
    _actionOpenEigenschaften.setId(ID + ".openEigenschaften");
    _actionOpenEigenschaften.setText("Eigenschaften öffnen");
    _actionOpenEigenschaften.setToolTipText("Öffnet den Dialog zur initialen Erfassung der Benutzereigenschaften.");
    _actionOpenEigenschaften.setImageDescriptor(Activator.getImageDescriptor("icons/user_16x16.png"));    
    Action actionShowEigenschaften = new Action(){
      public void run(){
        actionShowEigenschaften();
      }
    };
    actionShowEigenschaften.setId(ID + ".showEigenschaften");
    actionShowEigenschaften.setText("Eigenschaften anzeigen");
    actionShowEigenschaften.setToolTipText("Zeigt die Eigenschaften eines Benutzers an.");
    actionShowEigenschaften.setImageDescriptor(Activator.getImageDescriptor("icons/user_16x16.png"));    
    
    IToolBarManager tbm = this.getViewSite().getActionBars().getToolBarManager();
    tbm.add(_actionOpenEigenschaften);
    tbm.add(actionShowEigenschaften);
    
    IMenuManager mm = this.getViewSite().getActionBars().getMenuManager();
    mm.add(_actionOpenEigenschaften);
    mm.add(actionShowEigenschaften);
  }
  
  
  /**
   * Passing null selects the dialog's create mode, with the title "anlegen" and empty fields. The
   * parent shell is the workbench's active shell at the moment the action runs.
   */
  private void actionOpenEigenschaften(){
    DialogBenutzerEigenschaftenEditor dlg = new DialogBenutzerEigenschaftenEditor(PlatformUI.getWorkbench().getDisplay().getActiveShell());
    BenutzerEigenschaften eigenschaften = dlg.open(null, false);
    if (eigenschaften != null){
      System.out.println("Eigenschaften=>\n"+eigenschaften.toString());
      _textInfo.setText(eigenschaften.toString());
    }
  }
  
  
  private void actionShowEigenschaften(){
    // Each field gets a one-character sample, so the prefilled dialog passes its non-empty checks
    // if OK is pressed unchanged. The text box then shows "Vorname: 1 ZweiterVorname: 2 Nachname:
    // 3 Organisation: 4 EMail: 5".
    BenutzerEigenschaften eigenschaften = new BenutzerEigenschaften("1", "2", "3", "4", "5");    
    DialogBenutzerEigenschaftenEditor dlg = new DialogBenutzerEigenschaftenEditor(PlatformUI.getWorkbench().getDisplay().getActiveShell());
    BenutzerEigenschaften eigenschaftenBearbeitet = dlg.open(eigenschaften, false);
    if (eigenschaftenBearbeitet != null){
      System.out.println("Eigenschaften Bearbeitet =>\n"+eigenschaftenBearbeitet.toString());
      _textInfo.setText(eigenschaftenBearbeitet.toString());
    }
  }
  
  


  /**
   * Left empty, so the view moves focus to none of its widgets.
   */
  public void setFocus() {
  }
}
