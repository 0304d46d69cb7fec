/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.datk;

/** The meta data of a protocol script as a query hands it back (callers only pass it on). */
public class AtlMeta {
}
