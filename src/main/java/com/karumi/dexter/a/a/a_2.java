/*
 * Empty class that implements the empty interface b_2 and adds no members.
 */
package com.karumi.dexter.a.a;

public class a_2 implements b_2 {
}
