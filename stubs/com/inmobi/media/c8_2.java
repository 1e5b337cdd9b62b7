// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.media;

/** Stand-in for the SDK's clicked ad element, handed to o8_2.a. */
public class c8_2 {
}
