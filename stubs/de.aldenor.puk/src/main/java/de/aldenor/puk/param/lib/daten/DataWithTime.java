/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.param.lib.daten;

import de.aldenor.dav.daf.main.Data;

/** A parameter's data with the time it was set. */
public record DataWithTime(Data data, long zeit) {
}
