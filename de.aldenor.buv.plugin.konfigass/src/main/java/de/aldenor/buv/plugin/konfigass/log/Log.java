package de.aldenor.buv.plugin.konfigass.log;

import de.aldenor.buv.plugin.konfigass.KonfigurationsAssistent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Diese Klasse ist einer Erweiterung des Status-Objektes
 *
 */
public final class Log
{
    private Log()
    {
        // Privater Konstruktor zur Verhinderung der Instantiierung
    }

    /**
     * Erzeugt den jeweiligen Statustext des Meldungobjektes
     *
     * @param status Meldungsobjekt
     * @return Statustext des Meldungsobjektes
     */
    public static String ermittleStatusText( final IStatus status )
    {
        // Any severity other than the five IStatus constants yields an empty string. OK is checked
        // by value, like the others.
        if( IStatus.CANCEL == status.getSeverity() )
        {
            return "ABBRUCH";
        }
        else if( IStatus.ERROR == status.getSeverity() )
        {
            return "FEHLER";
        }
        else if( IStatus.INFO == status.getSeverity() )
        {
            return "INFO";
        }
        else if( status.getSeverity() == IStatus.OK )
        {
            return "OK";
        }
        else if( IStatus.WARNING == status.getSeverity() )
        {
            return "WARNUNG";
        }

        return "";
    }

    /**
     * Dekorator für die Methode erzeugeMeldung.
     *
     * @param typ       der Typ der angelegten Meldung siehe IStatus
     * @param pluginID  der Plugin
     * @param meldungText der Meldungstext
     * @param exception die Exception oder <code>null</code>
     * @return das angelegte StatusObjekt
     */
    public static IStatus erzeugeMeldung( final int typ, final String pluginID, final String meldungText, final Throwable exception )
    {
        // Thin wrapper around Status. exception may be null.
        return new Status( typ, pluginID, meldungText, exception );
    }

    /**
     * Erzeugt ein größere Meldung, welche selber Meldungen enthält.
     *
     * @param pluginID  id des Plugin
     * @param meldungText der Meldungstext
     * @param exception   die Exception oder <code>null</code>
     * @return die Meldung
     */
    public static MultiStatus erzeugeMultiMeldung( final String pluginID, final String meldungText, final Throwable exception )
    {
        // The code is always 0. The MultiStatus starts without children at OK, and MultiStatus.add
        // raises its severity to the worst child added.
        return new MultiStatus( pluginID, 0, meldungText, exception );
    }

    /**
     * Loggt dei Meldung.
     *
     * @param meldung die Nachricht
     */
    public static void zeige( final IStatus meldung )
    {
        // Writes to the Eclipse log of the plug-in through its activator.
        KonfigurationsAssistent.getDefault().getLog().log( meldung );
    }
}
