package de.aldenor.buv.plugin.rdseditor.views;

/**
 * Both methods are called by the cache state listener of AbstractViewPart, always in the UI
 * thread.
 */
public interface IViewPartWithCache {

    /**
     * Initialisiert (falls nötig) die Ansicht im UI-Thread.
     * Es darf noch nicht auf die Daten der Cache Zugegriffen werden, lediglich der UI-Teil der ViewPart kann
     * initialisiert werden.
     */
    void preInitInUIThread();

    /**
     * Initialisiert (falls nötig) die Ansicht im UI-Thread.
     * Alle Daten vom Cache werden schon gelesen und stehen zur Verfügung.
     */
    void initInUIThread();

}
