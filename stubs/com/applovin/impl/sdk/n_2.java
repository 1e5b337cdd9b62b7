// Stand-in for an internal class of the AppLovin SDK, which no registry here serves.
package com.applovin.impl.sdk;

/** Stand-in for the SDK's core instance, handed to the full-screen ad presenter's click handler. */
public class n_2 {
}
