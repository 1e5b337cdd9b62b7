/*
 * Abstract AdSource subclass that declares no members and inherits everything from AdSource.
 */
package com.quatera.lib;

public abstract class AbstractAdSource extends AdSource {
}
