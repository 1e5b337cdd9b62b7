package model;

/**
 * Part of the AppLovin SDK stand-in (the SDK is not served): what its embedded player's state
 * listener is told when something loaded.
 */
public class Payload {
}
