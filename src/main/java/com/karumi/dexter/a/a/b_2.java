/*
 * Declares an empty interface, which a_2 implements without gaining any methods.
 */
package com.karumi.dexter.a.a;

public interface b_2 {
}
