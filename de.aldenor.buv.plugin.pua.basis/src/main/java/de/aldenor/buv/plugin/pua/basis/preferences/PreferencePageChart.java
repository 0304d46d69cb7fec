package de.aldenor.buv.plugin.pua.basis.preferences;

import de.aldenor.buv.plugin.pua.basis.Activator;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Einstellungsseite für das Ganglinien Plug-In.
 * 
 */
public class PreferencePageChart extends PreferencePage implements IWorkbenchPreferencePage {

  /** die interne Id des Dialogs. */
  public static final String ID =
                                "de.aldenor.buv.plugin.pua.basis.pageChart";

  /** Uebersichtsbereich der Konfig. */
  private Group _groupConfArea;
  
  /** Gruppe Sonstiges. */
  private Group _groupMisc;

  /** Checkbox zum Aktivieren des Chart-Workarounds. */
  private Button _checkUserWithoutClass;

  /**
   * Listener auf die Verbindung zum Datenverteiler.
   */
  private IDaVVerbindungZuhoerer _verbindungZuhoerer;
  
  /**
   * Standard-Konstruktor.
   */
  public PreferencePageChart() {
    // set the preference store where the preferences are saved/loaded
    setPreferenceStore(Activator.getDefault().getPreferenceStore());
    setDescription("Pr\u00e4ferenzen f\u00fcr Ganglinien");
  }


  /**
   * Erzeugt die zu dieser Seite gehoerenden Controls.
   * 
   * @param parent
   *            das Elternobjekt fuer die zu erzeugenden Controls.
   * @return das Kontrollobjekt.
   */
  protected Control createContents(final Composite parent) {
    // The order matters here. The group and checkbox must exist before actionLoad sets the
    // checkbox from the store, and before the tab list refers to the group.
    Composite top = new Composite(parent, SWT.NONE);

    // Gruppe Sonstiges erzeugen
    createGroupMiscellaneous(top);
    
    // Gespeicherte Einstellungen laden
    actionLoad();
    
    // The group is the only tab stop of the page, and inside it the checkbox is the only one.
    top.setTabList(new Control[] {_groupMisc});
    
    // Layout erzeugen
    GridLayout glTop = new GridLayout(1, false);
    top.setLayout(glTop);

    // Layout Daten erzeugen
    GridData gdTop = new GridData();
    // The page fills the available area in both directions, so it grows with the dialog.
    gdTop.grabExcessHorizontalSpace = true;
    gdTop.horizontalAlignment = GridData.FILL;
    gdTop.grabExcessVerticalSpace = true;
    gdTop.verticalAlignment = GridData.FILL;
    top.setLayoutData(gdTop);

    // Sonstiges
    GridData gdGroupMisc = new GridData();
    gdGroupMisc.grabExcessHorizontalSpace = true;
    gdGroupMisc.horizontalAlignment = GridData.FILL;
    gdGroupMisc.grabExcessVerticalSpace = true;
    gdGroupMisc.verticalAlignment = GridData.FILL;
    _groupMisc.setLayoutData(gdGroupMisc);

    
    return null;
  }

  /**
   * Liest die Action mit der uebergebenen ID. Ist ein Textfeld angegeben,
   * wird darin der Text der gefundenen Action angezeigt.
   */
  private IAction leseActions(final String id, final Text text) {

    // Aktion mit der uebergebenen ID finden
    IExtensionRegistry reg = Platform.getExtensionRegistry();

    IConfigurationElement[] confElements =
            reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");

    IWorkbenchWindow window =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    // alle ActionSets durchlaufen
    for(IConfigurationElement confEle: confElements) {
      // ActionSets dieses Plug-Ins
      String contributor = confEle.getContributor().getName();
      // Only action sets contributed by this plug-in are searched, and the first action whose id
      // matches is used.
      if("de.aldenor.buv.plugin.pua.basis".equals(contributor)) {
        // alle actions durchlauen
        IConfigurationElement[] actions = confEle.getChildren("action");
        for(IConfigurationElement element: actions) {

          String att = element.getAttribute("id");
          // Every action element must carry an id attribute, because equals is called on its
          // value.
          if(att.equals(id)) {

            boolean pullDownStyle = false;
            
            // An explicit style attribute takes precedence. The pulldown attribute marks a
            // pull-down action only when style is absent.
            String style = element.getAttribute("style");
            if (style != null)
            	pullDownStyle = style.equals("pulldown");
            else
            {
            	String pulldown = element.getAttribute("pulldown");
            	pullDownStyle = (pulldown != null && pulldown.equals("true"));
            }
            
            // Pull-down and plain actions get different action styles.
            IAction action = new Action(element.getAttribute("label"),
            		pullDownStyle ? IAction.AS_DROP_DOWN_MENU : IAction.AS_PUSH_BUTTON) {
            };
            action.setId(att);
            System.out.println("Action: " + action.getText());

            // aktuellen Text der Action anzeigen
            if(text != null) {

              text.setText(action.getText());
            }

            return action;
          }
        }
      }
    }
    // Null when this plug-in contributes no action with the given id.
    return null;
  }

  /**
   * Erzeugt die Gruppe mit den Detailwerten.
   * 
   * @param parent
   *            das Elternobjekt fuer die zu erzeugenden Controls.
   * @return die Gruppe
   */
  private Group createGroupMiscellaneous(final Composite parent) {

    // Controls are created only once per page instance, and later calls return the existing group.
    if(_groupMisc == null) {

      _groupMisc = new Group(parent, SWT.NONE);
      _groupMisc.setText("Chart:");
      
      _checkUserWithoutClass = new Button(_groupMisc, SWT.CHECK);
      _checkUserWithoutClass.setText("Aktiviere Workaround");

      _groupMisc.setTabList(new Control[] {_checkUserWithoutClass});

      // Layout erzeugen
      GridLayout glMisc = new GridLayout(1, false);
      _groupMisc.setLayout(glMisc);

    }

    return _groupMisc;
  }



  /**
   * Lädt die Einstellungen aus dem Preference Store.
   */
  private void actionLoad() {
    
 // Einstellungen abrufen
 		boolean userWithoutClass =
 				getPreferenceStore().getBoolean(DefsPreference.P_USE_WORK_AROUND_CHART);

    // Knopf setzen gemaess Einstellung
    _checkUserWithoutClass.setSelection(userWithoutClass);
  }
  
  /**
   * Wird beim Drucken des Defaults Button ausgefuehrt.
   */
  private void actionRestoreDefaults() {
 // Einstellungen abrufen
		boolean userWithoutClass =
				getPreferenceStore().getDefaultBoolean(DefsPreference.P_USE_WORK_AROUND_CHART);	
    
    // Checkknopf setzen
    _checkUserWithoutClass.setSelection(userWithoutClass);
  }

  /**
   * Speichert Einstellungen und setzt die zugehoerige System-Property.
   */
  private boolean actionSave() {
    
      // Auswahl der Checkbox auswerten und speichern
    boolean showUserWithoutClass = _checkUserWithoutClass.getSelection();
    // The preference store and the system property are written together from the same checkbox
    // state.
    getPreferenceStore().setValue(DefsPreference.P_USE_WORK_AROUND_CHART, showUserWithoutClass);    

    // The property holds the string "true" or "false". Only a save sets it, and loading the page
    // leaves it untouched.
    System.setProperty("com.evverel.sts.chart.rlimage", "" + showUserWithoutClass);

    // Always true, so performOk always goes on to the superclass.
    return true;
  }

  
  /**
   * Wird beim Anklicken des Apply-Knopfes ausgeführt, referenziert auf die Methode zum Abspeichern
   * der Einstellungen.
   * 
   * @see org.eclipse.jface.preference.PreferencePage#performApply()
   */
  @Override
  protected void performApply() {
    // Apply saves without closing the dialog.
    actionSave();
  }
  
  /**
   * Wird beim Anklicken des OK-Knopfes ausgeführt, referenziert auf die Methode zum Abspeichern
   * der Einstellungen.
   * 
   * @see org.eclipse.jface.preference.IPreferencePage#performOk()
   */
  @Override
  public boolean performOk() {
    boolean result = false;
    // The superclass is asked only after the save reports success.
    if(actionSave()) {
      result = super.performOk();
    }
    return result;
  }

  /**
   * Wird beim Anklicken des Restore-Defaults-Knopfes ausgeführt, setzt die Standardwerte.
   * 
   * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
   */
  @Override
  protected void performDefaults() {
    // Only the checkbox is reset here. The store keeps its old value until Apply or OK calls
    // actionSave.
    actionRestoreDefaults();
    updateApplyButton();
  }

  /**
   * Wird beim Anklicken des Cancel-Knopfes ausgeführt, es wird nichts gespeichert.
   * 
   * @see org.eclipse.jface.preference.IPreferencePage#performCancel()
   */
  @Override
  public boolean performCancel() {
    // Nothing needs undoing, since the store is written only by actionSave.
    return true;
  }
  
  /**
   * Wird aufgerufen, wenn Hilfe angefragt wird.
   */
  public void performHelp() {
    final String helpContextId =
            "de.aldenor.buv.plugin.pua.basis.chartEinstellungen";
    PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId);
  }

  @Override
  public void init(final IWorkbench workbench) {
    // nix
  }
  
  @Override
  public void dispose() {

    super.dispose();

    // The listener is removed only if one was registered.
    if(_verbindungZuhoerer != null) {

      DaVVerbindung.getInstanz().entferneZuhoerer(_verbindungZuhoerer);
    }
  }
}
