/*
 * Declares an empty class with no fields or methods.
 */
package de.tum.tra.terms;

public class TRObject {
}
