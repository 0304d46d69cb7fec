/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client.dataobject;

import java.io.Serializable;

/** A column of a protocol, by its name. */
public record Column(String name) implements Serializable {
}
